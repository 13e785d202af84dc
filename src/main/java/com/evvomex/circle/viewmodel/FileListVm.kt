/*
 * Loads a circle's files page by page into an observable list. fileList clears the list on page 1
 * and appends on later pages. After a successful load, currentPage holds the next page, so reload
 * fetches the following page and refresh starts over from page 1.
 */
package com.evvomex.circle.viewmodel

import app.net.ApiManager
import app.net.api.CircleApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.File
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

class FileListVm(var circleId: String) : BaseViewModel() {
    private val api = ApiManager.getApi(CircleApi::class.java)
    val files = ObservableArrayList<File>()
    val loading = MutableLiveData<Boolean>()

    private var currentPage = 1
    fun fileList(page: Int) {
        launch({ api.circleFileList(circleId, page) }, {
            if (page == 1) {
                files.clear()
            }
            files.addAll(it)
            currentPage = page
            currentPage++
        }, complete = { loading.value = true })
    }

    fun reload() {
        fileList(currentPage)
    }

    fun refresh() {
        fileList(1)
    }

    override fun onResume() {
        super.onResume()
        //这里进行数据重新拉取
        if (files.isEmpty()) {
            // Fetches only while nothing is loaded, so returning to the screen keeps the pages
            // already shown.
            fileList(1)
        }
    }
}
