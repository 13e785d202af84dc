/*
 * Opens the file preview route, passing the file URL and display name as string extras.
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter

object FileNavigator {
    val instance get() = this
    fun toFilePreview(url: String, fileName: String) {
        ARouter.getInstance().build("/file/preview")
            .withString("url", url)
            .withString("fileName", fileName)
            .navigation()
    }
}
