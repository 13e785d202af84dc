/*
 * Renewal screen for the yearly VIP product. The buy button shows the price after coupons, and a
 * share button offers the VIP intro page. Each price emitted by VipRenewVm reloads coupons for the
 * current product. Each non-null discountPrice then rewrites the button text and copies the
 * selected coupon back into VipRenewVm.coupon, so the stored coupon matches the displayed price. A
 * priceChanged value of true opens a notification prompt, but only while notifications are
 * disabled.
 */
package com.evvomex.me.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.config2.AppConfig
import app.track.event.EventTracker
import analytics.tracking.TrackValue
import app.me.databinding.VipRenewBinding
import app.blog.share.NotificationDialog
import app.blog.share.ShareDialog2
import app.common.NumberFormatter
import app.common.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.common.vm.CouponSelectVm
import com.evvomex.me.R
import com.evvomex.me.viewmodel.VipRenewVm
import com.evvomex.net.bean.en.ProductType

@Route(path = "/me/vip/renew")
class VipRenewActivity : BaseDVMActivity<VipRenewVm, VipRenewBinding>() {

    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity. It is also added as a
     * lifecycle observer in initView.
     */
    private val couponSelectVm by lazy {
        ViewModelProvider(this).get(CouponSelectVm::class.java)
    }

    private val vipDialog by lazy {
        NotificationDialog(this, "第一时间接收会员相关投研内容和服务消息")
    }

    private val shareHelper by lazy {
        ShareDialog2(this)
    }

    override fun getViewModelInstance(): VipRenewVm = VipRenewVm()

    override fun initView() {
        binding?.also {
            it.viewModel = getViewModel()
        }

        lifecycle.addObserver(couponSelectVm)

        observeData()

        findViewById<View>(R.id.btn_share).setOnClickListener{
            shareHelper.setShareContent(
                "示例学社 · 黄金会员",
                "投资者的陪伴式投研服务",
                null,
                AppConfig.getVipIntroUrl()
            )
            shareHelper.showWithContent(
                TrackValue.vip_intro.value, TrackValue.vip,
                null, null, "黄金会员"
            )
        }

    }

    private fun observeData() {
        getViewModel().price.observe(this) {
            couponSelectVm.loadCoupons(getViewModel().product.value?.id, it.toDouble(), ProductType.YEARVIP)
        }
        couponSelectVm.discountPrice.observe(this) {
            if (it == null) {
                return@observe
            }

            val yuan = NumberFormatter.formatYuanFromDouble(it)
            // userStatus 0 gives "立即开通"; any other status, or a null vipInfo, gives "立即续费". The
            // text becomes "券后  <formatted yuan>/年 " followed by that tip.
            val tip = if (getViewModel().vipInfo.value?.userStatus == 0) "立即开通"
            else "立即续费"
            val text = "券后  ${yuan}/年 $tip"

            findViewById<TextView>(R.id.btn_buy).text = text

            getViewModel().coupon = couponSelectVm.selectedCoupon.value
        }

        getViewModel().priceChanged.observe(this) {
            // The enabled-notifications check comes first, so the prompt never shows to users who
            // already receive notifications.
            if (ScreenUtils.areNotificationsEnabled()) {
                return@observe
            }

            if (it == true) {
                vipDialog.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        EventTracker.trackVipProfileShow()
    }

    override fun provideToken(): String {
        return "memberVip"
    }

    override fun isTransparentStatusBar(): Boolean {
        return true
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_renew
    }

}
