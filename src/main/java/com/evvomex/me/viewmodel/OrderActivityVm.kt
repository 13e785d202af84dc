/*
 * Declares a view model with no members of its own beyond BaseViewModel.
 */
package com.evvomex.me.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel

class OrderActivityVm : BaseViewModel()
