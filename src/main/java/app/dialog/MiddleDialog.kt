/*
 * A base dialog whose init sets a middle window animation, removes the decor view's padding,
 * stretches the window to full width, optionally sets a layout and applies cancelable.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import androidx.annotation.StyleRes
import com.evvomex.dialog.R

/**
 * 居中对话框Dialog
 */
open class MiddleDialog(
    context: Context,
    layoutId: Int = 0,
    @StyleRes theme: Int = R.style.ManymobiBaseDialog,
    cancelable: Boolean = true
) : Dialog(context, theme) {

    init {
        // 设置窗口动画
        window?.setWindowAnimations(R.style.ManymobiMiddleWindowAnimation)
        window?.decorView?.setPadding(0, 0, 0, 0)

        // 设置窗口参数
        val layoutParams = window?.attributes
        layoutParams?.apply {
            // 设置宽度为MATCH_PARENT
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // 确保没有边距
            layoutParams.horizontalMargin = 0f
        }
        window?.attributes = layoutParams

        // With the default id of 0, no content view is set here.
        if (layoutId != 0) {
            setContentView(layoutId)
        }
        setCancelable(cancelable)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }
}
