package app.image.loader

import android.content.Context
import android.widget.ImageView

/**
 * Implementations get the context separately from the image view.
 */
interface ImageLoader {
  fun load(context: Context, imageView: ImageView, url: String)
}
