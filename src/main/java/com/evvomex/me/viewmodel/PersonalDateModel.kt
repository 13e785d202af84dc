/*
 * Edits the signed-in user's profile. userDetail starts from the cached account and is refreshed
 * from the server on creation, and the screen edits that object in place. saveInfo first uploads
 * the picked avatar, if there is one. saveEdit then copies the fields into one reused request and
 * sends it. On success it writes the sent values back to the stored account and posts a
 * ResetEvent.
 */
package com.evvomex.me.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.UserManager as AccountManager
import com.evvomex.base.oss.UploadUtil
import app.blog.model.ResetEvent
import app.net.ApiManager
import app.net.api.UserApi
import com.luck.picture.lib.entity.LocalMedia
import com.evvomex.net.base.livedata.Status
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.Picture
import com.evvomex.net.bean.login.Detail
import com.evvomex.net.bean.req.EditUserReq
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class PersonalDateModel : BaseViewModel() {
    val repository = ApiManager.create(UserApi::class.java)

    // 用于保存选择的图片
    var selectedAvatar = MutableLiveData<LocalMedia>()
    /**
     * Seeded from the cached account so the form has values before loadUserDetail returns;
     * saveEdit reads every field from here, so edits must land in this object.
     */
    var userDetail = MutableLiveData<Detail>(AccountManager.currentUser())
    /**
     * Reused for every save; saveEdit overwrites each field it sends before each call.
     */
    private val request = EditUserReq()

    fun loadUserDetail() {
        request({ repository.getUserDetail() }, { userDetail.value = it.data })
    }

    private fun saveEdit() {
        // A blank name stops the save before any loading indicator is shown.
        if (userDetail.value?.name.isNullOrBlank()) {
            toast("请输入昵称")
            return
        }
        showLoadingUI(true)
        // Missing values become empty strings, or 0 for avatarId, instead of null.
        request.name = userDetail.value?.name ?: ""
        request.gender = userDetail.value?.gender ?: ""
        request.uid = userDetail.value?.id ?: ""
        request.profile = userDetail.value?.profile ?: ""
        request.phone = userDetail.value?.phone ?: ""
        request.avatarId = userDetail.value?.avatarId ?: 0
        request.avatarUrl = userDetail.value?.avatar?.url ?: ""

        request({ repository.editUser(request) }, {
            showLoadingUI(false)
            if (it.status == Status.SUCCESS) {
                // The cached account is patched with the sent values rather than refetched; uid
                // and avatarId are not copied back, and the avatar becomes a new Picture holding
                // only the url.
                val detail = AccountManager.currentUser()
                detail.name = request.name
                detail.gender = request.gender
                detail.profile = request.profile
                detail.phone = request.phone
                val avatar = Picture()
                avatar.url = request.avatarUrl
                detail.avatar = avatar
                val userInfo = AccountManager.userInfo
                userInfo.detail = detail
                AccountManager.saveUserInfo(userInfo)
                EventBus.getDefault().post(ResetEvent())
            }
            // Closes the screen once a response arrives, whatever its status.
            finish()
        }, {})

    }

    fun saveInfo() {
        if (userDetail.value?.name.isNullOrBlank()) {
            toast("请输入昵称")
            return
        }
        showLoadingUI(true)
        viewModelScope.launch {

            // With a picked image, the upload must succeed before saving, and its url replaces the
            // avatar with avatarId reset to 0; with none, the current details are saved as they
            // are.
            selectedAvatar.value?.let {
                val result: UploadUtil.IUploadFileResult? =
                    UploadUtil.instance.uploadAvatar(it)
                if (result != null && result.success) {
                    // 上传成功后，更新UI和数据模型
                    val avatar = Picture()
                    avatar.url = result.url
                    userDetail.value?.avatar = avatar
                    userDetail.value?.avatarId = 0
                    // Reassigning the same object makes LiveData notify observers of the in-place
                    // changes.
                    userDetail.value = userDetail.value

                    saveEdit()
                } else {
                    // 处理上传失败的情况
                    toast("上传头像失败，请重新尝试")
                }
            } ?: kotlin.run { saveEdit() }

            showLoadingUI(false)
        }
    }

    /**
     * Fresh server details replace the cached seed value as soon as the model is created.
     */
    override fun onCreate() {
        super.onCreate()
        loadUserDetail()
    }

}
