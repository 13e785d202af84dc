/*
 * Glide loading helpers for ImageViews, all funnelling into loadGlideImage. That function builds a
 * request cached fully on disk, optionally loaded at source size and cross-faded, with the
 * requested bitmap transforms in one MultiTransformation, sets an Int or Drawable placeholder and
 * loads into the view. loadUrlImage first completes relative paths with the CDN base.
 * loadSmallHeadImage makes the URL absolute and passes it through the OSS helper with the small
 * avatar directory, then loads it as a circle.
 */
package app.ui.style

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.common.image.ContextTransformation
import app.common.image.GlideApp
import app.common.image.RoundedCornerTransform
import app.config2.AppConfig
import app.config2.UrlConfig
import app.info.UrlUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.evvomex.base.oss.OssManager as OssHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 加载图片
 *
 * @param src                [String], [Uri], [File], resource id of [Int], ByteArray, or [Bitmap].
 * @param placeholder        This argument will be used as the resource of
 * a [Drawable], resource id of [Int] or a [ColorDrawable].
 * @param radius             图片圆角
 * @param isCircle           圆形图片
 * @param contextTransform   添加 [ContextTransformation]
 * @param centerCrop         按比例缩放，填充布局，长宽会有大的一边被裁剪
 * @param crossFade          图片加载淡入淡出
 * @param originalSize       按图片原始尺寸加载
 */
fun ImageView.loadGlideImage(
        src: Any,
        placeholder: Any? = null,
        radius: Int = 0,
        isCircle: Boolean = false,
        contextTransform: Boolean = false,
        centerCrop: Boolean = true,
        crossFade: Boolean = false,
        originalSize: Boolean = false
) {
    //保证当前图片加载的销毁,防止出现加载完成后，回调出现活动销毁错误
    if (context is Activity && (context as Activity).isDestroyed) {
        // Only a context that is itself an Activity is checked; a wrapped context skips this
        // guard.
        return
    }
    val requestBuilder = GlideApp.with(this).load(src).apply {
        diskCacheStrategy(DiskCacheStrategy.ALL)
        // Int.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image is decoded at its source dimensions
        // rather than the view size.
        if (originalSize) override(Int.MIN_VALUE, Int.MIN_VALUE)
        if (crossFade) transition(DrawableTransitionOptions.withCrossFade())
    }
    val transforms = mutableListOf<Transformation<Bitmap>>()
    // Transforms run in list order: crop, round corners, circle, then the context transform. A
    // circle request drops center crop and radius, so isCircle true with radius 8 yields only
    // CircleCrop.
    if (centerCrop && !isCircle) transforms += CenterCrop()
    if (radius > 0 && !isCircle) transforms += RoundedCornerTransform(context, radius)
    if (isCircle) transforms += CircleCrop()
    if (contextTransform) transforms += ContextTransformation(context)

    // A resource id of 0 sets no placeholder, and values of any other type are ignored.
    when (placeholder) {
        is Int -> if (placeholder != 0) requestBuilder.placeholder(placeholder)
        is Drawable -> requestBuilder.placeholder(placeholder)
    }
    // The combined transform is set only when at least one was requested.
    if (transforms.size > 0) requestBuilder.transform(MultiTransformation(transforms))
    requestBuilder.into(this)
}

fun ImageView.loadSmallHeadImage(
        url: String,
        placeholder: Any? = null,
        crossFade: Boolean = false,
        originalSize: Boolean = false
) {
    val httpUrl = UrlUtils.toAbsoluteUrl(url)
    // The absolute URL goes through OssHelper.buildUrl with AppConfig.smallAvatarDir before the
    // circle-cropped load.
    val ossUrl = OssHelper.buildUrl(httpUrl, AppConfig.smallAvatarDir)
    loadGlideImage(
        ossUrl,
        placeholder = placeholder,
        isCircle = true,
        crossFade = crossFade,
        originalSize = originalSize
    )
}

fun ImageView.loadUrlImage(
        url: String,
        placeholder: Any? = null,
        radius: Int = 0,
        isCircle: Boolean = false,
        contextTransform: Boolean = false,
        centerCrop: Boolean = true,
        crossFade: Boolean = false,
        originalSize: Boolean = false
) {
    val fullUrl = when {
        url.startsWith("http://") || url.startsWith("https://") -> url  // 已经是完整 URL，直接使用
        else -> "${UrlConfig.cdnBaseUrl}$url"  // 相对路径，拼接 CDN
    }

    loadGlideImage(
        src = fullUrl,
        placeholder = placeholder,
        radius = radius,
        isCircle = isCircle,
        contextTransform = contextTransform,
        centerCrop = centerCrop,
        crossFade = crossFade,
        originalSize = originalSize
    )
}
