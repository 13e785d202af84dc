/*
 * Gates the move off the start screen on three flags: privacy consent, a loaded config and a
 * finished screen ad. onCreate starts two paths that run independently. The config path fetches or
 * reuses a token, requests the config and applies it, and derives consent from stored URLs. The ad
 * path shows a cached, unexpired ScreenAd with a four-second countdown. Each path sets its flag
 * and calls navigateIfReady, which fires navigateEvent only once all three are true; when consent
 * is missing, skipPrivacyEvent is fired and the UI must report back through setPrivacyAgreed.
 */
package com.evvomex.study.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.UserManager as AccountManager
import app.config2.AppConfig
import app.config2.AsyConfig
import app.info.AdCache
import app.info.AppInfo
import app.info.UrlUtils
import app.track.event.EventTracker
import app.common.DateUtils
import app.common.DeviceUtils
import app.common.SpUtils
import app.net.ApiManager
import app.net.api.BannerApi
import net.valnelor.JsonParser
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.config.AndroidUpdateInfo
import com.evvomex.net.bean.config.Config
import com.evvomex.net.bean.config.ScreenAd
import com.evvomex.net.bean.req.ConfigReq
import com.evvomex.net.bean.req.TokenReq
import com.evvomex.study.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class StartActivityVm : BaseViewModel() {
    private val apiService: BannerApi = ApiManager.create(BannerApi::class.java)

    /**
     * These three flags start false and are only read together in navigateIfReady.
     */
    private var agreedPrivacy: Boolean = false
    private var configLoaded: Boolean = false
    private var adCountdownDone: Boolean = false

    val navigateEvent = MutableLiveData<Boolean>()
    val skipPrivacyEvent = MutableLiveData<Boolean>()
    val screenAdData = MutableLiveData<ScreenAd>()
    val screenImage = MutableLiveData<Bitmap>()
    /**
     * Holds the privacy path joined to the agreement path, which handleConfigs compares against
     * the stored "privacy_url" value.
     */
    var hostUrl: String? = null
        private set
    val toastMessage = ObservableField<String>()

    override fun onCreate() {
        super.onCreate()
        loadConfig()
        checkScreenAd()
    }

    fun onSkipAdClicked() {
        // The tracker receives "0" for a skip here and "1" for an ad click below.
        EventTracker.instance.trackSplashClick(screenAdData.value, "0")
        markAdCountdownDone()
    }

    fun onScreenAdClicked() {
        EventTracker.instance.trackSplashClick(screenAdData.value, "1")
        // This has the same effect on the flag as markAdCountdownDone, after the ad's action is
        // handed to MainActivity.
        MainActivity.setPendingToast(screenAdData.value?.action)
        adCountdownDone = true
        navigateIfReady()
    }

    fun setPrivacyAgreed(agree: Boolean) {
        // Passing false clears consent, which blocks navigation until it is set again.
        agreedPrivacy = agree
        navigateIfReady()
    }

    // --- token ---

    suspend fun fetchToken(): String? = withContext(Dispatchers.IO) {
        val savedTime = SpUtils.getCommonValue("tokenTime", "") as String
        val now = DateUtils.nowDateTime()

        val dayDiff = DateUtils.daysBetween(
            DateUtils.parseDateTime(savedTime),
            DateUtils.parseDateTime(now)
        )

        // Reuse the cached token while it is less than 3 days old
        if (dayDiff < 3 && AccountManager.token.isNotEmpty()) {
            return@withContext AccountManager.token
        }

        // The stamp is written before the request, so it is stored whether or not the request
        // succeeds.
        SpUtils.putCommonValue("tokenTime", now)

        var result = ""
        val deviceId = DeviceUtils.getDeviceId(getApplication())
        val userId = AccountManager.currentUser().id
        val tokenReq = TokenReq(deviceId, userId)
        val tokenBody = request { apiService.getToken(tokenReq) }.await()

        // A failed request or a null token leaves result empty and keeps the stored token
        // unchanged.
        if (tokenBody.isSuccess) {
            val token = tokenBody.data as String?
            if (token != null) {
                AccountManager.token = token
                result = token
            }
        }
        result
    }

    // --- config ---

    private fun handleConfigs(config: Config) {
        // If the list is null, no key is applied, but the consent check below still runs.
        config.getConfigList()?.forEach { item ->
            when (item.key) {
                "service_url" -> if (!item.value.isNullOrEmpty()) AppConfig.userAgreementPath = item.value
                "privacy_url" -> if (!item.value.isNullOrEmpty()) AppConfig.privacyPolicyPath = item.value
                "contact_info" -> AppConfig.contactInfo = item.value
                "item_show_interval" -> AppConfig.pageSize = try { item.value!!.toInt() } catch (e: Exception) { 3 }
                "update_info" -> {
                    val androidUpdate = JsonParser.instance.fromJson2(item.value, AndroidUpdateInfo::class.java)
                    // When the parse yields null, updateInfo becomes null.
                    AppConfig.updateInfo = androidUpdate?.latestAndroidInfo
                }
                "enable_service_center" -> AppConfig.channelId = item.value
                "is_show_study_num" -> AppConfig.debug = item.value == "1"
                "promote_course" -> {
                    val json = JSONObject(item.value)
                    // optString returns an empty string for a missing key.
                    AppConfig.buildNumber = json.optString("text")
                    AppConfig.versionName = json.optString("promoteCourseId")
                }
                "about_url" -> AppConfig.aboutUrl = item.value
                "invite_link" -> AppConfig.homePath = item.value
                "vip_promote_text" -> AppConfig.vipPromoteText = item.value
                "vip_center_pic" -> AppConfig.token = item.value
                "h5_version" -> AppConfig.h5Version = item.value
            }
        }

        // The privacy terms count as accepted only if the stored URLs match the current ones
        val cachedUrl = SpUtils.getCommonValue("privacy_url", "") as String
        // For example, privacy path "p" and agreement path "a" give "pa", and consent holds only
        // if exactly "pa" was stored.
        hostUrl = AppConfig.privacyPolicyPath + AppConfig.userAgreementPath
        if (cachedUrl.isNotEmpty() && cachedUrl == hostUrl) {
            agreedPrivacy = true
        } else {
            agreedPrivacy = false
            // This signals the UI to ask for consent, and navigation then waits on
            // setPrivacyAgreed.
            skipPrivacyEvent.value = true
        }
    }

    private fun loadConfig() {
        // The launch runs on the main thread, while fetchToken switches to IO for the token
        // request.
        viewModelScope.launch {
            val token = fetchToken() ?: return@launch

            AsyConfig.init()

            val req = ConfigReq(
                1,
                null,
                AppInfo.instance.versionName,
                AppConfig.wxAppId2
            )

            val body = request { apiService.getConfig(req, AccountManager.currentUser().id) }.await()

            if (body.isSuccess) {
                // Only the first Config in the returned list is applied. A successful response
                // with null or empty data skips handleConfigs, so consent keeps its current value.
                body.data?.let { data ->
                    data?.firstOrNull()?.let { handleConfigs(it) }
                }
            } else {
                // Without a config the current settings stay, and consent is still checked.
                handleConfigs(Config())
            }
            // This is set on both success and failure, so a config error does not hold up
            // navigation.
            configLoaded = true
            navigateIfReady()
        }
    }

    // --- navigation & ad ---

    private fun navigateIfReady() {
        // For example, if consent and config are ready while the countdown is still running,
        // nothing happens until markAdCountdownDone calls in again.
        if (agreedPrivacy && configLoaded && adCountdownDone) {
            navigateEvent.value = true
        }
    }

    private fun markAdCountdownDone() {
        adCountdownDone = true
        navigateIfReady()
    }

    private fun checkScreenAd() {
        val bean = AdCache.load<ScreenAd>(ScreenAd::class.java)
        // A missing ad, or one whose expireTime is earlier than now, skips the ad and releases the
        // ad flag at once.
        if (bean != null && DateUtils.parseDateTimeMillis(bean.expireTime) >= DateUtils.currentTimeMillis()) {
            screenAdData.value = bean
            Glide.with(getApplication())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(UrlUtils.instance.toAbsoluteUrl(bean.screenUrl))
                .into(ScreenAdTarget())
        } else {
            markAdCountdownDone()
        }
    }

    /**
     * Receives the decoded bitmap and drives the countdown that releases the ad flag.
     */
    private inner class ScreenAdTarget : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            // A failed image load counts as a finished ad, so the start screen does not wait on
            // it.
            adCountdownDone = true
            navigateIfReady()
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // This resets the flag, so navigation waits for the countdown, a skip or an ad click,
            // even if the flag had already been set.
            adCountdownDone = false
            screenImage.value = resource
            viewModelScope.launch {
                // Shows 4, 3, 2, 1 one second apart, for about four seconds in total.
                for (count in 4 downTo 1) {
                    withContext(Dispatchers.Main) {
                        toastMessage.set("$count  关闭")
                    }
                    delay(1000L)
                }
                // This runs after the last tick, even if a skip or an ad click already set the
                // flag.
                markAdCountdownDone()
            }
        }
    }
}
