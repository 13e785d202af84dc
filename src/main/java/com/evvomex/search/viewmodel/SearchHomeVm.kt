/*
 * Backs a search screen: it keeps the query being built, the user's search history, hot tags and
 * circle/column filter options in bindable lists and LiveData flags. onCreate starts three loads.
 * Tags and filters arrive through launch from two API services, while history is read from and
 * written to AdCache under a per-user key. Each history change rewrites the whole list to the
 * cache, then refreshes hasHistory.
 */
package com.evvomex.search.viewmodel

import app.config2.AppConfig
import app.config2.UserManager
import app.info.AdCache
import app.info.AppInfo
import app.net.ApiManager
import app.net.api.BannerApi
import app.net.api.SearchApi
import net.valnelor.JsonParser
import search.history.SearchHistory
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.req.ConfigReq
import com.evvomex.net.bean.search.CircleFilterRes
import com.evvomex.net.bean.search.ColumnFilterRes
import com.evvomex.net.bean.search.HotTag
import com.evvomex.net.bean.search.SearchFilterRes
import com.evvomex.net.bean.search.req.SearchReq
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

class SearchHomeVm(
    var circleId: String? = null,
    var themeId: String? = null
) : BaseViewModel() {

    /**
     * Serves as the lazy initializer for historyKey, so the user id is read only when the key is
     * first needed.
     */
    private object SearchHistoryKey : () -> String {
        override fun invoke(): String {
            return "search_history_${UserManager.currentUser().id}"
        }
    }

    /**
     * Fixed after first access; if the current user changes later, this view model keeps using the
     * earlier user's history key.
     */
    val historyKey: String by lazy(SearchHistoryKey)

    private val hotTagRepo = ApiManager.createService(SearchApi::class.java)
    private val configRepo = ApiManager.createService(BannerApi::class.java)

    val searchHistory = ObservableArrayList<String>()

    val hotTags = ObservableArrayList<HotTag>()

    val circleFilters = ObservableArrayList<CircleFilterRes>()

    val columnFilters = ObservableArrayList<ColumnFilterRes>()

    val hasHistory = MutableLiveData<Boolean>()

    val hasHotTags = MutableLiveData<Boolean>()

    /**
     * Built on first access from circleId and themeId as they are at that moment; later changes to
     * those vars do not reach it.
     */
    val searchReq by lazy {
        SearchReq(circleId = circleId, themeId = themeId)
    }

    override fun onCreate() {
        super.onCreate()
        loadHotTags()
        loadSearchHistory()
        loadSearchFilter()
    }

    /**
     * 设置了搜索内容
     */
    fun applySearchName(content: String?) {
        searchReq.name = content
    }

    /**
     * 设置了圈子ID
     */
    fun applyCircleId(circleId: String?) {
        // A circle given at construction locks the request's circle: with circleId "c1",
        // applyCircleId("c2") changes nothing.
        if (this.circleId.isNullOrEmpty()) {
            searchReq.circleId = circleId
        }
    }

    /**
     * 设置了主题ID
     */
    fun applyThemeId(themeId: String?) {
        // Same lock as for the circle: a non-empty constructor themeId keeps its value.
        if (this.themeId.isNullOrEmpty()) {
            searchReq.themeId = themeId
        }
    }

    /**
     * 设置类型
     */
    fun applyTimeType(timeType: Int?) {
        searchReq.timeType = timeType
    }

    /**
     * 添加搜索历史
     */
    fun addSearchHistory(content: String) {
        if (content.isEmpty()) {
            return
        }
        // Removing first keeps entries unique and moves a repeat to the front: with ["a","b"],
        // adding "b" yields ["b","a"]. No length cap applies.
        if (searchHistory.contains(content)) {
            searchHistory.remove(content)
        }
        searchHistory.add(0, content)
        saveSearchHistory()
        updateHasHistory()
    }

    /**
     * 刪除搜索历史
     */
    fun clearSearchHistory() {
        searchHistory.clear()
        saveSearchHistory()
        updateHasHistory()
    }

    /**
     * 刪除搜索单个历史
     */
    fun removeSearchHistory(content: String) {
        searchHistory.remove(content)
        saveSearchHistory()
        updateHasHistory()
    }

    /**
     * 加载搜索历史
     */
    fun loadSearchHistory() {
        // If nothing is cached or its history is null, the in-memory list is left as it is, and
        // hasHistory is still refreshed.
        AdCache.getObject<SearchHistory>(
            "SearchHistory",
            historyKey,
            SearchHistory::class.java
        )?.let {
            it.history?.let { history ->
                searchHistory.clear()
                searchHistory.addAll(history)
            }
        }

        updateHasHistory()
    }

    /**
     * 保存搜索历史
     */
    fun saveSearchHistory() {
        // Wraps the whole list and stores it under the same group and key that loadSearchHistory
        // reads.
        SearchHistory(searchHistory).let {
            AdCache.putObject("SearchHistory", historyKey, it)
        }
    }

    fun updateHasHistory() {
        hasHistory.value = searchHistory.isNotEmpty()
    }

    /**
     * 加载热搜标签
     */
    fun loadHotTags() {
        // hasHotTags is set in the complete callback rather than in success, so it reflects
        // whatever list is held once the request ends.
        launch(
            request = {
                hotTagRepo.getHotTags()
            },
            success = {
                hotTags.clear()
                hotTags.addAll(it)
            },
            complete = {
                hasHotTags.value = hotTags.isNotEmpty()
            }
        )
    }

    /**
     * 加载搜索筛选条件
     */
    fun loadSearchFilter() {
        val configReq = ConfigReq(
            key = "search_option_config",
            appversion = AppInfo.instance.getVersionName(),
            channelid = AppConfig.wxAppId2
        )
        launch(
            request = {
                configRepo.getConfig(configReq)
            },
            success = {
                if (it.isNotEmpty()) {
                    // Lists are cleared only when the response has entries; an empty response
                    // keeps the previous filters.
                    circleFilters.clear()
                    columnFilters.clear()
                    // Only the first entry's jsonvalue is parsed; if parsing yields null, both
                    // lists stay empty.
                    JsonParser.instance.fromJson2(
                        it[0].jsonvalue, SearchFilterRes::class.java
                    )?.let { res ->
                        res.circle_info?.let { list ->
                            circleFilters.addAll(list)
                        }
                        res.column_info?.let { list ->
                            columnFilters.addAll(list)
                        }
                    }
                }
            }
        )
    }

}
