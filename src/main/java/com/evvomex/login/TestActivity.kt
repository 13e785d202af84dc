/*
 * Screen with one button that opens the "/login/home" route, which LoginActivity registers, and
 * reports the tap to the analytics helper.
 */
package com.evvomex.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evvomex.base.base.activity.BaseActivity
import com.evvomex.login.R

class TestActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_test
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.click_me).setOnClickListener(HomeNavClickListener)
    }

    /**
     * A singleton object, so the listener holds no reference to the activity.
     */
    object HomeNavClickListener : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View?) {
            // The path matches the @Route on LoginActivity.
            ARouter.getInstance().build("/login/home").navigation() //跳home
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
