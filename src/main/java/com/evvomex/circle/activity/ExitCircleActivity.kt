/*
 * Shows the exit-circle screen. It builds an ExitCircleVm from the injected circle id and member
 * id, binds it to the layout's viewModel variable, and reports the tracking token "circleMoreOut".
 */
package com.evvomex.circle.activity

import app.circle.binding.ExitCircleBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.ExitCircleVm

@Route(path = "/circle/manager/exit")
class ExitCircleActivity : BaseDVMActivity<ExitCircleVm, ExitCircleBinding>() {

    @Autowired(name = "id")
    @JvmField
    var circleId: String? = null

    @Autowired(name = "memberId")
    @JvmField
    var memberId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_exit_circle

    override fun initView() {
        binding?.viewModel = viewModel
    }

    /**
     * Either id may be null here if the launching intent did not carry it.
     */
    override fun getViewModelInstance(): ExitCircleVm = ExitCircleVm(circleId, memberId)

    override fun provideToken(): String = "circleMoreOut"
}
