/*
 * Gives a list of column filters single-choice behaviour. Each row's radio_column background shows
 * whether its position is the one in selectedPosition, and a tap selects that row or, if it was
 * already selected, clears it. The position and the column are always updated as a pair.
 * saveSelection keeps a copy of that pair, restoreSelection puts the copy back, and clearSelection
 * drops the current pair. After every change, notifyItemChanged is called only for the rows whose
 * highlight differs.
 */
package app.search.result

import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import android.widget.TextView
import com.evvomex.net.bean.search.ColumnFilterRes
import com.evvomex.search.R
import com.evvomex.res.BR

internal class ColumnFilterAdapter(private val list: MutableList<ColumnFilterRes?>) :
    SimpleListAdapter<ColumnFilterRes?>(list, BR.columnFilter, R.layout.item_filter_column) {
    /**
     * Holds the adapter position of the highlighted row, or null when no column is chosen.
     */
    private var selectedPosition: Int? = null
    private var selectedColumn: ColumnFilterRes? = null

    // Selection kept by saveSelection() and brought back by restoreSelection()
    private var savedPosition: Int? = null
    private var savedColumn: ColumnFilterRes? = null

    override fun onItemBind(holder: ItemViewHolder?, item: ColumnFilterRes?, position: Int) {
        super.onItemBind(holder, item, position)
        // 设置选中状态背景
        val isSelected = selectedPosition != null && selectedPosition == position
        holder?.setBackgroundRes(
            R.id.radio_column,
            if (isSelected) R.drawable.rect_cor2_ffede6_strok_ff8550 else R.drawable.rect_cor2_f5
        )

        // 设置点击事件
        holder?.getView<TextView>(R.id.radio_column)?.setOnClickListener {
            // The old position is read before the change so the row that loses its highlight can
            // be redrawn. For example, moving from 1 to 3 redraws rows 1 and 3, while tapping 3
            // again redraws only row 3.
            val oldPosition = selectedPosition
            if (selectedPosition == position) {
                // 取消选中
                selectedColumn = null
                selectedPosition = null
            } else {
                // 选中当前项
                selectedPosition = position
                selectedColumn = item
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
        selectedColumn = null
        selectedPosition = null
        if (oldPosition != null) {
            notifyItemChanged(oldPosition)
        }
    }

    /**
     * Save current selection state and return the saved column
     */
    fun saveSelection(): ColumnFilterRes? {
        savedColumn = selectedColumn
        savedPosition = selectedPosition
        return savedColumn
    }

    /**
     * Restore saved selection state
     */
    fun restoreSelection() {
        // Reading the current position before overwriting it lets both the row losing the
        // highlight and the restored row be redrawn.
        val oldPosition = selectedPosition
        selectedColumn = savedColumn
        selectedPosition = savedPosition

        // Refresh UI showing the restored selection
        if (oldPosition != null) {
            notifyItemChanged(oldPosition)
        }
        if (selectedPosition != null) {
            notifyItemChanged(selectedPosition!!)
        }
    }
}
