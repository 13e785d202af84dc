package app.home.banner

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/**
 * The image view is the whole item view. Its one target lets a new load replace the one still
 * running for the banner it showed before.
 */
class BannerViewHolder(val imageView:ShapeableImageView): RecyclerView.ViewHolder(imageView) {
    val target = BannerAdapter.BannerImageTarget(this)
}
