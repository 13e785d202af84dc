/*
 * Shows recommended courses in a two-column grid bound to RecommendVm.recommendedCourses. Each row
 * bind reports a course impression to two trackers, and clicks go to CourseClickHandler. Every
 * resume reports a course list view with the user token, and the page token is "recommendCourses".
 */
package com.evvomex.college.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.tracking.EventTracker as AnalyticsTracker
import analytics.tracking.TrackValue
import app.track.event.EventTracker
import app.track.event.ParamValue
import adapter.delegate.BindingAdapter
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import com.evvomex.res.BR
import app.college.binding.RefreshBaseBinding
import app.college.adapter.CourseClickHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.college.R
import com.evvomex.college.viewmodel.RecommendVm
import com.evvomex.net.bean.college.Course

@Route(path = "/college/course/recommend")
class CourseRecommendActivity : BaseDVMActivity<RecommendVm, RefreshBaseBinding>() {



    override fun initView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = GridLayoutManager(this@CourseRecommendActivity, 2)
            // This refers to the activity's lazy adapter property, not RecyclerView's own field,
            // so the first read here builds it.
            adapter = this@CourseRecommendActivity.adapter
        }
        // The listener runs on every bind, so a row scrolled back into view is reported again.
        adapter.setRawBindListener(CourseClickListener)
    }

    object CourseClickListener : OnItemBindListener<Course> {
        override fun bind(viewHolder: ItemViewHolder, item: Course?, position: Int) {
            AnalyticsTracker.instance.showCoursePosition(TrackValue.all_recommend.value, item!!.id, item.name)
            EventTracker.instance.trackCourseShow(item, null)
        }

    }

    override fun getViewModelInstance() = RecommendVm()

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_course
    }

    override fun provideToken(): String? {
        return "recommendCourses"
    }

    override fun onResume() {
        super.onResume()
        EventTracker.instance.trackListShow(ParamValue.course.value, null, userToken)
    }

    /**
     * Lazy, so it is built after the view model exists, on its first read in initView.
     */
    val adapter: BindingAdapter<Course> by lazy {
        SimpleListAdapter(viewModel.recommendedCourses, BR.course, R.layout.item_course_recommend)
                .apply { setOnItemClickListener(CourseClickHandler(null)) }
    }
}
