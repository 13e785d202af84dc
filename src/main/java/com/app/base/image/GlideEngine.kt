/*
 * create hands out the single instance, which is made when the companion is first used. The
 * two-argument loadImage loads straight into the view. The five-argument one decodes a Bitmap
 * first, then uses the picture's proportions to choose whether the long-picture view or the plain
 * view shows it. It reports the start and end of loading to the callback.
 */
package com.app.base.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * Loads the pictures of the gallery picker through Glide: folder covers and grid cells as small
 * square crops, a picked picture full size (a long picture in the picker's long-picture view).
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        private val engine = GlideEngine()

        fun create(): GlideEngine = engine
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // Loading is reported before the request starts, and its end is reported on both success
        // and failure.
        callback?.onShowLoading()
        // A CustomTarget is used instead of into(imageView) because the view that shows the
        // picture is chosen only once the bitmap's size is known.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                // Without a long-picture view the picture always goes to imageView, whatever its
                // shape.
                val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                // After each successful load exactly one of the two views is visible.
                longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                if (isLong) {
                    longImageView?.isQuickScaleEnabled = true
                    longImageView?.isZoomEnabled = true
                    // cachedBitmap marks the bitmap as not the view's to recycle. Quick scale lets
                    // a double-tap-and-drag zoom the picture.
                    longImageView?.setImage(ImageSource.cachedBitmap(resource))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // The picture is decoded at 180×180 pixels for a folder cover, and centerCrop fills the
        // square.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // The grid cell does the same at 200×200 pixels, loading a drawable rather than a Bitmap.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }
}
