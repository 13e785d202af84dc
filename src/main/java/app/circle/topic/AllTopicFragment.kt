/*
 * Shows a circle's blog list. The two-argument constructor passes the circle id and menu to
 * BaseTopicFragment and keeps the circle, and both feed tracking names into item configs that are
 * built lazily. bindAdapter registers those configs on the adapter, and initViewModel hands the
 * menu to the view model.
 */
package app.circle.topic

import adapter.delegate.BindingAdapter
import analytics.tracking.TrackValue
import app.circle.blog.QuestionBlogItem
import app.circle.blog.TopBlogItem
import app.circle.blog2.ArticleBlogItem
import app.circle.blog2.BlogViewItem
import app.circle.blog2.VideoBlogItem
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.AllTopicModel
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleMenu
import com.evvomex.net.bean.circle.blog.Blog

open class AllTopicFragment : BaseTopicFragment {

    constructor():super()
    constructor(circleId: String?, circleMenu: CircleMenu?, circle: Circle?) : super(
        circleId,
        circleMenu
    ){
        // The no-argument constructor leaves circle null, so the tracking page names below then
        // come out null.
        this.circle=circle
    }

    var circle:Circle?=null

    // Item configs stay null when the fragment is not attached to an activity
    private val topicAdapter: TopBlogItem? by lazy { activity?.let { TopBlogItem(it) } }
    /**
     * Being lazy, these read circle and circleMenu on first access, in bindAdapter, not at
     * construction.
     */
    private val postModel: BlogViewItem? by lazy { activity?.let { BlogViewItem(it, syncOnStart = true, sourcePage = TrackValue.circle, trackPage = circle?.name, trackModule = circleMenu?.menuName) } }
    private val headerModel: VideoBlogItem? by lazy {
        activity?.let {
            VideoBlogItem(it,blogType = TrackValue.circle, type = circleMenu?.menuType
                , pageSource = circle?.name, pageExtra = circleMenu?.menuName)
        }
    }
    private val itemAdapter: QuestionBlogItem by lazy { QuestionBlogItem() }
    private val menuModel: ArticleBlogItem? by lazy { activity?.let { ArticleBlogItem(it,type = circleMenu?.menuType,blogType = TrackValue.circle,pageSource = circle?.name,pageExtra = circleMenu?.menuName) } }

    /**
     * Registers the five item configs on the adapter, in this order; four of them are null here if
     * no activity is attached.
     */
    override fun bindAdapter(adapter: BindingAdapter<Blog>) {
        adapter.addItemConfig(topicAdapter)
        adapter.addItemConfig(postModel)
        adapter.addItemConfig(headerModel)
        adapter.addItemConfig(itemAdapter)
        adapter.addItemConfig(menuModel)
    }

    override fun initViewModel(vm: AllTopicModel) {
        // Skipped when no menu was given, leaving the view model as it was built.
        circleMenu?.let { vm.applyCircleMenu(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_topic
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
