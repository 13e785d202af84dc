/*
 * Binds one category tab. Each call first resets the tab to the unselected look, then restyles it
 * if its position equals selectedIndex, and rounds the corners of the tabs directly above and
 * below. Because every bind resets first, a reused view never keeps another position's selected
 * look.
 */
package app.college.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import adapter.delegate.ItemViewHolder
import adapter.delegate.source.OnItemBindListener
import com.evvomex.college.R
import com.evvomex.net.bean.college.Category

class CategoryTabBinder(var selectedIndex: Int) : OnItemBindListener<Category> {

    override fun bind(viewHolder: ItemViewHolder, category: Category?, position: Int) {
        viewHolder.setVisible(R.id.v_tag, false)
        viewHolder.setTextColor(R.id.tv_tag, Color.parseColor("#666666"))
        var textView: TextView = viewHolder.findView(R.id.tv_tag)
        textView.setBackgroundColor(Color.parseColor("#f7f7f7"))
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        if (position == selectedIndex) {
            textView.setBackgroundColor(Color.WHITE)
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            viewHolder.setVisible(R.id.v_tag, true)
            viewHolder.setTextColor(R.id.tv_tag, Color.parseColor("#333333"))
        }
        // the tabs right above and below the selected one get a rounded corner
        if (position - selectedIndex == -1) {
            // Example: with selectedIndex 3, position 2 gets the bottom-right shape and position 4
            // the top-right one. This background replaces the grey colour set above.
            textView.setBackgroundResource(R.drawable.rect_cor4_f8f8f7_bottomright)
        }
        if (position - selectedIndex == 1) {
            textView.setBackgroundResource(R.drawable.rect_cor4_f8f8f7_topright)
        }
    }

}
