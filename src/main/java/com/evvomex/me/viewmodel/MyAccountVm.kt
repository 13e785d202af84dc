/*
 * Loads the account detail and a product list for the account screen: products are fetched once in
 * onCreate, while the account is reloaded on every onResume.
 */
package com.evvomex.me.viewmodel

import app.net.ApiManager
import app.net.api.AccountApi
import app.net.api.ProductApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.account.Account
import com.evvomex.net.bean.product.Product
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

class MyAccountVm : BaseViewModel() {

    private val productService = ApiManager.createService(ProductApi::class.java)
    private val accountService = ApiManager.createService(AccountApi::class.java)

    val account = MutableLiveData<Account>()
    val products = ObservableArrayList<Product>()

    fun loadAccount() {
        launch(
            request = {
                accountService.accountDetail()
            },
            success = { result ->
                account.value = result
            }
        )
    }


    /**
     * Appends the returned records without clearing, so each call adds to what the list already
     * holds.
     */
    fun loadProducts() {
        launch(
            request = {
                productService.getProductList(0)
            },
            success = { result ->
                products.addAll(result.records)
            }
        )
    }

    override fun onCreate() {
        super.onCreate()
        loadProducts()
    }

    override fun onResume() {
        super.onResume()
        loadAccount()
    }
}
