/*
 * Loads one user's detail through UserApi when the model is created and exposes it as LiveData;
 * loadUserInfo reads userId at call time, so changing it and calling again fetches another user.
 */
package com.evvomex.circle.viewmodel

import androidx.lifecycle.MutableLiveData
import app.net.ApiManager
import app.net.api.UserApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.login.Detail

/**
 * 用户详情页面的ViewModel
 */
class PersonHomeVm(targetUserId: String) : BaseViewModel() {
  var userId: String = targetUserId

  private val userApi = ApiManager.create(UserApi::class.java)
  val userInfo = MutableLiveData<Detail>()

  /**
   * 加载用户信息
   */
  fun loadUserInfo() {
    launch({ userApi.getUserDetail(userId) }, { userInfo.value = it })
  }

  override fun onCreate() {
    super.onCreate()
    loadUserInfo()
  }
}
