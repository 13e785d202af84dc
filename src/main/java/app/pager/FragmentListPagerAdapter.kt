/*
 * Serves fragments to a ViewPager from a list, by position; behavior goes straight to
 * FragmentPagerAdapter.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {

    /**
     * The primary constructor leaves this unset, so it must be assigned before the pager calls
     * getCount or getItem.
     */
    lateinit var mFragmentList: List<Fragment>

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    constructor(
        fm: FragmentManager,
        behavior: Int,
        fragmentList: List<Fragment>
    ) : this(fm, behavior) {
        this.mFragmentList = fragmentList;
    }


}
