/*
 * Inflates the layout through data binding only while rootView is still null and keeps the
 * binding, so later onCreateView calls return BaseFragment's cached rootView without inflating
 * again.
 */
package app.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<D:ViewDataBinding> : BaseFragment() {

    var binding: D? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            this.rootView = binding?.root
        }
        return rootView
    }

}
