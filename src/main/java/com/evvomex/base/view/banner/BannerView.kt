/*
 * Builds an auto-scrolling image banner: a FrameLayout that stacks a ViewPager, a horizontal row
 * of dot views at the bottom centre, and a dotSel view on top. setPics creates a
 * BannerPagerAdapter, hands it the shared imageLoader and the click listener, and, when there is
 * more than one picture, rebuilds the dots and starts a Handler loop that moves forward one page
 * every delayTime milliseconds. init swaps the pager's scroller, so every page change animates
 * over SCROLL_TIME milliseconds. Detaching pauses the loop and reattaching resumes it. imageLoader
 * must be set before setPics, because it is only copied into the adapter there.
 */
package com.evvomex.base.view.banner

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import app.ui.text.banner.BannerPagerAdapter
import app.image.loader.ImageLoader
import app.common.ScreenUtils

class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Shared by all BannerView instances; assigning it later does not reach adapters that are
         * already built.
         */
        var imageLoader: ImageLoader? = null
    }

    /**
     * Lazy, but init reads it, so the pager is created during construction.
     */
    val viewPager by lazy { ViewPager(context) }

    /**
     * Milliseconds between automatic advances; also the wait before the first advance after
     * setPics or reattach.
     */
    val delayTime: Long = 4_000

    /**
     * Page-change animation length in milliseconds, converted to Int when the scroller is built.
     */
    val SCROLL_TIME: Long = 400

    val dotLayout by lazy { LinearLayout(context) }

    /**
     * Resolves to FrameLayout.LayoutParams and places the whole dot row inside the frame.
     */
    val dotParam = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

    val dotSel by lazy { View(context) }

    val dotSize by lazy { ScreenUtils.dpToPxInt(5) }

    val dotSelSize by lazy { ScreenUtils.dpToPxInt(10) }

    /**
     * Used as each dot's left and right margin, so neighbouring 5dp dots sit 10dp apart; init also
     * uses it as the row's gap from the bottom edge.
     */
    val dotMargin by lazy { ScreenUtils.dpToPxInt(5) }

    var adapter: BannerPagerAdapter? = null

    /**
     * Forwarding to the current adapter lets a listener set after setPics take effect; setPics
     * copies it for a listener set before.
     */
    var itemClickListener: ItemClickListener? = null
        set(value) {
            field = value
            adapter?.itemListener = field
        }

    /**
     * Message what 0 advances one page and then schedules itself again. Once started, it keeps
     * running until removeMessages(0) is called. Only setPics starts it; it pauses while the view
     * is detached from its window and picks up again on reattach.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The assignment goes through setCurrentItem, so each step animates with the scroller
            // installed in init.
            viewPager.currentItem = viewPager.currentItem + 1
            this.sendEmptyMessageDelayed(0, delayTime)
        }
    }

    /**
     * Records whether the loop was running at detach, so reattach restarts only banners that were
     * scrolling; a single-picture banner stays still.
     */
    private var autoScrollPaused = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoScrollPaused) {
            autoScrollPaused = false
            // Clearing first guarantees a single pending message; two would double the advance
            // rate.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, delayTime)
        }
    }

    override fun onDetachedFromWindow() {
        // Must be read before removeMessages, because afterwards hasMessages(0) is always false.
        autoScrollPaused = handler.hasMessages(0)
        handler.removeMessages(0)
        super.onDetachedFromWindow()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    init {

        dotLayout.orientation = LinearLayout.HORIZONTAL

        // Anchors the dots at the bottom centre of the frame, dotMargin above the bottom edge.
        dotParam.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        dotParam.bottomMargin = dotMargin

        dotLayout.layoutParams = dotParam
        dotLayout.gravity = Gravity.CENTER_VERTICAL

        viewPager.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)

        // Add order sets drawing order: the pager at the back, the dots over it and dotSel on top.
        addView(viewPager)
        addView(dotLayout)
        addView(dotSel)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {


            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
                dotLayout.getChildAt(position)

            }

        })

        applyCustomScroller()

    }

    // Scroller that always uses scrollDuration, ignoring the duration it is asked for
    private fun createScroller(scrollDuration: Int): Scroller {
        // With AccelerateInterpolator, each page starts slowly and speeds up toward the end of the
        // 400 ms.
        return object : Scroller(context, AccelerateInterpolator()) {
            override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                super.startScroll(startX, startY, dx, dy, scrollDuration)
            }
        }
    }

    // Swaps ViewPager's private scroller via reflection to control the page-change duration
    private fun applyCustomScroller() {
        try {
            var field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(viewPager, createScroller(SCROLL_TIME.toInt()))
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    fun setPics(pics: List<String?>) {
        adapter = BannerPagerAdapter(context, pics)
        adapter?.imageLoader = imageLoader
        adapter?.itemListener = itemClickListener
        viewPager.adapter = adapter


        // With one picture the adapter is set but no dots are added and no timer starts here. An
        // empty list passes this check, so the timer starts while the loop adds no dots.
        if (pics.size==1){
            return
        }

        // Cancels an advance left from an earlier call, so repeated setPics calls keep a single
        // loop.
        handler.removeMessages(0)

        dotLayout.removeAllViews()

        handler.sendEmptyMessageDelayed(0, delayTime)

        // One dot per picture, e.g. three pictures give three dots.
        for (i in 1..pics.size) {

            val view = View(context)
            val param = LinearLayout.LayoutParams(dotSize, dotSize)
            param.leftMargin = dotMargin
            param.rightMargin = dotMargin
            view.layoutParams = param
            view.setBackgroundColor(Color.parseColor("#66ffffff"))
            dotLayout.addView(view)

        }



    }

}
