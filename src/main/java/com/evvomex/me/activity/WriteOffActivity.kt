/*
 * Account deletion screen that binds WriteOffVm and asks for confirmation before calling writeOff.
 * It has no route, so other code opens it through Launcher.start. Each tap on the button builds a
 * new ConfirmDialog with "暂不注销" and "确认注销" labels. Only the action lambda given to showWithActions
 * reaches the view model.
 */
package com.evvomex.me.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dialog.ConfirmDialog
import app.me.databinding.WriteOffBaseBinding
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.WriteOffVm

class WriteOffActivity : BaseDVMActivity<WriteOffVm, WriteOffBaseBinding>() {

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(Intent(context, WriteOffActivity::class.java))
        }

    }

    override fun getViewModelInstance(): WriteOffVm = WriteOffVm()

    override fun initView() {
        binding?.setVm(getViewModel())
        val btnWriteOff: TextView = findViewById(R.id.btn_write_off)
        btnWriteOff.setOnClickListener(ConfirmCancelClickListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_write_off
    }

    /**
     * Holds the activity so the dialog is created against it and can reach its view model.
     */
    private class ConfirmCancelClickListener(private val activity: WriteOffActivity) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val dialog = ConfirmDialog(activity)
            dialog.btnLeft.text = "暂不注销"
            dialog.btnRight.text = "确认注销"
            dialog.showWithActions("账号注销后所有信息将被清空，确认注销吗？", {
                activity.getViewModel().writeOff()
            })
        }

    }

}
