/*
 * Shows avatar URLs as an overlapping pile. Each item after the first is pulled 7 dp over the one
 * before by a negative start margin. Earlier items get higher elevation so they draw on top.
 */
package app.circle.blog2

import android.view.ViewGroup
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import app.common.ScreenUtils
import com.evvomex.res.BR
import com.evvomex.res.R

class PileImageAdapter(val urls: List<String>) :
    SimpleListAdapter<String>(urls, BR.avatarUrl, R.layout.item_pile_image) {

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (position == 0) params.marginEnd = 0 else {
            params.marginStart = ScreenUtils.dpToPxInt(-7)
        }
        // Example with 3 items: positions 0, 1 and 2 get elevations 3, 2 and 1.
        viewHolder.itemView.elevation = (itemCount - position).toFloat()
        viewHolder.itemView.layoutParams = params
    }
}
