/*
 * Binds a list of circle filters as a single-choice group. Each row's radio_circle gets the
 * highlighted background when its position equals selectedPosition and the plain one otherwise,
 * and a tap toggles that selection. selectedPosition and selectedCircle always change together.
 * clearSelection empties them, and saveSelection copies them into the saved fields so that
 * restoreSelection can later roll back to that copy. Each change redraws only the affected rows,
 * through notifyItemChanged on the old and the new position.
 */
package app.search.result

import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import android.widget.TextView
import com.evvomex.net.bean.search.CircleFilterRes
import com.evvomex.search.R
import com.evvomex.res.BR

internal class CircleFilterAdapter(private val list: MutableList<CircleFilterRes?>) :
    SimpleListAdapter<CircleFilterRes?>(list, BR.circleFilter, R.layout.item_filter_circle) {
    /**
     * Null means no row is selected; otherwise it holds the adapter position of the highlighted
     * row.
     */
    private var selectedPosition: Int? = null
    private var selectedCircle: CircleFilterRes? = null

    // Selection kept by saveSelection() and brought back by restoreSelection()
    private var savedPosition: Int? = null
    private var savedCircle: CircleFilterRes? = null

    override fun onItemBind(holder: ItemViewHolder?, item: CircleFilterRes?, position: Int) {
        super.onItemBind(holder, item, position)
        // 设置选中状态背景
        val isSelected = selectedPosition != null && selectedPosition == position
        holder?.setBackgroundRes(
            R.id.radio_circle,
            if (isSelected) R.drawable.rect_cor2_ffede6_strok_ff8550 else R.drawable.rect_cor2_f5
        )

        // 设置点击事件
        holder?.getView<TextView>(R.id.radio_circle)?.setOnClickListener {
            // A tap on the selected row deselects it, and a tap on any other row moves the
            // selection there. For example, with row 2 selected, tapping row 5 redraws rows 2 and
            // 5; tapping row 5 again redraws only row 5 and leaves nothing selected.
            val oldPosition = selectedPosition
            if (selectedPosition == position) {
                // 取消选中
                selectedCircle = null
                selectedPosition = null
            } else {
                // 选中当前项
                selectedPosition = position
                selectedCircle = item
            }

            if (oldPosition != null) {
                notifyItemChanged(oldPosition)
            }
            if (selectedPosition != null) {
                notifyItemChanged(selectedPosition!!)
            }
        }
    }

    fun clearSelection() {
        val oldPosition = selectedPosition
        selectedCircle = null
        selectedPosition = null
        if (oldPosition != null) {
            notifyItemChanged(oldPosition)
        }
    }

    /**
     * Save current selection state and return the saved circle
     */
    fun saveSelection(): CircleFilterRes? {
        savedPosition = selectedPosition
        savedCircle = selectedCircle
        // Returns null when nothing is selected at the time of the call.
        return savedCircle
    }

    /**
     * Restore saved selection state
     */
    fun restoreSelection() {
        val oldPosition = selectedPosition
        selectedPosition = savedPosition
        selectedCircle = savedCircle

        // Refresh UI showing the restored selection
        if (oldPosition != null) {
            notifyItemChanged(oldPosition)
        }
        if (selectedPosition != null) {
            notifyItemChanged(selectedPosition!!)
        }
    }
}
