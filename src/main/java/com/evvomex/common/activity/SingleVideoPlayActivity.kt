/*
 * Shows one video's detail as a web page and lets that page decide, through a JS bridge, whether
 * to play the video or cover the player with a purchase prompt. Route parameters injected by
 * ARouter become the page's request parameters. The page then calls "playVideo" with a showType of
 * video, circle or vip, and calls "showShareView" to open a share dialog filled from its own
 * "getShareInfo" reply. Each lifecycle callback and the exit path are also forwarded to the web
 * view.
 */
package com.evvomex.common.activity

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.bean.InfoBean
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.evvomex.base.base.web.WebViewYc
import com.evvomex.common.player.BasePlayActivity
import com.evvomex.common.vm.SingleVideoVm
import com.evvomex.net.bean.en.RoleType
import com.evvomex.res.R
import app.blog.share.ShareDialog2
import app.config2.UrlConfig
import app.info.UrlUtils
import app.navigator.CircleNavigator
import app.navigator.MeNavigator
import app.player.ext.setCoverUrl
import app.track.event.EventTracker
import app.track.event.ParamValue
import analytics.tracking.TrackValue
import app.image.loader.ImageLoader
import org.json.JSONObject

@Route(path = "/video/play")
class SingleVideoPlayActivity : BasePlayActivity<SingleVideoVm>() {

    /**
     * Injected from the route key "id" and sent on as the page's "id" parameter; stays empty when
     * the route omits it.
     */
    @JvmField
    @Autowired(name = "id")
    var videoId = ""

    /**
     * When null, the "circleId" parameter is left out of the page request.
     */
    @JvmField
    @Autowired(name = "circleId")
    var circleId: String? = null

    /**
     * Sent as its decimal string, so a missing value is sent as "0".
     */
    @JvmField
    @Autowired(name = "inCircle")
    var inCircle = 0

    /**
     * Defaults to GENERAL. When null, "roleType" is omitted; otherwise the enum's roleType field
     * is sent as a string.
     */
    @JvmField
    @Autowired(name = "roleType")
    var roleType: RoleType? = RoleType.GENERAL


    /**
     * Built on first use, so the share dialog exists only once the page asks to share.
     */
    private val presenter by lazy {
        ShareDialog2(this)
    }

    override fun getViewModelInstance(): SingleVideoVm {
        return SingleVideoVm()
    }

    override fun getDetailLayoutId(): Int {
        return R.layout.activity_single_video_play
    }

    override fun getCoverLayoutId(): Int {
        return R.layout.include_video_play_vip_buy
    }

    override fun getStatusBarColor(): Int {
        return R.color.black
    }

    override fun isStatusBarDark(): Boolean {
        return false
    }

    /**
     * Loads the page first, then registers the handlers that the page calls back into.
     */
    override fun initData() {
        loadWebPage()
        registerJsHandlers()
    }

    private fun loadWebPage() {
        // The purchase overlay starts hidden, and only a "circle" or "vip" message from the page
        // shows it.
        val flBuy = findViewById<RelativeLayout>(R.id.fl_root_buy)
        flBuy!!.visibility = View.GONE
        // The cover's back button goes through exitPage, so web history is stepped back before the
        // base exit.
        findViewById<ImageView>(R.id.btn_back_cover)!!.setOnClickListener {
            exitPage()
        }

        // For example, videoId "42", circleId null, inCircle 1 and roleType GENERAL give the keys
        // id=42, inCircle=1 and roleType, with no circleId.
        val param = HashMap<String, String>()
        param["id"] = videoId
        circleId?.let { param["circleId"] = it }
        param["inCircle"] = inCircle.toString()
        roleType?.let { param["roleType"] = it.roleType.toString() }

        findViewById<WebViewYc>(R.id.web_view)!!.load(UrlConfig.videoDetailUrl, param)
    }

    /**Js 交互*/
    private fun registerJsHandlers() {
        findViewById<WebViewYc>(R.id.web_view)!!.registerHandler("playVideo",
                object : BridgeHandler {
                    override fun handler(data: String, callback: CallBackFunction?) {
                        // JSONObject throws on a malformed payload. A missing videoInfo leaves
                        // id, cover and url empty.
                        val json = JSONObject(data)
                        val videoInfo: JSONObject? = json.optJSONObject("videoInfo")
                        val id = videoInfo?.optString("id") ?: ""
                        val cover = videoInfo?.optString("cover") ?: ""
                        val url = videoInfo?.optString("url") ?: ""
                        // A "video" message makes both cover and url absolute, hides the overlay
                        // and hands the url to the base player.
                        if ("video" == json.optString("showType")) {
                            playView.setCoverUrl(UrlUtils.toAbsoluteUrl(cover))
                            findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.GONE
                            setPlayUrl(UrlUtils.toAbsoluteUrl(url))
                        } else if ("circle" == json.optString("showType")) {
                            findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.VISIBLE
                            with(ImageLoader) {
                                findViewById<ImageView>(R.id.iv_cover)!!.loadUrlImage(cover, centerCrop = true)
                            }
                            val circle = json.optJSONObject("circle")
                            val circleId = circle.optString("circleId")
                            val circleName = circle.optString("circleName")
                            findViewById<TextView>(R.id.cover_title)!!.text = StringBuilder().append(circleName).append("专享内容").toString()
                            findViewById<TextView>(R.id.cover_tip_buy)!!.text = "请购买后观看"
                            findViewById<TextView>(R.id.cover_btn_buy)!!.setOnClickListener(CircleBuyListener(circleId))
                        } else if ("vip" == json.optString("showType")) {
                            findViewById<TextView>(R.id.cover_title)!!.text = "黄金会员专享内容"
                            findViewById<TextView>(R.id.cover_tip_buy)!!.text = "请开通后观看"
                            findViewById<RelativeLayout>(R.id.fl_root_buy)!!.visibility = View.VISIBLE
                            with(ImageLoader) {
                                findViewById<ImageView>(R.id.iv_cover)!!.loadUrlImage(cover, centerCrop = true)
                            }
                            findViewById<TextView>(R.id.cover_btn_buy)!!.setOnClickListener(VipBuyListener)
                        } else {
                            if ("none" == json.optString("showType")) {
                                // nothing to show for "none"
                            }
                            callback?.onCallBack("")
                        }
                    }
                })

        findViewById<WebViewYc>(R.id.web_view)!!.registerHandler("showShareView",
                object : BridgeHandler {
                    override fun handler(data: String, callback: CallBackFunction?) {
                        // Reads title, desc, image and link from the page's JSON reply and sets
                        // them on the dialog.
                        findViewById<WebViewYc>(R.id.web_view)!!.callHandler("getShareInfo", "", object : CallBackFunction {
                            override fun onCallBack(response: String) {
                                val json = JSONObject(response)
                                val title = json.optString("title")
                                val desc = json.optString("desc")
                                val image = json.optString("image")
                                val link = json.optString("link")
                                presenter.setShareContent(title, desc, image, link)
                            }
                        })
                        // This is issued right after the getShareInfo request, not from inside its
                        // reply.
                        presenter.showWithContent(TrackValue.detail.value, TrackValue.content, null, null, null)
                        callback?.onCallBack("")
                    }
                })
    }

    /**
     * Holds the circle id taken from the message that set up the button.
     */
    class CircleBuyListener(private val circleId: String) : View.OnClickListener {

        override fun onClick(v: View?) {
            CircleNavigator.toCircleTemp(circleId)
        }
    }

    /**
     * A single stateless instance: it records a VIP entry click with the player as source, then
     * opens VIP renewal.
     */
    object VipBuyListener : View.OnClickListener {

        override fun onClick(v: View?) {
            EventTracker.trackVipEnterClick(ParamValue.player)
            MeNavigator.toVipRenew()
        }
    }


    override fun onPlayerInfo(infoBean: InfoBean?) {}

    override fun onPlayerStateChanged(statusNet: Int) {}

    override fun provideToken(): String {
        return "videoContent"
    }

    /**
     * Steps the web view back before the base class exits.
     */
    override fun exitPage() {
        findViewById<WebViewYc>(R.id.web_view)!!.webBack()
        super.exitPage()
    }

    /**
     * The web view is torn down in stages: webDestroy before super, then it is detached from its
     * parent, stopped and destroyed.
     */
    override fun onDestroy() {
        findViewById<WebViewYc>(R.id.web_view)!!.webDestroy()
        super.onDestroy()
        (findViewById<WebViewYc>(R.id.web_view)!!.parent as? ViewGroup)?.removeView(findViewById<WebViewYc>(R.id.web_view))
        findViewById<WebViewYc>(R.id.web_view)!!.stopLoading()
        findViewById<WebViewYc>(R.id.web_view)!!.destroy()
    }

    /**
     * Pausing and stopping reach the web view before the base class; resuming reaches it after.
     */
    override fun onPause() {
        findViewById<WebViewYc>(R.id.web_view)!!.webPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<WebViewYc>(R.id.web_view)!!.webResume()
    }

    override fun onStop() {
        findViewById<WebViewYc>(R.id.web_view)!!.webStop()
        super.onStop()
    }
}
