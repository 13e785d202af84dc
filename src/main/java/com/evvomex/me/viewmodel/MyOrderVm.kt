/*
 * Pages the orders of one order type into an observable list, sending 0 when the type is null.
 * Page 1 clears the list first. needRefresh starts true, so the first onResume loads page 1 and
 * later resumes don't reload.
 */
package com.evvomex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.ApiManager
import app.net.api.OrderApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.order.Order
import androidx.databinding.ObservableArrayList

class MyOrderVm(var orderType: Int?) : BaseViewModel() {

    private val orderApi: OrderApi = ApiManager.create(OrderApi::class.java)

    val orders = ObservableArrayList<Order>()
    val loadingFinished = MutableLiveData<Boolean>()
    val refreshDone = MutableLiveData<Boolean>()
    private var page = 1

    private var needRefresh: Boolean = true

    fun loadOrders(page: Int) {
        launch({
            orderApi.getOrderList(orderType =  orderType ?: 0, page = page)
        }, {
            if (page == 1) {
                orders.clear()
            }
            orders.addAll(it.records)
            // The page is stored only on success, so a failed next page is asked for again.
            this@MyOrderVm.page = page
        }, complete = {
            loadingFinished.value = true
            refreshDone.value = true
        })
    }

    fun loadNextPage() {
        loadOrders(page + 1)
    }

    fun refreshOrders() {
        // Reset before the request, so a next-page call made meanwhile counts from page 1.
        page = 1
        loadOrders(1)
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshOrders()
            needRefresh = false
        }
    }

}
