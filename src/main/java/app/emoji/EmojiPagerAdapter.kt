/*
 * Feeds a ViewPager from a list of prebuilt RecyclerViews. Each page's view is added to the
 * container when the page is created and removed when it is destroyed. The context parameter is
 * not stored.
 */
package app.emoji

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

class EmojiPagerAdapter(
    context: Context,
    val recyclerViews: ArrayList<RecyclerView> = ArrayList()
) : PagerAdapter() {
    override fun destroyItem(
       container: ViewGroup,
      position: Int,
         `object`: Any
    ) {
        // Removal is by index, so a page's entry must keep its index between instantiateItem and
        // destroyItem.
        container.removeView(recyclerViews[position])
    }

    override fun getCount(): Int {
        return recyclerViews.size
    }

    override fun instantiateItem(
       container: ViewGroup,
      position: Int
    ): Any {
        container.addView(recyclerViews[position])
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // equality.
        return recyclerViews[position]
    }

    override fun isViewFromObject(
        view: View,
       `object`: Any
    ): Boolean {
        return view == `object`
    }
}
