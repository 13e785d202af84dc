/*
 * Shows the signed-in user's courses as a vertical list bound to the view model's myCourses list,
 * with an empty-content placeholder. One lazily built adapter is shared by initView and
 * getAdapter. It routes row taps to CourseMyItemClickListener and row binds to
 * CourseMyItemHolderClickListener. Each resume of the page reports a list-show event.
 */
package com.evvomex.college.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.college.R
import com.evvomex.college.viewmodel.CourseMyVm
import com.evvomex.common.EmptyView
import com.evvomex.net.bean.college.CourseMy
import app.college.binding.CourseListBinding
import com.evvomex.res.BR
import adapter.delegate.BindingAdapter
import adapter.delegate.SimpleListAdapter
import app.track.event.EventTracker
import app.track.event.ParamValue
import kotlinx.android.synthetic.main.activity_course_my.*

@Route(path = "/college/course/my", extras = 1)
class CourseMyActivity : BaseDVMActivity<CourseMyVm, CourseListBinding>() {

    override fun initView() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        // getAdapter() builds the adapter on first use, and that build reads
        // getViewModel().myCourses.
        recycler_view.adapter = getAdapter()

        // Any emission of loading, whatever its value, sets the placeholder again.
        getViewModel().loading.observe(this) {
            getAdapter().setEmptyView(EmptyView(this, R.mipmap.empty_content, "暂无内容"))
        }
        // Runs for every row bound, so its tracking fires on each bind and rebind, not just once
        // per course.
        getAdapter().setRawBindListener(CourseMyItemHolderClickListener)
    }

    override fun getLayoutId(): Int = R.layout.activity_course_my

    override fun getViewModelInstance(): CourseMyVm = CourseMyVm()

    override fun provideToken() = "collegeMyCourses"

    override fun onResume() {
        // Fires on each resume, including when the user returns from a course, so one visit can
        // report several shows.
        super.onResume()
        // Report that the course list page is shown
        EventTracker.instance.trackListShow(ParamValue.course.value, null, userToken)
    }


    // Being lazy, every getAdapter() call returns this one instance with its click listener
    // attached once.
    private val adapterLazy by lazy {
        SimpleListAdapter<CourseMy>(getViewModel().myCourses, BR.item, R.layout.item_course_my)
            .apply {
                setOnItemClickListener(CourseMyItemClickListener)
            }
    }


    fun getAdapter(): BindingAdapter<CourseMy> {
        return adapterLazy
    }
}
