/*
 * Makes the bottom sheet open at the activity's available height and stops it from being swiped
 * away. On each resume it gets the BottomSheetBehavior from the sheet's parent view. It then sets
 * both the content height and the peek height to that available height and turns hiding off. The
 * available height is the decor view height minus the status bar. When the decor view is not
 * measured yet, the display height is used instead.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 全高底部弹窗
 */
open class FullHeightSheetFragment : BottomSheetFragment {
    private var behavior: BottomSheetBehavior<View>? = null

    constructor() : super()

    constructor(layout: Int, themeResId: Int) : super(layout, themeResId)

    fun getAvailableHeight(): Int {
        activity?.window?.decorView
            ?.height
            ?.takeIf { it > 0 }
            ?.let { return it - getStatusBarHeight(activity) }

        // Returns 0 when no dialog is attached yet.
        return dialog?.context?.resources?.displayMetrics?.heightPixels
            ?: 0
    }


    fun dpToPx(dp: Int): Int {
        // Rounds to the nearest pixel. For example, 25 dp at density 2.75 gives 68.75 + 0.5 =
        // 69.25, which becomes 69 px.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getStatusBarHeight(context: Context?): Int {
        val resourceId = context?.resources?.getIdentifier("status_bar_height", "dimen", "android")

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId != null && resourceId > 0) {
                context!!.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        } else {
            dpToPx(25)
        }
    }

    override fun onResume() {
        super.onResume()
        val parentView = view!!.parent as View
        behavior = BottomSheetBehavior.from(parentView)

        val layoutParams = view!!.layoutParams
        val screenHeight = dialog!!.context.resources.displayMetrics.heightPixels
        val availableHeight = getAvailableHeight()
        layoutParams.height = availableHeight
        view!!.layoutParams = layoutParams
        behavior?.setPeekHeight(availableHeight)
        behavior?.setHideable(false)
    }
}
