/*
 * Runs a search screen with three states: a start panel of history and hot tags, a result area
 * whose three containers are switched by the radio group, and a tag-result container that gets a
 * fresh SearchBlogFragment per tag search. Text searches go through doSearch, which writes
 * viewModel.searchReq and passes it to searchMultiVm.startSearch. Tag searches go through
 * searchWithTag and never call startSearch. The filter overlay edits pending adapter selections,
 * and only applyFilter turns them into the applied fields and reruns whichever search kind tagRes
 * marks as current. Observers reveal tabs, show the empty view and trigger reportResults.
 */
package com.evvomex.search.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.base.view.SearchEditText
import com.evvomex.base.view.YCFlexboxLayoutManager
import com.evvomex.common.vm.SearchKeyWordsVm
import com.evvomex.net.bean.search.CircleFilterRes
import com.evvomex.net.bean.search.ColumnFilterRes
import com.evvomex.net.bean.search.DateFilter
import com.evvomex.net.bean.search.HotTag
import com.evvomex.net.bean.search.SearchTagRes
import com.evvomex.search.R
import com.evvomex.search.viewmodel.SearchHomeVm
import com.evvomex.search.viewmodel.SearchMutliVm

import adapter.delegate.BindingAdapter
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import adapter.delegate.source.OnItemClickListener
import app.track.event.ParamValue
import app.track.event.SearchTracker
import app.dialog.ConfirmDialog
import com.evvomex.res.BR
import app.search.binding.AbstractSearchHomeBinding
import app.search.result.CircleFilterAdapter
import app.search.result.ColumnFilterAdapter
import app.search.result.DateFilterAdapter
import app.search.result2.SearchBlogFragment
import app.search.result2.SearchCourseFragment
import app.search.result2.SearchFileFragment
import app.search.result2.SearchResultFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The reported string of a parameter value. */
private val ParamValue.param get() = value

/**
 * 主搜索页面
 * <p>
 * 功能包括：
 * - 多页面搜索（综合、课程、文件、标签）
 * - 搜索历史管理
 * - 热门标签展示
 * - 过滤条件筛选（时间、圈子、栏目）
 * - 搜索来源跟踪和数据上报
 */
@Route(path = "/search/home")
class SearchHomeActivity : BaseDVMActivity<SearchHomeVm, AbstractSearchHomeBinding>() {

    // ========== Fragment实例 ==========
    /** 标签搜索Fragment - 用于显示标签搜索结果 */
    private var tagFragment: SearchBlogFragment? = null

    // ========== 搜索参数 ==========
    /** 当前标签搜索信息 */
    private var tagRes: SearchTagRes? = null
    /** 过滤条件: 圈子 */
    private var circleFilter: CircleFilterRes? = null
    /** 过滤条件: 栏目/专题 */
    private var columnFilter: ColumnFilterRes? = null
    /** 过滤条件: 时间类型 */
    private var timeType: Int? = null
    /** 是否通过过滤面板确认搜索 */
    private var filterSure: Boolean = false
    /** 搜索来源（用于数据上报） */
    private var searchSource: ParamValue? = null
    /** 当前页面标识 */
    private var currentView: String? = null
    /** 上一个页面标识 */
    private var previousView: String? = null

    // ========== 路由参数 ==========
    /** 跳转参数: 圈子ID */
    @Autowired(name = "circleId") @JvmField var circleId: String? = null
    /** 跳转参数: 圈子名称 */
    @Autowired(name = "circleName") @JvmField var circleName: String? = null
    /** 跳转参数: 主题/栏目ID */
    @Autowired(name = "themeId") @JvmField var themeId: String? = null
    /** 跳转参数: 是否默认显示课程Tab */
    @Autowired(name = "isCourseTab") @JvmField var isCourseTab: Boolean = false
    /** 跳转参数: 搜索关键词 */
    @Autowired(name = "keyword") @JvmField var keyword: String? = null
    /** 跳转参数: 标签ID */
    @Autowired(name = "tagId") @JvmField var tagId: String? = null
    /** 跳转参数: 标签来源 */
    @Autowired(name = "tagSource") @JvmField var tagSource: String? = null

    // ========== Adapter和Manager ==========
    /** 搜索历史流式布局管理器 */
    private val historyLayoutManager: YCFlexboxLayoutManager by lazy {
        // Flexbox manager for the history list; initView limits it to three lines with
        // setMaxLines(3).
        YCFlexboxLayoutManager(this, 0, 1)
    }

    // ========== Lazy初始化 ==========

    /** 多类型搜索ViewModel */
    private val searchMultiVm: SearchMutliVm by lazy {
        // Obtained lazily from this activity's ViewModelProvider. Both initObserve and doSearch
        // reach it, so whichever runs first creates it.
        ViewModelProvider(this)[SearchMutliVm::class.java]
    }

    /** 搜索关键词ViewModel */
    private val searchKeyWordsVm: SearchKeyWordsVm by lazy {
        // Also registered as a lifecycle observer in initView. doSearch asks it, through
        // checkKeyWord, whether the typed text should stop the search. Its keyWords value feeds
        // the hint and gives the fallback word for empty input.
        ViewModelProvider(this)[SearchKeyWordsVm::class.java]
    }

    /** 搜索历史Adapter */
    private val historyAdapter: BindingAdapter<String> by lazy {
        // Binds viewModel.searchHistory into item_search_history rows. Being lazy, it is built
        // when initView assigns it to the list, after viewModel exists.
        SimpleListAdapter(viewModel.searchHistory, BR.history, R.layout.item_search_history).apply {
            setBindListener(object : OnItemBindListener<String> {
                override fun bind(viewHolder: ItemViewHolder, item: String, position: Int) {
                    // 删除按钮点击事件
                    viewHolder.setOnClickListener(R.id.btn_del) {
                        viewModel.removeSearchHistory(item)
                    }
                    viewHolder.itemView.setOnClickListener {
                        onHistoryItemClick(item)
                    }
                }
            })
        }
    }



    /** 热门标签布局管理器 */
    private val hotTagLayoutManager: YCFlexboxLayoutManager by lazy {
        YCFlexboxLayoutManager(this, 0, 1)
    }

    /** 热门标签Adapter */
    private val hotTagAdapter: BindingAdapter<HotTag> by lazy {
        // A hot tag starts a tag search, not a text search. The chosen tag becomes tagRes, so a
        // later filter confirmation reruns it through searchWithTag.
        SimpleListAdapter(viewModel.hotTags, BR.hotTag, R.layout.item_search_hot_tag).apply {
            setOnItemClickListener(object : OnItemClickListener<HotTag> {
                override fun onItemClick(tag: HotTag, position: Int) {
                    setSearchSource(ParamValue.hot_tag)
                    searchByTagResult(SearchTagRes(tag.getTagIdList(), tag.tagName))
                }
            })
        }
    }

    // ========== 过滤器Adapter ==========
    /** 日期过滤Adapter */
    private val dateFilterAdapter: DateFilterAdapter by lazy {
        // Fixed list of three date ranges. applyFilter stores the param of the saved choice in
        // timeType, which reaches both viewModel.applyTimeType and each new SearchBlogFragment.
        DateFilterAdapter(mutableListOf(
            DateFilter("7天内", 1),
            DateFilter("30天内", 2),
            DateFilter("30天以上", 3)
        ))
    }

    /** 圈子过滤Adapter */
    private val circleFilterAdapter: CircleFilterAdapter by lazy {
        // Backed by ViewModel lists. showFilterPanel hides its rows when a circleId or themeId was
        // routed in, because doSearch and showTagFragment let routed ids win over any chosen
        // filter.
        CircleFilterAdapter(viewModel.circleFilters)
    }

    /** 专题栏目过滤Adapter */
    private val columnFilterAdapter: ColumnFilterAdapter by lazy {
        ColumnFilterAdapter(viewModel.columnFilters)
    }

    // ========== Fragment ==========
    /** 综合搜索结果Fragment */
    private val searchResultFragment: SearchResultFragment by lazy {
        // Shares viewModel.searchReq with the activity, so the fields doSearch writes into that
        // request are the ones this fragment receives. Tag clicks inside results restart as a tag
        // search with source tag, and "more" clicks switch tabs through MoreClickHandler.
        SearchResultFragment(
            searchReq = viewModel.searchReq,
            tagClick = { tag ->
                setSearchSource(ParamValue.tag)
                searchByTagResult(tag)
            },
            moreClickListener = MoreClickHandler()
        )
    }

    /** 课程搜索结果Fragment */
    private val courseResultFragment: SearchCourseFragment by lazy {
        SearchCourseFragment()
    }

    /** 文件搜索结果Fragment */
    private val fileResultFragment: SearchFileFragment by lazy {
        SearchFileFragment()
    }

    // ========== 生命周期 ==========

    /**
     * 创建SearchHomeVm实例
     */
    override fun getViewModelInstance(): SearchHomeVm =
        SearchHomeVm(circleId, themeId)

    /**
     * 返回页面名称
     */
    override fun provideToken() = "search"

    /**
     * 返回页面布局ID
     */
    override fun getLayoutId(): Int = R.layout.activity_search_home

    /**
     * 处理返回键
     * 如果过滤面板显示，先关闭过滤面板
     */
    override fun exitPage() {
        // Back first closes an open filter overlay, discarding its unsaved choices; the page
        // itself exits only when the overlay is hidden.
        if (findViewById<LinearLayout>(R.id.search_filter).visibility == View.VISIBLE) {
            closeFilterPanel()
            return
        }
        super.exitPage()
    }

    /**
     * 关闭过滤面板并还原过滤选项
     */
    private fun closeFilterPanel() {
        // Undoes pending choices made since the panel opened, so only applyFilter can change what
        // is applied. updateFilterButton then reads timeType, circleFilter and columnFilter, which
        // only applyFilter and resetFilters change. For example, choosing a circle and tapping the
        // empty space leaves the button label as it was.
        dateFilterAdapter.restoreSelection()
        circleFilterAdapter.restoreSelection()
        columnFilterAdapter.restoreSelection()
        updateFilterButton()
        findViewById<LinearLayout>(R.id.search_filter).visibility = View.GONE
    }

    // ========== 历史记录相关函数 ==========

    /**
     * 处理搜索历史项点击
     * @param item 被点击的搜索历史内容
     */
    private fun onHistoryItemClick(item: String) {
        // The source is set first so doSearch's click tracking and later reports carry history.
        // Filters are cleared before the "all" tab is checked, so the entry runs unfiltered on
        // combined results.
        setSearchSource(ParamValue.history)
        findViewById<SearchEditText>(R.id.search_view).setText(item)
        resetFilters()
        // Checking radio_all can fire CheckedChangeListener and showMultiResult before doSearch
        // runs, while filterSure still holds the previous search's value.
        findViewById<RadioButton>(R.id.radio_all).isChecked = true
        doSearch()
    }

    /**
     * 处理键盘搜索事件
     * 用户在键盘上按搜索按钮时触发
     */
    private fun onKeyboardSearch() {
        // Same order as a history click: source, cleared filters, "all" tab, then doSearch reading
        // the typed text.
        setSearchSource(ParamValue.keyboard)
        resetFilters()
        findViewById<RadioButton>(R.id.radio_all).isChecked = true
        doSearch()
    }

    // ========== 过滤面板 ==========

    /**
     * 初始化过滤相关UI视图
     * 包括过滤按钮、RecyclerView、重置/确认按钮等
     */
    private fun initFilterViews() {
        // 过滤按钮（点击显示/隐藏过滤面板）
        findViewById<CheckBox>(R.id.btn_show_filter).setOnClickListener {
            // The checkbox flips its own checked state on click. closeFilterPanel and
            // showFilterPanel both call updateFilterButton, which sets it back from the applied
            // filter count. Its check mark therefore shows applied filters, not whether the panel
            // is open.
            if (findViewById<LinearLayout>(R.id.search_filter).visibility == View.VISIBLE) {
                closeFilterPanel()
            } else {
                showFilterPanel()
            }
        }

        // 日期过滤RecyclerView（3列网格）
        findViewById<RecyclerView>(R.id.recycler_view_date).apply {
            // itemAnimator is cleared on all three grids, so selection changes redraw without
            // change animations.
            adapter = dateFilterAdapter
            layoutManager = GridLayoutManager(this@SearchHomeActivity, 3)
            itemAnimator = null
        }

        // 圈子过滤RecyclerView
        findViewById<RecyclerView>(R.id.recycler_view_circle).apply {
            adapter = circleFilterAdapter
            layoutManager = GridLayoutManager(this@SearchHomeActivity, 3)
            itemAnimator = null
        }

        // 专题栏目过滤RecyclerView
        findViewById<RecyclerView>(R.id.recycler_view_column).apply {
            adapter = columnFilterAdapter
            layoutManager = GridLayoutManager(this@SearchHomeActivity, 3)
            itemAnimator = null
        }

        // 重置按钮（清空所有过滤条件）
        findViewById<TextView>(R.id.btn_search_filter_reset).setOnClickListener {
            // Reset clears only the adapters' pending selections. The applied fields stay until
            // confirm runs applyFilter, and closing the panel instead brings the earlier
            // selections back.
            dateFilterAdapter.clearSelection()
            circleFilterAdapter.clearSelection()
            columnFilterAdapter.clearSelection()
        }

        // 确定按钮（应用过滤并执行搜索）
        findViewById<TextView>(R.id.btn_search_filter_sure).setOnClickListener {
            applyFilter()
        }

        // 点击空白处关闭过滤面板
        findViewById<View>(R.id.empty_space).setOnClickListener {
            closeFilterPanel()
        }
    }

    /**
     * 观察搜索数据变化
     * - hasHistory: 搜索历史是否存在
     * - hasHotTags: 热门标签是否存在
     * - loadDone: 搜索加载完成
     * - courseHasMore: 课程搜索结果
     * - keyWords: 搜索建议关键词
     * - emptyResultFlag: 空结果标志
     */
    private fun initObserve() {
        // hasHistory drives the history title and list; a null value counts as no history.
        viewModel.hasHistory.observe(this) { hasData ->
            val visibility = if (hasData == true) View.VISIBLE else View.GONE
            this@SearchHomeActivity.findViewById<TextView>(R.id.title_history).visibility = visibility
            this@SearchHomeActivity.findViewById<RecyclerView>(R.id.recycler_view_search_history).visibility = visibility
        }
        // Only the hot-tag title is toggled here; the hot-tag list keeps its own visibility.
        viewModel.hasHotTags.observe(this) { hasData ->
            val visibility = if (hasData == true) View.VISIBLE else View.GONE
            this@SearchHomeActivity.findViewById<TextView>(R.id.title_tag_hot).visibility = visibility
        }
        // The file tab is revealed only here, when a load finishes with fileHasMore true. Each
        // finished load is also reported.
        searchMultiVm.loadDone.observe(this) {
            if (searchMultiVm.fileHasMore.value == true) {
                findViewById<RadioButton>(R.id.radio_file).visibility = View.VISIBLE
            }
            reportResults()
        }
        // The course tab appears as soon as courseHasMore is true. With isCourseTab routed in,
        // there is a 50 ms pause on the IO dispatcher, then the tab is checked on the main thread.
        // The checked-change listener then shows the course container. isCourseTab is not cleared,
        // so every later true value repeats the switch.
        searchMultiVm.courseHasMore.observe(this) { hasData ->
            if (hasData == true) {
                findViewById<RadioButton>(R.id.radio_course).visibility = View.VISIBLE
                // 如果需要默认显示课程，在后台线程延迟后执行
                if (isCourseTab) {
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        try {
                            Thread.sleep(50)
                        } catch (e: Exception) {}
                        withContext(Dispatchers.Main) {
                            findViewById<RadioButton>(R.id.radio_course).isChecked = true
                        }
                    }
                }
            }
        }
        // The hint is replaced only while the start panel is showing.
        searchKeyWordsVm.keyWords.observe(this) {
            if (findViewById<LinearLayout>(R.id.search_tag).visibility == View.VISIBLE) {
                findViewById<SearchEditText>(R.id.search_view).setHint(it.noticeInfo)
            }
        }

        // 观察空结果标志，用于显示空结果页面
        searchMultiVm.emptyResultFlag.observe(this) { isEmpty ->
            if (hasAnyFilter()) return@observe

            // Filtered searches never reach this point because of the early return above. An empty
            // unfiltered result shows the start panel with the empty view and hides history; any
            // other value restores the history rows and hides the empty view.
            if (isEmpty == true) {
                showSearchTagPanel()
                findViewById<LinearLayout>(R.id.search_tag).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.whole_empty_view).visibility = View.VISIBLE
                findViewById<TextView>(R.id.title_history).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recycler_view_search_history).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.title_history).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recycler_view_search_history).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.whole_empty_view).visibility = View.GONE
            }
        }
    }

    // ========== 过滤条件相关函数 ==========

    /**
     * 检查是否有任何过滤条件被应用
     * @return true如果有任何过滤条件生效
     */
    private fun hasAnyFilter(): Boolean {
        // filterSure makes a search confirmed from the filter panel count as filtered even with
        // nothing selected. Confirming with all three cleared still gives true, so the tabs are
        // not collapsed and the empty view is not shown.
        return timeType != null || circleFilter != null || columnFilter != null || filterSure
    }

    // ========== 视图切换 ==========

    /**
     * 显示综合搜索结果
     * 显示综合Fragment容器，隐藏其他两个Fragment容器
     */
    private fun showMultiResult() {
        // setCurrentTab takes 1 for all, 2 for course and 3 for file. Switching to all reports
        // only when the current search was confirmed from the filter panel; otherwise the loadDone
        // observer reports.
        findViewById<FrameLayout>(R.id.fragment_multi_search_result).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.fragment_course_search_result).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fragment_file_search_result).visibility = View.GONE
        searchMultiVm.setCurrentTab(1)
        if (filterSure) reportResults()
    }

    /**
     * 显示课程搜索结果
     * 显示课程Fragment容器，隐藏其他两个
     */
    private fun showCourseResult() {
        // Switching to course always reports, using the radio states that reportResults reads.
        findViewById<FrameLayout>(R.id.fragment_multi_search_result).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fragment_course_search_result).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.fragment_file_search_result).visibility = View.GONE
        searchMultiVm.setCurrentTab(2)
        reportResults()
    }

    /**
     * 显示文件搜索结果
     * 显示文件Fragment容器，隐藏其他两个
     */
    private fun showFileResult() {
        // Switching to file also always reports; reportResults names any state where neither all
        // nor course is checked as file.
        findViewById<FrameLayout>(R.id.fragment_multi_search_result).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fragment_course_search_result).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fragment_file_search_result).visibility = View.VISIBLE
        searchMultiVm.setCurrentTab(3)
        reportResults()
    }

    // ========== 搜索操作 ==========

    /**
     * 重置所有过滤条件为初始状态
     */
    private fun resetFilters() {
        // Clears both the pending adapter selections and the applied fields, then pushes the nulls
        // into the ViewModel and hides the panel. The next search therefore starts with no time,
        // circle or theme filter. filterSure is left alone; doSearch and searchWithTag set it.
        dateFilterAdapter.clearSelection()
        circleFilterAdapter.clearSelection()
        columnFilterAdapter.clearSelection()
        timeType = null
        circleFilter = null
        columnFilter = null
        viewModel.applyTimeType(timeType)
        viewModel.applyCircleId(circleFilter?.id)
        viewModel.applyThemeId(circleFilter?.id)
        findViewById<CheckBox>(R.id.btn_show_filter).isChecked = false
        findViewById<CheckBox>(R.id.btn_show_filter).text = "筛选"
        findViewById<LinearLayout>(R.id.search_filter).visibility = View.GONE
    }

    /**
     * 执行搜索
     * @param clickFilterSure 是否通过过滤面板点击确定进行搜索（默认false）
     * 流程：
     * 1. 保存搜索输入到历史记录
     * 2. 应用过滤条件（圈子、栏目）
     * 3. 验证输入内容
     * 4. 初始化UI为搜索结果状态
     * 5. 调用 SearchMultiVm 执行实际搜索
     */
    private fun doSearch(clickFilterSure: Boolean = false) {
        // filterSure and tagRes are set before anything else. A null tagRes marks this as a text
        // search, so a later applyFilter reruns doSearch instead of searchWithTag. The text is
        // added to history and applied as the search name before the empty check below.
        filterSure = clickFilterSure
        tagRes = null
        viewModel.addSearchHistory(findViewById<SearchEditText>(R.id.search_view).text.toString())
        viewModel.applySearchName(findViewById<SearchEditText>(R.id.search_view).text.toString())
        // Routed ids win over filter choices. With circleId "c1" routed and a circle filter
        // chosen, cId stays "c1"; an empty routed string counts as absent. On the applyFilter path
        // these writes come after applyCircleId and applyThemeId, so they decide what searchReq
        // finally carries.
        val cId = if (circleId.isNullOrEmpty()) circleFilter?.id else circleId
        val tId = if (themeId.isNullOrEmpty()) columnFilter?.id else themeId
        viewModel.searchReq?.circleId = cId
        viewModel.searchReq?.themeId = tId
        // The click is tracked before the input is checked, so an empty or rejected text is still
        // tracked whenever searchSource and searchReq are present.
        viewModel.searchReq?.let {
            searchSource?.let { source ->
                SearchTracker.trackSearchClick(it, source.name, null, currentView)
            }
        }
        // With an empty box, the suggested keyword's searchName, if any, goes to checkKeyWord. The
        // method then returns without starting a search in either case.
        if (findViewById<SearchEditText>(R.id.search_view).text.isNullOrEmpty()) {
            // 如果有搜索建议，使用建议词搜索
            searchKeyWordsVm.keyWords.value?.searchName?.let {
                searchKeyWordsVm.checkKeyWord(it)
            }
            return
        }
        // Restores the normal text color in case a tag search left the orange one.
        findViewById<SearchEditText>(R.id.search_view).setTextColor(Color.parseColor("#333333"))
        // When checkKeyWord returns true for the typed text, no search is started here.
        if (searchKeyWordsVm.checkKeyWord(findViewById<SearchEditText>(R.id.search_view).text.toString())) {
            return
        }
        // Unfiltered searches hide the course and file tabs until the observers in initObserve
        // reveal them. Filtered ones keep the current tabs, so the user stays where they were.
        if (!hasAnyFilter()) {
            findViewById<RadioButton>(R.id.radio_course).visibility = View.GONE
            findViewById<RadioButton>(R.id.radio_file).visibility = View.GONE
        }
        // The keyboard is hidden, the result panel shown and currentView updated before
        // startSearch, so reports from this load carry the new view.
        hideKeyboard()
        showResultPanel()
        viewModel.searchReq?.let { searchMultiVm.startSearch(it) }
    }

    /**
     * 处理面板切换后的追踪上报
     * @param tagSearch 是否从标签搜索触发上报
     */
    private fun reportResults(tagSearch: Boolean = false) {
        // The tab name falls back to file whenever neither all nor course is checked.
        val name = if (findViewById<RadioButton>(R.id.radio_all).isChecked) {
            "综合"
        } else if (findViewById<RadioButton>(R.id.radio_course).isChecked) {
            "课程"
        } else {
            "文件"
        }
        // existType is all only when tagResult is set and the course, file and blog lists are all
        // non-empty. It is none only when all four are empty, and normal for anything between. For
        // example, a tag result with blogs but no courses gives normal.
        val existType = if (searchMultiVm.tagResult.value != null && searchMultiVm.courseShown.isNotEmpty()
            && searchMultiVm.fileShown.isNotEmpty() && searchMultiVm.blogList.isNotEmpty()) {
            ParamValue.all.param
        } else if (searchMultiVm.tagResult.value == null && searchMultiVm.courseShown.isEmpty()
            && searchMultiVm.fileShown.isEmpty() && searchMultiVm.blogList.isEmpty()) {
            ParamValue.none.param
        } else {
            ParamValue.normal.param
        }
        // Counts come from totalData of each list's first element, and are 0 when the list is
        // empty. resultNum is -1 for the tag-search reports sent from handleEmptyResult, so those
        // never carry a blog count.
        val courseNum: Int? = if (searchMultiVm.courseShown.isNotEmpty()) searchMultiVm.courseShown[0].totalData else 0
        val fileNum: Int? = if (searchMultiVm.fileShown.isNotEmpty()) searchMultiVm.fileShown[0].totalData else 0
        val resultNum: Int? = if (tagSearch) -1 else if (searchMultiVm.blogList.isNotEmpty()) searchMultiVm.blogList[0].totalData else 0

        // The same ten values go to each result fragment, to tagFragment when one exists, and to
        // SearchTracker below. Keep the five calls' arguments in step when changing one.
        searchResultFragment.trackResultChange(
            viewModel.searchReq,
            searchSource?.name,
            tagRes?.tagName,
            name,
            existType,
            courseNum,
            fileNum,
            resultNum,
            searchMultiVm.tagResult.value?.tagName,
            previousView
        )
        courseResultFragment.trackResultChange(
            viewModel.searchReq,
            searchSource?.name,
            tagRes?.tagName,
            name,
            existType,
            courseNum,
            fileNum,
            resultNum,
            searchMultiVm.tagResult.value?.tagName,
            previousView
        )
        fileResultFragment.trackResultChange(
            viewModel.searchReq,
            searchSource?.name,
            tagRes?.tagName,
            name,
            existType,
            courseNum,
            fileNum,
            resultNum,
            searchMultiVm.tagResult.value?.tagName,
            previousView
        )
        tagFragment?.trackResultChange(
            viewModel.searchReq,
            searchSource?.name,
            tagRes?.tagName,
            name,
            existType,
            courseNum,
            fileNum,
            resultNum,
            searchMultiVm.tagResult.value?.tagName,
            previousView
        )
        SearchTracker.trackSearchResultShow(
            viewModel.searchReq,
            searchSource?.name,
            tagRes?.tagName,
            name,
            existType,
            courseNum,
            fileNum,
            resultNum,
            searchMultiVm.tagResult.value?.tagName,
            previousView
        )
    }

    /**
     * 隐藏软键盘
     */
    private fun hideKeyboard() {
        // FocusListener acts only on focus gain, so clearing focus here neither closes the filter
        // panel nor clears the text. The soft input mode is set to adjust nothing before the
        // keyboard is hidden through the view's window token.
        findViewById<SearchEditText>(R.id.search_view).clearFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(findViewById<SearchEditText>(R.id.search_view).windowToken, 0)
    }

    /**
     * 使搜索编辑框获取焦点
     */
    private fun focusSearchView() {
        // On focus gain, FocusListener closes the filter panel and may clear a tag text.
        findViewById<SearchEditText>(R.id.search_view).requestFocus()
    }

    /**
     * 初始化页面视图
     */
    override fun initView() {
        // Order matters. showSearchTagPanel sets the first currentView, and the course and file
        // tabs start hidden until observers reveal them. handleTagParam runs last, so observers,
        // adapters, listeners and fragment containers exist before a routed tag search starts.
        // focusSearchView runs while tagRes is still null, so FocusListener clears nothing.
        binding?.setHomeVm(viewModel)
        lifecycle.addObserver(searchKeyWordsVm)
        showSearchTagPanel()
        findViewById<RadioButton>(R.id.radio_course).visibility = View.GONE
        findViewById<RadioButton>(R.id.radio_file).visibility = View.GONE
        initSearchEditor()
        initObserve()
        // 历史记录清空按钮
        findViewById<TextView>(R.id.title_history).setOnClickListener { confirmClearHistory() }
        // 历史记录布局
        historyLayoutManager.setMaxLines(3)
        findViewById<RecyclerView>(R.id.recycler_view_search_history).apply {
            layoutManager = historyLayoutManager
            adapter = historyAdapter
        }
        // 热门标签布局
        findViewById<RecyclerView>(R.id.recycler_view_tag_hot).apply {
            layoutManager = hotTagLayoutManager
            adapter = hotTagAdapter
        }
        initFilterViews()
        // 取消
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener { exitPage() }
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(CheckedChangeListener())
        // 输入搜索内容
        findViewById<SearchEditText>(R.id.search_view).onSearchListener = object : SearchEditText.OnSearchListener {
            override fun onSearch(content: String) {
                // Emptying the box returns to the start panel. Non-empty content does nothing
                // here, because searches start from the keyboard action set in initSearchEditor.
                if (TextUtils.isEmpty(content)) showSearchTagPanel()
            }
        }
        findViewById<SearchEditText>(R.id.search_view).setOnFocusChangeListener(FocusListener())
        focusSearchView()
        // The three tab fragments are placed in one transaction; the tag fragment is added
        // separately per tag search in showTagFragment.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_multi_search_result, searchResultFragment)
            replace(R.id.fragment_course_search_result, courseResultFragment)
            replace(R.id.fragment_file_search_result, fileResultFragment)
        }.commit()
        handleTagParam()
    }

    /**
     * 设置搜索来源
     * @param source 搜索来源
     */
    private fun setSearchSource(source: ParamValue?) {
        searchSource = source
    }

    /**
     * 更新过滤按钮的显示状态
     * 根据应用的过滤条件数量显示不同的文本
     */
    private fun updateFilterButton() {
        // Counts applied filters, not pending ones. With timeType and circleFilter set and
        // columnFilter null, count is 2, the label reads 筛选(2) and the box is checked.
        var count = 0
        if (timeType != null) count++
        if (circleFilter != null) count++
        if (columnFilter != null) count++
        if (count > 0) {
            findViewById<CheckBox>(R.id.btn_show_filter).isChecked = true
            findViewById<CheckBox>(R.id.btn_show_filter).text = "筛选($count)"
        } else {
            findViewById<CheckBox>(R.id.btn_show_filter).isChecked = false
            findViewById<CheckBox>(R.id.btn_show_filter).text = "筛选"
        }
    }

    /**
     * 初始化搜索编辑框
     * 包括键盘回车搜索监听
     */
    private fun initSearchEditor() {
        findViewById<SearchEditText>(R.id.search_view).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onKeyboardSearch()
                    return true
                }
                return false
            }
        })
    }

    /**
     * 更新当前页面标识
     * 用于数据上报时的页面来源追踪
     * @param current_view 当前页面标识
     */
    private fun updateCurrentView(current_view: String) {
        // previousView always takes the old value first. A non-empty routed tagSource overrides
        // every later view. Otherwise a filter-confirmed search reports search_filter whatever the
        // argument. For example, a tag search from the start panel with no tagSource and no filter
        // sets previous to search_home and current to search_result.
        previousView = currentView
        if (!tagSource.isNullOrEmpty()) {
            currentView = tagSource
        } else if (filterSure) {
            currentView = ParamValue.search_filter.param
        } else {
            currentView = current_view
        }
    }

    /**
     * 显示过滤面板
     * 隐藏键盘，根据是否有路由参数决定显示哪些过滤选项
     */
    private fun showFilterPanel() {
        // The circle and theme sections are hidden when routed ids exist, since those ids override
        // the filters anyway. Nothing in this class shows them again.
        hideKeyboard()
        updateFilterButton()
        if (!circleId.isNullOrEmpty() || !themeId.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tip_circle).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view_circle).visibility = View.GONE
            findViewById<TextView>(R.id.tip_theme).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view_column).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.search_filter).visibility = View.VISIBLE
    }

    /**
     * 显示搜索结果面板
     * 显示综合搜索结果页面
     */
    private fun showResultPanel() {
        // Without filters, the combined container is forced visible; with filters, the current
        // tab's container is left as it was. The argument to updateCurrentView is search_filter
        // either way, so a text search reports that view unless tagSource is set.
        findViewById<FrameLayout>(R.id.search_result).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.view_page).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.fragment_tag_search_result).visibility = View.GONE
        findViewById<LinearLayout>(R.id.search_tag).visibility = View.GONE
        if (!hasAnyFilter()) {
            findViewById<FrameLayout>(R.id.fragment_multi_search_result).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fragment_course_search_result).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fragment_file_search_result).visibility = View.GONE
        }
        updateCurrentView(ParamValue.search_filter.param)
    }

    /**
     * 显示搜索标签面板
     * 显示搜索历史和热门标签
     */
    private fun showSearchTagPanel() {
        // History rows follow hasHistory. The empty view and the whole result area are hidden, so
        // this panel replaces the results.
        findViewById<LinearLayout>(R.id.search_tag).visibility = View.VISIBLE
        if (viewModel.hasHistory.value == true) {
            findViewById<RecyclerView>(R.id.recycler_view_search_history).visibility = View.VISIBLE
            findViewById<TextView>(R.id.title_history).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.title_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view_search_history).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.whole_empty_view).visibility = View.GONE
        findViewById<FrameLayout>(R.id.search_result).visibility = View.GONE
        updateCurrentView(ParamValue.search_home.param)
    }

    /**
     * 显示标签搜索结果面板
     */
    private fun showSearchResultPanel() {
        // view_page, which holds the three tab containers, is hidden, so only the tag fragment's
        // container shows inside the result area.
        findViewById<FrameLayout>(R.id.search_result).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.search_tag).visibility = View.GONE
        findViewById<FrameLayout>(R.id.fragment_tag_search_result).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.view_page).visibility = View.GONE
        updateCurrentView(ParamValue.search_result.param)
    }

    /**
     * 应用过滤条件并执行搜索
     * 读取选择的时间、圈子、栏目
     * 执行确认搜索
     */
    private fun applyFilter() {
        // The source is set to filter first, so the rerun tracks it. Pending adapter choices
        // become the applied fields and go into the ViewModel before the rerun. A rerun by
        // doSearch then overwrites circleId and themeId in searchReq with routed ids when present.
        setSearchSource(ParamValue.filter)
        timeType = dateFilterAdapter.saveSelection()?.param
        circleFilter = circleFilterAdapter.saveSelection()
        columnFilter = columnFilterAdapter.saveSelection()
        viewModel.applyTimeType(timeType)
        viewModel.applyCircleId(circleFilter?.id)
        viewModel.applyThemeId(columnFilter?.id)
        findViewById<LinearLayout>(R.id.search_filter).visibility = View.GONE
        updateFilterButton()
        // tagRes decides which search is repeated, so confirming filters keeps the user in a tag
        // search or a text search as before.
        if (tagRes == null) doSearch(clickFilterSure = true)
        else searchWithTag(tagRes!!, clickFilterSure = true)
    }

    /**
     * 处理空结果
     * 初始化搜索页面并展示搜索历史
     */
    private fun handleEmptyResult(empty: Boolean?) {
        // Reached from the tag fragment through EmptyResultListener. Unlike the emptyResultFlag
        // observer, it runs even with filters, and a non-empty result also shows the tag result
        // panel. Every call ends in a tag-search report with resultNum -1.
        if (empty == true) {
            showSearchTagPanel()
            findViewById<LinearLayout>(R.id.search_tag).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.whole_empty_view).visibility = View.VISIBLE
            findViewById<TextView>(R.id.title_history).visibility = View.GONE
            findViewById<RecyclerView>(R.id.recycler_view_search_history).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.title_history).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recycler_view_search_history).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.whole_empty_view).visibility = View.GONE
            showSearchResultPanel()
        }
        reportResults(tagSearch = true)
    }

    /**
     * 使用标签进行搜索
     * 更新搜索框显示并执行标签搜索
     * @param searchTagRes 标签搜索信息（包含标签ID和标签名）
     * @param clickFilterSure 是否通过过滤面板点击确定完成搜索（默认false）
     */
    private fun searchWithTag(searchTagRes: SearchTagRes, clickFilterSure: Boolean = false) {
        // The course and file tabs are hidden because tag results appear in the tag container, not
        // in the tabs. The box shows the tag name with a "# " prefix unless it already contains
        // "#", so Kotlin becomes "# Kotlin". The orange color marks it as a tag, and FocusListener
        // clears this text when the box is focused again.
        filterSure = clickFilterSure
        findViewById<RadioButton>(R.id.radio_course).visibility = View.GONE
        findViewById<RadioButton>(R.id.radio_file).visibility = View.GONE
        tagRes = searchTagRes
        val searchTagName = if (searchTagRes.tagName?.contains("#") == true) searchTagRes.tagName else "# ${searchTagRes.tagName}"
        findViewById<SearchEditText>(R.id.search_view).setText(searchTagName)
        findViewById<SearchEditText>(R.id.search_view).setTextColor(Color.parseColor("#FF986D"))
        // showTagFragment reads tagRes, timeType and the filters, so tagRes must be set before
        // this call.
        showTagFragment()
        hideKeyboard()
        showSearchResultPanel()
        // Tracked only when searchSource is set. A routed tag search leaves it null, so
        // handleTagParam tracks that click itself.
        viewModel?.searchReq?.let { req ->
            searchSource?.name?.let { source ->
                SearchTracker.trackSearchClick(req, source, searchTagRes.tagName, currentView)
            }
        }
    }

    /**
     * 显示标签搜索Fragment
     * 传递搜索参数和过滤条件给标签Fragment
     */
    private fun showTagFragment() {
        // Each call replaces the previous fragment with a new SearchBlogFragment built from
        // tagRes, the ids and timeType; routed ids win, as in doSearch. Filters reach the tag
        // search only through this constructor, so a filter change needs a new fragment, which
        // applyFilter gets through searchWithTag.
        if (tagRes == null) return
        supportFragmentManager.beginTransaction().apply {
            val cId = if (!circleId.isNullOrEmpty()) circleId else circleFilter?.id
            val tId = if (!themeId.isNullOrEmpty()) themeId else columnFilter?.id
            tagFragment = SearchBlogFragment(tagRes!!, cId, tId, timeType, EmptyResultListener())
            replace(R.id.fragment_tag_search_result, tagFragment!!)
        }.commit()
    }

    // ========== 对话框 ==========

    /**
     * 弹出确认对话框，询问是否清空所有搜索历史
     */
    private fun confirmClearHistory() {
        // Only the right button clears history, through the ViewModel.
        ConfirmDialog(
            this,
            "确认清空搜索历史？",
            rightlistener = { viewModel.clearSearchHistory() },
            btnRightText = "清空"
        ).show()
    }

    // ========== 标签相关 ==========

    /**
     * 通过标签结果点击跳转搜索
     * @param searchTagRes 标签信息
     */
    private fun searchByTagResult(searchTagRes: SearchTagRes) {
        // Clears filters and selects "all" before the tag search, in the same order as the text
        // entry points, so a tag picked from results or hot tags starts unfiltered.
        resetFilters()
        findViewById<RadioButton>(R.id.radio_all).isChecked = true
        searchWithTag(searchTagRes)
    }

    /**
     * 处理标签参数
     * 从 Intent 中获取标签参数并执行标签搜索
     */
    private fun handleTagParam() {
        // A routed tagId becomes a one-element tag list named by the routed keyword. searchSource
        // is still null here, so searchWithTag does not track. The click is tracked once below,
        // with tag as the source and tagSource as the view.
        tagId?.let {
            val tagRes = SearchTagRes(listOf(it), keyword)
            searchWithTag(tagRes)
            SearchTracker.trackSearchClick(viewModel.searchReq, ParamValue.tag.param, keyword, tagSource)
        }
    }

    // ========== 内部类 ==========

    /**
     * 搜索过滤选项卡改变监听器
     * 处理综合、课程、文件标签页的切换
     */
    inner class CheckedChangeListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            // RadioGroup calls this when the checked button changes, whether by a tap,
            // MoreClickHandler or code setting isChecked. Other ids are ignored.
            when (checkedId) {
                R.id.radio_all -> showMultiResult()
                R.id.radio_course -> showCourseResult()
                R.id.radio_file -> showFileResult()
            }
        }
    }

    /**
     * 焦点改变监听器
     * 输入框获得焦点时重置搜索框状态，隐藏过滤面板
     */
    inner class FocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Only focus gain matters. It discards pending filter choices, restores the normal
            // color, and empties the box if the last search was a tag search, so typing starts
            // fresh instead of editing "# tag". tagRes itself stays set until doSearch clears it.
            if (hasFocus) {
                closeFilterPanel()
                findViewById<SearchEditText>(R.id.search_view).setTextColor(Color.parseColor("#333333"))
                if (tagRes != null) {
                    findViewById<SearchEditText>(R.id.search_view).setText("")
                }
            }
        }
    }

    /**
     * 处理搜索结果点击"更多"事件
     * 切换到对应的 Tab 页（课程或文件）
     */
    inner class MoreClickHandler : SearchResultFragment.MoreClickListener {
        /**
         * 课程"更多"点击
         */
        override fun onCourseMoreClick() {
            // Checking the button fires CheckedChangeListener, which shows the course container
            // and reports.
            findViewById<RadioButton>(R.id.radio_course).isChecked = true
        }

        /**
         * 文件"更多"点击
         */
        override fun onFileMoreClick() {
            // Checking the button fires CheckedChangeListener, which shows the file container and
            // reports, even if the file tab is still hidden.
            findViewById<RadioButton>(R.id.radio_file).isChecked = true
        }
    }

    /**
     * 标签搜索结果空状态监听器
     */
    inner class EmptyResultListener : SearchBlogFragment.EmptyListener {
        /**
         * Every change reported by the current tag fragment goes to handleEmptyResult.
         */
        override fun onEmptyChanged(empty: Boolean) {
            handleEmptyResult(empty)
        }
    }
}
