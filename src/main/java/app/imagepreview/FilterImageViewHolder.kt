/*
 * Holds the thumbnail and delete icon from each inflated gv_filter_image row.
 */
package app.imagepreview

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evvomex.base.R

class FilterImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView = view.findViewById<View>(R.id.fiv) as ImageView
    val deleteView = view.findViewById<View>(R.id.iv_del) as ImageView


}
