/*
 * Renders a blog whose type is 3 as a video row in a delegate-based list adapter, following the
 * same flow as the article row. bind sets the free or vip tag and reports a show event to two
 * trackers. It wires the row to open the video screen and the circle button to open the blog's
 * circle. The viewer's role for the video screen is read from an activity-scoped view model when
 * the row is tapped.
 */
package app.circle.blog2

import adapter.delegate.AdapterDelegate
import adapter.delegate.ItemViewHolder
import android.annotation.SuppressLint
import android.view.View
import analytics.tracking.EventTracker as FeedTracker
import analytics.tracking.TrackValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvomex.res.BR
import app.navigator.CircleNavigator
import app.navigator.VideoNavigator
import app.track.event.EventTracker
import com.evvomex.common.vm.BlogOperateVm
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.en.CircleMenuType
import com.evvomex.res.R

/**
 * 帖子-视频
 */
@SuppressLint("SetTextI18n")
open class VideoBlogItem(
    private var activity: FragmentActivity,
    selectable: Boolean = false,
    private var mode: Int = 0,
    type: CircleMenuType? = null,
    private var blogType: TrackValue? = null,
    private var sourceTag: String? = null,
    private var pageSource: String? = null,
    private var pageExtra: String? = null
) : AdapterDelegate<Blog>() {

    /**
     * One BlogOperateVm per activity, shared with other users of that activity; first obtained on
     * the first row tap.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity)[BlogOperateVm::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.item_video
    }

    override fun getItemType(): Int {
        return BR.blog
    }

    override fun matches(item: Blog?, index: Int): Boolean {
        // Matches type 3 rows whose topUi is false or null; a null item fails the first check.
        return item?.type == 3 && item.topUi != true
    }

    @SuppressLint("SetTextI18n")
    override fun bind(holder: ItemViewHolder, item: Blog, position: Int) {
        super.bind(holder, item, position)
        EventTracker.instance.trackItemShow(item, sourceTag, pageSource, pageExtra)
        // the free / vip tag is hidden only in mode 1
        if (mode != 1) {
            holder.setVisible(R.id.tag, true)
            // Free wins over vip for the tag.
            if (item.isFree) {
                holder.setBackgroundRes(R.id.tag, R.mipmap.tag_free)
            } else if (item.vipType == 1) {
                holder.setBackgroundRes(R.id.tag, R.mipmap.tag_vip)
            } else {
                holder.setVisible(R.id.tag, false)
            }
        } else {
            holder.setVisible(R.id.tag, false)
        }
        holder.setOnClickListener(R.id.ll_root, object : View.OnClickListener {
            override fun onClick(view: View?) {
                // mode is passed on as inCircle; roleType stays null until circleUser holds a
                // value.
                VideoNavigator.instance.openVideo(
                    id = item.id, circleId = item.circleId, inCircle = mode,
                    roleType = viewModel.circleUser.value?.roleType
                )
                EventTracker.instance.trackItemClick(item, sourceTag, pageSource, pageExtra)
                // Vip wins over free for tracking: a free item with vipType 1 shows the free tag
                // but is reported as vip.
                val label = when {
                    item.vipType == 1 -> TrackValue.vip
                    item.isFree -> TrackValue.free
                    else -> TrackValue.normal
                }
                FeedTracker.instance.clickFeedItem(
                    blogType?.value,
                    item.id,
                    item.circleId,
                    label.value,
                    item.type,
                    item.roleType?.roleType,
                    item.goodType == 1
                )
            }
        })
        // A new listener per bind captures this item, so the button opens the circle of the blog
        // now bound to the row.
        holder.setOnClickListener(R.id.btn_circle, VideoCircleClickListener(item))

        val label = when {
            item.vipType == 1 -> TrackValue.vip
            item.isFree -> TrackValue.free
            else -> TrackValue.normal
        }
        // Sent on every bind alongside trackItemShow above, so a row that is bound again reports
        // both events again.
        FeedTracker.instance.showFeedItem(
            blogType?.value,
            item.id,
            item.circleId,
            label.value,
            item.type,
            item.roleType?.roleType,
            item.goodType == 1
        )
    }

    class VideoCircleClickListener(private val blog: Blog) : View.OnClickListener {

        override fun onClick(view: View?) {
            CircleNavigator.instance.toCircleTemp(blog.circleId)
        }
    }
}
