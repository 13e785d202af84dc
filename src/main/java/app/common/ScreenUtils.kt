/*
 * Device and display helpers built on the application from AppHolder.getApplication(). They cover
 * dp-to-pixel conversion, screen size in pixels and inches, tablet detection, status-bar height,
 * auto-rotate and notification settings, and status-bar icon style. The only shared state is
 * statusBarHeight. It starts as a 25 dp estimate made when the object is first used, and
 * initStatusBarHeight or loadStatusBarHeight then replace it with the system value. That starting
 * value reads the application's resources, so the application must be set before ScreenUtils is
 * first touched.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import kotlin.math.pow
import kotlin.math.sqrt

object ScreenUtils {

    /**
     * Computed once, when the object is first initialised, using the application's density.
     */
    var statusBarHeight = dpToPxInt(25)
        private set

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    fun dpToPx(dp: Float): Float {
        // density is pixels per dp, so 10 dp at density 3.0 gives 30 px.
        return dp * AppHolder.getApplication().resources.displayMetrics.density
    }

    /**
     * dp转px, 只取整
     *
     * @param dp
     *
     * @return
     */
    fun dpToPxInt(dp: Int): Int {
        // toInt truncates, so 3 dp at density 2.625 gives 7.875, which becomes 7 rather than 8.
        return (dp * AppHolder.getApplication().resources.displayMetrics.density).toInt()
    }

    /**
     * 当前系统版本
     *
     * @return
     */
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    /**
     * 获取设备型号
     *
     * @return
     */
    fun getModel(): String {
        return Build.MODEL
    }

    fun getScreenWidth(): Int {
        // Read from the application's resources, so width and height follow the current
        // configuration.
        val dm = AppHolder.getApplication().resources.displayMetrics
        return dm.widthPixels
    }

    fun getScreenHeight(): Int {
        val dm = AppHolder.getApplication().resources.displayMetrics
        return dm.heightPixels
    }

    fun loadStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the dimension is absent. In that case the check below keeps
        // whatever value was there before.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Below API 19 the 25 dp default is set again instead of reading the system value.
        if (VERSION.SDK_INT >= 19) {
            if (resId > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(resId)
            }
        } else {//<4.4：默认 25dp
            statusBarHeight = dpToPxInt(25)
        }
        // Returns the cached field, so a failed lookup gives callers the earlier value.
        return statusBarHeight
    }

    fun initStatusBarHeight(context: Context) {
        loadStatusBarHeight(context)
    }

    /**
     * 系统是否开启自动旋转
     *
     * @param context
     *
     * @return
     */

    fun isAutoRotateOn(context: Context): Boolean {
        // The setting is 1 when auto-rotate is on. The default of 0 treats a missing setting as
        // off.
        return Settings.System.getInt(
            context.contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        ) == 1
    }

    fun isTablet(): Boolean {
        // Either test is enough: a large or xlarge layout bucket, or a diagonal over 7 inches.
        if (isLargeScreenLayout()) {
            return true
        }
        return getScreenSizeInches() > 7
    }

    fun isLargeScreenLayout(): Boolean {
        // and() keeps only the size bits of screenLayout. As an infix call it binds tighter than
        // >=, so the masked size is compared with LARGE, which also accepts XLARGE.
        return AppHolder.getApplication().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(AppHolder.getApplication()).areNotificationsEnabled()
    }

    /**
     * 获取屏幕尺寸，单位英寸
     *
     * @return
     */

    fun getScreenSizeInches(): Double {
        // Uses the default display's metrics from the window manager, not the resources' metrics,
        // because the xdpi and ydpi values are needed.
        val wm = AppHolder.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getMetrics(dm)
        // Pixels divided by dots per inch gives inches per side, and the diagonal follows by
        // Pythagoras. For example, 1080/400 = 2.7 and 1920/400 = 4.8 give about 5.51 inches.
        val x = (dm.widthPixels / dm.xdpi).toDouble().pow(2.0)
        val y = (dm.heightPixels / dm.ydpi).toDouble().pow(2.0)
        return sqrt(x + y)
    }

    /**
     * App具体设置 打开通知管理
     *
     * @param activity
     */
    fun openNotificationSettings(activity: Activity) {
        val intent = Intent()
        // The checks run from the newest API down. API 20 falls into the last branch, and below
        // API 15 the intent gets no action.
        if (VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else if (VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            // These extra keys are what the notification settings screen reads on 5.0 to 7.1.
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        } else if (VERSION.SDK_INT == 19) {
            // android 4.4
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The "package:" URI points the app-details screen at this app.
            intent.data = Uri.parse("package:" + activity.packageName)
        } else if (VERSION.SDK_INT >= 15) {
            /*4.0*/
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", activity.packageName, null)
        }
        // Not wrapped in try, so a missing settings screen throws ActivityNotFoundException to the
        // caller.
        activity.startActivity(intent)
    }

    fun setLightStatusBar(isLight: Boolean, window: Window) {
        val decorView = window.decorView
        // Each branch assigns the flags instead of combining them, so any other systemUiVisibility
        // flags on the decor view are cleared. LIGHT_STATUS_BAR gives dark icons.
        if (isLight) {
            // 黑色
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // 白色
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
}
