/*
 * Declares the application class, which only defers to BaseApp.
 */
package com.evvomex.study

import com.evvomex.base.BaseApp

class App : BaseApp() {
    override fun onCreate() {
        super.onCreate()
    }

}
