/*
 * Activity at route /circle/temp that builds TempCircleVm from the injected circleId and uses a
 * transparent status bar. It overrides clearSource, saveLoginState and reportPageResume with empty
 * bodies and calls no super, so the base class's versions of those hooks do not run for this page.
 */
package com.evvomex.circle.activity

import app.circle.binding.CircleBaseBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.TempCircleVm

@Route(path = "/circle/temp")
class TempCircleActivity : BaseDVMActivity<TempCircleVm, CircleBaseBinding>() {

    @Autowired(name = "id")
    @JvmField
    var circleId: String? = null

    override fun initView() {
        // If the user cancels the loading dialog, for example with the back key, the whole
        // activity finishes.
        loadingDialog.setOnCancelListener { finish() }
    }

    override fun provideToken(): String {
        return "circleMiddle"
    }

    override fun clearSource() {
        // do nothing
    }

    override fun saveLoginState() {
        // do nothing
    }

    override fun reportPageResume() {
        // do nothing
    }

    override fun getViewModelInstance(): TempCircleVm {
        return TempCircleVm(circleId)
    }

    override fun getStatusBarColor(): Int {
        return R.color.transparent
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tem_circle
    }


}
