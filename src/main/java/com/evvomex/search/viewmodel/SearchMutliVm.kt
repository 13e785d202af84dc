/*
 * Holds the state of a search results screen that has tag, course, file and blog sections, exposed
 * as observable lists and LiveData flags. startSearch stores the request, re-enables every section
 * and calls refreshTab. refreshTab clears the enabled sections, then on an IO coroutine runs the
 * requests one after another as the current tab allows, and posts results on the main thread. The
 * course and file sections each keep a full list and a preview of at most two items. The paging
 * methods reuse the stored searchReq, so they only do anything after startSearch has run.
 */
package com.evvomex.search.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvomex.net.bean.search.SearchRes
import com.evvomex.net.bean.search.req.SearchReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchMutliVm : BaseSearchVm(){

    /**
     * Set to the tag response's data by each refreshTab, so it is null whenever that refresh
     * skipped the tag request.
     */
    val tagResult = MutableLiveData<SearchRes?>()
    /**
     * Preview of at most the first two entries of courseList; only refreshTab fills it.
     */
    val courseShown = ObservableArrayList<SearchRes>()
    val fileShown = ObservableArrayList<SearchRes>()
    val blogList = ObservableArrayList<SearchRes>()

    /**
     * Every loaded course. refreshTab clears it for an enabled section, loadCoursePage clears it
     * for page 1, and success callbacks append to it.
     */
    val courseList = ObservableArrayList<SearchRes>()
    val fileList = ObservableArrayList<SearchRes>()

    /**
     * True only when the tag result has a non-empty tagName.
     */
    val tagValid = MutableLiveData<Boolean>()
    val courseNonEmpty = MutableLiveData<Boolean>()
    val fileNonEmpty = MutableLiveData<Boolean>()

    val courseHasMore = MutableLiveData<Boolean>()
    val fileHasMore = MutableLiveData<Boolean>()
    val blogLoadingDone = MutableLiveData<Boolean>()
    val courseLoadingDone = MutableLiveData<Boolean>()
    val fileLoadingDone = MutableLiveData<Boolean>()
    val emptyResultFlag = MutableLiveData<Boolean>()
    val blogEmptyFlag = MutableLiveData<Boolean>()
    val courseEmpty = MutableLiveData<Boolean>()
    val fileEmpty = MutableLiveData<Boolean>()
    val loadDone = MutableLiveData<Boolean>()
    val blogHasMore = MutableLiveData<Boolean>()
    val courseNoMore = MutableLiveData<Boolean>()
    val fileNoMore = MutableLiveData<Boolean>()

    /**
     * Set by startSearch; the paging methods and setCurrentTab do nothing while it is null.
     */
    var searchReq: SearchReq? = null

    // 控制是否是第一次查询
    var firstPageFlag = true

    /**
     * refreshTab clears and fetches an enabled section, and the coroutine sets the flag to false
     * once it issues that section's request. A later refresh therefore leaves loaded sections
     * untouched until startSearch enables them again.
     */
    var courseEnabled = true
    var fileEnabled = true
    var blogEnabled = true

    private var currentTab = 1

    /**
     * refreshTab resets each enabled section's page to 1.
     */
    var blogPage = 1
    var coursePage = 1
    var filePage = 1

    /**
     * Asks for the page after blogPage: after a refresh blogPage is 1, so this loads page 2, and
     * success then raises blogPage to 2.
     */
    fun search(searchReq:SearchReq){
        loadBlogPage(searchReq, blogPage+1)
    }

    fun loadBlogPage(searchReq:SearchReq, page:Int){
        var blogRes: List<SearchRes>? = null
        // blogRes stays null unless the success callback stores this page's items, and the
        // complete callback reads it.
        searchBlog(searchReq,
            success = {
                blogRes = it
                blogList.addAll(it)
                blogPage += 1
            },
            complete = {
                blogHasMore.value = blogList.isNotEmpty() && (blogRes == null || blogRes?.isEmpty() ?: true)
                blogLoadingDone.value = true
            }, page
        )
    }

    fun nextCoursePage(){
        loadCoursePage(coursePage+1)
    }

    fun nextFilePage(){
        loadFilePage(filePage+1)
    }

    fun startSearch(searchReq: SearchReq){
        this.searchReq = searchReq
        firstPageFlag = true
        courseEnabled = true
        fileEnabled = true
        blogEnabled = true
        refreshTab(searchReq)
    }

    fun refreshTab(searchReq: SearchReq){
        // Only the first refresh of a request clears the tag result up front.
        if (firstPageFlag){
            tagResult.value = null
        }

        if (courseEnabled){
            courseNoMore.value = false
            coursePage = 1
            courseShown.clear()
            courseList.clear()
        }

        if (fileEnabled){
            filePage = 1
            fileNoMore.value = false
            fileShown.clear()
            fileList.clear()
        }

        if (blogEnabled){
            blogHasMore.value = false
            blogPage = 1
            blogList.clear()
        }

        // Each request is awaited before the next starts, so on tab 1 tags, courses, files and
        // blogs are fetched in that order.
        viewModelScope.launch (Dispatchers.IO){
            // Tags are fetched only on tab 1, with no themeId, on the first refresh; clearing
            // firstPageFlag stops later refreshes from fetching them again.
            val tagResp = if (searchReq.themeId.isNullOrEmpty()
                && currentTab == 1 && firstPageFlag){
                firstPageFlag = false
                request { repository.searchTags(searchReq.copy(type = 4)) }.await()
            }else{
                null
            }

            // Courses need both themeId and circleId empty and tab 1 or 2; on tab 3 courseResp
            // stays null.
            val courseResp = if (searchReq.themeId.isNullOrEmpty()
                && searchReq.circleId.isNullOrEmpty()
                && (currentTab == 1 || currentTab == 2)
                && courseEnabled){
                courseEnabled = false
                request { repository.search(searchReq.copy(type = 2)) }.await()
            }else{
                null
            }

            // Files are fetched on tab 1 or 3 whatever filters are set; blogs only on tab 1.
            val fileResp = if ((currentTab == 1 || currentTab == 3)
                && fileEnabled){
                fileEnabled = false
                request { repository.search(searchReq.copy(type = 3)) }.await()
            }else{
                null
            }

            val blogResp = if (currentTab == 1 && blogEnabled){
                blogEnabled = false
                request { repository.search(searchReq.copy(type = 1)) }.await()
            }else{
                null
            }

            withContext(Dispatchers.Main){
                tagResult.value = tagResp?.data
                val res = tagResult.value
                tagValid.value = !res?.tagName.isNullOrEmpty()
            }
            withContext(Dispatchers.Main){
                if (courseResp != null){
                    courseList.addAll(courseResp?.data ?:  listOf())
                    // Example: 5 courses set courseHasMore to true and copy the first two into
                    // courseShown; 2 courses set it to false and copy both.
                    val tmp = if (courseList.size > 2) {
                        courseHasMore.value = true
                        courseList.subList(0,2)
                    }
                    else {
                        courseHasMore.value = false
                        courseList
                    }
                    courseShown.addAll(tmp)
                }
                // Updated even when the course request was skipped, so it reflects whatever
                // courseList already holds.
                courseNonEmpty.value = courseList.isNotEmpty()

            }
            withContext(Dispatchers.Main){
                if (fileResp != null){
                    fileList.addAll(fileResp?.data ?:  listOf())
                    val tmp = if (fileList.size > 2){
                        fileHasMore.value = true
                        fileList.subList(0,2)
                    }
                    else {
                        fileHasMore.value = false
                        fileList
                    }
                    fileShown.addAll  (tmp)
                }
                fileNonEmpty.value = fileList.isNotEmpty()
            }
            withContext(Dispatchers.Main){

                if (blogResp != null){
                    blogList.addAll(blogResp?.data ?:  listOf())
                }

            }
            withContext(Dispatchers.Main) {
                // tagValid must be exactly false; a value that was never set does not count as
                // empty.
                val allEmpty = tagValid.value == false &&
                        courseShown.isEmpty() && fileShown.isEmpty() &&
                        blogList.isEmpty()

                // A non-null timeType counts as a filter even when circleId and themeId are empty.
                val hasFilter = searchReq.circleId?.isNotEmpty() == true ||
                        searchReq.themeId?.isNotEmpty() == true ||
                        searchReq.timeType != null

                // At most one of these flags is true. With nothing found and a circleId set,
                // blogEmptyFlag is true and emptyResultFlag is false.
                emptyResultFlag.value = allEmpty && !hasFilter
                blogEmptyFlag.value = allEmpty && hasFilter

                courseEmpty.value = courseList.isEmpty()
                fileEmpty.value = fileList.isEmpty()
                loadDone.value = true
            }
        }

    }

    /**
     * Page 1 starts from an empty list before anything is loaded.
     */
    fun loadCoursePage(page:Int){
        if (page == 1) {
            courseList.clear()
        }
        // With a circleId or themeId set, the course section is reported empty without a request,
        // which matches refreshTab never fetching courses under those filters.
        if (!searchReq?.circleId.isNullOrEmpty() || !searchReq?.themeId.isNullOrEmpty()) {
            courseEmpty.value = true
            courseLoadingDone.value = true
            return
        }

        searchReq?.let { req ->
            var courseRes: List<SearchRes>? = null
            // courseNoMore becomes true when the list already holds items and this page returned
            // none; for example, an empty page 3 after 20 loaded courses sets it.
            searchCourse(
                req,
                success = {
                    courseRes = it
                    courseList.addAll(it)
                    coursePage += 1
                },
                complete = {
                    courseNoMore.value = courseList.isNotEmpty() && (courseRes == null || courseRes?.isEmpty() ?: true)
                    courseLoadingDone.value = true
                    courseEmpty.value = courseList.isEmpty()
                },
                page
            )
        }
    }

    /**
     * Unlike loadCoursePage, this has no filter check, so files load under any circleId or
     * themeId.
     */
    fun loadFilePage(page:Int){
        if (page == 1) {
            fileList.clear()
        }

        searchReq?.let { req ->
            var fileRes: List<SearchRes>? = null
            // On success filePage becomes the loaded page, while coursePage is incremented instead.
            searchFiles(
                req,
                success = {
                    fileRes = it
                    fileList.addAll(it)
                    filePage = page
                },
                complete = {
                    fileNoMore.value = (fileRes == null || fileRes?.isEmpty() ?: true) && fileList.isNotEmpty()
                    fileLoadingDone.value = true
                    fileEmpty.value = fileList.isEmpty()
                },
                page
            )
        }
    }

    // Switches the tab and reloads it for the current search request
    fun setCurrentTab(currentTab: Int){
        // After a tab-1 load has set every enabled flag to false, switching tabs clears and
        // fetches nothing. It only re-posts the main-thread flags, and it resets tagResult to
        // null.
        this.currentTab = currentTab
        searchReq?.let {
            refreshTab(it)
        }
    }

}
