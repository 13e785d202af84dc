package app.net

import app.config2.UserManager

object ConfigStore {

    var currentEnv: String? = null

    fun setBaseUrl(baseUrl: String?) {
        // No-op.
    }

    /**
     * The signed-in user's id, which the requests carry as userId or uid; empty when signed out.
     */
    fun getValue(): String = UserManager.currentUser().id
}
