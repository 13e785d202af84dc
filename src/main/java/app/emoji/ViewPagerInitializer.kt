/*
 * Returns the view pager found by id in the given keyboard layout, looking it up again on every
 * call.
 */
package app.emoji

import androidx.viewpager.widget.ViewPager
import com.evvomex.emoji.keyboard.KeyBoardLayout
import com.evvomex.rich.richtext.R

class ViewPagerInitializer(private val layout: KeyBoardLayout) : () -> ViewPager {
    override fun invoke(): ViewPager {

        return layout.findViewById(R.id.view_page)
    }

}
