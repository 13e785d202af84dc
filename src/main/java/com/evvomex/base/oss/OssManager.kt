/*
 * Turns stored file URLs into URLs for display. Every styling helper ends in buildUrl, which
 * appends an image style name. instance and signer are both the object itself.
 */
package com.evvomex.base.oss

import android.content.Context

/**
 * The app's object storage. Stored pictures are shown through an image style of the storage (a
 * thumbnail for blog pictures, a small avatar, a share picture): its name goes in the URL's
 * x-oss-process parameter, which a plain file host ignores.
 */
object OssManager {

    val instance: OssManager
        get() = this

    /** Signs picture URLs for display: the same styled URL, the bucket being public. */
    val signer: OssManager
        get() = this

    /**
     * Called once at start. The storage is reached over plain HTTP with no credentials
     * ([OssClient]), so there is nothing to set up.
     */
    fun init(context: Context) {
    }

    /**
     * [url] shown through the image style [style]; a blank URL or style stays as it is.
     */
    fun buildUrl(url: String, style: String): String {
        if (url.isBlank() || style.isBlank()) return url
        // "a.jpg" with style "thumb" becomes "a.jpg?x-oss-process=style/thumb". "a.jpg?v=2"
        // becomes "a.jpg?v=2&x-oss-process=style/thumb", because it already has a query.
        return url + (if (url.contains("?")) "&" else "?") + "x-oss-process=style/" + style
    }

    /**
     * Each named variant passes its second argument to buildUrl as the style name.
     */
    fun thumbnailUrl(url: String, bucket: String): String = buildUrl(url, bucket)

    fun thumbnail(url: String, dir: String): String = buildUrl(url, dir)

    fun buildImageUrl(url: String, dir: String): String = buildUrl(url, dir)

    /** The file itself, unstyled: the bucket is public, so its URL is [url]. */
    fun getPublicUrl(url: String, bucket: String): String = url

    fun signUrl(url: String, bucket: String): String = buildUrl(url, bucket)
}
