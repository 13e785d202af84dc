/*
 * Shows a vertical list of course category tabs next to a pager that holds one course list
 * fragment per category, and keeps the two in step. initView sets up both adapters and registers
 * the category observer before it asks the view model for the list, so the loaded result reaches
 * that observer. On success the shared categories and fragments lists are refilled in place and
 * both adapters are notified. tagStore.selectedIndex is the shared selection: a tab click or a
 * matching tabId sets it, and the pager page follows it.
 */
package com.evvomex.college.activity

import app.track.event.EventTracker as PageTracker
import app.track.event.ParamValue
import analytics.tracking.EventTracker
import adapter.delegate.BindingAdapter
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import app.college.adapter.CategoryTabBinder
import app.college.binding.CategoryPageBinding
import app.college.course.CourseListFragment
import com.evvomex.res.BR
import app.pager.FragmentListPagerAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.college.R
import com.evvomex.college.viewmodel.CategoryModel
import com.evvomex.net.base.livedata.ObserverSuccess
import com.evvomex.net.bean.college.Category
import kotlinx.android.synthetic.main.activity_evvomex_college.*

@Route(path = "/college/evvomex")
class EvvoMexCollegeActivity : BaseDVMActivity<CategoryModel, CategoryPageBinding>() {

    // Filled from the "tabId" route extra by the generated injector. After loading, any category
    // whose id occurs in it becomes the selected tab.
    @JvmField
    @Autowired(name = "tabId")
    var tabId: String? = null

    override fun initView() {
        binding?.setModel(viewModel)
        loadCategories()
        recycler_tag.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_tag.adapter = tagAdapter
        tagAdapter.clickListener = object : OnItemClickListener<Category> {
            override fun onItemClick(item: Category, position: Int) {
                // Refreshes the three rows around the old selection and the three around the new
                // one, so both tabs redraw. For example, a move from 2 to 5 refreshes rows 1–3 and
                // 4–6.
                tagAdapter.notifyItemRangeChanged(tagStore.selectedIndex - 1, 3)
                tagAdapter.notifyItemRangeChanged(position - 1, 3)
                tagStore.selectedIndex = position
                // The page index matches the tab position because fragments are built in the same
                // order as categories.
                view_page.currentItem = position
                EventTracker.instance.clickAllCourseTab(item.id, item.catename)
            }
        }
        view_page.adapter = pagerAdapter
        viewModel.loadCategoryList()
    }


    override fun getViewModelInstance() = CategoryModel()

    // The tag adapter keeps this exact list, so it is only ever cleared and refilled, never
    // replaced.
    private val categories = ArrayList<Category>()
    // Starts at 0, so the first tab is selected unless tabId matches a category.
    private val tagStore: CategoryTabBinder by lazy { CategoryTabBinder(0) }
    private val tagAdapter: BindingAdapter<Category> by lazy {
        SimpleListAdapter(categories, BR.category, R.layout.item_course_tag)
            .apply {
                setRawBindListener(tagStore)
            }
    }

    private fun loadCategories() {
        viewModel.categoryLiveData.success(this, object : ObserverSuccess<List<Category>> {
            override fun success(list: List<Category>) {
                categories.run {
                    clear()
                    addAll(list)
                }
                fragments.clear()
                categories.forEachIndexed { index, it ->
                    val fragment = CourseListFragment(it.id, it.catename)
                    fragments.add(fragment)
                    // This is a substring check, not an equality test: tabId "12" also matches the
                    // ids "1" and "2". The loop never breaks, so the last match wins.
                    if (!tabId.isNullOrEmpty() && tabId!!.contains(it.id)) {
                        tagStore.selectedIndex = index
                    }
                }
                tagAdapter.notifyDataSetChanged()
                pagerAdapter.notifyDataSetChanged()
                view_page.currentItem = tagStore.selectedIndex
                // Keeps every category page alive, so switching tabs does not recreate the
                // fragments.
                view_page.offscreenPageLimit = categories.size
            }
        })
    }

    override fun provideToken(): String {
        return "collegeSortCourses"
    }

    override fun getLayoutId() = R.layout.activity_evvomex_college

    override fun onResume() {
        super.onResume()
        // The list-show event is logged on every resume, not just the first time the activity is
        // shown.
        PageTracker.instance.trackListShow(
            ParamValue.course.value,
            null,
            userToken
        )
    }

    // Must be declared before pagerAdapter, because property initializers run in declaration order
    // and the adapter is given this same list.
    private val fragments = ArrayList<Fragment>()
    private val pagerAdapter =
        FragmentListPagerAdapter(supportFragmentManager, 1, fragments)
}
