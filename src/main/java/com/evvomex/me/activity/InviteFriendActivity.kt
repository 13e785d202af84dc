/*
 * Shows a looping pager of invitation posters from InviteVm and shares the chosen one. Each poster
 * carries the user's name, a rotating tip, the days since the account's ctime and a QR code of
 * shareUrl. Tapping a poster or btn_share captures that page's share_content into a bitmap and
 * previews it in a full-screen dialog. The dialog's buttons redraw the QR code, capture the page
 * again, then send the image to a WeChat chat or the timeline, save it, or copy the link. Pages
 * are found by a tag equal to their real index, and the page-change listener keeps currentPosition
 * in step.
 */
package com.evvomex.me.activity

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.config2.UserManager as AccountManager
import app.config2.AppConfig
import app.info.UrlUtils
import i.m.b.share.ShareHelper
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SensorsTracker
import app.ui.style.loadUrlImage
import app.common.ClipboardUtils
import app.common.DateUtils
import app.common.QrCodeUtils
import app.common.ScreenUtils
import app.common.image.ImageUtils
import app.dialog.MiddleDialog
import app.me.databinding.InviteBaseBinding
import app.ui.transform.CenterScalePageTransformer
import app.ui.transform.LoopPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.me.R
import com.evvomex.me.viewmodel.InviteVm
import com.evvomex.net.bean.invite.InvitePic
import kotlinx.android.synthetic.main.activity_invite_friend.*
import kotlin.math.abs

@Route(extras = 1, path = "/me/invite/friend")
class InviteFriendActivity : BaseDVMActivity<InviteVm, InviteBaseBinding>() {

    /**
     * Replaced each time invitePics emits, and also used to turn looped pager positions into list
     * indexes.
     */
    var pagerAdapter: PagerAdapter? = null

    private var shareUrl = AppConfig.homeUrl

    /**
     * Built once in initView and given to every page the adapter creates.
     */
    private var qrBitmap: Bitmap? = null

    private var wxApi: IWXAPI? = null
    /**
     * The last captured poster: set when the dialog opens, then overwritten by generateShareImage
     * before each share or save.
     */
    private var shareBitmap: Bitmap? = null

    /**
     * Real index of the selected page, matching the tag set in createView, so findViewWithTag can
     * find its view.
     */
    private var currentPosition = 0

    override fun initView() {
        // These appends must run before createQrBitmap below, so the QR code holds the full URL.
        shareUrl = UrlUtils.appendParam(shareUrl, "ref", AccountManager.currentUser().id)
        shareUrl = UrlUtils.appendParam(shareUrl, "", AppConfig.wxAppId2.toString())
        shareUrl = UrlUtils.appendParam(shareUrl, "", SensorsTracker.getAnonymousId())

        // Used by both WeChat buttons; they do nothing while this is null.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false)

        binding?.setViewModel(viewModel)

        view_page.pageMargin = 40
        view_page.offscreenPageLimit = 3
        view_page.setPageTransformer(true, CenterScalePageTransformer())

        observeViewModel()

        createQrBitmap()
        setShareClickListeners()

        btn_share.setOnClickListener {
            // The view is null if that page is not attached, and then the click does nothing.
            val itemView = view_page.findViewWithTag<View>(currentPosition)
            itemView?.also {
                showShareDialog(it)
            }
        }
        view_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Falls back to 0 when no adapter has been set yet.
                currentPosition = pagerAdapter?.toRealPosition(position) ?: 0
            }
        })
        // Tapping the dim background closes the dialog.
        shareDialog.findViewById<RelativeLayout>(R.id.root_share).setOnClickListener {
            shareDialog.dismiss()
        }
        // Swallow clicks on the poster and the share board so they don't dismiss the dialog
        shareDialog.findViewById<ImageView>(R.id.iv_post).setOnClickListener {

        }
        shareDialog.findViewById<LinearLayout>(R.id.share_board).setOnClickListener {

        }
    }

    /**
     * Makes a 50dp square code; generateShareImage draws a separate code the same way.
     */
    private fun createQrBitmap() {
        qrBitmap = QrCodeUtils.createQrCode(
            shareUrl, ScreenUtils.dpToPxInt(50), ScreenUtils.dpToPxInt(50), null, true
        )
    }

    override fun getViewModelInstance(): InviteVm {
        return InviteVm()
    }

    private fun observeViewModel() {
        // Each emission builds a new adapter, so the pager starts over from the new list.
        viewModel.invitePics.observe(this, Observer {
            pagerAdapter = PagerAdapter(this, it)
            view_page.adapter = pagerAdapter
        })
        viewModel.invitedCount.observe(this, Observer {
            it?.apply {
                tv_invited_count.text = toString()
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_invite_friend

    /**
     * Inflated on first access, which happens in setShareClickListeners during initView.
     */
    private val shareDialog by lazy {
        MiddleDialog(this, R.layout.dialog_invite, R.style.DialogFullScreen)
    }

    private fun setShareClickListeners() {
        shareDialog.findViewById<ImageView>(R.id.share_wechat).setOnClickListener {
            EventTracker.trackInvitePlatformClick(ParamValue.wechatSession.value)

            // Replaces the image captured when the dialog opened with a new capture of the current
            // page.
            generateShareImage("")
            shareBitmap?.let { bitmap ->
                wxApi?.let { api ->
                    ShareHelper.shareImageToWeChat(
                        api, bitmap,
                        SendMessageToWX.Req.WXSceneSession
                    )
                }
            }
        }
        shareDialog.findViewById<ImageView>(R.id.share_wechat_circle).setOnClickListener {
            EventTracker.trackInvitePlatformClick(ParamValue.wechatTimeline.value)

            generateShareImage("")
            shareBitmap?.let { bitmap ->
                wxApi?.let { api ->
                    ShareHelper.shareImageToWeChat(
                        api, bitmap,
                        SendMessageToWX.Req.WXSceneTimeline
                    )
                }
            }
        }
        shareDialog.findViewById<ImageView>(R.id.share_save).setOnClickListener {
            EventTracker.trackInvitePlatformClick(ParamValue.saveImage.value)

            generateShareImage("")
            shareBitmap?.run {
                ImageUtils.saveInviteGift(this@InviteFriendActivity, this)
                showToast("图片保存成功")
            }
        }
        shareDialog.findViewById<ImageView>(R.id.share_copy_link).setOnClickListener {
            EventTracker.trackInvitePlatformClick(ParamValue.copyLink.value)

            // The copied link gets one more parameter appended, so it differs from shareUrl and
            // from the QR content.
            val url = UrlUtils.appendParam(shareUrl, "", "")
            ClipboardUtils.copyText(this@InviteFriendActivity, url)
            showToast("复制链接成功")
        }
    }

    /**
     * Needs the current page to be attached, since itemView is used without a null check. The new
     * QR code stays on that page until the page is recreated.
     */
    private fun generateShareImage(shareAction: String) {
        val url = UrlUtils.appendParam(shareUrl, "", shareAction)
        val itemView = view_page.findViewWithTag<View>(currentPosition)
        val bitmap = QrCodeUtils.createQrCode(
            url, ScreenUtils.dpToPxInt(50), ScreenUtils.dpToPxInt(50), null, true
        )
        itemView.findViewById<ImageView>(R.id.iv_qr).setImageBitmap(bitmap)
        val shareContentView = itemView.findViewById<RelativeLayout>(R.id.share_content)
        shareBitmap = ImageUtils.captureView(shareContentView)
    }

    /**
     * Here position is already an index into items, and it also becomes the view's tag.
     */
    inner class PagerAdapter(context: Context, pics: List<InvitePic>) :
        LoopPagerAdapter<InvitePic>(context, pics) {

        override fun createView(container: ViewGroup, position: Int): View {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_invite, container, false)

            val banner = items[position]
            val iv = itemView.findViewById<ImageView>(R.id.iv_pic)
            iv.loadUrlImage(banner.url, null, 0, false, false, false, false, false)

            itemView.findViewById<ImageView>(R.id.iv_qr).setImageBitmap(qrBitmap)

            itemView.findViewById<TextView>(R.id.tv_name).text = AccountManager.currentUser().name

            // Rotates through tips by index, e.g. position 4 with 3 tips gives tips[1].
            val index = position % tips.size
            val ad = tips[index]
            itemView.findViewById<TextView>(R.id.tv_ad).text = ad

            // abs makes the argument order irrelevant, e.g. an account created 10 days ago shows
            // "10".
            val date = "${
                abs(
                    DateUtils.daysBetween(
                        DateUtils.parseDateTime(DateUtils.nowDateTime()),
                        DateUtils.parseDateTime(AccountManager.currentUser().ctime)
                    )
                )
            }"
            itemView.findViewById<TextView>(R.id.tv_date).text = date

            itemView.setOnClickListener {
                showShareDialog(it)
            }

            // Lets findViewWithTag(currentPosition) locate this page for capture and QR redraws.
            itemView.tag = position

            return itemView
        }

    }

    /**
     * Set when the activity is constructed, so it is ready before any page is created.
     */
    private val tips = arrayListOf("跟着大佬学投研", "认知每天都在升级", "洞察500个行业秘密")

    /**
     * Captures the given page's share_content once, both to preview it in iv_post and to keep as
     * shareBitmap.
     */
    private fun showShareDialog(view: View) {
        EventTracker.trackInviteClick()

        val shareContentView = view.findViewById<RelativeLayout>(R.id.share_content)
        val bitmap = ImageUtils.captureView(shareContentView)
        shareDialog.findViewById<ImageView>(R.id.iv_post).setImageBitmap(bitmap)
        shareBitmap = bitmap
        shareDialog.show()
    }

    override fun onResume() {
        super.onResume()

        // Counted again on every resume, including a return from WeChat.
        EventTracker.trackInviteShow()
    }

    override fun provideToken(): String? {
        // A fixed value handed to the base activity.
        return "myInvite"
    }
}
