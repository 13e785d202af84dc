/*
 * Shows a paged, pull-to-refresh list of courses for one tag. initViews subscribes to the view
 * model's courseList result, and each successful page updates currentPage and replaces or extends
 * the list the adapter is built on. The completion callback stops the refresh layout's loading
 * indicator. A refresh asks for page 1 and load-more asks for currentPage + 1, both with tagId,
 * and autoRefresh starts the first request. Each row bind reports a course impression to two
 * trackers.
 */
package app.college.course

import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import analytics.tracking.EventTracker
import analytics.tracking.TrackValue
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.fragment.BaseFragment
import app.track.event.EventTracker as CourseReporter
import app.college.adapter.CourseClickHandler
import com.evvomex.res.BR
import app.ui.style.finishLoading
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.evvomex.college.R
import com.evvomex.net.base.PageResponse
import com.evvomex.net.base.livedata.ObserverComplete
import com.evvomex.net.base.livedata.ObserverSuccess
import com.evvomex.net.bean.college.Course
import com.evvomex.net.viewmodel.college.CourseModel

class CourseListFragment: BaseFragment {
    private val viewModel by lazy {
        ViewModelProvider(this).get(CourseModel::class.java)
    }
    /**
     * The adapter is built over this same instance, so clearing or adding here is what the
     * RecyclerView shows, and the list is never reassigned.
     */
    private val courses = ObservableArrayList<Course>()
    private var tagId: String = ""
    /**
     * Holds the page number the server reported in its last response, not the one requested. For
     * example, after page 3 arrives, load-more asks for page 4.
     */
    private var currentPage = 1
    private var tagName:String?=null

    /**
     * Fragments are instantiated through this constructor. When only it is used, tagId stays empty
     * and tagName stays null.
     */
    constructor():super()
    constructor(tagId: String, tagName: String):this(){
        this.tagId = tagId
        this.tagName  = tagName
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        viewModel.courseList.success(this, object :ObserverSuccess<PageResponse<Course>>{
            override fun success(response: PageResponse<Course>) {
                currentPage = response.current
                // The first page replaces the list, later pages are appended
                if (currentPage == 1) {
                    courses.clear()
                }
                // Records are appended after the clear, so page 1 gives a fresh list and page 2
                // and later extend it.
                courses.addAll(response.records)
            }
        }).complete(this, object : ObserverComplete{
            override fun complete() {
                // Ends the refresh or load-more animation that either listener below started.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoading()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // The lazy adapter is created on first access, which happens here.
            it.adapter = adapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).also {
            it.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The request is built from the last page received rather than counted
                    // locally, so a page that never arrives is asked for again on the next
                    // load-more.
                    viewModel.requestCourseList(currentPage + 1, tagId)
                }
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel.requestCourseList(1, tagId)
                }
            })
        }
            .autoRefresh()
        // The listener runs whenever the adapter binds a row, passing the row's course to both
        // trackers along with tagName.
        adapter.setRawBindListener(object : OnItemBindListener<Course> {
            override fun bind(viewHolder: ItemViewHolder, course: Course, position: Int) {
                EventTracker.instance.showCoursePosition(TrackValue.all_course.value,course.id,course.name)
                CourseReporter.instance.trackCourseShow(course,tagName)
            }
        })
    }

    override fun getLayoutId() = R.layout.layout_refresh_recycler

    private val adapter by lazy {
        SimpleListAdapter(courses, BR.course, R.layout.item_course_all)
            .apply {
                setOnItemClickListener(CourseClickHandler(null))
            }
    }

    override fun createPageName(): String? {
        return null
    }


}
