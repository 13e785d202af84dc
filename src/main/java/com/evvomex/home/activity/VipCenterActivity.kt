/*
 * Shows the member center page with two lists fed from the view model: recent blogs in a single
 * column and module icons in a five-column grid. Recent blog rows get their badge and show event
 * from RecentBlogBinder and open through BlogClickListener, and module taps go to
 * ModuleClickListener. Each resume reports a VIP bar show with the detail value.
 */
package com.evvomex.home.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.delegate.SimpleListAdapter
import analytics.tracking.EventTracker as AnalyticsTracker
import analytics.tracking.TrackValue
import com.evvomex.res.BR
import app.home.binding.VipCenterBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.home.R
import com.evvomex.home.viewmodel.VipCenterVm
import com.evvomex.net.bean.Module
import com.evvomex.net.bean.circle.blog.Blog
import kotlinx.android.synthetic.main.activity_vip_center.*

@Route(path = "/home/vipcenter")
class VipCenterActivity : BaseDVMActivity<VipCenterVm, VipCenterBinding>() {

    // Both adapters are lazy, so getBlogs and getModules are first called when initView sets the
    // adapters on their recycler views.
    private val recentBlogAdapter: SimpleListAdapter<Blog> by lazy {
        SimpleListAdapter(
            viewModel.getBlogs(), BR.blog,
            R.layout.item_vip_center_recent
        )
    }

    private val moduleAdapter: SimpleListAdapter<Module> by lazy {
        SimpleListAdapter(viewModel.getModules(), BR.module, R.layout.item_vip_center_module)
    }

    override fun initView() {
        binding?.viewModel = viewModel
        recycler_view_recent.layoutManager = LinearLayoutManager(this)
        recycler_view_recent.adapter = recentBlogAdapter
        // Five icons per row, so 12 modules fill rows of 5, 5 and 2.
        recycler_view_modules.layoutManager = GridLayoutManager(this, 5)
        recycler_view_modules.adapter = moduleAdapter
        moduleAdapter.setOnItemClickListener(ModuleClickListener)
        recentBlogAdapter.setRawBindListener(RecentBlogBinder)
        recentBlogAdapter.setOnItemClickListener(BlogClickListener)
    }

    override fun getViewModelInstance(): VipCenterVm {
        return VipCenterVm()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_center
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.showVipBar(TrackValue.detail.value)
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun provideToken(): String {
        return "memberCenter"
    }

}
