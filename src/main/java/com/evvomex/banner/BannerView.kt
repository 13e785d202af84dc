/*
 * Shows a paging banner: a ViewPager2 fills this FrameLayout, its pages come from a
 * BaseBannerAdapter, and an optional Indicator follows the page state. Auto-advance is an
 * AutoLoopTask posted on this view every mLoopTime milliseconds. start() and stop() post and
 * cancel that task, and the task posts itself again after each step. For the endless loop the
 * pager opens at position 1, and PageChangeListener jumps without animation away from the first or
 * last pager position once scrolling goes idle. Pager positions pass through
 * BannerUtils.getRealPosition before they reach the indicator or the page listener.
 */
package com.evvomex.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evvomex.banner.adapter.BaseBannerAdapter
import com.evvomex.banner.config.IndicatorConfig
import com.evvomex.banner.interfaces.Indicator
import com.evvomex.banner.interfaces.OnBannerPageChangeListener
import com.evvomex.banner.scroll.ScrollSpeedManger
import java.lang.ref.WeakReference

class BannerView<T,VH:RecyclerView.ViewHolder> : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private var indicator: Indicator? = null

    private var mAdapter: BaseBannerAdapter<*,*>? = null

    /**
     * Marks that no page has been selected yet; it is the starting value of mTempPosition.
     */
    val INVALID_VALUE = -1

    private val viewPager2: ViewPager2 by lazy {
        ViewPager2(context)
    }

    /**
     * These flags are constants, so the loop mode and auto-play cannot be switched at runtime.
     */
    private val mIsInfiniteLoop = true
    private val mIsAutoLoop = true
    private val mLoopTime: Long = 3000
    /**
     * The scroll duration is not used inside this class; it is only exposed through
     * getScrollTime().
     */
    private val mScrollTime: Int = 600
    private val autoLoopTask: AutoLoopTask by lazy {
        AutoLoopTask(this)
    }
    /**
     * The pager opens here and not at 0, because 0 is the edge that the idle handler wraps away
     * from.
     */
    private val mStartPosition = 1
    private var bannerPageChangeListener: OnBannerPageChangeListener? = null

    private var pageChangeListener: PageChangeListener = PageChangeListener()

    private fun init(){
        viewPager2.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        viewPager2.registerOnPageChangeCallback(pageChangeListener)
        // The reflection hook runs before addView, once viewPager2 has been created by the lazy
        // access above.
        ScrollSpeedManger.reflectLayoutManager(this)
        addView(viewPager2)
    }

    /**
     * Only onChanged is overridden, so the finer-grained item notifications do not restart the
     * loop or refresh the indicator. With one item or none, auto-play stays stopped.
     */
    private val mAdapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            if (getItemCount() <=1){
                stop()
            }else{
                start()
            }
            setIndicatorPageChange()
        }
    }

    fun getScrollTime():Int{
        return mScrollTime
    }

    fun getAdapter():BaseBannerAdapter<*,*>?{
        return mAdapter
    }

    fun getBannerPageChangeListener(): OnBannerPageChangeListener? {
        return bannerPageChangeListener
    }

    fun setBannerPageChangeListener(bannerPageChangeListener: OnBannerPageChangeListener) {
        this.bannerPageChangeListener = bannerPageChangeListener
    }

    fun getViewPage():ViewPager2{
        return viewPager2
    }

    private fun getCurrentItem():Int{
        return viewPager2.currentItem
    }

    private fun getItemCount(): Int {
        // This counts every pager page, padding pages included, and is 0 before an adapter is set.
        // getRealCount() gives the number of data items.
        return mAdapter?.itemCount ?:0
    }

    private fun initIndicator() {
        // Both an indicator and an adapter are needed. setAdapter and setIndicator both call this
        // method, so either may be called first.
        if (indicator != null && mAdapter != null) {
            val config: IndicatorConfig? = indicator!!.getIndicatorConfig()
            // The indicator view is added to this layout only when it is configured to attach to
            // the banner. It is removed first so that it is never added twice.
            if (config != null && config.isAttachToBanner()) {
                removeIndicator()
                addView(indicator!!.getIndicatorView())
            }
            setIndicatorPageChange()
        }
    }

    private fun updatePagerHeightForChild(view: View?, pager: ViewPager2) {
        // Measuring is posted so that it runs after layout, when view.getWidth() holds a real
        // value. The view is measured at that exact width with an unbounded height.
        if (view != null) view.post(object : Runnable {
            override fun run() {
                val matchParent = MeasureSpec.makeMeasureSpec(view.getWidth(),
                        MeasureSpec.EXACTLY)
                val wrapContent = MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED)
                view.measure(matchParent, wrapContent)
                // The pager's height is changed only when the measured height differs, which
                // avoids setting layout params for nothing.
                if (pager.layoutParams.height != view.measuredHeight) {
                    var layoutParams = pager.layoutParams
                    layoutParams.height = view.measuredHeight
                    pager.layoutParams = layoutParams
                }
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 触摸期间暂停自动轮播，抬起后恢复
        when(ev?.action){
            MotionEvent.ACTION_DOWN ->{
                // A touch down cancels the pending auto-advance, and lifting or cancelling the
                // touch schedules it again. super still dispatches the event, so paging by hand
                // works.
                stop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                start()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

     fun getRealCount(): Int {
        return mAdapter?.realCount ?: 0
    }

    fun isInfiniteLoop(): Boolean {
        return mIsInfiniteLoop
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Auto-play is tied to window attachment, so a detached banner has no pending task on its
        // handler.
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
    
    fun removeIndicator(): BannerView<*, *> {
        if (indicator != null) {
            removeView(indicator!!.getIndicatorView())
        }
        return this
    }

    /**
     * The observer is registered before the adapter is attached. After attaching, the pager jumps
     * to mStartPosition without animation.
     */
    fun <B : BaseBannerAdapter<*,*>> setAdapter(adapter: B){
        mAdapter = adapter
        // With the loop off, the adapter is told to add no extra pages. Since mIsInfiniteLoop is
        // always true, this branch does not run.
        if (!isInfiniteLoop()){
            mAdapter?.setIncreaseCount(0)
        }
        mAdapter?.registerAdapterDataObserver(mAdapterDataObserver)
        viewPager2.adapter = mAdapter
        setCurrentItem(mStartPosition,false)
        initIndicator()
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean): BannerView<*, *> {
        viewPager2.setCurrentItem(position, smoothScroll)
        return this
    }
    
    fun setIndicator(indicator: Indicator): BannerView<*, *> {
        return setIndicator(indicator, true)
    }

    fun setIndicatorPageChange(): BannerView<*, *> {
        if (indicator != null) {
            // The real position is recomputed from the current pager item each time. For example,
            // this runs after a data change, so the indicator gets the new count.
            val position: Int = BannerUtils.getRealPosition(isInfiniteLoop(), getCurrentItem(), getRealCount())
            if (indicator != null) {
                indicator?.onPageChanged(getRealCount(), position)
            }
        }
        return this
    }

    fun start(): BannerView<T, VH> {
        if (mIsAutoLoop) {
            // Calling stop() first leaves at most one pending task, so repeated start() calls do
            // not speed up the cycle.
            stop()
            postDelayed(autoLoopTask, mLoopTime)
        }
        return this
    }
    
    fun stop(): BannerView<*, *> {
        if (mIsAutoLoop) {
            removeCallbacks(autoLoopTask)
        }
        return this
    }

    class AutoLoopTask(banner: BannerView<*,*>) : Runnable{
        /**
         * The posted task holds the banner only weakly, so a pending callback does not keep the
         * banner reachable.
         */
        private val reference: WeakReference<BannerView<*,*>>? = WeakReference(banner)
        override fun run() {
            val banner: BannerView<*,*>? = reference?.get()
            if (banner != null && banner.mIsAutoLoop) {
                val currentItem: Int = banner.getCurrentItem()
                val totalCount: Int = banner.getItemCount()
                if (totalCount == 0) {
                    return
                }
                // The next page wraps by modulo. With 5 pager items at position 4, the next
                // position is (4 + 1) % 5 = 0, and the idle handler then moves on from there.
                val nextItem = (currentItem + 1) % totalCount
                banner.setCurrentItem(nextItem)
                // The task schedules itself again, so the loop continues until stop() removes it.
                banner.postDelayed(banner.autoLoopTask, banner.mLoopTime)
            }
        }
    }
    /**
     * This overload always scrolls smoothly and is the one that AutoLoopTask uses.
     */
    private fun setCurrentItem(current:Int){
        viewPager2.setCurrentItem(current,true)
    }

    fun setIndicator(indicator: Indicator, attachToBanner: Boolean): BannerView<*, *> {
        removeIndicator()
        // The attach flag is written into the indicator's config, and initIndicator reads it back
        // to decide whether to add the view.
        indicator.getIndicatorConfig().setAttachToBanner(attachToBanner)
        this.indicator = indicator
        initIndicator()
        return this
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback(){
        /**
         * This holds the last selected pager position, which the idle handler uses to detect an
         * edge page.
         */
        private var mTempPosition = INVALID_VALUE
        /**
         * It starts at -1, so the first selection is always reported to the page listener.
         */
        private var oldRealPosition = -1
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (indicator != null) {
                indicator?.onPageScrollStateChanged(state)
            }

            if (bannerPageChangeListener != null) {
                bannerPageChangeListener!!.onPageScrollStateChanged(state)
            }

            // The jump waits for SCROLL_STATE_IDLE so that it does not cut into an animation. With
            // getItemCount() 5 and getRealCount() 3, settling on 0 jumps to 3 and settling on 4
            // jumps to 1, both without animation.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (mTempPosition == 0) {
                    setCurrentItem(getRealCount(), false)
                } else if (mTempPosition == getItemCount() - 1) {
                    setCurrentItem(1, false)
                }
            }
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (indicator != null) {
                indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            if (bannerPageChangeListener != null) {
                bannerPageChangeListener!!.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mTempPosition = position
            val realPosition: Int = BannerUtils.getRealPosition(isInfiniteLoop(), position, getRealCount())
            if (indicator != null) {
                indicator?.onPageSelected(realPosition)
            }

            // bannerPageChangeListener is notified only when the real position differs from the
            // last one reported, so consecutive selections that map to the same data index produce
            // one callback. The data item is read by real position from the adapter's mData.
            if (oldRealPosition != realPosition) {
                viewPager2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                oldRealPosition = realPosition;
                getAdapter()?.mData?.get(realPosition)?.let {
                    bannerPageChangeListener?.onPageSelected(it, realPosition)
                }
            }
        }

    }

}
