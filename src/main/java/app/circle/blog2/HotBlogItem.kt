/*
 * Adapts the blog card for a hot-list row. Content is limited to three lines, and only the first
 * attachment and first picture are shown, each with a count of the total. Tapping the attachment
 * opens a file preview, tapping the file count opens the blog detail, and tapping the picture
 * opens a full-screen preview of all the blog's pictures. The attachment and picture taps also
 * report an event with the tracking page, module and source. The picture's size starts from a
 * fixed 281 by 158 dp box and is stretched to the first picture's aspect ratio.
 */
package app.circle.blog2

import adapter.delegate.ItemViewHolder
import analytics.tracking.TrackValue
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.common.NumberFormatter
import app.common.ScreenUtils
import app.common.oneLineFeed
import app.config2.AppConfig
import app.gallery.ImageInfo
import app.info.UrlUtils
import app.navigator.FileNavigator
import app.file.util.IconResolver
import app.rich.ext.rich
import app.track.event.EventTracker
import app.ui.style.loadGlideImage
import com.evvomex.base.oss.OssManager as OssHelper
import com.evvomex.net.bean.circle.blog.Attachment
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.ninegrid.preview.ImagePreviewActivity
import com.evvomex.res.R

open class HotBlogItem(
    activity: FragmentActivity,
    selectable: Boolean = false,
    showCircle: Boolean = false,
    viewMode: Int = 0,
    hideComment: Boolean = false,
    isCompact: Boolean = false,
    isPreview: Boolean = false,
    sourcePage: TrackValue? = null,
    trackPage: String?,
    trackModule: String?,
    trackSource: String?
) : BlogCardAdapter(
    activity, selectable, showCircle, viewMode, hideComment, isCompact, isPreview, sourcePage,
    trackPage, trackModule, trackSource
) {

    /**
     * Reference box in pixels; bindPictures uses its ratio and keeps one of its sides.
     */
    private val imageWidth = ScreenUtils.dpToPx(281f)
    private val imageHeight = ScreenUtils.dpToPx(158f)

    override fun getLayoutId(): Int {
        return R.layout.item_blog_view_hot
    }

    override fun bindContent(holder: ItemViewHolder, item: Blog) {
        // The content passes through oneLineFeed before rich renders it, with at most three lines
        // ending in an ellipsis.
        val content = item.content.oneLineFeed()
        val textView = holder.findView<TextView>(R.id.tv_content)
        textView.maxLines = 3
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.rich(content, null)
    }

    override fun bindAttachments(holder: ItemViewHolder, item: Blog) {
        val view = holder.findView<View?>(R.id.blog_files_one_root)
        // Layouts without the attachment block skip this step.
        if (view == null) return
        val files = item.attachments.orEmpty()
        if (files.isEmpty()) {
            view.visibility = View.GONE
            return
        }
        val first = files.first()
        view.visibility = View.VISIBLE
        holder.setBackgroundRes(R.id.file_type, IconResolver.instance.getFileIcon(first.fileType))
        holder.setText(R.id.tv_file_name, first.getFileName())
        // The count appears only with two or more files; for example, three files give 共3个附件.
        if (files.size > 1) {
            holder.setVisible(R.id.tv_file_count, true)
            holder.setText(R.id.tv_file_count, "共" + files.size + "个附件")
        } else {
            holder.setVisible(R.id.tv_file_count, false)
        }
        // A null or zero size leaves the size text empty instead of showing 0.
        if ((first.size ?: 0L) > 0L) {
            holder.setText(
                R.id.tv_file_size, first.size?.toDouble()?.let { NumberFormatter.formatFileSize(it) }
            )
        } else {
            holder.setText(R.id.tv_file_size, "")
        }
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                downloadAttachment(first, item)
            }
        })
        // The count opens the blog detail through openBlogDetail, while the block above opens only
        // the first file.
        holder.setOnClickListener(R.id.tv_file_count, object : View.OnClickListener {
            override fun onClick(view: View?) {
                openBlogDetail(item)
            }
        })
    }

    /**
     * Open so that subclasses can change what tapping an attachment does.
     */
    open fun downloadAttachment(file: Attachment, blog: Blog) {
        // Text after the last dot, so a URL ending in report.pdf gives pdf; a URL with no dot
        // yields the whole URL.
        val suffix = file.attachmentUrl.substringAfterLast(".")
        EventTracker.instance.trackItemClickFile(
            blog,
            suffix,
            file.getFileName(),
            trackPage,
            trackModule,
            trackSource
        )
        FileNavigator.instance.toFilePreview(
            url = file.attachmentUrl,
            fileName = file.getFileName()
        )
    }

    override fun bindImages(holder: ItemViewHolder, item: Blog) {
        bindPictures(holder, item)
    }

    fun bindPictures(holder: ItemViewHolder, item: Blog) {
        val pics = item.picUrls
        // With no pictures, the whole image block is hidden and nothing else is bound.
        if (pics.isNullOrEmpty()) {
            holder.setVisible(R.id.blog_image_one_root, false)
            return
        }
        // The count badge shows only for two or more pictures; its text is set further down.
        if (pics.size == 1) {
            holder.setVisible(R.id.tv_img_count, false)
        } else {
            holder.setVisible(R.id.tv_img_count, true)
        }
        holder.setVisible(R.id.blog_image_one_root, true)
        val imageView = holder.findView<ImageView>(R.id.iv_image_one)
        var displayWidth = imageWidth
        var displayHeight = imageHeight
        val pic = pics[0]
        // keep the box size on the short side and stretch the other side to the picture's ratio
        if (pic.width > 0 && pic.height > 0) {
            // Example: a 1000x500 picture has ratio 2.0, above the box's 281/158 ≈ 1.78, so the
            // height stays 158 dp and the width becomes 316 dp; a 500x1000 picture keeps a width
            // of 281 dp and gets a height of 562 dp. Zero or negative sizes keep the plain box.
            val ratio = pic.width.toFloat() / pic.height
            val imageRatio = imageWidth / imageHeight
            if (ratio > imageRatio) {
                displayWidth = imageHeight * ratio
            } else {
                displayHeight = imageWidth / ratio
            }
        }

        // Existing params are reused and resized; new ones are created only when the view has
        // none.
        val param = imageView.layoutParams ?: ViewGroup.LayoutParams(
            displayWidth.toInt(), displayHeight.toInt()
        )
        param.width = displayWidth.toInt()
        param.height = displayHeight.toInt()
        imageView.layoutParams = param

        imageView.loadGlideImage(
            OssHelper.instance.thumbnailUrl(
                UrlUtils.instance.toAbsoluteUrl(pic.picUrl),
                AppConfig.blogPicBucket
            ), placeholder = R.drawable.default_banner
        )
        holder.setText(R.id.tv_img_count, pics.size.toString())
        holder.setOnClickListener(R.id.blog_image_one_root, object : View.OnClickListener {
            override fun onClick(view: View?) {
                val list = mutableListOf<ImageInfo>()
                // All pictures go to the preview, not just the first; the thumbnail and full-size
                // URLs both start from the same absolute URL.
                item.picUrls.forEach {
                    val imageInfo = ImageInfo()
                    imageInfo.thumbnailUrl = OssHelper.instance.thumbnailUrl(
                        UrlUtils.instance.toAbsoluteUrl(it.picUrl), AppConfig.blogPicBucket
                    )
                    imageInfo.bigImageUrl = UrlUtils.instance.toAbsoluteUrl(it.picUrl)
                    list.add(imageInfo)
                }
                // The image block is passed as the view the preview starts from.
                ImagePreviewActivity.startPreview(
                    activity, holder.findView(R.id.blog_image_one_root), list
                )
                EventTracker.instance.trackItemClickPic(
                    item,
                    trackPage,
                    trackModule,
                    trackSource
                )
            }
        })
    }
}
