/*
 * Shows a circle's information page to someone who has not joined it: the price or join tip,
 * pictures, owners, guests and preview blogs. The view model is built from circleId, falling back
 * to the injected circle's id. initView hands it the injected circle before observeViewModel
 * attaches observers. Those observers copy LiveData lists into local lists and refresh the
 * adapters. While the page is shown, EventContext.circle holds the current circle; onResume sets
 * it again and exitPage clears it. A coupon view model can replace the price text with an
 * after-coupon price and passes the chosen coupon to the model.
 */
package com.evvomex.circle.activity

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.track.event.EventContext
import analytics.tracking.EventTracker
import adapter.delegate.BindingAdapter
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import app.circle.blog2.ArticleBlogItem
import app.circle.blog2.VideoBlogItem
import com.evvomex.res.BR
import app.circle.binding.CircleNotJoinBindingBase
import app.navigator.CircleNavigator
import app.common.NumberFormatter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.CircleNotJoinModel
import com.evvomex.common.vm.CouponSelectVm
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleUser
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.PicUrl
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer

/**
 * ARouter opens this activity by this path; the "id" and "circle" extras fill the two fields
 * below.
 */
@Route(path = "/circle/notJoin")
class CircleNotJoinActivity : BaseDVMActivity<CircleNotJoinModel, CircleNotJoinBindingBase>() {

    /**
     * Used first when building the view model, ahead of circle?.id.
     */
    @Autowired(name = "id")
    @JvmField
    var circleId: String? = null

    /**
     * Parsed from a JSON string extra, and passed to viewModel.setCircle in initView when it is
     * not null.
     */
    @Autowired(name = "circle")
    @JvmField
    var circle: Circle? = null

    /**
     * Scoped to this activity through ViewModelProvider and created on its first access, which
     * happens in observeViewModel.
     */
    private val couponVm by lazy {
        ViewModelProvider(this).get(CouponSelectVm::class.java)
    }

    override fun initView() {
        binding?.model = viewModel

        circle?.let {
            viewModel.setCircle(it)
        }

        observeViewModel()

        // The adapter properties are lazy, so reading them here creates them; picAdapter and
        // ownerAdapter read lists held by viewModel.
        findViewById<RecyclerView>(R.id.recycler_view_image).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view_image).adapter = picAdapter

        findViewById<RecyclerView>(R.id.recycler_view_owners).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view_owners).adapter = ownerAdapter

        findViewById<RecyclerView>(R.id.recycler_view_guests).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler_view_guests).adapter = guestAdapter

        findViewById<RecyclerView>(R.id.recycler_view_pre).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view_pre).adapter = blogAdapter

        // The owner and guest listeners do the same thing: open the person's home page and record
        // the click.
        ownerAdapter.clickListener = OwnerClickListener
        guestAdapter.clickListener = GuestClickListener
    }

    /**
     * Example: circleId "12" gives "12"; circleId null with a circle whose id is "7" gives "7"; if
     * both are null, the model receives null.
     */
    override fun getViewModelInstance(): CircleNotJoinModel =
        CircleNotJoinModel(circleId ?: circle?.id)

    private val ownerAdapter: SimpleListAdapter<CircleUser> by lazy {
        // Bound directly to the view model's ownersLiveData, unlike guests and blogs, which are
        // copied into local lists by observers.
        SimpleListAdapter(viewModel.ownersLiveData, BR.user, R.layout.item_owner)
    }

    /**
     * Refilled whenever userListLiveData changes; guestAdapter draws from this list.
     */
    private val guests = mutableListOf<CircleUser>()

    private val guestAdapter: SimpleListAdapter<CircleUser> by lazy {
        SimpleListAdapter(guests, BR.circleUser, R.layout.item_guest)
    }

    private val picAdapter: SimpleListAdapter<PicUrl> by lazy {
        SimpleListAdapter(viewModel.picList, BR.picUrl, R.layout.item_circle_info_pic)
    }

    /**
     * Refilled by the blogsLiveData observer; blogAdapter draws from it.
     */
    private val blogs = ObservableArrayList<Blog>()
    private val blogAdapter: BindingAdapter<Blog> by lazy {
        // Video and article item configs are registered on the adapter alongside the base layout.
        SimpleListAdapter(blogs, BR.blog, R.layout.item_blog_not_buy).apply {
            addItemConfig(VideoBlogItem(this@CircleNotJoinActivity))
            addItemConfig(ArticleBlogItem(this@CircleNotJoinActivity))
        }
    }

    // Opens the member's home page and records the click.
    object OwnerClickListener : OnItemClickListener<CircleUser> {
        override fun onItemClick(item: CircleUser, position: Int) {
            CircleNavigator.instance.toPersonHome(item.userId)
            EventTracker.instance.clickCircleInfoJoinDetail(
                item.userId,
                item.userName,
                item.circleId,
                null
            )
        }
    }

    // Opens the member's home page and records the click.
    object GuestClickListener : OnItemClickListener<CircleUser> {
        override fun onItemClick(item: CircleUser, position: Int) {
            CircleNavigator.instance.toPersonHome(item.userId)
            EventTracker.instance.clickCircleInfoJoinDetail(
                item.userId,
                item.userName,
                item.circleId,
                null
            )
        }
    }

    /**
     * Must run after the view model is bound, because every observer reads viewModel or couponVm.
     */
    private fun observeViewModel() {
        // Picks one pricing display in a fixed order: VIP circle, then course circle, then free,
        // then paid. Each earlier branch returns, so a VIP circle with isFree == 1 still shows the
        // membership tip, not "免费".
        viewModel.getCircleLiveData().observe(this, Observer {
            EventContext.circle = it
            picAdapter.notifyDataSetChanged()
            if (it.isVipCircle()) {
                findViewById<TextView>(R.id.tip_join_circle).apply {
                    text = "购买黄金会员可免费加入"
                    isVisible = true
                }
                findViewById<TextView>(R.id.tv_unit).isVisible = false
                findViewById<TextView>(R.id.tv_count).isVisible = false
                findViewById<TextView>(R.id.tv_date).isVisible = false
                return@Observer
            }
            if (it.isCourseCircle()) {
                findViewById<TextView>(R.id.tip_join_circle).apply {
                    text = "购买相关课程可免费加入"
                    isVisible = true
                }
                findViewById<TextView>(R.id.tv_unit).isVisible = false
                findViewById<TextView>(R.id.tv_count).isVisible = false
                findViewById<TextView>(R.id.tv_date).isVisible = false
                return@Observer
            }
            // Only the value 1 counts as free; any other value falls through to the paid display.
            if (it.isFree == 1) {
                findViewById<TextView>(R.id.tv_count).apply {
                    text = "免费"
                    isVisible = true
                }
                findViewById<TextView>(R.id.tv_unit).isVisible = false
                findViewById<TextView>(R.id.tv_date).isVisible = false
                return@Observer
            }
            // The paid display shows three views: the price in yuan as a plain decimal, the coin
            // unit string, and the validity period.
            findViewById<TextView>(R.id.tv_count).apply {
                text = it.payInfo.priceYuan().toPlainString()
                isVisible = true
            }
            findViewById<TextView>(R.id.tv_unit).apply {
                text = resources.getString(R.string.yc_coin)
                isVisible = true
            }
            findViewById<TextView>(R.id.tv_date).apply {
                text = "有效期${it.payInfo.validityShow()}"
                isVisible = true
            }
        })

        // Clearing and then adding all items replaces the list contents instead of appending to
        // them.
        viewModel.userListLiveData.observe(this, Observer {
            guests.clear()
            guests.addAll(it)
            guestAdapter.notifyDataSetChanged()
        })

        viewModel.blogsLiveData.observe(this, Observer {
            blogs.clear()
            blogs.addAll(it)
            blogAdapter.notifyDataSetChanged()
        })

        // Shows the price after the selected coupon and hands the coupon to the model.
        couponVm.bestPrice.observe(this) { pay ->
            pay ?: return@observe
            // This write to tv_count and the circle observer's write to it both change the same
            // view, so whichever observer runs last decides the text.
            val coupon = NumberFormatter.formatYuanFromDouble(pay)
            findViewById<TextView>(R.id.tv_count).text = "券后 $coupon"
            // Takes whatever bestCoupon holds at the moment bestPrice changes.
            viewModel.coupon = couponVm.bestCoupon.value
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_circle_not_join
    /**
     * Clearing EventContext.circle here pairs with onResume, which sets it again if the page comes
     * back.
     */
    override fun exitPage() {
        super.exitPage()
        EventContext.circle = null
    }

    override fun onResume() {
        super.onResume()
        // Nothing is set until the circle LiveData has a value.
        viewModel.getCircleLiveData().value?.let { EventContext.circle = it }
    }

    /**
     * Tracking token for this page.
     */
    override fun provideToken(): String = "circleInformation"

    override fun isTransparentStatusBar(): Boolean = true

    override fun isStatusBarDark(): Boolean = false
}
