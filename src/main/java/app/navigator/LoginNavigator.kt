/*
 * Opens login screens; the phone-binding screen receives its BindPhoneInfo, serialized by ARouter,
 * under the key "bindInfo".
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.login.BindPhoneInfo

object LoginNavigator {
    val instance get() = this
    fun toLoginHome() {
        ARouter.getInstance().build("/login/home").navigation()
    }

    fun toBindPhone(bindPhoneInfo: BindPhoneInfo) {
        ARouter.getInstance().build("/login/bind/phone").withObject("bindInfo", bindPhoneInfo).navigation()
    }
}
