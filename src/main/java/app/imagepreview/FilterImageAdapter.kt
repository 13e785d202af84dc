/*
 * Shows a list of ImageItem thumbnails in a RecyclerView and lets the user delete them or open
 * them in an ImagePreviewDialog. Network items load through loadUrlImage and all others through
 * loadGlideImage. Tapping a thumbnail copies the whole list into ImagePreviewBean entries, all
 * marked selected, and opens one shared dialog at that index. When the dialog reports back, every
 * entry flagged false is removed by index through removeImage. Every removal edits the caller's
 * list in place and then passes that list and the index to the delete listener.
 */
package app.imagepreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.ScreenUtils
import app.info.UrlUtils
import app.ui.style.loadGlideImage
import app.ui.style.loadUrlImage
import com.evvomex.base.R

class FilterImageAdapter(
    val context: AppCompatActivity,
    private var imageList: MutableList<ImageItem>,
) : RecyclerView.Adapter<FilterImageViewHolder>() {
    private var deleteListener: OnImageDeleteListener? = null
    /**
     * The init block is the first to touch this, so one dialog is built with the adapter and
     * reused for every preview.
     */
    private val imageSelector: ImagePreviewDialog by lazy {
        ImagePreviewDialog()
    }

    init {
        imageSelector.setListener(object : ImagePreviewDialog.OnImageSelectedListener {
            override fun onImagesSelected(imageList: ArrayList<ImagePreviewBean>) {
                // Walks from the last index down so a removal never shifts an index still to be
                // checked; with flags [true, false, false] it removes 2, then 1. This relies on
                // the dialog list matching imageList index for index.
                imageList.indices.reversed().forEach { index ->
                    if (imageList[index].selected == false) {
                        removeImage(index)
                    }
                }
            }

        })
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: FilterImageViewHolder, position: Int) {
        val item = imageList[position]
        if (item.type === ImageSource.NETIMAGE) {
            holder.imageView.loadUrlImage(item.path, radius = 2)
        } else {
            holder.imageView.loadGlideImage(item.path, radius = 2)
        }
        // The position is captured at bind time; notifyItemRangeChanged below rebinds the later
        // rows so their captured positions move down by one.
        holder.deleteView.setOnClickListener {
            if (position != -1) {
                if (imageList.size > position) {
                    imageList.removeAt(position)
                    // An empty list gets a full refresh instead of item-level notifications.
                    if (imageList.size == 0) {
                        notifyDataSetChanged()
                    } else {
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, imageList.size)
                    }
                }
            }

            // Runs whether or not the guard above removed anything.
            deleteListener?.onImageRemoved(imageList, position)
        }

        holder.imageView.setOnClickListener {

            val listPreviewBean = ArrayList<ImagePreviewBean>()

            imageList.forEachIndexed { _, imageItem ->
                val imageItemBean = ImagePreviewBean()
                if (imageItem.type === ImageSource.NETIMAGE) {
                    imageItemBean.path = UrlUtils.toAbsoluteUrl(imageItem.path)
                } else {
                    imageItemBean.path = imageItem.path
                }
                imageItemBean.selected = true
                listPreviewBean.add(imageItemBean)

            }

            // Dialog height is the screen height minus 50dp.
            imageSelector.setDialogHeight(ScreenUtils.getScreenHeight() - ScreenUtils.dpToPxInt(50))
            imageSelector.showImages(
                context.supportFragmentManager,
                listPreviewBean,
                position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterImageViewHolder {
        return FilterImageViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.gv_filter_image,
                parent,
                false
            )
        )
    }


    /**
     * The position must lie within the current list, since removeAt is called without a range
     * check.
     */
    public fun removeImage(position: Int) {

        imageList.removeAt(position)
        if (imageList.size == 0) {
            notifyDataSetChanged()
        } else {
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, imageList.size)
        }

        deleteListener?.onImageRemoved(imageList, position)

    }

    /**
     * Replaces any earlier listener, so only one is notified.
     */
    fun setOnDelPicClickListener(onDelPicClickListener: OnImageDeleteListener) {
        deleteListener = onDelPicClickListener
    }


}
