/*
 * Shows the management page for a circle passed in through the router. The binding gets the view
 * model, and the current-user LiveData fills the member header. The user's role decides whether
 * the owner section or the general section is shown.
 */
package com.evvomex.circle.activity

import android.view.View
import app.ui.style.loadUrlImage
import app.circle.binding.CircleManagerBinding2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.CircleManagerModel
import com.evvomex.net.bean.circle.Circle
import com.evvomex.net.bean.en.RoleType
import kotlinx.android.synthetic.main.activity_circle_manager.*

@Route(path = "/circle/manager")
class CircleManagerActivity :
    BaseDVMActivity<CircleManagerModel, CircleManagerBinding2>() {

    // Filled from the "circle" extra by the matching Autowired injector; it stays null if no
    // SerializationService is available, and CircleManagerModel receives it as is.
    @JvmField
    @Autowired
    var circle: Circle? = null

    override fun getLayoutId(): Int = R.layout.activity_circle_manager

    override fun initView() {
        binding?.setCircleManager(viewModel)
        bindOwnerInfo()
    }

    override fun getViewModelInstance() = CircleManagerModel(circle)

    override fun provideToken(): String? = "circleMore"

    private fun bindOwnerInfo() {
        // Runs on every emission, so a role change flips the sections again. OWNER shows
        // include_owner, and any other role shows include_general, so exactly one of the two is
        // visible.
        viewModel.currentUserLiveData.observe(this, {
            iv_head.loadUrlImage(it.userUrl, placeholder = R.drawable.default_head, isCircle = true)
            tv_owner_name.text = it.userName
            tv_add_time.text = "${it.ctime} 加入圈子"
            if (it.roleType == RoleType.OWNER) {
                include_owner.visibility = View.VISIBLE
                include_general.visibility = View.GONE
            } else {
                include_owner.visibility = View.GONE
                include_general.visibility = View.VISIBLE
            }
        })
    }

    override fun getStatusBarColor() = R.color.transparent
}
