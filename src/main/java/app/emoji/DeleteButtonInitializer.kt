/*
 * Returns the delete button, found by id in the given keyboard layout, with a fresh lookup on
 * every call.
 */
package app.emoji

import android.widget.ImageView
import com.evvomex.emoji.keyboard.KeyBoardLayout
import com.evvomex.rich.richtext.R

class DeleteButtonInitializer(private val layout: KeyBoardLayout) : () -> ImageView {
    override fun invoke(): ImageView {

        return layout.findViewById(R.id.btn_delete)
    }

}
