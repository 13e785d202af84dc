/*
 * Shows the content security screen using layout activity_security_content. It binds a
 * LimitsManagerModel, built with no arguments, to the layout's limitsManagerModel variable; circle
 * is filled from the "circle" intent extra.
 */
package com.evvomex.circle.activity

import app.circle.binding.LimitsManagerBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.LimitsManagerModel
import com.evvomex.net.bean.circle.Circle

/**
 * ARouter opens this activity by this path.
 */
@Route(path = "/circle/manager/limits/security")
class ContentSecurityActivity : BaseDVMActivity<LimitsManagerModel, LimitsManagerBinding>() {

    @Autowired
    @JvmField
    var circle: Circle? = null

    override fun getLayoutId(): Int = R.layout.activity_security_content

    override fun initView() {
        binding?.limitsManagerModel = viewModel
    }

    override fun getViewModelInstance(): LimitsManagerModel = LimitsManagerModel()

}
