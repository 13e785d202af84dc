/*
 * Shows a feedback form whose view model is bound to the layout, keeps the category picked in a
 * radio group on that view model, and fills two contact labels from a JSON config string. initView
 * sets the binding, attaches the listener and then reads the contact info.
 */
package com.evvomex.me.activity

import android.widget.RadioGroup
import android.widget.TextView
import app.config2.AppConfig
import app.me.databinding.FeedBackBaseBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.FeedBackVm
import com.evvomex.net.bean.en.FeedBackType
import org.json.JSONObject

@Route(path = "/me/feedback", extras = 1)
class FeedbackActivity : BaseDVMActivity<FeedBackVm, FeedBackBaseBinding>() {

    override fun initView() {
        binding?.vm = viewModel
        findViewById<RadioGroup>(R.id.radio_group)
            .setOnCheckedChangeListener { _, i ->
                when (i) {
                    R.id.radio_use -> viewModel.feedbackType = FeedBackType.USEPROBLEM
                    R.id.radio_suggest -> viewModel.feedbackType = FeedBackType.SUGGEST
                    R.id.radio_other -> viewModel.feedbackType = FeedBackType.OTHER
                }
            }
        loadContactInfo()
    }

    override fun getViewModelInstance() = FeedBackVm()

    override fun getLayoutId() = R.layout.activity_feedback

    private fun loadContactInfo() {
        try {
            val jObj = JSONObject(AppConfig.contactInfo)
            // optString does not throw on a missing key, so a config lacking either field still
            // sets both labels.
            val wxNum = jObj.optString("wechat")
            val wxEmail = jObj.optString("email")
            findViewById<TextView>(R.id.tv_wx).text = "微信号：$wxNum"
            findViewById<TextView>(R.id.tv_email).text = "邮箱：$wxEmail"
        } catch (e: Exception) {
            // The contact fields stay unchanged if the config is not valid JSON
        }
    }
}
