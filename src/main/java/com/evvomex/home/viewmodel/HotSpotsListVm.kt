/*
 * Loads a paged hot-topic list plus a header image and description taken from a remote config
 * entry. loadConfig reuses the JSON cached in SpUtils when the stored fetch date equals today.
 * Otherwise it requests the config, parses it, and caches both the JSON and today's date.
 * loadHotSpotList replaces the list on page 1, appends on later pages and advances currentPage.
 * onCreate loads the config first and then the first page.
 */
package com.evvomex.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.config2.AppConfig
import app.info.AppInfo
import app.common.DateUtils
import app.common.SpUtils
import app.net.ApiManager
import app.net.api.BannerApi
import app.net.api.HotTopicApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.hot.HotSpot
import com.evvomex.net.bean.req.ConfigKey
import com.evvomex.net.bean.req.ConfigReq
import org.json.JSONObject

class HotSpotsListVm : BaseViewModel() {

    private val hotSpotRepo = ApiManager.createService(HotTopicApi::class.java)
    private val configRepo = ApiManager.createService(BannerApi::class.java)

    val hotSpotList = ObservableArrayList<HotSpot>()

    val imageUrlData = ObservableField<String?>()
    val descData = ObservableField<String?>()

    val loadingState = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()

    private var currentPage = 1

    fun loadConfig() {
        val today = SpUtils.getCommonValue("hotspot_config_get", "") as String
        // The cache is read only when the date saved with the last successful fetch is today, so
        // the config is requested again on each new day.
        if (today == DateUtils.today()) {
            parseConfigJson(SpUtils.getCommonValue("hotspot_config", "") as String)
            return
        }
        val configReq = ConfigReq(
            key = ConfigKey.HOTSPOT.value,
            appversion = AppInfo.instance.getVersionName(),
            channelid = AppConfig.wxAppId2
        )
        launch(request = {
            configRepo.getConfig(configReq)
        }, success = {
            try {
                // Only the first entry is used. If the response list is empty, it[0] throws, the
                // exception is swallowed and nothing is cached, so the next call requests the
                // config again.
                parseConfigJson(it[0].jsonvalue)
                SpUtils.putCommonValue("hotspot_config", it[0].jsonvalue)
                SpUtils.putCommonValue("hotspot_config_get", DateUtils.today())
            } catch (exception: Exception) {
            }
        })
    }

    fun loadHotSpotList(page: Int) {
        // In complete, loadingState is set true and emptyState is computed from the whole
        // accumulated list, not from the last page.
        launch(request = {
            hotSpotRepo.topicList(type = 2, page = page)
        }, success = {
            if (page == 1) hotSpotList.clear()

            hotSpotList.addAll(it)

            currentPage = page + 1
        }, complete = {
            loadingState.value = true
            emptyState.value = hotSpotList.isEmpty()
        })
    }

    fun reloadCurrentPage() {
        // After a successful load, currentPage holds the next page, so after page 1 this requests
        // page 2.
        loadHotSpotList(currentPage)
    }

    override fun onCreate() {
        super.onCreate()

        loadConfig()

        loadFirstPage()
    }

    fun loadFirstPage() {
        loadHotSpotList(1)
    }

    private fun parseConfigJson(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            // A missing key yields an empty string, while invalid JSON is swallowed and leaves
            // both fields unchanged.
            imageUrlData.set(jsonObject.optString("img_url", ""))
            descData.set(jsonObject.optString("des", ""))
        } catch (exception: Exception) {

        }
    }
}
