/*
 * Shows each ImagePreviewBean path as a bitmap in a zoomable PhotoView, one page per entry, loaded
 * with Glide. Only path is read here; the selected flag is left to whoever owns the list.
 */
package app.imagepreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evvomex.base.R
import com.evvomex.photoview.PhotoView

class ImagePreviewAdapter(var imageLis: ArrayList<ImagePreviewBean>) : RecyclerView.Adapter<ImagePreviewAdapter.ImagePreviewViewHolder>() {

    override fun onBindViewHolder(holder: ImagePreviewViewHolder, position: Int) {
        // Loading is skipped when the row has no photo_view, because the holder keeps the view as
        // nullable.
        holder.photoView?.let {
            Glide.with(it).asBitmap().load(imageLis[position].path).into(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePreviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_preview_dialog, parent, false)
        // The PhotoView is looked up once here, when the holder is created, so binds do not repeat
        // findViewById.
        return ImagePreviewViewHolder(view).apply {
            photoView = view.findViewById(R.id.photo_view)
        }
    }

    override fun getItemCount(): Int {
        return imageLis.size
    }

    class ImagePreviewViewHolder(holderView: View): RecyclerView.ViewHolder(holderView) {
        var photoView: PhotoView? = null
    }

}
