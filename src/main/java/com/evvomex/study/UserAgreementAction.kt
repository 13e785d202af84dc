/*
 * Opens the user agreement page in a web view, if a path is configured.
 */
package com.evvomex.study

import app.config2.AppConfig
import app.navigator.WebNavigator

val UserAgreementAction: () -> Unit = {
    AppConfig.userAgreementPath?.let {
        WebNavigator.openWeb(it)
    }
}
