/*
 * Binds Banner items to rounded ShapeableImageViews that the adapter builds in code, each loading
 * its image through Glide as a bitmap from the CDN base URL joined with the banner's bannerurl.
 * Each holder owns one CustomTarget, so a rebind sends the new load into the same target as the
 * previous one, and that target sizes the view from the bitmap's aspect ratio. Clicks hand the
 * bound Banner to the optional listener.
 */
package app.home.banner

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import app.config2.UrlConfig
import app.common.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.evvomex.banner.adapter.BaseBannerAdapter
import com.evvomex.net.bean.config.Banner
import com.evvomex.res.R

class BannerAdapter : BaseBannerAdapter<Banner,BannerViewHolder>() {
    /**
     * With no listener set, banner clicks do nothing.
     */
    var listener:OnBannerClickListener? = null

    class BannerImageTarget(private val holder:BannerViewHolder): CustomTarget<Bitmap>() {


        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // A view not yet laid out has width 0, which makes wh 0 and the minimum height 0.
            val vWidth = holder.imageView.width
            // A 1080px view and 720px bitmap give wh 1.5, so the minimum height is 1.5 times the
            // bitmap height.
            var wh = vWidth.toFloat() / resource.width
            // 调整高度
            holder.imageView.setMinimumHeight((resource.height * wh).toInt())
            holder.imageView.setImageBitmap(resource)

        }

        /**
         * Glide may reuse the bitmap once the load is cleared, so the view shows the placeholder.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            holder.imageView.setImageDrawable(placeholder)
        }

    }

    interface OnBannerClickListener{
        fun onBannerClick(banner:Banner)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        banner: Banner,
        position: Int,
        count: Int
    ) {
        // The listener is read at click time, so one set after binding still receives clicks.
        holder.imageView.setOnClickListener{
            listener?.onBannerClick(banner)
        }

        // 默认
        holder.imageView.setImageResource(R.drawable.default_banner)

        // Loading into the holder's own target lets Glide clear that target's earlier request, so
        // a recycled view never gets the old banner's bitmap late.
        Glide.with(holder.imageView).asBitmap()
            .load(UrlConfig.cdnBaseUrl+banner.bannerurl)
            .placeholder(R.drawable.default_banner).into(holder.target)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ShapeableImageView(parent.context)
        // Full width minus 20dp on each side; with adjustViewBounds the height then follows the
        // bitmap.
        val lpWrapParent = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        lpWrapParent.leftMargin = ScreenUtils.dpToPxInt(20)
        lpWrapParent.rightMargin = ScreenUtils.dpToPxInt(20)
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(CornerFamily.ROUNDED, ScreenUtils.dpToPx(2f))
            .build()
        imageView.shapeAppearanceModel = shapeAppearanceModel
        imageView.shapeAppearanceModel
        imageView.layoutParams = (lpWrapParent)
        imageView.adjustViewBounds = true
        return BannerViewHolder(imageView)
    }
}
