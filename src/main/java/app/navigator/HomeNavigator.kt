/*
 * Opens the hot list and hot detail routes; a null detail id is put into the extras unchanged.
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter

object HomeNavigator {
    val instance get() = this
    fun toHotList() {
        ARouter.getInstance().build("/home/hotlist").navigation()
    }

    fun toHotDetail(id: String?) {
        ARouter.getInstance().build("/home/hot/detail").withString("id", id).navigation()
    }
}
