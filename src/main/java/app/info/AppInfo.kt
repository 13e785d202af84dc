/*
 * Reads the running app's package metadata through BaseApp's application instance and derives
 * version values from it. Each version getter looks the package up again, and a failed lookup
 * gives null info that falls back to null, 0 or an empty string. isNewerVersion compares dotted
 * version strings, and restartApp relaunches the app's launch activity.
 */
package app.info

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.evvomex.base.BaseApp

/**AppInfo.kt
 * 包的信息类
 * */
object AppInfo {
    val instance get() = this
    val versionName: String @JvmName("versionName") get() = getVersionName()
    fun getPackageInfo2(): PackageInfo? {
        return try {
            BaseApp.getInstance().packageManager.getPackageInfo(
                BaseApp.getInstance().packageName,
                0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**获取当前版本VersionCode
     * */
    fun getVersionCode(): Long? {
        val packageInfo = getPackageInfo2()
        // From API 28 the long version code is read, giving 0 when info is missing; below that the
        // int code is widened, and missing info gives null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageInfo?.longVersionCode ?: 0
        } else {
            packageInfo?.versionCode?.toLong()
        }
    }

    /**获取当前版本VersionName
     * */
    fun getVersionName(): String {
        val packageInfo = getPackageInfo2()
        return packageInfo?.versionName ?: ""
    }

    /**比较升级版本
     * */
    fun isNewerVersion(netVersion: String): Boolean {
        val localVersion = getVersionName()
        val localVersionName = localVersion.split(".")
        val netVersionName = netVersion.split(".")
        // The first differing numeric pair decides. For example, net "1.10" against local "1.9.3"
        // returns true at index 1 because 10 > 9. Non-numeric segments and net segments with no
        // local counterpart are skipped, and if no pair differs the result is false.
        netVersionName.forEachIndexed { index, _ ->
            val net = netVersionName[index].toIntOrNull()
            val local = localVersionName.getOrNull(index)?.toIntOrNull()
            if (net != null && local != null) {
                when {
                    net > local -> return true
                    net < local -> return false
                    //相等
                    else -> Unit
                }
            }
        }
        return false
    }

    /**
     * 重启应用
     */
    fun restartApp() {
        val intent = BaseApp.getInstance().packageManager
            .getLaunchIntentForPackage(BaseApp.getInstance().packageName)
        intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        BaseApp.getInstance().startActivity(intent)
    }
}
