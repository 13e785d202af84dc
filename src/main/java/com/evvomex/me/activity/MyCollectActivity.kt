/*
 * Shows the user's saved items in one list that mixes time headers, blogs, videos and articles,
 * with load-more paging and per-item delete. The adapter wraps the view model's collectList and
 * picks a row layout through four item configs. The view model's LiveData ends the loading spinner
 * and switches on the empty view. The bind listener wires each row's delete button and uses the
 * next list entry to decide whether to draw a divider.
 */
package com.evvomex.me.activity

import adapter.delegate.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.ui.style.finishLoading
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.common.EmptyView
import com.evvomex.me.R
import com.evvomex.me.viewmodel.MyCollectVm
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.CollectBlog
import me.collect.CollectArticleAdapter
import me.collect.CollectBlogAdapter
import me.collect.CollectTimeAdapter
import me.collect.CollectVideoAdapter
import app.me.databinding.RefreshListBaseBinding2
import kotlinx.android.synthetic.main.activity_my_collect.*

@Route(path = "/me/collect", extras = 1)
class MyCollectActivity : BaseDVMActivity<MyCollectVm, RefreshListBaseBinding2>() {
    // Each added config handles one kind of entry. The video config also receives userToken.
    private val collectAdapter: BindingAdapter<Blog> by lazy {
        val blogAdapter = BindingAdapter(viewModel.collectList)
        blogAdapter.addItemConfig(CollectTimeAdapter())
        blogAdapter.addItemConfig(CollectBlogAdapter(this))
        blogAdapter.addItemConfig(CollectVideoAdapter(this, userToken))
        blogAdapter.addItemConfig(CollectArticleAdapter(this))
        blogAdapter
    }

    override fun initView() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = collectAdapter
        refresh.setOnLoadMoreListener { viewModel.reloadPage() }
        // Each event ends the load-more spinner.
        viewModel.noMoreData.observe(this, {
            refresh.finishLoading()
        })
        // The empty view is only attached once the view model reports an empty list.
        viewModel.emptyLiveData.observe(this, {
            collectAdapter.setEmptyView(EmptyView(this, R.mipmap.empty_collect, "暂无收藏"))
        })
        collectAdapter.setBindListener { viewHolder, item, position ->
            viewHolder.setOnClickListener(R.id.btn_tag_del) { v ->
                item?.let {
                    viewModel.deleteCollect(it)
                }
            }
            // The divider is hidden on the last row and on any row followed by a CollectBlog, e.g.
            // with 3 items it is hidden at position 2, and at position 0 when item 1 is a
            // CollectBlog.
            if ((position < viewModel.collectList.size - 1 && viewModel.collectList[position + 1] is CollectBlog) || position == viewModel.collectList.size - 1) {
                viewHolder.setVisible(R.id.divider_collect, false)
            } else {
                viewHolder.setVisible(R.id.divider_collect, true)
            }
        }
    }

    override fun getViewModelInstance(): MyCollectVm {
        return MyCollectVm()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_collect
    }

    override fun provideToken(): String {
        return "myCollect"
    }

    override fun onResume() {
        super.onResume()
        // Records a list-show event for the collect list on each resume.
        EventTracker.trackListShow(ParamValue.collect.value, null, userToken)
    }
}
