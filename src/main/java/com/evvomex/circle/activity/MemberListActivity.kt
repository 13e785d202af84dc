/*
 * Member list screen for a circle: it binds a MemberManagerModel, shows guests and members in two
 * lists, and forwards pull-to-refresh, load-more and search input to the model. initView starts
 * observing the model before the lists get their adapters. The model's search results decide the
 * layout: a null or empty result shows both tips and both lists, while any hits hide the guest
 * list and tips and swap the search adapter into the member list. Every view lookup goes through
 * findViewCached, which subclasses can override.
 */
package com.evvomex.circle.activity

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.evvomex.base.base.activity.BaseDVMActivity
import app.ui.style.finishLoading
import adapter.delegate.SimpleListAdapter
import com.evvomex.base.view.SearchEditText
import com.evvomex.res.BR
import com.evvomex.circle.R
import app.circle.binding.MemberManagerBindingBase
import com.evvomex.circle.viewmodel.MemberManagerModel
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleUser

@Route(path = "/circle/manager/member_list")
open class MemberListActivity : BaseDVMActivity<MemberManagerModel, MemberManagerBindingBase>() {

  @Autowired
  @JvmField
  var circle: Circle? = null

  override fun initView() {
    binding?.model = viewModel
    titleView.text = "圈子成员${circle?.formatMemberNum()}"

    // Hidden here; MemberManagerActivity shows it again after calling super.initView().
    findViewCached(R.id.btn_black)
      .let {
        (it as TextView).visibility = View.GONE
      }

    observeViewModel()
    findViewCached(R.id.recycler_view_guests)
      .let {
        (it as RecyclerView).layoutManager =
          LinearLayoutManager(this)
        it.adapter = guestAdapter
        it.itemAnimator = null
      }
    findViewCached(R.id.recycler_view_member)
      .let {
        (it as RecyclerView).layoutManager =
          LinearLayoutManager(this)
        it.adapter = memberAdapter
      }

    // Pulling down calls refresh and pulling up calls loadNextPage; the indicator is ended later,
    // when the loading LiveData emits.
    findViewCached(R.id.refresh)
      .let {
        (it as SmartRefreshLayout)
          .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
              viewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
              viewModel.loadNextPage()
            }

          })
      }
    findViewCached(R.id.et_search)
      .let {
        (it as SearchEditText)
          .setOnSearchListener(object : SearchEditText.OnSearchListener {
            // Each submitted search text goes to the model, whose searchResults then switch the
            // lists in observeViewModel.
            override fun onSearch(content: String) {
              viewModel.searchMember(content)
            }

          })
      }
  }

  /**
   * Each adapter is built on first access from the value its LiveData holds at that moment.
   */
  protected val guestAdapter by lazy {
    SimpleListAdapter<CircleUser>(viewModel.guests.value, BR.user, R.layout.item_member)
  }
  protected val memberAdapter by lazy {
    SimpleListAdapter<CircleUser>(viewModel.members.value, BR.user, R.layout.item_member)
  }
  /**
   * Has no view of its own: it replaces memberAdapter in the member list while search results
   * exist.
   */
  protected val managerAdapter by lazy {
    SimpleListAdapter<CircleUser>(viewModel.searchResults.value, BR.user, R.layout.item_member)
  }

  /**
   * The model receives whatever circle holds when the base activity calls this, null included.
   */
  override fun getViewModelInstance(): MemberManagerModel {
    return MemberManagerModel(circle)
  }

  private fun observeViewModel() {
    // Every emission of loading, whatever its value, ends the refresh layout's loading state
    // through finishLoading.
    viewModel.loading.observe(this, Observer { _ ->
      (findViewCached(R.id.refresh) as SmartRefreshLayout)
        .finishLoading()
    })
    // No search results: show the full guest and member lists; otherwise only the results
    viewModel.searchResults.observe(this, Observer { list ->
      if (list.isNullOrEmpty()) {
        (findViewCached(R.id.tip_owner) as TextView)
          .visibility = View.VISIBLE
        (findViewCached(R.id.tip_member) as TextView)
          .visibility = View.VISIBLE
        (findViewCached(R.id.recycler_view_guests) as RecyclerView)
          .visibility = View.VISIBLE
        (findViewCached(R.id.recycler_view_member) as RecyclerView)
          .let {
            // Puts the member adapter back once a search yields an empty list, for example after
            // three hits are followed by no hits.
            it.adapter = memberAdapter
          }
      } else {
        (findViewCached(R.id.tip_owner) as TextView)
          .visibility = View.GONE
        (findViewCached(R.id.tip_member) as TextView)
          .visibility = View.GONE
        (findViewCached(R.id.recycler_view_guests) as RecyclerView)
          .visibility = View.GONE
        (findViewCached(R.id.recycler_view_member) as RecyclerView)
          .let {
            it.adapter = managerAdapter
          }
      }
    })
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_circle_member_manager
  }

  /**
   * Checks viewCache first and stores each view it finds there. An id with no view returns null
   * and is not cached, so it is searched again on every call. It is open so that
   * MemberManagerActivity can supply its own cache.
   */
  protected open fun findViewCached(viewId: Int): View? {
    val view = viewCache[viewId]
    if (view == null) {
      return findViewById<View>(viewId)?.also {
        viewCache[viewId] = it
        return it
      } ?: let {
        return null
      }
    } else {
      return view
    }
  }

  /**
   * Keyed by view id and private to this class, so an override of findViewCached does not share
   * it.
   */
  private val viewCache = hashMapOf<Int, View>()

}
