/*
 * A WebView that hosts the app's H5 pages and answers their JS bridge calls with native actions
 * such as navigation, image preview, sharing, saving images, analytics and login. Every
 * constructor runs initSettings, which configures the WebView, clears cookies or cache, attaches
 * lazily built page and chrome clients, and registers all bridge handlers. Handlers share this
 * view's state: onTouchEvent records the last touch for openImages, getContentData stores the blog
 * used by sharing and webResume, and getContentProgress raises the progress that webBack and
 * webStop report. The host calls setWebListener after construction, and the web lifecycle methods
 * from its own lifecycle.
 */
package com.evvomex.base.base.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evvomex.base.BaseApp
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.DataBlog
import com.evvomex.ninegrid.preview.ImagePreviewActivity
import analytics.tracking.EventTracker as PageTracker
import app.config2.AppConfig
import app.config2.UrlConfig
import app.config2.UserManager
import com.evvomex.base.oss.OssManager
import i.m.b.share.ShareHelper
import app.track.event.EventContext
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SensorsTracker
import app.web.CustomWebChromeClient
import app.web.ErrorPageWebViewClient
import app.web.WebPageListener
import app.webview.fullscreen.FullscreenHelper
import app.info.AppInfo
import app.info.UrlUtils
import app.common.ScreenUtils
import app.common.image.GlideApp
import app.common.image.ImageUtils
import app.gallery.ImageInfo
import net.valnelor.JsonParser
import app.navigator.FileNavigator
import app.navigator.LoginNavigator
import app.navigator.MainNavigator
import app.navigator.NavigatorRouter
import java.net.URLEncoder
import org.json.JSONObject

open class WebViewYc : BridgeWebView {
    /**
     * Last touch position in view pixels, kept by onTouchEvent and used by openImages as the
     * preview's starting point.
     */
    private var touchX = 0
    private var touchY = 0
    private var webListener:  WebPageListener? = null
    private var blog: Blog? = null
    /**
     * Highest reading percentage the page has reported, or null before the first report; this
     * class only assigns it through max, so it never goes down.
     */
    private var progress: Int? = null

    /**
     * Built on first access, which happens in initSettings; a FullscreenHelper is made only when
     * the context is an Activity, otherwise the client gets null.
     */
    private val chromeClientLazy: Lazy<CustomWebChromeClient> = lazy {
        val activity = context as? Activity
        val helper = activity?.let { FullscreenHelper(it, this) }
        CustomWebChromeClient(context, helper)
    }

    private val webClientLazy: Lazy<ErrorPageWebViewClient> = lazy {
        ErrorPageWebViewClient(context, this)
    }

    private val chromeClient: CustomWebChromeClient
        get() = chromeClientLazy.value

    private val webClient: ErrorPageWebViewClient
        get() = webClientLazy.value

    constructor(context: Context) : super(context) {
        initSettings()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initSettings()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initSettings()
    }

    /**
     * Clears the cache including disk files, removes all cookies with a callback that ignores the
     * result, and marks the user as logged out.
     */
    fun clearMemory() {
        this.clearCache(true)
        CookieManager.getInstance().removeAllCookies(NoOpValueCallback)
        UserManager.instance.isLoggedIn = (false)
    }

    fun appendParams(url: String, params: Map<String, String>?): String {
        var modified = url
        if (modified.isNotEmpty() && !params.isNullOrEmpty()) {
            if (!modified.contains("?")) {
                modified += "?"
            }
            for ((key, value) in params) {
                if (!modified.endsWith("?")) {
                    modified += "&"
                }
                modified += key + "=" + URLEncoder.encode(value, "UTF-8")
            }
        }
        return modified
    }


    /**
     * Runs once from each constructor. At this point webListener is still null, so the clients get
     * a null listener until setWebListener is called.
     */
    fun initSettings() {
        this.overScrollMode = View.OVER_SCROLL_NEVER
        val webSettings: WebSettings = this.settings
        webSettings.javaScriptEnabled = (true)
        webSettings.allowFileAccess = (true)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = (true)
        webSettings.loadWithOverviewMode = (true)
        webSettings.setSavePassword(false)
        webSettings.domStorageEnabled = (true)
        webSettings.displayZoomControls = (true)
        webSettings.builtInZoomControls = (true)
        webSettings.setSupportZoom(true)
        // Fixes text zoom at 100 percent, so the page's font size is used as given.
        webSettings.setTextZoom(100)
        appendUserAgent(webSettings)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With this mode an HTTPS page will not load HTTP subresources.
            webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        setScrollContainer(true)
        isScrollbarFadingEnabled = (true)
        setBackgroundColor(Color.TRANSPARENT)

        // clearMemory also sets isLoggedIn to false, so only the first WebView built while that
        // flag is true removes cookies; later ones only clear the in-memory cache.
        if (UserManager.instance.isLoggedIn) {
            clearMemory()
        } else {
            this.clearCache(false)
        }

        webViewClient = webClient
        webClient.listener = webListener
        chromeClient.listener = webListener
        webChromeClient = chromeClient
        registerHandlers()
    }

    
    /**
     * Only URLs starting with the H5 base URL get the session parameters (token, userId, userName,
     * loginToken, appVersion, cid and f); other URLs get the caller's params alone. A non-null
     * params0 is changed in place, and its entries with those keys are overwritten. The final URL
     * is also passed to the Sensors Data auto-track helper.
     */
    fun load(url: String, params0: HashMap<String, String>? = null) {
        var params = params0
        if (params == null) {
            params = HashMap()
        }

        if (url.startsWith(UrlConfig.h5BaseUrl)) {
            val userManager = UserManager.instance
            if (!TextUtils.isEmpty(userManager.token)) {
                params["token"] = userManager.token
            }
            val userInfo = userManager.userInfo
            if (!TextUtils.isEmpty(userInfo.detail.id)) {
                params["userId"] = userInfo.detail.id
            }
            if (!TextUtils.isEmpty(userInfo.detail.name)) {
                params["userName"] = userInfo.detail.name
            }
            val loginToken = userManager.loginToken
            if (loginToken != null && loginToken.isNotEmpty()) {
                params["loginToken"] = loginToken
            }
            params["appVersion"] = AppInfo.instance.getVersionName()
            params["cid"] = AppConfig.wxAppId2
            val referId = EventContext.instance.referId
            if (referId != null) {
                params["f"] = referId
            }
        }
        val newUrl = appendParams(url, params)
        loadUrl(newUrl)
        SensorsDataAutoTrackHelper.loadUrl2(this, newUrl)
    }

    /**
     * For example, loadId(base + "/detail", "42") loads base + "/detail?id=42&token=…"; the order
     * of the pairs follows HashMap iteration.
     */
    fun loadId(url: String, id: String) {
        val params = HashMap<String, String>()
        params["id"] = id
        load(url, params)
    }

    /**
     * Every touch event, including moves, updates the position; a null event stores 0,0. The event
     * then goes on to normal handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        this.touchX = event?.x?.toInt() ?: 0
        this.touchY = event?.y?.toInt() ?: 0
        return super.onTouchEvent(event)
    }

    /**
     * Each name is the handler the page calls through the bridge. Each handler answers through
     * callback when one is given, mostly with an empty string.
     */
    fun registerHandlers() {
        registerHandler("pushUrl", PushUrlHandler)
        registerHandler("presentUrl", PresentUrlHandler)

        // Replies first, then finishes the hosting Activity; when the context is not an Activity,
        // nothing closes.
        registerHandler("pop", object : BridgeHandler {
            override fun handler(data: String?, callback: CallBackFunction?) {
                callback?.onCallBack("")
                val activity = context as? Activity
                activity?.finish()

            }
        })

        registerHandler("popRoot", PopRootHandler)

        registerHandler("logout", LogoutHandler)

        // Expects {"index":n,"urls":[…]}. Each thumbnail is the absolute URL, and the full image
        // is its public OSS URL in the blog picture bucket. All images share one origin: the last
        // touch, moved down by the status bar height. The preview opens with no transition
        // animation.
        registerHandler("openImages", object : BridgeHandler {
            override fun handler(data: String, callback: CallBackFunction?) {
                val jsonObj = JSONObject(data)
                val page = jsonObj.optInt("index", 0)
                val pictureUrl = jsonObj.optJSONArray("urls")

                val imagesList = ArrayList<ImageInfo>()

                for (index in 0 until pictureUrl!!.length()) {
                    val item = pictureUrl.optString(index, "")
                    val imageInfo = ImageInfo()
                    imageInfo.bigImageUrl = OssManager.instance.getPublicUrl(UrlUtils.instance.toAbsoluteUrl(item), AppConfig.blogPicBucket)
                    imageInfo.thumbnailUrl = UrlUtils.instance.toAbsoluteUrl(item)
                    imageInfo.imageViewX = touchX
                    imageInfo.imageViewY = touchY + ScreenUtils.statusBarHeight
                    imagesList.add(imageInfo)
                }

                val imagePreviewIntent = Intent(context, ImagePreviewActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("IMAGE_INFO", imagesList)
                bundle.putInt("CURRENT_ITEM", page)
                imagePreviewIntent.putExtras(bundle)
                getContext().startActivity(imagePreviewIntent)
                (context as? Activity)?.overridePendingTransition(0, 0)

                callback?.onCallBack("")
            }
        })


        // The platform string picks a tracking target; any value other than timeline, wechat or
        // weibo skips the click event, but the share is still attempted with that raw platform. No
        // share happens while BaseApp.wxApi is null, whatever the platform. blog is the last value
        // set by getContentData, and it may be null.
        registerHandler("callAppShare", object : BridgeHandler {
            override fun handler(data: String, callback: CallBackFunction?) {
                val jsonObj = JSONObject(data)
                val title = jsonObj.optString("title")
                val desc = jsonObj.optString("desc")
                val image = jsonObj.optString("image")
                val link = jsonObj.optString("link")
                val platform = jsonObj.optString("platform")
                var target: String? = null
                when (platform) {
                    "timeline" -> target = ParamValue.wechatTimeline.value
                    "wechat" -> target = ParamValue.wechatSession.value
                    "weibo" -> target = ParamValue.shareWb.value
                }
                if (target != null) EventTracker.instance.trackShareClick(ParamValue.ending.value, target)

                val wxApi = BaseApp.wxApi
                if (wxApi != null) {
                    ShareHelper.shareByTarget(context, wxApi, link, title, desc, image, platform, blog)
                }

                callback?.onCallBack("")
            }
        })

        registerHandler("openFile", OpenFileHandler)

        registerHandler("showLoginView", ShowLoginViewHandler)

        // Opens the given URL with an ACTION_VIEW intent, so whichever app handles that URI shows
        // it.
        registerHandler("openInBrowser", object : BridgeHandler {
            override fun handler(data: String, callback: CallBackFunction?) {
                val jsonObj = JSONObject(data)
                val url = jsonObj.optString("url")
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)

                callback?.onCallBack("")
            }
        })

        registerHandler("logEvent", LogEventHandler)

        // The parsed blog becomes both this view's blog and the shared EventContext blog. If
        // parsing yields no DataBlog, both are set to null.
        registerHandler("getContentData", object : BridgeHandler {
            override fun handler(data: String, callback: CallBackFunction?) {
                val dataBlog = JsonParser.instance.fromJson2(data,DataBlog::class.java)
                blog = dataBlog?.data
                EventContext.instance.blog = blog
                callback?.onCallBack("")

            }
        })

        // The page sends a fraction, and the code keeps the largest percentage seen so far. For
        // example 0.375 becomes 37, and a later 0.2 leaves 37. A missing key counts as 0.
        registerHandler("getContentProgress", object : BridgeHandler {
            override fun handler(data: String, callback: CallBackFunction?) {
                val jsonObject = JSONObject(data)
                val p = (jsonObject.optDouble("progress", 0.0) * 100).toInt()
                progress = kotlin.math.max(p, progress ?: 0)
                callback?.onCallBack("")
            }
        })

        registerHandler("beginLogPage", BeginLogPageHandler)

        registerHandler("endLogPage", EndLogPageHandler)

        registerHandler("saveImage", object : BridgeHandler {
            @SuppressLint("CheckResult")
            override fun handler(data: String?, callback: CallBackFunction?) {
                try {
                    val jsonObj = JSONObject(data)
                    val imageUrl = jsonObj.optString("url")

                    val url = UrlUtils.instance.toAbsoluteUrl(imageUrl)

                    val requestBuilder: RequestBuilder<Bitmap> = GlideApp.with(context)
                        .asBitmap()
                        .load(url)

                    requestBuilder.into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val components = url.split("/")
                            ImageUtils.instance.saveBitmapToGallery(context, resource, "yc", components.last())
                            callback?.onCallBack("succsess")
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            callback?.onCallBack("fail")
                        }
                    })
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Reads the blog from the shared EventContext rather than this view's field, and passes
     * progress, which may still be null.
     */
    fun reportBlogProgress() {
        val blog =  EventContext.instance.blog
        if (blog != null) {
            EventTracker.instance.trackItemDetailOver(blog, progress)
        }
    }

    /**
     * Adds a marker to the WebView's default user agent, so pages can tell they are running in the
     * app.
     */
    fun appendUserAgent(webSettings: WebSettings) {
        webSettings.userAgentString = webSettings.userAgentString + " exampleapp"
    }

    /**
     * Passes the listener to both clients; reading them builds them if they don't exist yet.
     */
    fun setWebListener(onWebListener: WebPageListener) {
        this.webListener = onWebListener
        chromeClient.listener = webListener
        webClient.listener = webListener
    }

    /**
     * Reports first, then clears the shared blog, so a later report elsewhere does not count this
     * page again.
     */
    fun webBack() {
        reportBlogProgress()
        EventContext.instance.blog = null
    }

    /**
     * Makes this view's blog current again, for example when it comes back to the foreground above
     * another page.
     */
    fun webResume() {
        EventContext.instance.blog = blog
        // h5 处理viewWillAppear事件
        this.callHandler("viewWillAppear", "", NoOpCallBack)
    }

    /**
     * Reports without clearing the shared blog, unlike webBack.
     */
    fun webStop() {
        reportBlogProgress()
    }

    fun webDestroy() {

    }

    fun webPause() {

    }

    /**
     * ValueCallback that does nothing.
     */
    object NoOpValueCallback : ValueCallback<Boolean> {
        override fun onReceiveValue(b: Boolean?) {}
    }

    /**
     * Used where native code calls into the page and ignores its reply.
     */
    internal object NoOpCallBack : CallBackFunction {
        override fun onCallBack(data: String?) {}
    }


    /**
     * Expects {"name":…, "attr":{…}}; a missing name is sent as "" and a missing attr as null.
     */
    object LogEventHandler : BridgeHandler {
        override fun handler(data: String, callback: CallBackFunction?) {
            val jsonObject = JSONObject(data)
            val eventId = jsonObject.optString("name", "")
            val attributes = jsonObject.optJSONObject("attr")
            SensorsTracker.trackWithProperties(eventId, attributes)

            callback?.onCallBack("")
        }
    }

    /**
     * Replies before starting the page timer; the page name defaults to "".
     */
    object BeginLogPageHandler : BridgeHandler {
        override fun handler(data: String, callback: CallBackFunction?) {
            val jdata = JSONObject(data)
            val pageTitle = jdata.optString("name", "")
            callback?.onCallBack("")

            PageTracker.instance.startPageTrack(pageTitle)
        }
    }

    /**
     * Stops the page timer for the same name given to beginLogPage, then replies.
     */
    object EndLogPageHandler : BridgeHandler {
        override fun handler(data: String, callback: CallBackFunction?) {
            val jdata = JSONObject(data)
            val pageTitle = jdata.optString("name", "")
            PageTracker.instance.endPageTrack(pageTitle)

            callback?.onCallBack("")
        }
    }

    /**
     * Replies before routing; a missing url is passed to the router as "".
     */
    object PushUrlHandler : BridgeHandler {
        override fun handler(data: String, callback: CallBackFunction?) {
            val jsonObj = JSONObject(data)
            val url = jsonObj.optString("url")

            callback?.onCallBack("")
            NavigatorRouter.instance.navigate(url)
        }
    }

    /**
     * Routes exactly like pushUrl; nothing here changes how the new page is opened.
     */
    object PresentUrlHandler : BridgeHandler {
        override fun handler(data: String, callback: CallBackFunction?) {
            val jsonObj = JSONObject(data)
            val url = jsonObj.optString("url")

            callback?.onCallBack("")
            NavigatorRouter.instance.navigate(url)
        }
    }

    /**
     * Replies, then goes to the main screen through MainNavigator.
     */
    object PopRootHandler : BridgeHandler {
        override fun handler(data: String?, callback: CallBackFunction?) {
            callback?.onCallBack("")
            MainNavigator.instance.toMain()
        }
    }

    /**
     * Clears only the stored user; the WebView's cookies and cache stay as they are.
     */
    object LogoutHandler : BridgeHandler {
        override fun handler(data: String?, callback: CallBackFunction?) {
            UserManager.instance.clearUser()
            callback?.onCallBack("")
        }
    }

    /**
     * Expects {"url":…, "name":…}; missing values are passed on as "".
     */
    object OpenFileHandler : BridgeHandler {
        override fun handler(data: String, callback: CallBackFunction?) {
            val jsonObj = JSONObject(data)
            val url = jsonObj.optString("url")
            val name = jsonObj.optString("name")

            FileNavigator.instance.toFilePreview(url, name)

            callback?.onCallBack("")
        }
    }

    /**
     * Opens the login screen, then replies.
     */
    object ShowLoginViewHandler : BridgeHandler {
        override fun handler(data: String?, callback: CallBackFunction?) {
            LoginNavigator.instance.toLoginHome()
            callback?.onCallBack("")
        }
    }
}
