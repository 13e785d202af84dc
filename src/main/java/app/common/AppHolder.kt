/*
 * Holds one lazily created, synchronized singleton that keeps the Application. setApplication must
 * run before getApplication, or the lateinit field throws.
 */
package app.common

import android.app.Application

class AppHolder private constructor() {
    private lateinit var app: Application

    fun setApplication(application: Application) {
        this.app = application
        ScreenUtils.initStatusBarHeight(application)
    }

    companion object {
        val instance: AppHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppHolder() }

        fun getApplication(): Application = instance.app

        fun get(): AppHolder = instance
    }
}
