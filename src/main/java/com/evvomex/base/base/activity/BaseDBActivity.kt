/*
 * Inflates the layout through data binding instead of setContentView and makes the activity the
 * binding's lifecycle owner, so LiveData bindings follow its lifecycle.
 */
package com.evvomex.base.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 绑定dataBinding基类
 */

abstract class BaseDBActivity<T : ViewDataBinding> : BaseActivity() {

    var binding: T? = null
    val mBinding get() = binding

    override fun initLayout() {
        if (getLayoutId() > 0) {
            binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
            binding?.run {
                lifecycleOwner = this@BaseDBActivity
            }
        }
    }
}
