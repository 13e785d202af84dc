/*
 * Runs blog searches. initViewModel sets the view model to type 4, and searchTopic passes each
 * query to the view model, clears its blog list and starts a refresh of the list layout. The item
 * configs mirror the all-topic screen but carry search tracking values, and post items are
 * selectable.
 */
package app.circle.topic

import adapter.delegate.BindingAdapter
import analytics.tracking.TrackValue
import app.circle.blog.QuestionBlogItem
import app.circle.blog.TopBlogItem
import app.circle.blog2.ArticleBlogItem
import app.circle.blog2.BlogViewItem
import app.circle.blog2.VideoBlogItem
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.AllTopicModel
import com.evvomex.net.bean.circle.blog.Blog

class SearchTopicFragment : BaseTopicFragment {

    constructor():super()
    constructor(circleId: String?):super(circleId, null)

    // Item configs stay null when the fragment is not attached to an activity
    private val topicAdapter: TopBlogItem? by lazy { activity?.let { TopBlogItem(it) } }
    private val postModel: BlogViewItem? by lazy { activity?.let { BlogViewItem(it, selectable = true, sourcePage = TrackValue.search) } }
    private val headerModel: VideoBlogItem? by lazy {
        activity?.let { VideoBlogItem(it,blogType = TrackValue.search,type = circleMenu?.menuType) }
    }
    private val itemAdapter: QuestionBlogItem by lazy { QuestionBlogItem() }
    private val menuModel: ArticleBlogItem? by lazy { activity?.let { ArticleBlogItem(it,blogType = TrackValue.search,type = circleMenu?.menuType) } }

    override fun bindAdapter(adapter: BindingAdapter<Blog>) {
        adapter.addItemConfig(topicAdapter)
        adapter.addItemConfig(postModel)
        adapter.addItemConfig(headerModel)
        adapter.addItemConfig(itemAdapter)
        adapter.addItemConfig(menuModel)
    }

    override fun initViewModel(vm: AllTopicModel) {
        vm.setType(4)
    }

    /**
     * The query goes to the view model first, then the old results are dropped, then autoRefresh
     * starts loading. requireView throws IllegalStateException when the fragment has no view, so
     * call this only while the view exists.
     */
    fun searchTopic(searchContent: String) {
        viewModel.searchBlogs(searchContent)
        (viewModel as AllTopicModel).blogList.clear()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
