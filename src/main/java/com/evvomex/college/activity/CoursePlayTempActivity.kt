/*
 * Routed screen for "/college/course/playTemp" that receives the course id from the "id" extra and
 * hands it to CoursePlayTempVm. It returns 0 as its layout id and leaves its base hooks empty. It
 * finishes whenever it is restarted, so coming back to it closes it.
 */
package com.evvomex.college.activity

import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.college.R
import com.evvomex.college.viewmodel.CoursePlayTempVm

@Route(path = "/college/course/playTemp")
class CoursePlayTempActivity : BaseDVMActivity<CoursePlayTempVm, ViewDataBinding>() {
    @JvmField
    @Autowired(name = "id")
    var courseId: String? = null

    override fun getViewModelInstance() = CoursePlayTempVm(courseId)
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getStatusBarColor(): Int {
        return R.color.transparent
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    override fun clearSource() {
    }

    override fun initView() {
    }

    override fun saveLoginState() {
    }

    override fun onRestart() {
        super.onRestart()
        finish()
    }

    override fun reportPageResume() {
    }

}
