/*
 * Shows the account management screen at route /account/manager, binds an AccountManagerVm to its
 * layout, and opens WriteOffActivity when the write-off button is tapped.
 */
package com.evvomex.me.activity

import android.widget.TextView
import app.me.databinding.AccountManagerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.AccountManagerVm

/**
 * @desc：账号管理
 */
@Route(path = "/account/manager", extras = 1)
class AccountManagerActivity :
    BaseDVMActivity<AccountManagerVm, AccountManagerBinding>() {

    override fun initView() {
        // The binding is nullable, so the view model is attached only when the base class has
        // created a binding.
        binding?.setViewModel(viewModel)
        findViewById<TextView>(R.id.btn_write_off)
            .setOnClickListener { WriteOffActivity.start(this@AccountManagerActivity) }
    }

    override fun getViewModelInstance() = AccountManagerVm()

    override fun getLayoutId() = R.layout.activity_account_manager
}
