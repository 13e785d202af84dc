/*
 * Base for the login screens: every subclass gets a LoginVm view model, returns false from
 * isStatusBarDark and shares one companion-level loginSuccessPath. The injector in
 * LoginBaseActivity$$ARouter$$Autowired fills that path from the launching intent, and LoginVm
 * reads it after a successful login. buildAgreementText produces the agreement line, in which the
 * two bracketed titles are clickable spans. A tap on either title records an event and opens a web
 * page whose address comes from AppConfig.
 */
package com.evvomex.login.activity

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.databinding.ViewDataBinding
import app.config2.AppConfig
import app.navigator.WebNavigator
import app.track.event.EventTracker
import app.ui.text.ClickableTextSpan
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.login.R
import com.evvomex.login.viewmodel.LoginVm

abstract class LoginBaseActivity<T: ViewDataBinding> : BaseDVMActivity<LoginVm, T>() {

    override fun initView() {
    }

    companion object {
        /**
         * The field is static, so all login activities and LoginVm see one value. An empty string
         * means "go to /app/main" after login.
         */
        @Autowired
        @JvmField
        var loginSuccessPath: String = ""
    }

    override fun getViewModelInstance() = LoginVm()

    override fun isStatusBarDark(): Boolean {
        return false
    }

    /**
     * Each bracketed title gets a span from 0 to its own length, so the whole title, brackets
     * included, is clickable. SPAN_EXCLUSIVE_EXCLUSIVE keeps the later appended text from
     * inheriting the span. The TextView needs LinkMovementMethod for taps to reach the spans.
     */
    fun buildAgreementText() = SpannableStringBuilder("已阅读并同意").apply {
        append(SpannableString("《${getString(R.string.user_agreement)}》").apply {
            setSpan(
                ClickableTextSpan(AgreementLinkClick, Color.parseColor("#FF8550")),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
        append("和")
        append(SpannableString("《${getString(R.string.privacy_policy)}》").apply {
            setSpan(
                ClickableTextSpan(PrivacyLinkClick, Color.parseColor("#FF8550")),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
    }

    /**
     * The tracking call always runs, but the page opens only when AppConfig.userAgreementPath is
     * non-null.
     */
    object AgreementLinkClick : () -> Unit {
        override fun invoke() {
            EventTracker.trackVipShow()
            AppConfig.userAgreementPath?.let {
                WebNavigator.openWeb(it)
            }
        }
    }

    /**
     * Same pattern as AgreementLinkClick, using AppConfig.privacyPolicyPath.
     */
    object PrivacyLinkClick : () -> Unit {
        override fun invoke() {
            EventTracker.trackHotSpotShow()
            AppConfig.privacyPolicyPath?.let {
                WebNavigator.openWeb(it)
            }
        }
    }

}
