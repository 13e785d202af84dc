/*
 * Order confirmation screen that shows the product cover, coupon, balance and amount from
 * OrderConfirmVm, lets the user pick balance, Alipay or WeChat payment, and launches the chosen
 * payment SDK. initView wires the view-model observers and the pay-type radio group. When the view
 * model publishes buildResult, handleOrderBuilt routes its payload to startAlipayPay or startWxPay
 * according to the current payType. The Alipay result comes back from a worker thread through
 * payHandler, which asks the view model to query the order result, and a true paymentSuccess
 * closes the screen. payPending, set once an order is built, makes saveLoginState skip the base
 * behavior.
 */
package com.evvomex.pay.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.base.view.radio.BindingRadioButton
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.CouponType
import com.evvomex.net.bean.en.PayType
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.order.OrderBuildRes
import com.evvomex.net.bean.order.OrderPageInfo
import com.evvomex.pay.R
import com.evvomex.pay.viewmodel.OrderConfirmVm
import app.coupon.databinding.BaseOrderConfirmBinding
import app.core.pay.result.PayResultParser
import app.common.NumberFormatter
import app.ui.style.loadGlideImage
import analytics.tracking.EventTracker
import analytics.tracking.TrackValue
import pay.coupon.CouponSelectFragment
import org.json.JSONObject
import java.math.BigDecimal

@Route(path = "/pay/orderconfirm", extras = 1)
class OrderConfirmActivity : BaseDVMActivity<OrderConfirmVm, BaseOrderConfirmBinding>() {

    @JvmField
    @Autowired(name = "orderPageInfo")
    var orderPageInfo: OrderPageInfo? = null

    @JvmField
    @Autowired(name = "couponId")
    var couponId: String? = null

    /**
     * Null until handleOrderBuilt sets it to true; nothing in this class resets it, so once an
     * order is built it stays true for the rest of this activity's life.
     */
    private var payPending: Boolean? = null

    /**
     * Message.what code that links the Alipay worker thread's result message to its branch in
     * payHandler.
     */
    private val ALI_PAY_FLAG = 1


    override fun saveLoginState() {
        // Once a payment has been launched, the base class's login-state saving is skipped.
        if (payPending == true) {
            return
        }
        super.saveLoginState()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_confirm
    }

    override fun initView() {
        binding?.vm = viewModel
        observeViewModel()
        setupPayTypeSelector()
        // For recharge products, balance payment is not offered; updateBalanceDisplay also returns
        // early for RECHARGE, so these views stay hidden.
        if (orderPageInfo?.productType == ProductType.RECHARGE) {
            findViewById<BindingRadioButton>(R.id.radio_pay_balance).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_account_not_enough).visibility = View.GONE
            findViewById<View>(R.id.divider).visibility = View.GONE
        }
        orderPageInfo?.let { orderPageInfor ->
            findViewById<ShapeableImageView>(R.id.iv_head).loadGlideImage(orderPageInfor.cover, R.drawable.default_course_cover)
        }
        // The cover loads a second time for year VIP products, this time with the VIP placeholder,
        // but only when a cover value is present.
        if (orderPageInfo?.productType == ProductType.YEARVIP) {
            orderPageInfo?.cover?.let { cover ->
                findViewById<ShapeableImageView>(R.id.iv_head).loadGlideImage(cover, R.mipmap.ic_vip_buy)
            }
        }
        val tvBalanceRecharge = findViewById<TextView>(R.id.btn_recharge)
        tvBalanceRecharge.setOnClickListener {
            // This only marks the account data as stale in the view model; no navigation happens
            // in this handler.
            viewModel.markAccountStale()
        }
        val llCoupon = findViewById<LinearLayout>(R.id.btn_coupon)
        llCoupon.setOnClickListener {
            // Hands the current selection to the shared fragment before it is shown; when nothing
            // is selected, nothing is passed.
            viewModel.selectedCoupon.value?.let {
                payService.setCoupon(it)
            }
            payService.showDefault(supportFragmentManager)
            EventTracker.clickOrderCoupon()
        }
    }

    private fun startAlipayPay(orderInfo: String?) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread; its result map
        // goes back to the main thread as msg.obj.
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = ALI_PAY_FLAG
            msg.obj = result
            payHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun startWxPay(orderInfo: String?) {
        try {
            // Any invalid JSON or any of these seven keys missing makes getString throw, which
            // ends in the failure toast ("payment failed, please start payment again") and hides
            // the loading indicator.
            val jsonData = JSONObject(orderInfo)
            val request = PayReq()
            request.appId = jsonData.getString("appid")
            request.partnerId = jsonData.getString("partnerid")
            request.prepayId = jsonData.getString("prepayid")
            request.nonceStr = jsonData.getString("noncestr")
            request.timeStamp = jsonData.getString("timestamp")
            request.packageValue = jsonData.getString("package")
            request.sign = jsonData.getString("sign")
            wxApi.sendReq(request)
        } catch (e: Exception) {
            showToast("支付失败，请重新发起支付")
            hideLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching wxApi here creates the lazy client and registers the app before any PayReq can
        // be sent from startWxPay.
        wxApi.registerApp("YOUR_WX_APP_ID")
    }

    private val wxApi by lazy {
        WXAPIFactory.createWXAPI(
            this,
            "YOUR_WX_APP_ID"
        )
    }

    /**
     * Created once and reused, so every coupon click shows the same fragment instance.
     */
    private val payService by lazy { CouponSelectFragment() }

    private val payHandler by lazy {
        // Bound to the main looper, so the view-model call below runs on the UI thread even though
        // the message is sent from the Alipay thread.
        object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    ALI_PAY_FLAG                                          -> {
                        val parser= PayResultParser(msg.obj as MutableMap<String, String>)
                        val status=parser.getResultStatus()
                        // Only when the parsed status passes this check against "9000" is the
                        // order result queried; any other status leaves the screen unchanged.
                        if ("9000".contains(status)) {
                            viewModel.queryOrderResult()
                        }
                    }

                }

            }
        }
    }

    /**
     * Renders the coupon row: no coupon with count 3 shows "3张可用" in bold orange; no coupon with
     * count 0 shows "无可用" in grey, not bold; a discount coupon shows its formatted rate followed
     * by "折"; any other coupon shows its yuan amount with a minus sign.
     */
    private fun showCouponInfo(coupon: Coupon?, couponCount: Int) {
        val tvCouponCount = findViewById<TextView>(R.id.tv_coupon_count)
        val textPaint = tvCouponCount.paint
        // Bold and orange are applied at the start of every call so a previous grey state is
        // undone.
        textPaint.setFakeBoldText(true)
        findViewById<TextView>(R.id.tv_coupon_count)
            .setTextColor(Color.parseColor("#FE7900"))
        if (coupon == null) {
            if (couponCount > 0) {
                findViewById<TextView>(R.id.tv_coupon_count).text =
                    "${couponCount}张可用"
            } else {
                findViewById<TextView>(R.id.tv_coupon_count).text = "无可用"
                findViewById<TextView>(R.id.tv_coupon_count)
                    .setTextColor(Color.parseColor("#999999"))
                textPaint.setFakeBoldText(false)
            }
        } else {
            if (coupon.type == CouponType.DISCOUNT) {
                findViewById<TextView>(R.id.tv_coupon_count).text =
                    "${coupon.discount?.let { NumberFormatter.formatRate(it.toDouble()) }}折"
            } else {
                findViewById<TextView>(R.id.tv_coupon_count).text =
                    "-${coupon.amountYuan().toPlainString()}"
            }

        }
    }

    override fun getViewModelInstance(): OrderConfirmVm {
        // Builds the view model from whatever the route-injected fields hold when this is called.
        return OrderConfirmVm(orderPageInfo, couponId)
    }

    private fun observeViewModel() {
        viewModel.buildResult.observe(this) { orderBuildRes ->
            handleOrderBuilt(orderBuildRes)
        }
        viewModel.accountData.observe(this) {
            // The affordability check needs both the deposit and payAmount, so it runs from this
            // observer and from the payAmount observer.
            it.usingDeposit?.let { deposit -> updateBalanceDisplay(deposit.toDouble()) }
        }
        viewModel.couponCount.observe(this) {
            val currentCoupon = viewModel.selectedCoupon.value
            showCouponInfo(currentCoupon, it)
        }
        // Waits until couponCount has a value, so the row is first drawn by whichever of the two
        // observers completes the pair.
        viewModel.selectedCoupon.observe(this) { selectCoupon ->
            val couponCount = viewModel.couponCount.value
            couponCount?.let { count ->
                showCouponInfo(selectCoupon, count)
            }

        }
        viewModel.payAmount.observe(this) { payAmount ->
            payAmount?.let {
                findViewById<TextView>(R.id.tv_real_count).text=NumberFormatter.formatYuanFromDouble(payAmount)
            }
            val balance = viewModel.accountData.value
            balance?.let {
                it.usingDeposit?.let { deposit -> updateBalanceDisplay(deposit.toDouble()) }
            }
        }
        viewModel.payType.observe(this) { payType ->
            payType?.let {
                when (it) {
                    PayType.ACCOUNT -> {
                        findViewById<TextView>(R.id.tv_unit).text =
                            resources.getString(R.string.yc_coin)
                        findViewById<TextView>(R.id.tv_head_unit).text =
                            resources.getString(R.string.yc_coin)
                        // Skips the money-unit assignment below; a null or any non-ACCOUNT pay
                        // type falls through and shows the money unit.
                        return@observe
                    }

                    else            -> {

                    }
                }
            }
            findViewById<TextView>(R.id.tv_unit).text = resources.getString(R.string.unit_money)
            findViewById<TextView>(R.id.tv_head_unit).text =
                resources.getString(R.string.unit_money)
        }
        viewModel.paymentSuccess.observe(this) { success ->
            if (success == true) {
                finish()
            }
        }
    }

    private fun setupPayTypeSelector() {
        // The listener is attached before WeChat is checked, so that initial check also sets
        // payType to WXPAY and records a channel click.
        findViewById<RadioGroup>(R.id.radio_group_pay).setOnCheckedChangeListener { radioGroup, checkId ->
            if (checkId == R.id.radio_pay_balance) {
                viewModel.payType.value = PayType.ACCOUNT
                EventTracker.clickOrderPayChannel(TrackValue.account.value)
            } else if (checkId == R.id.radio_pay_ali) {
                viewModel.payType.value = PayType.ALIPAY
                EventTracker.clickOrderPayChannel(TrackValue.alipay.value)

            } else if (checkId == R.id.radio_pay_wx) {
                viewModel.payType.value = PayType.WXPAY
                EventTracker.clickOrderPayChannel(TrackValue.weixin.value)
            }
        }
        findViewById<RadioButton>(R.id.radio_pay_wx).isChecked = true
    }

    /**
     * Example: with payAmount 1990 the price is 19.9; a deposit of 15 is below it, so the balance
     * option is hidden, the recharge button is shown and the text is "15" plus the coin unit plus
     * the insufficient-funds suffix. A null payAmount compares against 0.0.
     */
    private fun updateBalanceDisplay(usingDeposit: Double) {
        if (orderPageInfo?.productType == ProductType.RECHARGE) {
            return
        }
        val price = viewModel.payAmount.value
        if (usingDeposit < (price?.div(100) ?: 0.0)) {
            findViewById<BindingRadioButton>(R.id.radio_pay_balance).visibility = View.GONE
            findViewById<TextView>(R.id.btn_recharge).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_balance).text =
                "${
                    BigDecimal.valueOf(usingDeposit).stripTrailingZeros().toPlainString()
                }${resources.getString(R.string.yc_coin)}（不足支付）"
        } else {
            findViewById<BindingRadioButton>(R.id.radio_pay_balance).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn_recharge).visibility = View.GONE
            findViewById<TextView>(R.id.tv_balance).text =
                "${
                    BigDecimal.valueOf(usingDeposit).stripTrailingZeros().toPlainString()
                }${resources.getString(R.string.yc_coin)}"
        }
    }

    private fun handleOrderBuilt(orderBuildRes: OrderBuildRes) {
        // Set before launching either SDK, so saveLoginState is already suppressed while the
        // payment app is in front.
        payPending = true
        // msg carries the payment payload: the Alipay order string or the WeChat JSON. For ACCOUNT
        // or a null payType nothing is launched here.
        when (viewModel.payType.value) {
            PayType.ALIPAY -> startAlipayPay(orderBuildRes.msg)
            PayType.WXPAY  -> startWxPay(orderBuildRes.msg)
            else           -> {}
        }
    }

    override fun provideToken(): String {
        return "payment"
    }


}
