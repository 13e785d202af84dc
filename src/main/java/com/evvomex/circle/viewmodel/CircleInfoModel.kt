/*
 * A view model with no members beyond what BaseViewModel provides.
 */
package com.evvomex.circle.viewmodel

import com.evvomex.net.base.viewmodel.BaseViewModel

class CircleInfoModel : BaseViewModel() {
}
