/*
 * Backs the college home screen by loading banners, icon modules, recommend icons, recommended
 * courses, recent study courses and a paged list of latest courses, each through its own launch
 * call, into LiveData and observable lists. It registers on the EventBus in onCreate and
 * unregisters in onDestroy. Each onResume reloads the course detail and runs a full refresh while
 * pendingRefresh is set. A PositionEvent refreshes at once when resumed and otherwise defers to
 * the next resume. The click handlers navigate and then record a tracking event.
 */
package com.evvomex.college.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.blog.model.PositionEvent
import analytics.tracking.EventTracker as CourseBarTracker
import analytics.tracking.TrackValue
import app.config2.AppConfig
import app.config2.UserManager
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.navigator.CollegeNavigator
import app.net.ApiManager
import app.net.api.BannerApi
import app.net.api.CourseApi
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.base.viewmodel.LifeCycleStatus
import com.evvomex.net.bean.Module
import com.evvomex.net.bean.college.Course
import com.evvomex.net.bean.config.Banner
import com.evvomex.net.bean.config.Recommend
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollegeHomeVm : BaseViewModel() {

    private val courseApi = ApiManager.createService(CourseApi::class.java)
    private val bannerApi = ApiManager.createService(BannerApi::class.java)

    val banners = MutableLiveData<List<Banner>>()
    val courseStatus = ObservableBoolean()
    val modules = ObservableArrayList<Module>()
    /**
     * These lists are filled in place, so ObservableArrayList observers see each clear and add,
     * while LiveData observers are notified only when the value is set or posted again.
     */
    val recommends = MutableLiveData(ObservableArrayList<Recommend>())
    val recommendCourses = MutableLiveData(ObservableArrayList<Course>())
    val studyCourses = MutableLiveData(ObservableArrayList<Course>())

    val studyList = ObservableArrayList<Course>()
    val latestList = ObservableArrayList<Course>()

    /**
     * Starts true so the first onResume runs refreshAll; onResume clears it afterwards.
     */
    var pendingRefresh = true

    val latestFinished = MutableLiveData<Boolean>()
    /**
     * The next page that loadLatest requests. refreshAll resets it to 1 and each successful load
     * increments it.
     */
    private var latestPage = 1

    private fun loadRecommendContent() {
        launch({
                   bannerApi.recommendIcon(2)
        }, {
                   recommends.value?.clear()
                   recommends.value?.addAll(it)
        })
    }

    fun recommendList() {
        launch({
                   courseApi.courseList(page = 1, size = 4)
        }, success = {
            // Only two recommended courses are shown
            if (it.records.size == 3) {
                // Four records are requested; a page of exactly three is trimmed to two by
                // dropping index 2.
                it.records.removeAt(2)
            }
            recommendCourses.value?.clear()
            recommendCourses.value?.addAll(it.records)
            recommendCourses.postValue(recommendCourses.value)
        })
    }

    fun refresh() {
        refreshAll()
    }


    private fun loadCourseDetail() {
        // The value of AppConfig.versionName is passed as the course id. When it is null, nothing
        // is requested and courseStatus keeps its last value.
        val courseId = AppConfig.versionName ?: return
        launch(request = {
            courseApi.courseSimpleDetail(courseId)
        }, success = {
            // The course bar is shown while the course has not been paid for
            courseStatus.set(!it.payInfo.paid())
            if (courseStatus.get()) {
                // Tracked only when the bar is shown, that is, when the course is unpaid.
                CourseBarTracker.instance.showCourseBar(TrackValue.tab_course.value,
                                                        AppConfig.versionName)
            }
        })
    }

    private fun loadStudyList() {
        studyList.clear()
        studyCourses.value?.clear()
        // Reassigning the same list re-dispatches it so LiveData observers see the cleared state
        // before any request.
        studyCourses.value = studyCourses.value
        // A logged-out user keeps empty lists and no request is made.
        if (UserManager.isLoggedIn().not()) {
            studyCourses.value?.clear()
            return
        }
        launch(request = {
            courseApi.latestLearning()
        }, success = {
            studyList.clear()
            studyList.addAll(it)
            studyCourses.value?.clear()
            studyCourses.value?.addAll(it)
            studyCourses.value = studyCourses.value
        })
    }

    private fun loadBanner() {
        launch({
                   bannerApi.banner(2)
        }, {
            banners.postValue(it)
        })
    }

    /**
     * Any PositionEvent triggers this, whatever its contents. The MAIN thread mode runs the
     * lifecycle check and refresh on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatus(loginStatusEvent: PositionEvent) {
        // Refresh now when visible, otherwise on the next resume
        if (lifeCycleStatus == LifeCycleStatus.ONRESUME) {
            refreshAll()
        } else {
            pendingRefresh = true
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Paired with the unregister in onDestroy so the bus holds no reference after destruction.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, independent of pendingRefresh.
        loadCourseDetail()
        if (pendingRefresh) {
            refreshAll()
            pendingRefresh = false
        }
    }

    fun onPackageBuyClick() {
        // Uses the same id source as loadCourseDetail and does nothing when it is null.
        val courseId = AppConfig.versionName ?: return
        CollegeNavigator.instance.toPackageBuy(courseId)
        CourseBarTracker.instance.clickCourseBar(TrackValue.tab_course.value, courseId)
    }

    fun onCourseUpdateClick() {
        CollegeNavigator.instance.toCollegeHome()
        EventTracker.instance.trackBlockClick(ParamValue.course_update.value,
                                              ParamValue.more.value,
                                              null,
                                              null)
    }

    fun onRecentClick() {
        CollegeNavigator.instance.toMyCourses()
        EventTracker.instance.trackBlockClick(ParamValue.course_recently.value,
                                              ParamValue.more.value,
                                              null,
                                              null)
    }

    fun onRecommendClick() {
        CollegeNavigator.instance.toRecommend()
        EventTracker.instance.trackBlockClick(ParamValue.course_recom.value,
                                              ParamValue.more.value,
                                              null,
                                              null)
    }

    /**
     * Page 1 replaces the list and later pages append. For example, refreshAll loads page 1 and
     * moves latestPage to 2, then refreshLatest appends page 2 and moves it to 3. A failed request
     * leaves latestPage unchanged, so the next call asks for the same page. latestFinished is set
     * in the complete callback.
     */
    private fun loadLatest() {
        launch(request = {
            courseApi.courseLatest(latestPage, 10)
        }, success = {
            if (latestPage == 1) {
                latestList.clear()
            }
            latestPage++
            latestList.addAll(it.records)
        }, complete = {
            latestFinished.value = true
        })
    }

    /**
     * Requests the current latestPage without resetting it, so repeated calls page forward.
     */
    fun refreshLatest() {
        loadLatest()
    }


    private fun loadModules() {
        launch({
                   bannerApi.iconInfo(2)
        }, {
            modules.clear()
            modules.addAll(it)
        })
    }

    private fun refreshAll() {
        // Reset before loadLatest so the latest list is replaced rather than appended. The loads
        // below are separate launches with no ordering between their results.
        latestPage = 1
        loadBanner()
        loadModules()
        loadRecommendContent()
        recommendList()
        loadStudyList()
        loadLatest()
    }

}
