/*
 * Starts payment for an order that OrderConfirmVm builds, and passes the view model's changes to
 * open hooks that subclasses override. initView subscribes to the view model's LiveData. When
 * buildResult emits, dispatchPayment reads the current payType and hands the order's msg string to
 * Alipay or WeChat. Alipay runs on a background thread and posts its result map to a main-looper
 * Handler, which asks the view model to query the order result when the status is a success.
 * WeChat parses msg as JSON into a PayReq and sends it through the API that onCreate registers.
 */
package com.evvomex.pay.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alipay.sdk.app.PayTask
import pay.coupon.CouponSelectFragment
import app.config2.AppConfig
import app.core.pay.result.PayResultParser
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.net.bean.account.Account
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.PayType
import com.evvomex.net.bean.order.OrderBuildRes
import com.evvomex.net.bean.order.OrderPageInfo
import com.evvomex.pay.viewmodel.OrderConfirmVm
import org.json.JSONObject

/**
 * The view model is built from orderPageInfo, so ARouter must inject that lateinit field before
 * getViewModelInstance runs, or it throws.
 */
abstract class BasePayActivity<T : ViewDataBinding> : BaseDVMActivity<OrderConfirmVm, T>() {
    @Autowired
    lateinit var orderPageInfo: OrderPageInfo
    /**
     * Created lazily on first use, which is normally the registerApp call in onCreate, with the
     * same app id.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, AppConfig.wxAppId)
    }
    private val paySdk: CouponSelectFragment by lazy {
        CouponSelectFragment()
    }
    private val payHandler by lazy {
        // Bound to the main looper, so queryOrderResult runs on the UI thread and not on the
        // Alipay worker thread; messages with any other what code are ignored.
        object : Handler(mainLooper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == payMessageCode) {
                    val payResult = PayResultParser(msg.obj as MutableMap<String, String>)
                    val resultStatus = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if ("9000".equals(resultStatus, false)) {
                        viewModel.queryOrderResult()
                    }
                }
            }
        }
    }
    /**
     * Shared tag that links the message built in payWithAlipay to the check in payHandler.
     */
    private val payMessageCode = 1

    override fun initView() {
        observeViewModel()
    }

    /**
     * 支付宝支付
     */
    fun payWithAlipay(orderInfo: String?) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread; only the result
        // map crosses back to the main thread, through payHandler.
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)

            val msg = Message()
            msg.what = payMessageCode
            msg.obj = result
            payHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Only asks the view model to submit again; payment starts only if buildResult later emits.
     */
    fun reloadOrder() {
        viewModel.submitOrder()
    }

    override fun getViewModelInstance() = OrderConfirmVm(orderPageInfo)

    private fun observeViewModel() {
        // All observers are tied to this activity's lifecycle, so the hooks fire only while it is
        // active and stop after it is destroyed.
        viewModel.buildResult.observe(this, Observer {
            dispatchPayment(it)
        })

        viewModel.accountData.observe(this, Observer {
            onAccountChanged(it)
        })

        viewModel.couponCount.observe(this, Observer {
            onCouponCountChanged(it)
        })

        viewModel.selectedCoupon.observe(this, Observer {
            onCouponSelected(it)
        })

        viewModel.payAmount.observe(this, Observer {
            onPriceChanged(it)
        })

        viewModel.payType.observe(this, Observer {
            onPayTypeChanged(it)
        })

        viewModel.paymentSuccess.observe(this, Observer {
            onPayResult(it)
        })
    }

    /**
     * 账户信息变换时触发
     */
    open fun onAccountChanged(account: Account) {}

    /**
     * 红包数量变化时触发
     */
    open fun onCouponCountChanged(count: Int) {}

    /**
     * 用户选择红包时触发
     */
    open fun onCouponSelected(coupon: Coupon) {}

    /**
     * 实际支付额度变化时触发
     */
    open fun onPriceChanged(price: Double) {}

    /**
     * 支付方式变化时触发
     */
    open fun onPayTypeChanged(payType: PayType) {}

    /**
     * 支付结果
     */
    open fun onPayResult(paySuccess: Boolean) {}

    private fun dispatchPayment(orderBuildRes: OrderBuildRes) {
        // If no pay type is set, or it is neither ALIPAY nor WXPAY, the built order is dropped
        // silently and no hook or message is shown.
        viewModel.payType.value?.let {
            when (it) {
                PayType.ALIPAY -> payWithAlipay(orderBuildRes.msg)
                PayType.WXPAY -> payWithWechat(orderBuildRes.msg)
                else -> {
                }
            }
        }
    }

    /**
     * 设置当前的支付方式
     */
    fun setPayType(payType: PayType) {
        // LiveData setValue must be called on the main thread; the payType observer then calls
        // onPayTypeChanged.
        viewModel.payType.value = payType
    }

    /**
     * 微信支付
     */
    fun payWithWechat(orderDetail: String?) {
        // Any parse failure or missing key throws, and the catch shows a toast and hides loading;
        // a successful sendReq only hands off to WeChat, and no result is handled in this method.
        try {
            val json = JSONObject(orderDetail)
            val req = PayReq().apply {
                appId = json.getString("appid")
                partnerId = json.getString("partnerid")
                prepayId = json.getString("prepayid")
                nonceStr = json.getString("noncestr")
                timeStamp = json.getString("timestamp")
                packageValue = json.getString("package")
                sign = json.getString("sign")
            }
            wxApi.sendReq(req)
        } catch (e: Exception) {
            showToast("支付失败，请重新发起支付")
            hideLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi.registerApp(AppConfig.wxAppId)
    }
}
