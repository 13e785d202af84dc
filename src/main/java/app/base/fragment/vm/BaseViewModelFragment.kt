/*
 * Adds a view model to the binding fragment, created on first access to viewModel through
 * ViewModelProvider. Its toast, loading and dialog LiveData are wired to the fragment's toast,
 * loading dialog and ConfirmDialog. Creation also hands the view model the application and
 * registers it as a lifecycle observer, so the first access must come after the fragment is
 * attached to an activity.
 */
package app.base.fragment.vm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.fragment.BaseBindingFragment
import app.dialog.ConfirmDialog
import com.evvomex.net.base.viewmodel.BaseViewModel

//继承这个fragment的 ViewModel必须继承本框架的BaseViewModel
abstract class BaseViewModelFragment<VM : BaseViewModel,D:ViewDataBinding> : BaseBindingFragment<D>() {


    open val viewModel: VM by lazy {
        createViewModel()
    }

    //创建ViewModel
    private fun createViewModel(): VM {
        val provideViewModel = provideViewModel()
        // The instance from provideViewModel goes to BaseViewModel's factory, and its runtime
        // class is the provider key, so this fragment keeps one view model per class.
        val viewModelProvider = ViewModelProvider(this, BaseViewModel.createViewModelFactory(provideViewModel))[provideViewModel::class.java]
        viewModelProvider.setApplication(this.requireActivity().application)
        lifecycle.addObserver(viewModelProvider)
        //viewModel开始监听liveData
        observeViewModel(viewModelProvider)
        return viewModelProvider
    }

    //弹窗辅助
    private val dialogHelper : ConfirmDialog? by lazy {
        context?.let { ConfirmDialog(it)}
    }

    //必须有一个提供viewModel的方法
    abstract fun provideViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return  super.onCreateView(inflater, container, savedInstanceState)
    }
    //必须有一个监听liveData的方法
    protected open fun observeViewModel(viewModel: BaseViewModel) {
        //吐司弹窗监听
        viewModel._toastEvent.observe(this,Observer  {
            showToast(it["toast_content"].toString())
        })

        //加载界面监听
        viewModel._loadingEvent.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        //弹窗监听
        viewModel._dialogSureEvent.observe(this, Observer {
            it?.apply {
                // Map values are cast unchecked: the message must be a String, and each button
                // entry must be null or a no-argument function.
                dialogHelper?.showWithActions( it["dialog_content"] as String,it["dialog_right_btn"] as (()-> Unit)?,it["dialog_left_btn"] as (()-> Unit)?)
            }
        })
    }
}
