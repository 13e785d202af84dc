package com.evvomex.base.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * 绑定dataBinding基类
 */

abstract class BaseDBActivity<T : ViewDataBinding> : BaseActivity() {

    var binding: T? = null

    override fun initLayout() {
        if (layoutId > 0) {
            // binding stays null when layoutId is 0 or less.
            binding = DataBindingUtil.setContentView<T>(this, layoutId)
            binding?.run {
                // Lets LiveData used in the layout follow this activity's lifecycle.
                lifecycleOwner = this@BaseDBActivity
            }
        }
    }
}
