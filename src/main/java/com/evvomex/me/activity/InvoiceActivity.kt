/*
 * Loads AppConfig.invoiceHistoryUrl in a web view and copies each page title it reports into
 * titleView. A button opens AppConfig.invoiceHistoryAltUrl through WebNavigator.openWeb instead.
 */
package com.evvomex.me.activity

import android.os.Bundle
import android.webkit.WebView
import app.config2.AppConfig
import app.web.WebPageListener
import app.navigator.WebNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseActivity
import com.evvomex.me.R
import kotlinx.android.synthetic.main.activity_invoice.*

@Route(path = "/me/invoice")
class InvoiceActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_invoice

    override fun initData(savedInstanceState: Bundle?) {

        // The listener is attached right after load is called, and title changes reach titleView
        // only through it.
        web_view.load(AppConfig.invoiceHistoryUrl, null).also {
            web_view.setWebListener(object : WebPageListener {
                override fun onTitleReceived(view: WebView?, title: String?) {
                    titleView.text = title
                }

                override fun onPageLoaded(view: WebView?, url: String?) {
                }
            })
        }

        btn_invoice_history.setOnClickListener {
            WebNavigator.openWeb(AppConfig.invoiceHistoryAltUrl)
        }
    }
}
