/*
 * Feeds a ViewPager2 from a fixed list of fragments that already exist: the page count is the
 * list's size, and page n shows the fragment at index n.
 */
package fragment.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Shows a fixed list of fragments in a ViewPager2, one page each, in list order.
 */
class FragmentPageAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
