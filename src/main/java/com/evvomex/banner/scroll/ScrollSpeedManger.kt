/*
 * Makes the banner's animated page turns last the banner's own scroll time. smoothScrollToPosition
 * runs a LinearSmoothScroller whose deceleration onto the target lasts getScrollTime().
 * reflectLayoutManager puts this manager in place of the one the pager built: in the recycler
 * view, and in each pager object that keeps a reference to that manager, so they all refer to the
 * manager that actually lays out the pages. Call it once getViewPage() returns the pager.
 */
package com.evvomex.banner.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evvomex.banner.BannerView

/**
 * The layout manager of the banner's pager: a page turn that scrolls smoothly takes the banner's
 * scroll time instead of ViewPager2's short default.
 */
class ScrollSpeedManger(private val banner: BannerView<*, *>, orientation: Int) :
    LinearLayoutManager(banner.context, orientation, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // dx is ignored, so the last glide onto the page takes the same time at any distance:
            // with a scroll time of 800 ms, it is 800 ms whether the page is 300 or 1000 pixels
            // away.
            override fun calculateTimeForDeceleration(dx: Int): Int = banner.getScrollTime()
        }
        // The scroller needs its target before startSmoothScroll, which then drives it frame by
        // frame.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        /**
         * ViewPager2 keeps its layout manager in private fields (its own and its scroll and
         * transformer adapters'), so the manager is put into each of them by reflection. Where a
         * field is not found, the pager keeps its own manager and default speed.
         */
        fun reflectLayoutManager(banner: BannerView<*, *>) {
            val pager = banner.getViewPage()
            try {
                val recyclerView = field(pager, "mRecyclerView").get(pager) as RecyclerView
                // The new manager takes the old one's orientation, so a vertical banner stays
                // vertical.
                val old = recyclerView.layoutManager as LinearLayoutManager
                val manager = ScrollSpeedManger(banner, old.orientation)
                // Every field is looked up before any is set. A missing field throws here, before
                // anything has changed, so the pager is not left holding two different managers.
                val holders = listOf("mScrollEventAdapter", "mPageTransformerAdapter").map { field(pager, it).get(pager) }
                val fields = holders.map { field(it, "mLayoutManager") }
                val pagerField = field(pager, "mLayoutManager")
                // The recycler view takes the manager first. The pager and both adapters then get
                // the same instance.
                recyclerView.layoutManager = manager
                pagerField.set(pager, manager)
                fields.forEachIndexed { i, f -> f.set(holders[i], manager) }
            } catch (e: ReflectiveOperationException) {
            }
        }

        private fun field(owner: Any, name: String) =
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
    }
}
