/*
 * Shows a circle's info screen at "/circle/manager/info". The injected circle goes to
 * MemberManagerModel, which is also bound into the layout, and a RecyclerView lists guests with
 * the BR.user item binding.
 */
package com.evvomex.circle.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.SimpleListAdapter
import com.evvomex.res.BR
import app.circle.binding.MemberManagerBaseBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.MemberManagerModel
import com.evvomex.net.bean.circle.Circle

@Route(path = "/circle/manager/info")
class CircleInfoActivity : BaseDVMActivity<MemberManagerModel, MemberManagerBaseBinding>() {

    @Autowired
    @JvmField
    var circle: Circle? = null


    private val adapter by lazy {
        SimpleListAdapter(
            viewModel.guests.value,
            BR.user,
            R.layout.item_member_circle_info
        )
    }
    
    override fun getLayoutId() = R.layout.activity_circle_info

    override fun getViewModelInstance() = MemberManagerModel(circle)

    override fun initView() {
        // If binding is null, the model is never set on the layout.
        binding?.run {
            setMemberManagerModel(viewModel)
        }

        findViewById<RecyclerView>(R.id.recycler_view)
            .run {
                layoutManager = LinearLayoutManager(this@CircleInfoActivity)
                adapter = this@CircleInfoActivity.adapter
            }

    }



}
