/*
 * Drives a course playback screen: it loads the course detail and a flat section list, groups the
 * sections into chapters, and decides which section plays. The current position is held as
 * chapterIndex/sectionIndex together with currentSection. Every move (a manual pick, previous,
 * next, or the automatic first pick) goes through switchSection, which reports the outgoing
 * section, checks access, moves the "latest" flag and writes items back into chapters so list
 * observers refresh. loadCourse runs on every resume, and it sets courseDetail before
 * autoPlayFirst because all access checks read it.
 */
package com.evvomex.college.viewmodel

import com.evvomex.college.R
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.Chapter
import com.evvomex.net.bean.college.CourseSimpleDetail
import com.evvomex.net.bean.college.Section
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.req.CourseLearnReq
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config2.UserManager
import analytics.tracking.EventTracker
import analytics.tracking.TrackValue
import app.track.event.ParamValue
import app.track.event.EventTracker as VideoTracker
import app.navigator.CollegeNavigator
import app.navigator.PayNavigator
import app.net.ApiManager
import app.net.api.CourseApi
import app.net.api.SectionApi
import app.common.DateUtils
import kotlinx.coroutines.launch

class CoursePlayVm(courseId: String) : BaseViewModel() {
    var courseId: String = courseId
        private set
    /**
     * Position of currentSection inside chapters; switchSection and clearCurrentSection use it to
     * write the old item back when its latest flag is cleared.
     */
    private var chapterIndex = 0
    private var sectionIndex = 0
    private var coupon: Coupon? = null
    private val learnRepository = ApiManager.createService(SectionApi::class.java)
    private val courseRepository = ApiManager.createService(CourseApi::class.java)
    val chapters = ObservableArrayList<Chapter>()
    val records = ObservableArrayList<Section>()
    val courseDetail = MutableLiveData<CourseSimpleDetail>()
    val currentSection = MutableLiveData<Section>()
    val canPlay = MutableLiveData<Boolean>()
    val isFirst = MutableLiveData<Boolean>()
    val isLast = MutableLiveData<Boolean>()
    /**
     * switchSection overwrites this before reporting the outgoing section, so that report carries
     * the mode of the incoming switch, and onDestroy reports with the last one set.
     */
    var playMode: Int? = 0//0自动下一个，1手动选择下一个
    /**
     * Set to true only when a reload turns an unpaid detail into a paid one; see onDetailLoaded.
     */
    var paidEvent = MutableLiveData<Boolean>()

    // start time of the current section's playback, in milliseconds
    private var lastSaveTime: Long? = null

    /**
     * The coupon id is passed along when the order page is opened.
     */
    fun setCoupon(coupon: Coupon?) {
        this.coupon = coupon
    }

    fun trackPurchaseEntry() {
        PayNavigator.instance.toTempOrder(courseId, ProductType.COURSEVIP, coupon?.id)
        EventTracker.instance.clickCourseDetailBuy(courseId, courseDetail.value?.name)
    }

    fun trackCourseView() {
        EventTracker.instance.clickCourseDetailRelated(
            courseId, courseDetail.value?.name, courseDetail.value?.relationCourseId.toString(), courseDetail.value?.relationCourseName
        )
        // The tracking call above runs even before detail loads, with null names; navigation only
        // happens once detail is present.
        courseDetail.value?.let {
            CollegeNavigator.instance.toPlayTemp(it.relationCourseId.toString())
        }
    }

    /**
     * Returns false while the detail is not loaded, so until then only trial sections can play.
     */
    fun hasPlayAccess(): Boolean {
        return courseDetail.value?.payInfo?.paid() == true || courseDetail.value?.isFree() == true
    }

    /**
     * Walks backward from the slot before the current one and plays the first section that is
     * accessible or trial. The start index applies only to the first chapter scanned, and earlier
     * chapters are scanned from their last index. If nothing qualifies, the state is left
     * unchanged.
     */
    private fun findPreviousPlayable() {
        var cIndex = chapterIndex
        var sIndex: Int = sectionIndex
        if (chapterIndex <= 0) {
            if (sectionIndex <= 0) return
        }

        if (sectionIndex > 0) {
            sIndex--
        } else {
            // Reached at section 0 of a later chapter. For example, from (2,0) the scan starts at
            // chapter 1's last index, or at -1 when that chapter has no sections, which skips it.
            cIndex--
            sIndex = (chapters[cIndex].sections?.size ?: 0) - 1
        }
        val startChapterIndex = cIndex

        do {
            val sectionList = chapters[cIndex].sections
            if (sectionList != null && sectionList.isNotEmpty()) {
                val start = if (cIndex == startChapterIndex) sIndex else sectionList.lastIndex
                for (i in start downTo 0) {
                    val section = sectionList[i]
                    if (hasPlayAccess() || section.trial()) {
                        //从头播放上一个节目
                        section.updateSavedTime(0)
                        switchSection(cIndex, i, section, true)
                        return
                    }
                }
            }
            cIndex--
        } while (cIndex >= 0)
    }

    fun playPrevious() {
        findPreviousPlayable()
    }

    /**
     * A section with isTitle == 1 opens a new chapter that uses its id and name, and the section
     * itself is not added to it. Other sections append to the newest chapter. Example: [A, T1, B,
     * C] becomes ("",[A]) and (T1,[B,C]), because a leading non-title item creates an unnamed
     * chapter.
     */
    private fun buildChapters(sections: List<Section>) {
        val chapterList = mutableListOf<Chapter>()
        sections.forEachIndexed { index, section ->
            if (section.isTitle == 1 || index == 0) {
                //new chapter
                chapterList.add(
                    if (section.isTitle == 1) {
                        Chapter(section.id, section.name, ObservableArrayList())
                    } else {
                        Chapter("", "", ObservableArrayList<Section>().apply { add(section) })
                    }
                )
            } else {
                //add section to chapter
                chapterList[chapterList.size - 1].sections?.add(section)
            }
        }
        //刷新章节和小节
        chapters.clear()
        // The list is replaced whole, so indices held from an earlier load refer to the new
        // grouping.
        chapters.addAll(chapterList)
    }

    private fun reportPlayProgress(section: Section) {
        // Null when no start time has been recorded yet.
        val timeSpendSeconds = lastSaveTime?.let { (DateUtils.currentTimeMillis() - it) / 1000 }
        // Example: savedTime 30 and duration 120 give 25.
        val percentage = ((section.savedTime.toFloat() / section.duration) * 100).toInt()
        VideoTracker.instance.trackVideoOver(
            courseDetail.value,
            currentSection.value,
            if (playMode == 0) ParamValue.auto.value else ParamValue.click.value,
            timeSpendSeconds, percentage
        )
    }

    fun playSection(chapterIndex: Int, sectionIndex: Int, section: Section) {
        // Anything within the last 5 units counts as finished. With duration 300, a savedTime of
        // 296 restarts from 0.
        if (section.savedTime >= section.duration - 5) {
            //不能直接播放已播完的section，从头开始播放
            section.updateSavedTime(0)
        }
        switchSection(chapterIndex, sectionIndex, section, false)
    }

    /**
     * Reporting and section-selection tracking run before the same-section and access checks, so
     * they also fire for switches that are then rejected.
     */
    private fun switchSection(chapterIndex: Int, sectionIndex: Int, section: Section, isAuto: Boolean?) {
        //手动→false，自动→true
        playMode = if (isAuto == true) 0 else 1

        //上报我的课程播放时长
        val preSection = currentSection.value
        preSection?.let {
            reportPlayProgress(it)
            lastSaveTime = DateUtils.currentTimeMillis()
        }

        val isVIP = if (courseDetail.value?.payInfo?.paid() == true) 1 else 0
        val clickType: String = if (isAuto == true) {
            TrackValue.auto.value
        } else {
            TrackValue.click.value
        }
        EventTracker.instance.selectCourseSection(section, courseDetail.value?.name, isVIP, clickType)

        val videoClickType = if (isAuto == true) {
            ParamValue.auto.value
        } else {
            ParamValue.click.value
        }

        // Picking the section that is already current changes no state.
        if (section.id == currentSection.value?.id) {
            return
        }
        // Trial sections play without access. Others show a toast and leave the current section as
        // it is.
        if (!section.trial()) {
            if (!hasPlayAccess()) {
                toast(R.string.course_need_buy)
                return
            }
        }

        // Within this class, only clearCurrentSection can set canPlay to true.
        canPlay.value = false
        //clear previous section latest property
        currentSection.value?.let {
            it.setLatest(false)
            // This has to run while this.chapterIndex/sectionIndex still point at the old item,
            // before they are overwritten below. Writing the same object back makes the observable
            // list notify a change.
            chapters[this.chapterIndex].sections?.set(this.sectionIndex, it)
        }
        //set current section latest property
        section.setLatest(true)
        currentSection.value = section
        this.chapterIndex = chapterIndex
        this.sectionIndex = sectionIndex
        // Only position (0,0) counts as first, whether or not that section is playable.
        isFirst.value = (chapterIndex == 0 && sectionIndex == 0)
        // If the last chapter has null sections, the comparison with null is false, so isLast
        // stays false.
        isLast.value = (this.chapterIndex == chapters.lastIndex && this.sectionIndex == chapters[chapters.lastIndex].sections?.lastIndex)
        chapters[this.chapterIndex].sections?.set(this.sectionIndex, section)

        //播放节目上报信息
        VideoTracker.instance.trackVideoPlay(courseDetail.value, currentSection.value, videoClickType)
        //记录上报时间
        lastSaveTime = DateUtils.currentTimeMillis()
    }

    /**
     * Sends the current section's saved time for this course. Nothing happens when no section is
     * current or the user is not logged in.
     */
    fun saveProgress() {
        currentSection.value?.let {
            if (UserManager.isLoggedIn()) {// just save data if user is login
                val req = CourseLearnReq().apply {
                    courseId = this@CoursePlayVm.courseId
                    sectionId = currentSection.value?.id ?: ""
                    savedTime = currentSection.value?.savedTime ?: 0
                }
                launch({
                    learnRepository.submitCourseLearn(req)
                })
            }
        }
    }

    /**
     * Used when nothing can play. canPlay becomes false for paid users. Otherwise it is true when
     * a related course exists or the course is not free, which is also the case while the detail
     * is still null.
     */
    private fun clearCurrentSection() {
        //无可播(课)节目，请购买VIP后市查看
        val payInfo = courseDetail.value?.payInfo
        if (payInfo != null && payInfo.paid()) {
            canPlay.value = false
        } else {
            val pid = courseDetail.value?.relationCourseId ?: 0
            canPlay.value = pid > 0 || courseDetail.value?.isFree() != true
        }

        // The chapter/section indices are kept; only the flag and currentSection are reset.
        currentSection.value?.let {
            it.setLatest(false)
            chapters[chapterIndex].sections?.set(sectionIndex, it)
            currentSection.value = null//reset value to null
        }
    }

    fun playNext() {
        findNextPlayable()
    }

    /**
     * Scans forward from the next slot. After the current chapter, each chapter starts at index 0.
     * It plays the first section that is accessible or trial, and otherwise clears.
     */
    private fun findNextPlayable() {
        var cIndex = chapterIndex
        var sIndex = sectionIndex + 1
        val chapterCount = chapters.size
        // Despite its name, this is the last index of the last chapter.
        val sectionCount = (chapters[chapters.size - 1].sections?.size ?: 0) - 1

        // Example: with three chapters and a last chapter of 4 sections, sectionCount is 3, so
        // position (2,3) clears at once.
        if (chapterIndex >= chapters.size - 1 && sectionIndex >= sectionCount) {
            clearCurrentSection()
            return
        }

        while (cIndex < chapterCount) {
            val sectionList = chapters[cIndex].sections

            if (sectionList != null && sectionList.isNotEmpty()) {
                val sectionCount1 = sectionList.size
                while (sIndex < sectionCount1) {
                    val section = sectionList[sIndex]
                    if (hasPlayAccess() || section.trial()) {
                        //从头播放下一个节目
                        section.updateSavedTime(0)
                        switchSection(cIndex, sIndex, section, true)
                        return
                    }
                    sIndex++
                }
                sIndex = 0
            }

            cIndex++
        }

        clearCurrentSection()
    }

    /**
     * paidEvent fires only when the previous detail had payInfo that was not paid and the new one
     * is paid, for example on the resume reload after a purchase.
     */
    private fun onDetailLoaded(data: CourseSimpleDetail) {
        if (courseDetail.value?.payInfo != null && courseDetail.value?.payInfo?.paid() != true) {
            if (data.payInfo.paid()) {
                paidEvent.value = true
            }
        }
        courseDetail.value = data
    }

    /**
     * Returns early when a section is already current, so the reload on each resume does not
     * change playback. Order of preference: the first section flagged latest that is accessible;
     * then, with access, the first section of the first non-empty chapter; then the first trial
     * section.
     */
    private fun autoPlayFirst() {//自动播放
        if (chapters.isEmpty()) {//无章节无节目
            clearCurrentSection()
            return
        }

        if (currentSection.value != null) return

        var selectedChapterIndex = 0
        var selectedSectionIndex = 0
        var section: Section? = null
        var freeSection: Section? = null
        var freeChapterIndex = 0

        search@ for ((cIndex, chapter) in chapters.withIndex()) {
            val sectionList = chapter.sections
            if (!sectionList.isNullOrEmpty()) {
                // Starts from selectedSectionIndex so a trial index found in an earlier chapter
                // carries through later chapters. The fallback below relies on this, because it
                // takes the section index from selectedSectionIndex.
                var freeSectionIndex = selectedSectionIndex
                for ((sIndex, sItem) in sectionList.withIndex()) {
                    if (sItem.latest()) {
                        if (hasPlayAccess() || sItem.trial()) {
                            section = sItem
                            selectedChapterIndex = cIndex
                            selectedSectionIndex = sIndex
                            break@search
                        }
                        //cancel sItem latest proprety
                        sItem.setLatest(false)
                        // A latest flag on a section that cannot play is removed so the list stops
                        // showing it as current.
                        chapters[cIndex].sections?.set(sIndex, sItem)
                    }
                    //find free section
                    if (freeSection == null && sItem.trial()) {
                        freeSection = sItem
                        freeChapterIndex = cIndex
                        freeSectionIndex = sIndex
                    }
                }
                selectedSectionIndex = freeSectionIndex
            }
        }

        // With full access and nothing marked latest, play starts at the first section of the
        // first chapter that has any.
        val firstFilledChapter = chapters.indexOfFirst { !it.sections.isNullOrEmpty() }
        if (section == null && hasPlayAccess() && firstFilledChapter >= 0) {
            section = chapters[firstFilledChapter].sections?.get(0)
            selectedChapterIndex = firstFilledChapter
            selectedSectionIndex = 0
        }
        if (section == null && freeSection != null) {
            section = freeSection
            selectedChapterIndex = freeChapterIndex
        }
        if (section != null) {
            switchSection(selectedChapterIndex, selectedSectionIndex, section, true)
        } else if (!hasPlayAccess()) {
            clearCurrentSection()
        }
    }

    /**
     * The section still open when the screen closes gets its final report here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 退出页面时上报播放时长
        currentSection.value?.let {
            reportPlayProgress(it)
        }
    }

    /**
     * Reloading on every resume is what lets paidEvent and autoPlayFirst react to a purchase made
     * elsewhere.
     */
    override fun onResume() {
        super.onResume()
        loadCourse()
    }

    /**
     * The two requests run one after the other, because the first is awaited before the second
     * starts. Nothing updates unless both succeed. records keeps the flat list, title items
     * included, and the detail is applied before the chapters are built and autoPlayFirst runs.
     */
    fun loadCourse() {
        viewModelScope.launch {
            val async1 = request { courseRepository.courseSimpleDetail(courseId) }
            val detailRes = async1.await()
            val async2 = request { learnRepository.getSections(courseId) }
            val sectionsRes = async2.await()

            if (detailRes.isSuccess && sectionsRes.isSuccess) {
                detailRes.data?.let {
                    onDetailLoaded(it)
                }
                sectionsRes.data?.let {
                    records.clear()
                    records.addAll(it.records)
                    buildChapters(it.records)
                }
                autoPlayFirst()
            }
        }
    }
}
