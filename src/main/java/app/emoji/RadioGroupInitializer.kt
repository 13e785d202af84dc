/*
 * Returns the radio group found by id in the given keyboard layout, looking it up again on every
 * call.
 */
package app.emoji

import android.widget.RadioGroup
import com.evvomex.emoji.keyboard.KeyBoardLayout
import com.evvomex.rich.richtext.R

class RadioGroupInitializer(private val layout: KeyBoardLayout) : () -> RadioGroup {
    override fun invoke(): RadioGroup {

        return layout.findViewById(R.id.radio_group)
    }

}
