package app.config2

/**
 * Called by the splash once the device token is known, before it asks for the config. The token
 * is already kept in UserManager and the config is applied by StartActivityVm itself, and no
 * caller asks for more, so there is nothing left to set up here.
 */
object AsyConfig {

    fun init() {
    }
}
