package app.home.banner

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/**
 * The image view is the whole item view.
 */
class BannerViewHolder(val imageView:ShapeableImageView): RecyclerView.ViewHolder(imageView)
