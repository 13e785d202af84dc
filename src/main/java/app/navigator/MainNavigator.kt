/*
 * Starts the app's main screen through its ARouter path, with no extras.
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter

object MainNavigator {
    val instance get() = this
    fun toMain() {
        ARouter.getInstance().build("/app/main").navigation()
    }
}
