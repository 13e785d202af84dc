/*
 * Supplies the delete button of a WxKeyBoardLayout on demand, looked up by id each time it is
 * invoked.
 */
package app.rich.keyboard

import android.widget.ImageView
import com.evvomex.rich.richtext.R
import com.evvomex.rich.wx.keyboard.WxKeyBoardLayout

class DeleteButtonLookup(private val layout: WxKeyBoardLayout) : () -> ImageView? {
    override fun invoke(): ImageView? = layout.findViewById(R.id.btn_delete)
}
