/*
 * Lists the members blacklisted from a circle. The circle arrives through ARouter injection and is
 * passed to MemberBlackManagerVm when the base class asks for the view model, so it must be
 * injected before then. The RecyclerView shows viewModel.blackMembers through SimpleListAdapter
 * with the BR.user binding variable. Tapping a row fills one reusable dialog whose button calls
 * manageMember. Pull-to-refresh and load-more call the view model, and each refresh event it emits
 * stops the refresh layout's indicator.
 */
package com.evvomex.circle.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import app.ui.style.finishLoading
import app.ui.style.loadGlideImage
import com.evvomex.res.BR
import app.circle.binding.RefreshListBinding
import app.dialog.MiddleDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.MemberBlackManagerVm
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.circle.CircleUser

@Route(path = "/circle/manager/member/black")
class BlackMemberActivity : BaseDVMActivity<MemberBlackManagerVm, RefreshListBinding>() {

    /**
     * Set from the "circle" intent extra by BlackMemberActivity$$ARouter$$Autowired.
     */
    @JvmField
    @Autowired
    var circle: Circle? = null

    /**
     * Lazy, so it is built on first use in initView, after viewModel exists.
     */
    private val adapter by lazy {
        SimpleListAdapter(viewModel.blackMembers, BR.user, R.layout.item_black_member)
    }

    /**
     * One dialog serves every tap; bindMemberDialog rebinds its views each time it opens.
     */
    private val dialog by lazy {
        MiddleDialog(this, R.layout.dialog_member_manager)
    }


    override fun getLayoutId(): Int = R.layout.activity_black_member

    override fun getViewModelInstance() = MemberBlackManagerVm(circle)

    override fun provideToken() = "circleBlack"

    override fun initView() {

        observeRefreshEvent()

        val rv = findViewById<RecyclerView>(R.id.recycler_view)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        adapter.setOnItemClickListener(object : OnItemClickListener<CircleUser> {
            override fun onItemClick(item: CircleUser?, position: Int) {
                // The cast throws if the adapter ever passes a null item.
                bindMemberDialog(item as CircleUser, position)
            }
        })

        findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Pulling down calls refresh; scrolling to the end calls reload.
                viewModel.refresh()
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                viewModel.reload()
            }
        })
    }


    /**
     * Each call replaces the button's click listener, so the button always acts on the most
     * recently tapped user and row.
     */
    private fun bindMemberDialog(user: CircleUser, position: Int) {

        dialog.findViewById<ImageView>(R.id.iv_head)
            .loadGlideImage(
                user.userUrl,
                R.drawable.default_bg_circle, centerCrop = true
            )

        dialog.findViewById<TextView>(R.id.tv_name).text = user.userName

        dialog.findViewById<TextView>(R.id.tv_time_join).text = user.ctime

        dialog.findViewById<TextView>(R.id.btn_black).text = "取消拉黑"
        dialog.findViewById<TextView>(R.id.btn_black).setOnClickListener {
            // Sends action code 2 with the user and the row position; the dialog closes at once,
            // without waiting for the result.
            viewModel.manageMember(2, user, position)
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }



    private fun observeRefreshEvent(){
        viewModel._refreshEvent.observe(this,
            Observer {
                val srl_refresh = findViewById<SmartRefreshLayout>(R.id.refresh)
                // Runs for every emission, so one event ends whichever refresh or load-more
                // indicator is showing.
                srl_refresh.finishLoading()
            }
        )
    }

}
