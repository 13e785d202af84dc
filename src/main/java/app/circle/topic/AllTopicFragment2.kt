/*
 * Configures a topic list for one optional tag. bindAdapter registers five item configs with the
 * shared BindingAdapter, and the tag's name feeds the tracking values of the header, tag-menu and
 * menu configs. initViewModel narrows the view model to the tag's blogs only for a usable numeric
 * id. onVisible reports a feed show event for the tag name with circleId.
 */
package app.circle.topic

import android.text.TextUtils
import adapter.delegate.BindingAdapter
import analytics.tracking.TrackValue
import app.track.event.EventTracker
import app.circle.blog2.ArticleBlogItem
import app.circle.blog2.BlogViewItem
import app.circle.blog2.VideoBlogItem
import app.circle.blog.QuestionBlogItem
import app.circle.blog.TopBlogItem
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.AllTopicModel
import com.evvomex.net.bean.circle.TagOut
import com.evvomex.net.bean.circle.blog.Blog

class AllTopicFragment2 : BaseTopicFragment {

    /**
     * Each config that needs the activity is built on first read. If no activity is attached at
     * that moment, the lazy value is null and keeps that result.
     */
    private val topAdapter by lazy { activity?.let { TopBlogItem(it) } }
    private val tagHeaderAdapter by lazy { activity?.let {
        BlogViewItem(it, true, viewMode = 1, showCircle = true,
            sourcePage = TrackValue.tag_result,
            trackPage = getTagOut()?.tagName,
            trackSource = null, trackModule = null)
    } }
    private val tagMenuAdapter by lazy { activity?.let {
        VideoBlogItem(it, mode = 1, type = circleMenu?.menuType,
            blogType = TrackValue.tag_result, sourceTag = getTagOut()?.tagName,
            pageSource = null, pageExtra = null)
    } }
    private val emptyAdapter by lazy {
        QuestionBlogItem()
    }

    private val menuAdapter by lazy { activity?.let {
        ArticleBlogItem(it, mode = 1, type = circleMenu?.menuType,
            blogType = TrackValue.tag_result,
            sourceTag = getTagOut()?.tagName,
            pageSource = null, pageExtra = null)
    } }

    private var tag: TagOut? = null

    constructor() : super() {
    }

    /**
     * The tag is stored for initViewModel, onVisible and the lazily built adapters' tracking
     * fields. The no-arg constructor leaves it null.
     */
    constructor(circleId: String, tag: TagOut?) : super(circleId, null) {
        this.tag = tag
    }

    fun getTagOut(): TagOut? {
        return tag
    }

    /**
     * These reads create the lazy configs. The tag and circleMenu values they capture are
     * therefore fixed at whatever they are when this runs.
     */
    override fun bindAdapter(adapter: BindingAdapter<Blog>) {
        adapter.addItemConfig(topAdapter)
        adapter.addItemConfig(tagHeaderAdapter)
        adapter.addItemConfig(tagMenuAdapter)
        adapter.addItemConfig(emptyAdapter)
        adapter.addItemConfig(menuAdapter)
    }

    override fun initViewModel(vm: AllTopicModel) {
        // only a numeric tag id other than "0" switches the list to the tag's blogs
        if (!tag?.id.isNullOrBlank() && TextUtils.isDigitsOnly(tag?.id)) {
            if (tag?.id != "0") {
                // Example: id "42" passes every check, so type 9 and tag id 42 are set. Ids "0",
                // "", null or "4a" leave the view model untouched.
                vm.setType(9)
                vm.setTagId(tag!!.id.toInt())
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_topic
    }

    /**
     * Nothing is tracked when there is no tag or the tag has no name, for example after the no-arg
     * constructor.
     */
    override fun onVisible() {
        super.onVisible()
        tag?.tagName?.let {
            EventTracker.trackFeedsShow(it, circleId, null)
        }
    }

}
