/*
 * Shows order payment as a dialog over a BasePayActivity whose layout id is 0, so the dialog is
 * the only visible content. The dialog is built lazily on first use in initView and shown there,
 * and dismissing it finishes the activity. Pay-method radios feed setPayType, the confirm button
 * calls reloadOrder, onPriceChanged rewrites the button label, and a successful pay result
 * dismisses the dialog.
 */
package com.evvomex.pay.activity

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evvomex.net.bean.en.PayType
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.product.Product
import com.evvomex.pay.R
import com.evvomex.pay.viewmodel.OrderConfirmVm

import app.common.NumberFormatter
import app.dialog.MiddleDialog
import app.track.event.EventTracker

@Route(path = "/pay/dialogorder")
class PayDialogActivity : BasePayActivity<ViewDataBinding>() {

    @JvmField
    @Autowired
    var product: Product? = null

    override fun initView() {
        super.initView()

        dialog.show()

        // Every dismissal, including the one in onPayResult, closes the activity.
        dialog.setOnDismissListener {
            finish()
        }

        dialog.findViewById<RadioGroup>(R.id.radio_group)?.setOnCheckedChangeListener { v, checkedId ->
            when (checkedId) {
                R.id.radio_pay_wx -> {
                    setPayType(PayType.WXPAY)
                }
                R.id.radio_pay_ali -> {
                    setPayType(PayType.ALIPAY)
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(v, checkedId)

        }

        dialog.findViewById<TextView>(R.id.btn_sure)?.setOnClickListener {
            reloadOrder()
            // Only recharge orders are tracked; a missing deposit is sent as 0.0 and the price is
            // truncated, so 9.9 becomes 9.
            if (orderPageInfo?.productType == ProductType.RECHARGE) {
                EventTracker.trackRechargeClick(
                    (viewModel as OrderConfirmVm).accountData.value?.usingDeposit ?: 0.0,
                    orderPageInfo?.currentPrice?.toInt() ?: 0,
                    product?.name
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Runs after the listener is attached, so it fires it and sets WXPAY as the starting pay
        // type.
        dialog.findViewById<RadioButton>(R.id.radio_pay_wx).isChecked = true

    }

    override fun onPayResult(paySuccess: Boolean) {
        super.onPayResult(paySuccess)
        if (paySuccess) {
            dialog.dismiss()
        }
    }

    override fun onPriceChanged(price: Double) {
        super.onPriceChanged(price)

        val priceString = NumberFormatter.toYuanFromDouble(price).toPlainString()
        dialog.findViewById<TextView>(R.id.btn_sure)?.text = "${priceString}元 / 确认支付"
    }

    override fun getLayoutId(): Int = 0

    override fun saveLoginState() {
    }

    override fun clearSource() {
    }

    fun initObserver() {
    }

    /**
     * The dialog is not created until initView first reads dialog, once the activity exists as its
     * context.
     */
    private val dialogHolder = lazy {
        MiddleDialog(this, R.layout.dialog_pay)
    }

    val dialog by dialogHolder

}
