/*
 * Keeps the signed-in user both in memory and as JSON in SpUtils, along with the device token, the
 * login token and the date of the last update hint, each under its own key. init must run before
 * anything asks isLoggedIn() or currentUser(), since until then userInfo is an empty UserInfo.
 * saveUserInfo updates memory and storage together. clearUser empties both, and it leaves the
 * new-login flag as it was.
 */
package app.config2

import app.common.SpUtils
import app.navigator.LoginNavigator
import com.evvomex.net.bean.login.Detail
import com.evvomex.net.bean.login.UserInfo
import com.google.gson.Gson

/**
 * The signed-in user, kept across runs with SpUtils; an empty user id means nobody is signed in.
 * init() reads the saved user back at start.
 */
object UserManager {

    private const val USER_INFO = "userInfo"
    private const val LOGIN_TOKEN = "loginToken"
    private const val TOKEN = "token"
    private const val UPDATE_HINT_DATE = "updateHintDate"

    /**
     * Gives callers UserManager.instance in the style of a singleton getter; it is the object
     * itself.
     */
    val instance: UserManager
        get() = this

    var userInfo = UserInfo()
        private set

    /**
     * The device token from /yc/gettoken, handed to the H5 pages.
     */
    var token: String
        get() = SpUtils.getCommonValue(TOKEN, "")
        set(value) = SpUtils.putCommonValue(TOKEN, value)

    /**
     * The token of the last login, handed to the H5 pages.
     */
    val loginToken: String?
        get() = SpUtils.getCommonValue<String>(LOGIN_TOKEN, "").ifEmpty { null }

    /**
     * Set by each login; WebViewYc clears it once it has dropped the web data of the session
     * before. Not the login state: that is isLoggedIn().
     */
    @get:JvmName("isNewLogin")
    var isLoggedIn = false

    fun init() {
        val json = SpUtils.getCommonValue<String>(USER_INFO, "")
        if (json.isNotEmpty()) {
            // A saved user replaces the default; with nothing saved the user stays empty, which
            // means signed out.
            userInfo = Gson().fromJson(json, UserInfo::class.java)
        }
    }

    /**
     * Not the isLoggedIn property above: that one appears on the JVM as isNewLogin() and
     * setLoggedIn(), so the two don't clash. This reads the detail id, so a user whose id is empty
     * counts as signed out even with other fields filled.
     */
    fun isLoggedIn(): Boolean = userInfo.detail.id.isNotEmpty()

    /**
     * True when signed in; otherwise opens the login screen and is false.
     */
    fun checkLogin(): Boolean {
        if (isLoggedIn()) return true
        LoginNavigator.toLoginHome()
        return false
    }

    fun currentUser(): Detail = userInfo.detail

    fun saveUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        SpUtils.putCommonValue(USER_INFO, Gson().toJson(userInfo))
    }

    fun saveToken(loginToken: String?) {
        SpUtils.putCommonValue(LOGIN_TOKEN, loginToken)
        // Only a login sets this flag; clearUser does not reset it.
        isLoggedIn = true
    }

    /**
     * Signs out on this device: the saved user and login token go, the device token stays.
     */
    fun clearUser() {
        userInfo = UserInfo()
        SpUtils.putCommonValue(USER_INFO, null)
        SpUtils.putCommonValue(LOGIN_TOKEN, null)
    }

    fun getUpdateHintDate(): String = SpUtils.getCommonValue(UPDATE_HINT_DATE, "")

    fun setUpdateHintDate(date: String) {
        SpUtils.putCommonValue(UPDATE_HINT_DATE, date)
    }
}
