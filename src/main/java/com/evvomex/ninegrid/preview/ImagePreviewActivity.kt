/*
 * Full-screen picture pager, opened through the companion helpers. startPreview stamps every
 * ImageInfo with the tapped view's size and window position, packs the list into the intent and
 * opens the activity without a transition. onCreate reads the list back into a PhotoPagerAdapter
 * and keeps a page/total label in step with the pager. The adapter's download listener routes to
 * saveImage, which fetches the full picture as a bitmap through Glide and writes it to the
 * gallery.
 */
package com.evvomex.ninegrid.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.common.image.ImageUtils
import app.info.ToastUtils
import app.gallery.ImageInfo
import app.gallery.preview.PhotoPagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evvomex.ninegrid.R

/**
 * Shows pictures full screen, one page each (extras IMAGE_INFO: an ArrayList of [ImageInfo],
 * CURRENT_ITEM: the page to open on). A tap closes it; the download button saves the full-size
 * picture to the gallery.
 */
class ImagePreviewActivity : AppCompatActivity() {

    companion object {
        const val IMAGE_INFO = "IMAGE_INFO"
        const val CURRENT_ITEM = "CURRENT_ITEM"

        /**
         * Opens [images] on the first page; each one records [view]'s size and window position as
         * the place the preview opens from.
         */
        fun startPreview(activity: Activity, view: View?, images: List<ImageInfo>) {
            // Stays at 0, 0 when view is null, so every picture then records a zero size at the
            // window's origin.
            val location = IntArray(2)
            view?.getLocationInWindow(location)
            images.forEach {
                it.imageViewWidth = view?.width ?: 0
                it.imageViewHeight = view?.height ?: 0
                it.imageViewX = location[0]
                it.imageViewY = location[1]
            }
            val intent = Intent(activity, ImagePreviewActivity::class.java)
            // Wrapped in an ArrayList so the list goes through putExtra's Serializable overload.
            intent.putExtra(IMAGE_INFO, ArrayList(images))
            intent.putExtra(CURRENT_ITEM, 0)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        fun start(activity: Activity, imageView: View?, imageInfo: ImageInfo) {
            startPreview(activity, imageView, listOf(imageInfo))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        @Suppress("UNCHECKED_CAST")
        val images = intent.getSerializableExtra(IMAGE_INFO) as? List<ImageInfo> ?: emptyList()
        val indexView = findViewById<TextView>(R.id.tv_index)!!
        val pager = findViewById<ViewPager>(R.id.viewPager)!!
        val adapter = PhotoPagerAdapter(this, images)
        adapter.setDownloadListener { url -> saveImage(url) }
        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Pages count from 0 and the label from 1, so position 2 of 5 shows 3/5.
                indexView.text = "${position + 1}/${images.size}"
            }
        })
        // Clamped into the list's range, so an index of 7 with five pictures opens the fifth.
        // maxOf keeps the upper bound at 0 for an empty list, where coerceIn would otherwise
        // throw.
        val current = intent.getIntExtra(CURRENT_ITEM, 0).coerceIn(0, maxOf(images.size - 1, 0))
        pager.currentItem = current
        // Set here too because the listener only reports page changes.
        indexView.text = "${current + 1}/${images.size}"
    }

    fun handleImageTap() {
        finish()
        overridePendingTransition(0, 0)
    }

    private fun saveImage(url: String?) {
        // Null or empty URLs are dropped without any message.
        if (url.isNullOrEmpty()) return
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val name = "img${System.currentTimeMillis()}.jpg"
                ImageUtils.saveBitmapToGallery(this@ImagePreviewActivity, resource, "yc", name)
                ToastUtils.show(this@ImagePreviewActivity, "图片已保存到相册")
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                ToastUtils.show(this@ImagePreviewActivity, "图片保存失败")
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
