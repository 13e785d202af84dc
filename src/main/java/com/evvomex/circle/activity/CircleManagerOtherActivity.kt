/*
 * Shows further options for a circle member and offers an exit button. The button routes to the
 * exit screen with the circle id and member id, both injected from the intent. If either id is
 * missing, tapping does nothing.
 */
package com.evvomex.circle.activity

import android.os.Bundle
import app.navigator.CircleNavigator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseActivity
import com.evvomex.circle.R
import kotlinx.android.synthetic.main.activity_manager_other.*

@Route(path = "/circle/manager/other")
class CircleManagerOtherActivity :
    BaseActivity() {

    // Read from the "id" extra, not "circleId".
    @JvmField
    @Autowired(name = "id")
    var circleId: String? = null
    @JvmField
    @Autowired(name = "memberId")
    var memberId: String? = null

    override fun getLayoutId(): Int = R.layout.activity_manager_other

    override fun provideToken(): String? = "circleMoreSet"

    override fun initData(savedInstanceState: Bundle?) {
        btn_exit_circle.setOnClickListener {
            // The !! calls are needed because these are mutable properties, so the null checks do
            // not smart-cast them.
            if (circleId != null && memberId != null) {
                CircleNavigator.instance.toCircleManagerExit(circleId!!, memberId!!)
            }
        }
    }
}
