/*
 * Bottom-anchored share sheet that sends a stored link to WeChat session, WeChat timeline, Weibo,
 * copy-link or more targets through ShareHelper. Callers fill the title, description, image and
 * link with setShareContent, then open the sheet with showWithContent, which also keeps the
 * HotSpot attached to later share reports. Every button routes through share, which hands the
 * stored fields to ShareHelper.shareLink, maps the target to a tracking value, calls reportShare
 * and dismisses. The reported panel type depends on whether operateLayout is visible; init hides
 * it, and subclasses can reach it as a protected view.
 */
package app.blog.share

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.MiddleDialog
import app.info.ToastUtils
import analytics.tracking.EventTracker as ShareTracker
import analytics.tracking.TrackValue
import app.track.event.EventTracker
import app.track.event.ParamValue
import i.m.b.share.ShareHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.evvomex.base.BaseApp
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.hot.HotSpot
import com.evvomex.res.R

open class ShareDialog2 (private var activity: Activity) : MiddleDialog(activity, R.layout.dialog_layout_share) {
    /**
     * Set by showWithContent and passed to each share report; stays null until then.
     */
    private var hotSpot: HotSpot? = null
    private val cancelButton by lazy { findViewById<TextView>(R.id.btn_cancel) }
    protected val operateLayout by lazy { findViewById<LinearLayout>(R.id.include_blog_operate) }
    protected val divider by lazy { findViewById<View>(R.id.divider) }
    private val wechatButton by lazy { findViewById<ImageView>(R.id.share_wechat) }
    private val wechatCircleButton by lazy { findViewById<ImageView>(R.id.share_wechat_circle) }
    private val weiboButton by lazy { findViewById<ImageView>(R.id.share_weibo) }
    private val copyLinkButton by lazy { findViewById<ImageView>(R.id.share_copy_link) }
    private val moreButton by lazy { findViewById<ImageView>(R.id.share_more) }
    /**
     * Share payload; empty until setShareContent runs, and passed to ShareHelper as it stands
     * otherwise.
     */
    private var shareTitle= ""
    private var shareDesc = ""
    private var shareImage: String? = ""
    private var shareLink= ""

    init {
        // Anchors the window to the screen bottom with the bottom in/out animation.
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.DialogInBottomOutBottom)
        }
        cancelButton.setOnClickListener {
            dismiss()
        }
        // Hidden by default; reportShare reads this visibility to tell the share panel from the
        // more panel.
        operateLayout.visibility = View.GONE
        divider.visibility = View.GONE
        wechatButton.setOnClickListener {
             // BaseApp.wxApi may be null; a null API and an uninstalled app both end in the toast
             // instead of a share.
             if (BaseApp.wxApi?.isWXAppInstalled == true) {
                 share(ShareHelper.ShareTarget.WXSceneSession, BaseApp.wxApi)
             } else {
                 ToastUtils.show(context, "未安装该应用")
             }
        }
        wechatCircleButton.setOnClickListener {
                if (BaseApp.wxApi?.isWXAppInstalled == true) {
                    share(ShareHelper.ShareTarget.WXSceneTimeline, BaseApp.wxApi)
                } else {
                    ToastUtils.show(context, "未安装该应用")
                }
        }

        weiboButton.setOnClickListener {
                if (BaseApp.weiboApi?.isWBAppInstalled == true) {
                    // Weibo is only checked for installation here; no API object is passed on to
                    // ShareHelper.
                    share(ShareHelper.ShareTarget.WEIBOShare, null)
                } else {
                    ToastUtils.show(context, "未安装该应用")
                }
        }

        copyLinkButton.setOnClickListener {
            // Copy and MORE have no install check and pass no API object.
            share(ShareHelper.ShareTarget.Copy)
        }

        moreButton.setOnClickListener {
            share(ShareHelper.ShareTarget.MORE)
        }
    }

    fun setShareContent(title: String, desc: String, image: String?, link: String){
        shareTitle = title
        shareDesc = desc
        shareImage = image
        shareLink = link
    }

    /**
     * Shares, then reports, then dismisses. Example: Copy shares the link, reports
     * ParamValue.copyLink.value and closes the dialog; any target outside the five handled ones is
     * reported with an empty source type.
     */
    fun share(target: ShareHelper.ShareTarget, iwxapi: IWXAPI? = null) {
        //分享链接
        ShareHelper.shareLink(activity, iwxapi, shareLink, shareTitle, shareDesc, shareImage, target)
        val sourceType = when (target) {
            ShareHelper.ShareTarget.WXSceneSession -> {
                ParamValue.wechatSession.value
            }
            ShareHelper.ShareTarget.WXSceneTimeline -> {
                ParamValue.wechatTimeline.value
            }
            ShareHelper.ShareTarget.WEIBOShare -> {
                ParamValue.shareWb.value
            }
            ShareHelper.ShareTarget.Copy -> {
                ParamValue.copyLink.value
            }
            ShareHelper.ShareTarget.MORE -> {
                ParamValue.shareMore.value
            }
            else -> ""
        }
        reportShare(sourceType)
        dismiss()
    }
    // 上报分享数据
    fun reportShare(sourceType: String) {
        // GONE maps to the share panel value and any other visibility to the more panel value, so
        // a subclass that shows operateLayout changes what is reported.
        val sharePanelType = if (operateLayout.visibility == View.GONE) {
            ParamValue.share_panel.value
        } else {
            ParamValue.more_panel.value
        }
        EventTracker.instance.trackShareClick(sharePanelType, sourceType, hotSpot)
    }

    fun showWithContent(uuid: String?, topicId: TrackValue?, commentRootId: Int?, commentId: String?, unLocationCommentId: String?, mHotSpot: HotSpot? = null, mBlog: Blog? = null) {
        // Shows first, then stores the hot spot for later share reports and logs the panel display
        // with the given ids through the analytics tracker.
        show()
        hotSpot = mHotSpot
        ShareTracker.instance.showSharePanel(uuid, topicId, commentRootId, commentId, unLocationCommentId)
    }

    fun handleFlag(flag: Boolean?) {

    }
}
