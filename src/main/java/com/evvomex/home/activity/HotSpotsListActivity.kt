/*
 * Shows a ranked list of hot spots taken from the view model's hotSpotList, bound by
 * HotSpotItemBinder and opened through HotSpotClickListener. Pull-to-refresh asks the view model
 * for the first page, and load-more asks it to reload the current page. Each loadingState change
 * stops the refresh indicator, and each emptyState change installs an empty view. Scrolling
 * toggles a white title bar over the header image, page shows are reported in onResume, and item
 * shows are reported as rows bind.
 */
package com.evvomex.home.activity

import android.graphics.Color
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.BindingAdapter
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import app.track.event.EventTracker
import app.ui.style.finishLoading
import app.circle.blog2.PileImageAdapter
import com.evvomex.res.BR
import app.home.binding.AbstractHotSpotsListBinding as HotSpotsBinding
import app.file.util.IconResolver
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.common.EmptyView
import com.evvomex.home.R
import com.evvomex.home.viewmodel.HotSpotsListVm
import com.evvomex.net.bean.hot.HotSpot
import kotlinx.android.synthetic.main.activity_hotspots.*

@Route(path = "/home/hotlist")
class HotSpotsListActivity : BaseDVMActivity<HotSpotsListVm, HotSpotsBinding>() {

    // Built lazily on first access in initView; it binds each HotSpot to the BR.hotSpot variable
    // of item_hot.
    private val hotSpotAdapter: BindingAdapter<HotSpot> by lazy {
        SimpleListAdapter<HotSpot>(viewModel.hotSpotList, BR.hotSpot, R.layout.item_hot).apply {
            setRawBindListener(HotSpotItemBinder())
            clickListener = HotSpotClickListener
        }
    }

    override fun initView() {
        binding?.setViewModel(viewModel)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = hotSpotAdapter
        scroll_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateTitleBar(scrollY)
        })
        iv_back.setOnClickListener {
            exitPage()
        }
        btn_must_read.setOnClickListener(MustReadClickListener)

        refresh.setOnRefreshListener {
            viewModel.loadFirstPage()
        }
        refresh.setOnLoadMoreListener {
            viewModel.reloadCurrentPage()
        }
        // Any emission calls finishLoading on the refresh layout; the emitted value itself is
        // ignored.
        viewModel.loadingState.observe(this) {
            refresh.finishLoading()
        }
        // A new EmptyView is created and assigned on every emission.
        viewModel.emptyState.observe(this) {
            hotSpotAdapter.emptyView = EmptyView(this)
        }
    }

    override fun getViewModelInstance(): HotSpotsListVm {
        return HotSpotsListVm()
    }

    // Shows the title bar once the header image has scrolled under it
    private fun updateTitleBar(scrollY: Int) {
        // Threshold example: a 600 px header and a 120 px title frame give 470, so the bar appears
        // once scrollY reaches 470.
        val threadShow = iv_bg.height - frame_title.height - 10
        if (scrollY >= threadShow) {
            titleView.visibility = View.VISIBLE
            frame_title.setBackgroundColor(Color.WHITE)
        } else {
            titleView.visibility = View.GONE
            frame_title.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hotspots
    }

    override fun onResume() {
        super.onResume()
        EventTracker.instance.trackHotSpotPageShow()
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun provideToken(): String {
        return "hotTopics"
    }

    private inner class HotSpotItemBinder : OnItemBindListener<HotSpot> {
        override fun bind(viewHolder: ItemViewHolder, data: HotSpot?, position: Int) {
            // Reported with the raw 0-based position, unlike the click, which sends position + 1.
            EventTracker.instance.trackHotSpotShow(data, position)
            viewHolder.setImageRes(
                R.id.iv_position, IconResolver.getNumberIcon(
                    position + 1
                )
            )

            // Only the first three rows (positions 0 to 2) show the content text and the points
            // block; both are set on every bind because RecyclerView reuses holders.
            if (position > 2) {
                viewHolder.setVisible(R.id.tv_content, false)
                viewHolder.setVisible(R.id.ll_points_auth, false)
            } else {
                viewHolder.setVisible(R.id.tv_content, true)
                viewHolder.setVisible(R.id.ll_points_auth, true)
            }


            val recyclerViewHead =
                viewHolder.getView(R.id.recycler_view_head) as RecyclerView
            // A new horizontal layout manager and a new adapter are set on the nested avatar list
            // on every bind.
            recyclerViewHead.layoutManager =
                LinearLayoutManager(this@HotSpotsListActivity, RecyclerView.HORIZONTAL, false)

            val headImageList = ArrayList<String>()
            var names = ""
            // Holds the user ids already seen; a null userId is stored too, so only the first blog
            // with a null id adds a name.
            val set = LinkedHashSet<Any?>()

            // Each author once: names joined with "、", avatars collected for the head list
            data?.blogList?.forEachIndexed { index, blog ->
                if (!set.contains(blog.userId)) {
                    set.add(blog.userId)
                    // The separator goes before every name except the first blog's, so blogs by A,
                    // B, A give "A、B" and two avatars.
                    if (index > 0) {
                        if (index < (data.blogList?.size ?: 0)) {
                            names += "、"
                        }
                    }
                    names += blog.userName
                    headImageList.add(blog.avatarUrl)
                }
            }

            // Avatars keep the same first-seen order as the names.
            val headAdapter = PileImageAdapter(headImageList)
            recyclerViewHead.adapter = headAdapter
            viewHolder.setText(R.id.tv_name, names)
        }
    }
}
