/*
 * Shows a course package purchase page. A web view loads the package page for courseId, and a buy
 * button shows the price after a coupon. When the view model's course detail says the package is
 * unpaid, coupons load for it. The resulting discount price updates the button and copies the
 * selected coupon back into the purchase view model. After a paid event, a notification prompt
 * appears if app notifications are off.
 */
package com.evvomex.college.activity

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.base.base.web.WebViewYc
import com.evvomex.college.R
import com.evvomex.college.viewmodel.CoursePackageBuyVm
import com.evvomex.common.vm.CouponSelectVm
import com.evvomex.net.bean.en.ProductType
import app.blog.share.NotificationDialog
import app.common.ScreenUtils as NotificationHelper
import app.common.NumberFormatter
import app.config2.AppConfig
import app.college.binding.CoursePackageBuyBase

@Route(path = "/college/course/packagebuy")
class CoursePackageBuyActivity :
    BaseDVMActivity<CoursePackageBuyVm, CoursePackageBuyBase>() {

    @JvmField
    @Autowired(name = "id")
    var courseId: String = ""

    /**
     * The view model receives courseId when it is built, so the id must already be injected by
     * then.
     */
    override fun getViewModelInstance(): CoursePackageBuyVm = CoursePackageBuyVm(courseId)

    override fun isStatusBarDark(): Boolean = false

    override fun isTransparentStatusBar(): Boolean = true

    override fun initView() {
        binding?.setViewModel(getViewModel())

        val webView = findViewById<WebViewYc>(R.id.web_view)
        webView.loadId(AppConfig.coursePackageUrl, courseId)

        observeData()
    }

    private fun observeData() {
        getViewModel().courseDetail.observe(this) { detail ->
            if (!detail.payInfo.paid()) {
                // Only unpaid packages load coupons, using the current price as the base and
                // COURSEVIP as the product type.
                getCouponVm().loadCoupons(
                    courseId,
                    detail.currentPrice,
                    ProductType.COURSEVIP
                )
            }
        }
        // A null discount price leaves the button text unchanged.
        getCouponVm().discountPrice.observe(this) { price ->
            price ?: return@observe

            val s = NumberFormatter.formatYuanFromDouble(price)
            val btnGoBuy = findViewById<TextView>(R.id.btn_go_buy)
            btnGoBuy.text = "券后 ￥$s  立即购买"


            // Reads the coupon selected at the moment the price changes, keeping the purchase view
            // model in step for checkout.
            getViewModel().selectedCoupon = getCouponVm().selectedCoupon.value
        }

        // Offer the notification dialog when notifications are turned off
        getViewModel().paidEvent.observe(this) {
            // Only a true event counts; null or false never opens the dialog.
            if (it == true && !NotificationHelper.areNotificationsEnabled()) {
                getDialog().show()
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_course_package_buy

    /**
     * One dialog is built on first use and reused across paid events.
     */
    private val dialogLazy by lazy {
        NotificationDialog(this)
    }

    fun getDialog(): NotificationDialog {
        return dialogLazy
    }

    private val couponVmLazy by lazy {
        // ViewModelProvider(this) scopes the coupon view model to this activity. Being lazy, every
        // getCouponVm() call returns the same instance.
        ViewModelProvider(this).get(CouponSelectVm::class.java)
    }


    fun getCouponVm(): CouponSelectVm {
        return couponVmLazy
    }

    override fun provideToken() = "coursePackage"
}
