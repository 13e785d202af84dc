/*
 * Supplies the expression RecyclerView of a WxKeyBoardLayout, found by id each time it is invoked.
 */
package app.rich.keyboard

import androidx.recyclerview.widget.RecyclerView
import com.evvomex.rich.richtext.R
import com.evvomex.rich.wx.keyboard.WxKeyBoardLayout

class RecyclerViewLookup(private val layout: WxKeyBoardLayout) : () -> RecyclerView? {
    override fun invoke(): RecyclerView? = layout.findViewById(R.id.recycler_view)
}
