/*
 * Publishes the order given at construction to orderLive on every resume, so observers receive it
 * again each time. When no order was passed, it calls fetchOrder instead.
 */
package com.evvomex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.order.Order

class OrderDetailVm(orderId: String?, private var order: Order?) : BaseViewModel() {

    val orderLive = MutableLiveData<Order>()

    fun fetchOrder() {
    }

    fun showOrder() {
        if (order == null) {
            fetchOrder()
        } else {
            orderLive.value = order
        }
    }

    override fun onResume() {
        super.onResume()
        showOrder()
    }

}
