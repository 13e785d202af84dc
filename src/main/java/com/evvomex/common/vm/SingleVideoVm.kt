/*
 * Declares a ViewModel that adds nothing to BaseViewModel.
 */
package com.evvomex.common.vm

import com.evvomex.net.base.viewmodel.BaseViewModel

class SingleVideoVm : BaseViewModel()
