/*
 * Shared search entry points that stamp a type code (1, 2 or 3) on the request and pass
 * SearchApi.search for one page to BaseViewModel.launch, together with the success and complete
 * callbacks. The request object is changed in place, so a reused SearchReq keeps the type from the
 * last call.
 */
package com.evvomex.search.viewmodel

import app.net.ApiManager
import app.net.api.SearchApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.search.SearchRes
import com.evvomex.net.bean.search.req.SearchReq

open class BaseSearchVm: BaseViewModel() {

    val repository by lazy { ApiManager.getInstance(SearchApi::class.java) }

    fun searchBlog(searchReq: SearchReq, success: (List<SearchRes>) -> Unit, complete: () -> Unit, page: Int) {
        searchReq.type = 1
        launch({
            repository.search(searchReq, page)
        }, success, complete = complete)
    }

    fun searchCourse(searchReq: SearchReq, success: (List<SearchRes>) -> Unit, complete: () -> Unit, page: Int) {
        searchReq.type = 2
        launch({
            repository.search(searchReq, page)
        }, success, complete = complete)
    }

    fun searchFiles(searchReq: SearchReq, success: (List<SearchRes>) -> Unit, complete: () -> Unit, page: Int) {
        searchReq.type = 3
        launch({
            repository.search(searchReq, page)
        }, success, complete = complete)
    }

}
