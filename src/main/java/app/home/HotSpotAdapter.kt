/*
 * Binds the home hot-spot list through a data-binding list adapter and registers itself to add
 * extras to each row. Each row gets a rank icon, a blog ticker on the first three rows, and a show
 * event. The ticker gets a copy of the item's blogs with a random one moved to the front.
 * HotSpotViewSwitchFactory inflates each ticker view and fills it with the author, the text and
 * the avatar.
 */
package app.home

import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.config2.AppConfig
import app.file.util.IconResolver
import app.info.UrlUtils
import app.track.event.EventTracker
import app.ui.style.loadUrlImage
import com.google.android.material.imageview.ShapeableImageView
import com.evvomex.base.oss.OssManager as OssUrlHelper
import com.evvomex.base.view.viewswitch.ViewSwitchLooper
import com.evvomex.home.R
import com.evvomex.net.bean.hot.HotSpot
import com.evvomex.net.bean.hot.HotSpotSimpleBlog
import com.evvomex.res.BR
import java.util.Collections
import java.util.Random

class HotSpotAdapter(private var list: List<HotSpot>) :
    SimpleListAdapter<HotSpot>(list, BR.hotSpot, R.layout.item_hot_home),
    OnItemBindListener<HotSpot> {

    init {
        // Registers this adapter as the row callback, so bind below runs for each bound row.
        setRawBindListener(this)
    }

    override fun bind(viewHolder: ItemViewHolder, item: HotSpot?, position: Int) {
        // Ranks are one-based: position 0 gets the icon for 1.
        viewHolder.setImageRes(R.id.iv_position, IconResolver.getNumberIcon(position + 1))

        val looper = viewHolder.getView<ViewSwitchLooper<HotSpotSimpleBlog>>(R.id.vf)
        // Only the first row passes true for looping; every other row passes false.
        looper.setLoop(position == 0)

        val list = item?.blogList
        // The ticker shows only for positions 0 to 2 with a non-empty blog list. For example,
        // position 3 is hidden even when it has blogs.
        if (item == null || list == null || list.isEmpty() || position > 2) {
            looper.visibility = View.GONE
        } else {
            // A new list is used, so the swap below leaves the item's own blog list in its
            // original order.
            val data = ArrayList<HotSpotSimpleBlog>()
            item.blogList?.let { data.addAll(it) }
            // Show a random blog first
            Collections.swap(data, 0, Random().nextInt(data.size))
            looper.data = data
            looper.viewSwitchListener =
                HotSpotViewSwitchFactory(viewHolder.itemView.context)
            looper.visibility = View.VISIBLE
        }
        // Tracking runs for every bound row, including rows whose ticker is hidden and null items.
        EventTracker.instance.trackHotSpotShow(item, position)
    }

    class HotSpotViewSwitchFactory(private val context: Context) :
        ViewSwitchLooper.ViewSwitchListener<HotSpotSimpleBlog> {

        override fun bindView(
            view: View?,
            next: HotSpotSimpleBlog?,
            position: Int
        ) {
            // The name and trimmed content are joined with a full-width colon. Every ASCII space
            // is then removed, including spaces inside the content.
            val  content = "${next?.userName}：${next?.content?.trim()}"
                .replace(" ", "")

            view?.findViewById<TextView>(R.id.tv_content)?.text = content

            // The avatar loads only when a URL is present. The URL is made absolute, then built by
            // OssUrlHelper with the small avatar directory, and default_head is passed along with
            // it.
            next?.avatarUrl?.let { url ->
                view?.findViewById<ShapeableImageView>(R.id.iv_head)?.loadUrlImage(
                    OssUrlHelper.instance
                        .buildUrl(
                            UrlUtils.instance.toAbsoluteUrl(url),
                            AppConfig.smallAvatarDir
                        ),
                    R.drawable.default_head
                )
            }
        }

        override fun makeView(): View {
            // Inflates with no parent, so the root's layout params from the XML are not applied to
            // the returned view.
            return LayoutInflater.from(context).inflate(
                R.layout.item_viewpoint_home,
                null
            )
        }
    }

}
