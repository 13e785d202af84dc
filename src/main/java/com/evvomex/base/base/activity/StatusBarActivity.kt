/*
 * Sets the status bar color and icon contrast once, during onCreate. The steps run in order: the
 * onPreStatusBar hook, then applyStatusBar with getStatusBarColor, then setLightStatusBar with
 * isStatusBarDark. Subclasses choose the look by overriding isTransparentStatusBar and
 * isStatusBarDark. The defaults give a white bar with dark icons.
 */
package com.evvomex.base.base.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import com.evvomex.base.R

open class StatusBarActivity : AppCompatActivity() {

    protected open fun onPreStatusBar() {
    }

    /**
     * 是否设置状态栏黑色字体！字迹！
     */
    protected fun setLightStatusBar(dark: Boolean) {
        // Replaces the whole systemUiVisibility each call instead of adding to it, so flags
        // applyStatusBar set are overwritten. Transparent mode keeps LAYOUT_FULLSCREEN so content
        // stays under the bar.
        val window = window
        val decorView = window.decorView
        if (dark) {
            if (isTransparentStatusBar()) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            if (isTransparentStatusBar()) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    /**
     * 应用状态栏颜色
     *
     * @param colorId 状态栏颜色
     */
    @Suppress("DEPRECATION")
    private fun applyStatusBar(@ColorRes colorId: Int) {
        val window = window
        val sdk = Build.VERSION.SDK_INT
        // On Lollipop and later, the bar background is drawn in the given color. In transparent
        // mode that color is transparent, so content shows through.
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            if (isTransparentStatusBar()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                val decorView = window.decorView
                decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(colorId)
            return
        }
        // Below Lollipop, no color is set, and only KitKat or later in transparent mode gets the
        // translucent flag.
        if (sdk >= Build.VERSION_CODES.KITKAT && isTransparentStatusBar()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * Returns a color resource id, which applyStatusBar resolves through resources.
     */
    protected open fun getStatusBarColor(): Int =
        if (isTransparentStatusBar()) android.R.color.transparent else R.color.white

    open fun isStatusBarDark(): Boolean {
        return true
    }

    open fun isTransparentStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreStatusBar()
        applyStatusBar(getStatusBarColor())
        setLightStatusBar(isStatusBarDark())
    }
}
