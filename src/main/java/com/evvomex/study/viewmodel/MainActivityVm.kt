package com.evvomex.study.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.AppConfig
import app.core.common.config.MessageReadStore as NoticeReadState
import app.core.base.config.PayResultStore as PayResultCache
import app.config2.UserManager
import app.info.AdCache
import app.info.AppInfo
import app.info.UrlUtils
import app.common.DateUtils
import app.net.api.BannerApi
import app.net.api.MessageApi
import app.net.api.OrderApi
import app.net.ApiManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.config.ScreenAd
import com.evvomex.net.bean.req.PayResultReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivityVm : BaseViewModel() {
    private val messageService: MessageApi by lazy {
        ApiManager.create(MessageApi::class.java)
    }
    private val payService: OrderApi by lazy {
        ApiManager.create(OrderApi::class.java)
    }
    private val adService: BannerApi by lazy {
        ApiManager.create(BannerApi::class.java)
    }
    private var noticeJob: Job? = null
    private val noticeCountLiveData = MutableLiveData<Int>()
    private var payResultReqs: ArrayList<PayResultReq>? = null
    private var resumed: Boolean = false
    private var updateNeededLiveData = MutableLiveData<Boolean>()

    fun getNoticeCount() = noticeCountLiveData

    fun getUpdateNeeded() = updateNeededLiveData

    override fun onCreate() {
        super.onCreate()
        checkUpdate()
        loadScreenAd()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        noticeJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Must be set before refreshNoticeCount, whose polling loop exits at once while this is
        // false.
        resumed = true
        refreshNoticeCount()
        syncPayResults()
    }

    fun checkUpdate() {
        val version = AppConfig.updateInfo?.version ?: return
        //Ignore if not new version
        if (!AppInfo.instance.isNewerVersion(version)) return
        val nowDateString = DateUtils.formatNowWith("yyyyMMdd")

        //check if hint today
        if (AppConfig.updateInfo?.isForce() == true) {
            updateNeededLiveData.value = true
        }else if(AppConfig.updateInfo?.checkNew() == true && !nowDateString.equals(UserManager.getUpdateHintDate())) {
            updateNeededLiveData.value = true
            UserManager.setUpdateHintDate(nowDateString)
        }
    }

    fun loadScreenAd() {
        launch({
            adService.screenList()
        }, {
            if (it.isNotEmpty()) {
                AdCache.save(it[0])
                // The bitmap is discarded on arrival; this request only fetches the image of the
                // first ad, the only one saved.
                Glide.with(getApplication())
                    .asBitmap()
                    .load(UrlUtils.instance.toAbsoluteUrl(it[0].screenUrl))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                        }

                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    })
            }else{
                // No ads clears the cached one; a failure while removing it is ignored.
                try {
                    AdCache.remove(ScreenAd::class.java)
                }catch (e: java.lang.Exception){}
            }
        })
    }

    fun syncPayResults() {
        viewModelScope.launch {
            payResultReqs = PayResultCache.load()?.payResultReqList
            if (payResultReqs == null) {
                PayResultCache.clear()
                return@launch
            }
            for (i in payResultReqs!!) {
                payService.getPayResult(i)
            }
            // The cache is cleared after every saved request has been sent once.
            PayResultCache.clear()
        }
    }

    fun refreshNoticeCount() {
        if (UserManager.isLoggedIn().not()) {
            getNoticeCount().value = 0
            return
        }
        noticeJob = viewModelScope.launch {
            // The loop keeps polling until onPause clears resumed, waiting
            // AppConfig.getTimeoutMs() between requests; a failed response skips the update but
            // still waits.
            while (resumed) {
                val response = request { messageService.noticeCount() }.await()
                if (response.isSuccess) {
                    var unreadCount = response.data?.unReadCount ?: 0

                    response.data?.systemNoticeIds?.let { ids ->
                        ids.forEach { msgId ->
                            val alreadyShown = NoticeReadState.readIds()
                            // 没有被记录过，说明是新增 -> 包含在 unReadCount 中就行
                            if (alreadyShown == null || alreadyShown.contains(msgId).not()) {
                                // System notice ids missing from the read set add to the server
                                // count. Example: unReadCount 3, ids a, b, c, read set {a} gives
                                // 5.
                                unreadCount++
                            }
                        }
                    }
                    getNoticeCount().value = unreadCount
                }
                withContext(Dispatchers.IO) {
                    Thread.sleep(AppConfig.getTimeoutMs())
                }
            }
        }
    }

}
