package com.evvomex.base.base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog.ConfirmDialog
import com.evvomex.net.base.viewmodel.BaseViewModel

/**
 * 绑定dataBinding的基类 + mvm
 */

abstract class BaseDVMActivity<VM : BaseViewModel, D : ViewDataBinding> : BaseDBActivity<D>() {

    abstract fun getViewModelInstance(): VM

    @get:JvmName("viewModel")
    val viewModel: VM by lazy {
        createViewModel()
    }

    val mViewModel get() = viewModel
    fun getViewModel() = viewModel

    private val confirmDialog by lazy {
        ConfirmDialog(this)
    }

    abstract fun initView()

    private fun createViewModel(): VM {
        val viewModelInstance = getViewModelInstance()
        val viewModelProvider = ViewModelProvider(this, BaseViewModel.createViewModelFactory(viewModelInstance))
        // ViewModelProvider.get returns an instance already stored for this class if there is one,
        // so on recreation the one built above may be unused.
        val viewModel = viewModelProvider.get(viewModelInstance::class.java)
        viewModel.setApplication(application)
        // Run on each activity creation, so the ViewModel observes the current activity's
        // lifecycle.
        lifecycle.addObserver(viewModel)
        return viewModel
    }

    protected fun observeViewModel(viewModel: BaseViewModel) {
        viewModel._toastEvent.observe(this, Observer {
            // A missing key shows the text "null".
            showToast("${it["toast_content"]}")
        })
        viewModel._finishPageEvent.observe(this, Observer {
            exitPage()
        })
        viewModel._loadingEvent.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        viewModel._dialogSureEvent.observe(this, Observer {
            if (it == null) return@Observer

            // Any type other than 0 or 1 keeps the visibility set by an earlier dialog, since
            // confirmDialog is reused.
            if (it["dialog_type"] == 1) {
                confirmDialog.btnLeft.visibility = View.VISIBLE
                confirmDialog.divider.visibility = View.VISIBLE
            }

            if (it["dialog_type"] == 0) {
                confirmDialog.btnLeft.visibility = View.GONE
                confirmDialog.divider.visibility = View.GONE
            }

            // The right button's action comes before the left one's. A dialog_content that is not
            // a String throws here.
            confirmDialog.showWithActions(
                it["dialog_content"] as String,
                it["dialog_right_btn"] as (() -> Unit)?, it["dialog_left_btn"] as (() -> Unit)?)
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Observers are attached before initView, so events it posts are delivered.
        observeViewModel(viewModel)
        initView()
    }

}
