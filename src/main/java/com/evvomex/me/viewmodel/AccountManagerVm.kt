/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.evvomex.me.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel

class AccountManagerVm : BaseViewModel()
