/*
 * Drives a course detail screen: loadPage fetches the course summary and then its section list,
 * fills sections and lets pickStartSection choose where playback starts. A non-null currentSection
 * is only ever set by selectSection, which rejects non-trial sections unless payInfo reports paid,
 * moves the latest flag by swapping copies into sections, publishes the new section and fetches
 * its first ware into wareCache. playNextAfter and clearCurrentSection move or end playback, and
 * every resume after the first refetches only the summary.
 */
package com.evvomex.college.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.navigator.CollegeNavigator
import app.navigator.PayNavigator
import app.net.ApiManager
import app.net.api.CourseApi
import app.net.api.SectionApi
import com.evvomex.college.R
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.CourseSimpleDetail
import com.evvomex.net.bean.college.Section
import com.evvomex.net.bean.college.SectionWare
import com.evvomex.net.bean.en.ProductType
import com.evvomex.net.bean.req.CourseLearnReq
import kotlinx.coroutines.launch

class CourseDetailVm(val courseId: String) : BaseViewModel() {
    /**
     * Stays false through the first onResume, which follows onCreate's loadPage, so only later
     * resumes refetch the summary.
     */
    var resumed = false
    private val learnRepository = ApiManager.createService(SectionApi::class.java)
    private val courseRepository = ApiManager.createService(CourseApi::class.java)
    val sections = ObservableArrayList<Section>()
    val courseDetail = MutableLiveData<CourseSimpleDetail>()
    val currentSection = MutableLiveData<Section>()
    val idle = MutableLiveData<Boolean>()
    /**
     * Maps a section id to the first ware returned for it; loadWare fills it and nothing here
     * clears it.
     */
    val wareCache = HashMap<String, SectionWare>()

    override fun onCreate() {
        super.onCreate()
        loadPage()
    }

    override fun onResume() {
        super.onResume()
        if (resumed) {
            launch(request = {
                courseRepository.courseSimpleDetail(courseId)
            }, success = { simple ->
                courseDetail.value = simple
                pickStartSection()
            })
        } else {
            resumed = true
        }
    }

    private fun pickStartSection() {
        if (sections.size > 0) {
            // An existing selection is kept, so a summary refresh on resume does not move
            // playback.
            if (currentSection.value != null) return
            var start: Section? = null
            var firstVip: Section? = null
            // return@forEach only ends the current iteration, so a later matching latest section
            // replaces start; until start is set, each trial section seen overwrites firstVip,
            // e.g. trials at 0 and 2 with no latest leave firstVip at 2.
            sections.forEach {
                if (it.latest()) {
                    if (courseDetail.value?.payInfo?.paid() == true || it.trial()) {
                        start = it
                        return@forEach
                    }
                }
                if (start == null && it.trial()) {
                    firstVip = it
                }
            }
            // Fallback order: the first section for a paid course, then firstVip, otherwise
            // playback is cleared.
            if (start == null && courseDetail.value?.payInfo?.paid() == true) {
                start = sections[0]
            }
            if (start == null && firstVip != null) {
                start = firstVip
            }
            if (start == null && courseDetail.value?.payInfo?.paid() != true) {
                clearCurrentSection()
                return
            }
            if (start != null) {
                // The start section counts as finished when savedTime has reached duration, e.g.
                // 300 of 300.
                if (start!!.savedTime >= start!!.duration) {
                    // Finished section: drop its latest mark and move on to the next playable one
                    val index = sections.indexOf(start!!)
                    start!!.setLatest(false)
                    if (index >= 0 && sections.size > index) {
                        sections[index] = start!!
                    }
                    playNextAfter(start!!)
                } else {
                    selectSection(start!!)
                }
            }
        }
    }

    private fun loadPage() {
        viewModelScope.launch {
            // The two requests run one after another, and both must succeed or nothing is filled.
            val simpleRequest = request {
                courseRepository.courseSimpleDetail(courseId)
            }.await()
            val sectionsRequest = request {
                learnRepository.getSections(courseId)
            }.await()
            if (simpleRequest.isSuccess && sectionsRequest.isSuccess) {
                courseDetail.value = simpleRequest.data
                sectionsRequest.data?.records?.let { sections.addAll(it) }
                pickStartSection()
            }
        }
    }

    fun playNextSection() {
        currentSection.value?.let(::playNextAfter)
    }

    private fun playNextAfter(section: Section) {
        val index = sections.indexOf(section)
        // At the last section, e.g. index 4 of 5, there is nothing to advance to.
        if (index >= sections.size - 1) return
        // A paid course plays the very next section from zero; otherwise the next trial section is
        // searched and, if none exists, playback is cleared.
        if (courseDetail.value?.payInfo?.paid() == true) {
            sections[index + 1].apply {
                updateSavedTime(0)
                selectSection(this)
                return
            }
        }
        for (i in index + 1 until sections.size) {
            if (sections[i].trial()) {
                sections[i].apply {
                    updateSavedTime(0)
                    selectSection(this)
                }
                return
            }
        }
        clearCurrentSection()
    }

    fun openVipPurchase() {
        PayNavigator.instance.toTempOrder(courseId, ProductType.COURSEVIP)
    }

    fun openRelatedCourse() {
        courseDetail.value?.relationCourseId?.toInt()?.toString()?.apply {
            CollegeNavigator.instance.toPlayTemp("$this")
        }
    }

    fun onSectionClicked(section: Section) {
        // Tapping a finished section restarts it from zero.
        if (section.savedTime >= section.duration) {
            section.updateSavedTime(0)
        }
        selectSection(section)
    }

    private fun selectSection(section: Section) {
        // Re-selecting the current section does nothing, so its ware is not fetched again.
        if (section == currentSection.value) return
        if (!section.trial() && courseDetail.value?.payInfo?.paid() != true) {
            toast(R.string.course_need_buy)
            return
        }
        idle.value = false
        //更新旧值和最新值
        currentSection.value?.let {
            // Sections are replaced by copies so the list's observers see the latest flag change.
            sections[sections.indexOf(it)] = it.copy(latest = 0)
        }
        val latest = section.copy(latest = 1)
        val index = sections.indexOf(section)
        sections[index] = latest
        currentSection.postValue(latest)
        // The position is looked up again on the new copy that now sits in the list.
        loadWare(latest.id, sections.indexOf(latest))
    }

    fun saveProgress() {
        val req = CourseLearnReq()
        req.courseId = this.courseId
        // With nothing selected, an empty id and a saved time of 0 are sent.
        req.sectionId = currentSection.value?.id ?: ""
        req.savedTime = currentSection.value?.savedTime ?: 0
        launch(request = {
            learnRepository.submitCourseLearn(req)
        })
    }

    private fun clearCurrentSection() {
        // idle true tells observers that nothing is playing.
        idle.value = true
        currentSection.value?.let {
            it.setLatest(false)
            val index = sections.indexOf(it)
            if (index >= 0 && sections.size > index) {
                sections[index] = it
            }
        }
        currentSection.value = null
    }

    /**
     * position is fixed at call time; on success the item there is re-set so bound views redraw
     * with the cached ware.
     */
    private fun loadWare(sectionId: String, position: Int) {
        launch(request = {
            learnRepository.getSectionWares(sectionId)
        }, success = {
            it.firstOrNull()?.let { ware -> wareCache[sectionId] = ware }
            // Re-set the item so list observers refresh it
            sections[position] = sections[position]
        })
    }
}
