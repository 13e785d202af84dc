/*
 * Helpers for ImageViews: one sets a drawable resource, the other turns a possibly relative URL
 * into a full one and hands it to loadUrlImage with the style flags.
 */
@file:JvmName("ImageViewKt")

package app.common.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.style.loadUrlImage
import app.config2.UrlConfig

/**
 * 设置 ImageView 图片资源
 */
fun setImageRes(imageView: ImageView, resId: Int) {
    imageView.setImageResource(resId)
}

/**
 * 加载图片（带起始图和图片圆角/圆形/缩放样式）
 */
fun loadImageUrl(
    imageView: ImageView,
    url: String?,
    drawable: Drawable?,
    isCircle: Boolean,
    radius: Int,
    contextTransform: Boolean,
    crossFade: Boolean,
    originalSize: Boolean
) {
    val fullUrl = when {
        url != null && (url.startsWith("http://") || url.startsWith("https://")) -> url  // 已经是完整 URL，直接使用
        else -> "${UrlConfig.cdnBaseUrl}$url"  // 相对路径，拼接 CDN
    }

    imageView.loadUrlImage(
        url = fullUrl,
        placeholder = drawable,
        radius = radius,
        isCircle = isCircle,
        contextTransform = contextTransform,
        centerCrop = imageView.scaleType == ImageView.ScaleType.CENTER_CROP,
        crossFade = crossFade,
        originalSize = originalSize
    )
}
