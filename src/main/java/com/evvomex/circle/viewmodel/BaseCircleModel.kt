/*
 * Open base view model for circle screens; it adds nothing to BaseViewModel.
 */
package com.evvomex.circle.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel

open class BaseCircleModel : BaseViewModel() {
}
