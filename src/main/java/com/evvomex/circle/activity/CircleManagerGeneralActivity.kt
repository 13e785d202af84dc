/*
 * Shows the general member's management page for a routed circle. It uses the same
 * CircleManagerModel as the owner screen but binds it to a simpler layout and adds no role
 * observer. It also paints the window background a light grey before the base class runs its
 * setup.
 */
package com.evvomex.circle.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.circle.binding.CircleManagerBaseBinding as CircleManagerGeneralBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.CircleManagerModel
import com.evvomex.net.bean.circle.Circle

/**
 * Its injector fills circle from the "circle" extra the same way the owner screen's does.
 */
@Route(path = "/circle/managerGeneral")
class CircleManagerGeneralActivity : BaseDVMActivity<CircleManagerModel, CircleManagerGeneralBinding>() {

    @JvmField
    @Autowired
    var circle: Circle? = null

    override fun initView() {
        binding?.setCircleManager(viewModel)
    }

    override fun getViewModelInstance() = CircleManagerModel(circle)

    override fun getStatusBarColor() = R.color.transparent

    override fun getLayoutId() = R.layout.activity_circle_manager_general

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate, so the window already has this background when the base
        // setup runs.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#f8f8f8")))
        super.onCreate(savedInstanceState)
    }
}
