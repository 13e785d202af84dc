/*
 * Lets a circle manager choose who may publish topics or replies. Either screen button records the
 * content kind in publishType and opens one shared dialog. The dialog's buttons pass that kind
 * plus an audience level to LimitsManagerModel.limitManager and then close the dialog. publishType
 * has to be set before the dialog shows, because the dialog handlers read it only when they are
 * clicked. The injected circle field is not read in this class.
 */
package com.evvomex.circle.activity

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.LimitsManagerModel
import com.evvomex.net.bean.circle.Circle
import app.circle.binding.LimitsManagerBinding2
import app.dialog.MiddleDialog

@Route(path = "/circle/manager/limits/publish")
class PublishManagerActivity : BaseDVMActivity<LimitsManagerModel, LimitsManagerBinding2>() {
    /**
     * Created on first access, which is the bindDialogClicks call in initView. The same instance
     * is then reused for both topic and reply choices.
     */
    private val dialog by lazy {
        MiddleDialog(this, R.layout.dialog_publish_set)
    }

    // 1 = topics, 2 = replies
    var publishType = 0

    @JvmField
    @Autowired
    var circle: Circle? = null

    override fun initView() {
        binding?.viewModel = viewModel
        // Handlers are bound once here and read publishType at click time, so one dialog serves
        // both content kinds.
        bindDialogClicks()

        findViewById<TextView>(R.id.btn_publish_topic).setOnClickListener {
            publishType = 1
            dialog.show()
        }

        findViewById<TextView>(R.id.btn_publish_reply).setOnClickListener {
            publishType = 2
            dialog.show()
        }
    }


    override fun getViewModelInstance() = LimitsManagerModel()

    // Second argument: 0 = everyone, 1 = circle guests, 2 = circle owner
    private fun bindDialogClicks() {
        dialog.findViewById<TextView>(R.id.btn_all).setOnClickListener {
            // For example, after tapping the reply button this sends limitManager(2, 0), which
            // means replies are open to everyone.
            viewModel.limitManager(publishType, 0)
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.btn_circle_guest).setOnClickListener {
            viewModel.limitManager(publishType, 1)
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.btn_circle_owner).setOnClickListener {
            viewModel.limitManager(publishType, 2)
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            // Closes the dialog without calling the model.
            dialog.dismiss()
        }
    }

    override fun getLayoutId() = R.layout.activity_publish_manager
}
