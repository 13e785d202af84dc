/*
 * Routed activity with no layout (getLayoutId returns 0), a transparent status bar and empty
 * lifecycle hooks. Its only work is turning its four route arguments into an OrderTempVm.
 */
package com.evvomex.pay.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.net.bean.en.OrderSourceTypeAdapter
import com.evvomex.net.bean.en.ProductTypeAdapter
import com.evvomex.pay.R
import com.evvomex.pay.viewmodel.OrderTempVm
import app.coupon.databinding.BaseOrderTempBinding

@Route(path = "/pay/order/temp", extras = 1)
class OrderTempActivity : BaseDVMActivity<OrderTempVm, BaseOrderTempBinding>() {
    @JvmField
    @Autowired(name = "id")
    var id: String = ""

    @JvmField
    @Autowired(name = "orderType")
    var orderTypeCode: String? = null

    @JvmField
    @Autowired(name = "type")
    var sourceType: String? = null

    @JvmField
    @Autowired(name = "couponId")
    var couponId: String? = null
    override fun getViewModelInstance(): OrderTempVm {
        // Any orderType that is not an integer becomes null instead of failing: "3" gives 3, "abc"
        // gives null, and null stays null. ProductTypeAdapter is called only when a number was
        // parsed, while sourceType goes to OrderSourceTypeAdapter as given, even when null.
        val orderType = try {
            orderTypeCode?.toInt()
        } catch (e: Exception) {
            null
        }
        return OrderTempVm(id,
            orderType?.let { ProductTypeAdapter.fromJson(it) },
            OrderSourceTypeAdapter.fromJson(sourceType),
            couponId
        )
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getStatusBarColor(): Int {
        return R.color.transparent
    }

    /**
     * These overrides are empty, so this screen renders nothing, reports no page resume, clears no
     * source and saves no login state.
     */
    override fun initView() {}
    override fun reportPageResume() {}
    override fun clearSource() {}
    override fun saveLoginState() {}
}
