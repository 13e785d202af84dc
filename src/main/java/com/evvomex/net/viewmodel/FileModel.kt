package com.evvomex.net.viewmodel

import app.net.ApiManager
import app.net.api.MarkerApi
import com.evvomex.net.base.livedata.CzyLiveData
import com.evvomex.net.base.viewmodel.BaseViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Description : 文件上传ViewModel
 */
class FileModel : BaseViewModel() {

    // Multipart请求体类型
    private val allType = "multipart/form-data".toMediaTypeOrNull()

    // 文件上传相关
    private val fileApi: MarkerApi = ApiManager.create(MarkerApi::class.java)

    // 文件上传结果
    private val fileData = CzyLiveData<Any?>()

}
