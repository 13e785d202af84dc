/*
 * Opens the privacy policy page in a web view, if a path is configured.
 */
package com.evvomex.study

import app.config2.AppConfig
import app.navigator.WebNavigator

val PrivacyPolicyAction: () -> Unit = {
    AppConfig.privacyPolicyPath?.let {
        WebNavigator.openWeb(it)
    }
}
