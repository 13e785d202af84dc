/*
 * Binds the Refer items of a blog. Each row opens a destination chosen by refer.type and shows
 * either a cover or an avatar image. On tap, a referral click is tracked when blog is set, then
 * types 0 to 5 each go to their own private opener. The image is 64x48 dp for a cover and 48x48 dp
 * when there is none. The video tag shows only for types 3 and 5.
 */
package app.circle.blog2

import android.view.ViewGroup
import com.google.android.material.imageview.ShapeableImageView
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.Refer
import com.evvomex.res.R
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import app.common.ScreenUtils
import app.config2.AppConfig
import app.config2.UrlConfig
import app.navigator.CollegeNavigator
import app.navigator.VideoNavigator
import app.navigator.WebNavigator
import app.track.event.EventTracker
import app.ui.style.loadUrlImage
import com.evvomex.res.BR

/**
 * blog is a var read at click time, so a caller can set it after construction. A null blog skips
 * tracking but not navigation.
 */
class BlogRefAdapter(referList: List<Refer>, var blog: Blog?) :
    SimpleListAdapter<Refer>(referList,BR.refer,R.layout.item_blog_ref){

    private fun openRefZero(refer: Refer) {
        //跳转网页
        //打开web页面
        WebNavigator.instance.openWebWithRole(UrlConfig.postDetailUrl, refer.id)
    }

    /**
     * Type 1 is matched on purpose but has no destination.
     */
    private fun openRefOne(refer: Refer) {
        // 不跳转
    }

    private fun openRefTwo(refer: Refer) {
        //打开web页面
        WebNavigator.instance.openWebWithRole(UrlConfig.articleDetailUrl, refer.id)
    }

    private fun openRefThree(refer: Refer) {
        VideoNavigator.instance.openVideo(id = refer.id)
    }

    /**
     * Unlike types 0 and 2, this opens through openWebWithId with a URL from AppConfig rather than
     * UrlConfig.
     */
    private fun openRefFour(refer: Refer) {
        WebNavigator.instance.openWebWithId(AppConfig.pointDetailUrl,refer.id)
    }

    private fun openRefFive(refer: Refer) {
        CollegeNavigator.instance.toPlayTemp(refer.id)
    }

    override fun onItemBind(holder: ItemViewHolder?, refer: Refer?, position: Int) {
        super.onItemBind(holder, refer, position)

        val itemView = holder?.itemView
        itemView?.setOnClickListener {
            if (blog != null) {
                EventTracker.instance.trackItemClickRefer(blog!!, null, null, null)
            }
            // A null refer or a type outside 0 to 5 matches no branch, so the click is only
            // tracked.
            when (refer?.type) {
                0 -> {
                    openRefZero(refer)
                }
                1 -> {
                    openRefOne(refer)
                }

                2 -> {
                    openRefTwo(refer)
                }

                3 -> {
                    openRefThree(refer)
                }
                4 -> {
                    openRefFour(refer)
                }
                5 -> {
                    openRefFive(refer)
                }
            }
        }

        val imageView = holder?.findView<ShapeableImageView>(R.id.iv_cover)
        // Fresh 64x48 dp params are used only when the view has none; both branches below
        // overwrite width and height anyway.
        val layoutParams = imageView?.layoutParams ?: ViewGroup.LayoutParams(
            ScreenUtils.dpToPxInt(64), ScreenUtils.dpToPxInt(48)
        )
        // A null, empty or whitespace-only coverUrl falls to the avatar branch, which is square at
        // 48x48 dp.
        if (refer == null || refer.coverUrl.isNullOrBlank()) {
            // 头像
            layoutParams.width = ScreenUtils.dpToPxInt(48)
            layoutParams.height = ScreenUtils.dpToPxInt(48)
            imageView?.layoutParams = layoutParams
            // When avatarUrl is null, no load starts and the view keeps the drawable it already
            // had.
            refer?.avatarUrl?.also {
                imageView?.loadUrlImage(it)
            }

        } else {
            layoutParams.width = ScreenUtils.dpToPxInt(64)
            layoutParams.height = ScreenUtils.dpToPxInt(48)
            imageView?.layoutParams = layoutParams
            // The !! holds because this branch is reached only when refer is non-null and coverUrl
            // is not null or blank.
            imageView?.loadUrlImage(refer.coverUrl!!)
        }

        // A null refer falls to else, so the tag is hidden.
        when (refer?.type) {
            3, 5 -> {
                holder?.setVisible(R.id.video_tag, true)
            }

            else -> {
                holder?.setVisible(R.id.video_tag, false)
            }
        }
    }
}
