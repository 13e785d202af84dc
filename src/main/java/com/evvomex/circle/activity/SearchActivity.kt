/*
 * Searches topics within one circle. The screen shows tag chips while the search box is empty and
 * switches to a SearchTopicFragment that runs the query once text is entered. The routed circleId
 * feeds the view model, the fragment and the tracking events, so it must be injected before either
 * lazy property or getViewModelInstance is first used. The keyboard search action also logs a
 * finished search, and leaving through exitPage logs a cancelled one.
 */
package com.evvomex.circle.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.base.view.SearchEditText
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.SearchModel
import com.evvomex.net.bean.circle.TagOut
import app.circle.binding.SearchBinding
import com.evvomex.res.BR
import app.circle.topic.SearchTopicFragment
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import analytics.tracking.EventTracker
import app.navigator.CircleNavigator
import kotlinx.android.synthetic.main.activity_search.*

@Route(path = "/circle/search")
class SearchActivity : BaseDVMActivity<SearchModel, SearchBinding>() {

    // Empty by default; the injector replaces it only when the extra is present.
    @JvmField
    @Autowired
    var circleId = ""

    private val tagAdapter by lazy {
        SimpleListAdapter(viewModel.tags, BR.tagOut, R.layout.item_search_tag)
    }

    // Built once with whatever circleId holds at first access. Later changes to circleId do not
    // reach the fragment.
    private val resultFragment by lazy {
        SearchTopicFragment(circleId)
    }

    override fun initView() {
        binding?.setSearchModel(viewModel)
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            exitPage()
        }

        bindEditorAction()

        // Attaches the result fragment up front so searchTopic can be called from the very first
        // text change.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_view, resultFragment)
            .commit()

        recycler_view_tag.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        recycler_view_tag.adapter = tagAdapter
        tagAdapter.setOnItemClickListener(object : OnItemClickListener<TagOut> {
            override fun onItemClick(tagOut: TagOut?, position: Int) {
                // Opens the selected tag's post list, scoped to this circle.
                CircleNavigator.toCircleTagBlogList(circleId, tagOut as TagOut)
            }
        })

        search_view.setOnSearchListener(object : SearchEditText.OnSearchListener {
            override fun onSearch(content: String) {
                // Empty text, including a cleared box, hides the results and divider and shows the
                // tags again. Non-empty text shows the results and queries on every call.
                if (TextUtils.isEmpty(content)) {
                    fragment_view.visibility = View.GONE
                    divider.visibility = View.GONE
                    ll_tag.visibility = View.VISIBLE
                } else {
                    fragment_view.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                    ll_tag.visibility = View.GONE
                    resultFragment.searchTopic(content)
                }
            }
        })
    }

    override fun getViewModelInstance() = SearchModel(circleId)

    private fun bindEditorAction() {
        search_view.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Runs the same query as the text listener, then logs the finished search with
                    // the current text and circleId.
                    resultFragment.searchTopic(search_view.text.toString())
                    EventTracker.finishCircleSearch(search_view.text.toString(), circleId, null)
                    // Returning true marks the search action as handled; any other action returns
                    // false to fall through to default handling.
                    return true
                }
                return false
            }
        })
    }

    override fun exitPage() {
        super.exitPage()
        // The cancel event is logged after the base exit behaviour has run.
        EventTracker.cancelCircleSearch(circleId, null)
    }

    override fun getLayoutId() = R.layout.activity_search

    override fun provideToken() = "circleSearch"
}
