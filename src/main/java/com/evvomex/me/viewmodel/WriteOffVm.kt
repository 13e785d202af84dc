/*
 * Logs the user out through the login service; on success it clears the stored user, returns to
 * the main screen and closes this one, while a failure only shows the error message.
 */
package com.evvomex.me.viewmodel

import app.config2.UserManager
import app.navigator.MainNavigator
import app.net.api.LoginApi
import app.net.ApiManager
import com.evvomex.net.base.viewmodel.BaseViewModel

class WriteOffVm : BaseViewModel() {
    val writeOffService: LoginApi by lazy { ApiManager.create(LoginApi::class.java) }

    fun writeOff() {
        launch({ writeOffService.logOut() }, success = {
            UserManager.clearUser()
            MainNavigator.instance.toMain()
            finish()
        }, error = {
            toast(it.displayMessage)
        }, complete = {})
    }
}
