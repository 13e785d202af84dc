/*
 * Screen routed at /circle/manager/limits that binds a LimitsManagerModel to its layout; the base
 * activity drives it through the overridden view model, layout id and token hooks.
 */
package com.evvomex.circle.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import app.circle.binding.AbstractLimitsBinding
import com.evvomex.circle.viewmodel.LimitsManagerModel
import com.evvomex.net.bean.circle.Circle

@Route(path = "/circle/manager/limits")
class LimitsManagerActivity : BaseDVMActivity<LimitsManagerModel, AbstractLimitsBinding>() {

  /**
   * Set from the "circle" extra by the ARouter injector, and only when a SerializationService
   * exists; otherwise it stays null.
   */
  @Autowired
  @JvmField
  var circle: Circle? = null

  override fun initView() {
    binding?.viewModel = viewModel
  }

  override fun getViewModelInstance(): LimitsManagerModel {
    return LimitsManagerModel()
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_circle_limits_manager
  }

  override fun provideToken(): String {
    return "circleManager"
  }
}
