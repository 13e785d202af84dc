package app.circle.topic

import adapter.delegate.BindingAdapter
import analytics.tracking.TrackValue
import android.os.Bundle
import android.view.View
import app.circle.blog.QuestionBlogItem
import app.circle.blog2.ArticleBlogItem
import app.circle.blog2.BlogPersonAdapter
import app.circle.blog2.VideoBlogItem
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.AllTopicModel
import com.evvomex.net.bean.circle.blog.Blog

/**
 * Lists the blogs of one user. It has no circle or menu: both are passed to the base class as
 * null.
 */
open class UserTopicFragment : BaseTopicFragment {

    constructor():super()
    constructor(targetUserId:String):super(null, null){
        // Runs after userId's initializer, so the null from its declaration is replaced. The
        // arguments carry it into a fragment that the framework re-creates.
        userId=targetUserId
        arguments = Bundle().apply { putString("userId", targetUserId) }
    }

    // Item configs stay null when the fragment is not attached to an activity
    private val userAdapter: BlogPersonAdapter? by lazy {
        activity?.let {
            BlogPersonAdapter(
                it,
                selectable= true,
                trackValue = TrackValue.user
            )
        }
    }
    private val headerModel: VideoBlogItem? by lazy {
        activity?.let { VideoBlogItem(it,selectable = true, blogType = TrackValue.user) }
    }
    private val menuModel: ArticleBlogItem? by lazy { activity?.let { ArticleBlogItem(it,selectable = true,blogType = TrackValue.user) } }

    override fun bindAdapter(adapter: BindingAdapter<Blog>) {
        adapter.addItemConfig(userAdapter)
        adapter.addItemConfig(headerModel)
        adapter.addItemConfig(menuModel)
        // A new QuestionBlogItem is created on each call instead of being cached like the others.
        adapter.addItemConfig(QuestionBlogItem())
    }

    override fun initViewModel(vm: AllTopicModel) {
        vm.setType(2)
        // A fragment re-created through the no-argument constructor takes the id from its arguments.
        (userId ?: arguments?.getString("userId"))?.let { vm.setTargetUserId(it) }
    }

    var userId:String?=null

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The view exists here because super.initViews has already run, so requireView does not
        // throw.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableRefresh(false)
    }
}
