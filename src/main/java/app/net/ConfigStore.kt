package app.net

object ConfigStore {

    var currentEnv: String? = null

    fun setBaseUrl(baseUrl: String?) {
        // No-op.
    }
}
