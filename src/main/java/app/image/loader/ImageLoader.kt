package app.image.loader

import android.content.Context
import android.widget.ImageView
import app.ui.style.loadUrlImage as loadGlideUrlImage

/**
 * Implementations get the context separately from the image view.
 */
interface ImageLoader {
  fun load(context: Context?, imageView: ImageView?, url: String?)

  /**
   * Glide loading of a URL (made absolute on the CDN), for with(ImageLoader) { view.loadUrlImage(url) }.
   */
  companion object {
    fun ImageView.loadUrlImage(url: String, centerCrop: Boolean = true) = loadGlideUrlImage(url, centerCrop = centerCrop)
  }
}
