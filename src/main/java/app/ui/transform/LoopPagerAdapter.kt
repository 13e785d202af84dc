/*
 * Makes a ViewPager look endless. For a non-empty list it reports Int.MAX_VALUE pages and maps
 * each page to a list index by modulo before calling the subclass's createView. startUpdate moves
 * the pager off the first and last pages to indices near the middle.
 */
package app.ui.transform

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

abstract class LoopPagerAdapter<T>(var context: Context,
                                   var items: List<T>) : PagerAdapter() {

    fun getRealCount(): Int = items.size

    fun getStartIndex(): Int {
        if (getRealCount() <= 0) {
            return 0
        }
        // Largest multiple of the item count at or below half of Int.MAX_VALUE. With 3 items,
        // 2147483647 / 3 / 2 = 357913941, and times 3 that is 1073741823, which toRealPosition
        // maps to 0.
        return getRealCount() * (Int.MAX_VALUE / getRealCount() / 2)
    }

    fun getEndIndex(): Int {
        if (getRealCount() <= 0) {
            return 0
        }
        return getRealCount() * (Int.MAX_VALUE / getRealCount() / 2) - 1
    }

    /**
     * 转化为真实position
     */
    fun toRealPosition(position: Int): Int {
        // Keeps the modulo below from dividing by zero when items is empty.
        if (getRealCount() <= 0) {
            return 0
        }
        return position % getRealCount()
    }

    override fun getCount(): Int {
        return if (items.isNotEmpty()) Int.MAX_VALUE else 0
    }

    @Suppress("NewApi")
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return createView(container, toRealPosition(position)).apply {
            container.addView(this)
        }
    }

    abstract fun createView(container: ViewGroup, position: Int): View

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun startUpdate(container: ViewGroup) {
        super.startUpdate(container)
        (container as ViewPager).run {
            currentItem.run {
                var newPos = this
                // Jump back to the middle when reaching either end, so the loop never runs out
                if (this == 0) {
                    newPos = getStartIndex()
                } else if (this == count - 1) {
                    newPos = getEndIndex()
                }
                setCurrentItem(newPos, false)
            }
        }
    }
}
