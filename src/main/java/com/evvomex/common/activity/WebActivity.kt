/*
 * Hosts an H5 page in a bridge-enabled WebView and connects it to native share and blog
 * operations. initView loads the autowired url with the map entries as load parameters, then
 * registers JS handlers and button listeners. The page can ask native to show the title button,
 * share, refresh a list item or search by tag. Native in turn calls the page's getShareInfo and
 * getMultiPanelData to build dialogs. Collect and delete results from BlogOperateVm are pushed
 * back through multiPanelActionCallback, and the activity's pause, resume, stop and destroy are
 * forwarded to the WebView.
 */
package com.evvomex.common.activity

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.config2.UrlConfig
import analytics.tracking.TrackValue
import app.web.WebPageListener
import app.blog.share.ShareDialog
import app.blog.share.ShareDialog2
import app.circle.binding2.WebActivityBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.common.vm.BlogOperateVm
import com.evvomex.common.vm.WebActivityVm
import com.evvomex.net.bean.en.RoleType
import com.evvomex.res.R
import kotlinx.android.synthetic.main.activity_web.*
import org.json.JSONObject

@Route(path = "/base/web")
class WebActivity : BaseDVMActivity<WebActivityVm, WebActivityBinding>(), WebPageListener {

    /**
     * Filled from the "url" intent extra by the autowired injector; a null value skips the initial
     * load.
     */
    @Autowired
    @JvmField
    var url: String? = ""

    /**
     * Parsed from the "map" extra; its entries become the parameters passed to web_view.load.
     */
    @Autowired
    @JvmField
    var map: Map<String, String>? = null

    /**
     * Plain share dialog, created on first use and reused by both showShareView and shareOnly
     * panels.
     */
    private val shareDialog by lazy { ShareDialog2(this) }

    /**
     * Activity-scoped view model, shared with the operate dialog; its collected and deleted
     * results are sent back to the page.
     */
    private val operateVm: BlogOperateVm by lazy {
        ViewModelProvider(this).get(BlogOperateVm::class.java)
    }

    override fun initView() {
        binding?.setVm(viewModel)
        observeVm()
        observeViewModel(operateVm)

        // 构建加载参数：原始 map
        val postParams = HashMap<String, String>()
        // Copying into a fresh HashMap turns a null map into an empty parameter set.
        map?.let { postParams.putAll(it) }

        url?.let {
            web_view.load(it, postParams)
        }
        web_view.setWebListener(this)

        registerJsHandlers()

        setupTitleRightClick()

        btn_finish.setOnClickListener {
            finish()
        }

        iv_back.setOnClickListener {
            exitPage()
        }
    }

    override fun getViewModelInstance() = WebActivityVm()

    private fun observeVm() {
        // A true collected value sends result 1 and false or null sends 0, both as integers.
        operateVm.collected.observe(this, Observer { isCollect ->
            val result = if (isCollect == true) 1 else 0
            val json = JsonObject()
            json.addProperty("type", "collect")
            json.addProperty("result", result)
            web_view.callHandler("multiPanelActionCallback", json.toString(), CollectCallback)
        })

        operateVm.deleted.observe(this, Observer { deleteResult ->
            val result = if (deleteResult == true) "1" else "0"
            val json = JsonObject()
            json.addProperty("type", "delete")
            json.addProperty("result", result)
            web_view.callHandler("multiPanelActionCallback", json.toString(), DeleteCallback)
        })
    }

    override fun onTitleReceived(view: WebView?, title: String?) {
        web_title.text = title
    }

    // 注册 JS Bridge Handler
    private fun registerJsHandlers() {
        // 显示右上角操作按钮
        web_view.registerHandler("addMultiPanelButton") { _, function ->
            btn_title_right.visibility = View.VISIBLE
            // Replies with an empty string, so the page gets no data back.
            function?.onCallBack("")
        }

        // 标签点击处理
        web_view.registerHandler("tagClicked", TagClickedHandler)

        // 刷新列表项
        web_view.registerHandler("refreshItemOfList") { data, function ->
            val json = JSONObject(data)
            // A missing "id" key gives an empty string, which is still passed to
            // operateSuccessById.
            val id = json.optString("id")
            operateVm.operateSuccessById(id)
            function?.onCallBack("")
        }

        // 显示分享弹框
        web_view.registerHandler("showShareView") { _, function ->
            web_view.callHandler("getShareInfo", "") { share2 ->
                val json = JSONObject(share2)
                val title = json.optString("title")
                val desc = json.optString("desc")
                val imageUrl = json.optString("image")
                val link = json.optString("link")
                shareDialog.setShareContent(title, desc, imageUrl, link)
            }
            // The dialog is shown straight after getShareInfo is requested, not inside its
            // callback, so setShareContent runs only once the page replies.
            shareDialog.showWithContent(TrackValue.detail.value, TrackValue.content, null, null, null)
            function?.onCallBack("")
        }
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
        // The finish button appears only when the WebView has history, letting the user close the
        // page without stepping back through every entry.
        if (view != null && view.canGoBack()) {
            btn_finish.visibility = View.VISIBLE
        } else {
            btn_finish.visibility = View.GONE
        }
    }

    private fun setupTitleRightClick() {
        btn_title_right.setOnClickListener {
            // Built on each click and shares operateVm, so it sees the circle, blog and role set
            // below.
            val operateDialog = ShareDialog(this@WebActivity, operateVm)
            web_view.callHandler("getMultiPanelData", "") { data ->
                if (data.isNullOrBlank()) {
                    return@callHandler
                }
                val json = JSONObject(data)
                /**
                 * 判断 shareOnly 字段是否以 1 开头，
                 * 是则显示分享弹窗，否则显示带操作功能的弹窗
                 */
                val shareOnly = json.optString("shareOnly")
                web_view.callHandler("getShareInfo", "") { share2 ->
                    val shareJson = JSONObject(share2)
                    val title = shareJson.optString("title")
                    val desc = shareJson.optString("desc")
                    val imageUrl = shareJson.optString("image")
                    val link = shareJson.optString("link")
                    // For example, shareOnly "1" or "10" gives the plain share dialog, while "0",
                    // an empty value or a missing key gives the operate dialog.
                    if (shareOnly.startsWith("1")) {
                        shareDialog.setShareContent(title, desc, imageUrl, link)
                        shareDialog.show()
                    } else {
                        val blogId = json.optString("id")
                        val circleId = json.optString("circleId")
                        var roleType: RoleType? = null
                        // Role codes "0", "1" and "2" map to GENERAL, GUEST and OWNER; any other
                        // value leaves roleType null.
                        when (json.optString("roleType")) {
                            "0" -> {
                                roleType = RoleType.GENERAL
                            }
                            "1" -> {
                                roleType = RoleType.GUEST
                            }
                            "2" -> {
                                roleType = RoleType.OWNER
                            }
                        }
                        operateVm.circleId = circleId
                        operateVm.setBlogIdAndLoad(blogId)
                        operateVm.roleType.value = roleType
                        operateDialog.setShareContent(title, desc, imageUrl, link)
                        operateDialog.show()
                    }
                }
            }
        }
    }

    override fun exitPage() {
        // webBack runs first. Then goBack steps back one page if there is history; otherwise the
        // activity finishes.
        web_view.webBack()
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_web
    override fun provideToken(): String {
        // The token is the url path after UrlConfig.h5BaseUrl, without the query. For example,
        // base + "news/detail?id=3" gives "news/detail". A url without the base keeps its whole
        // pre-query part, and a null url gives "web".
        return url?.substringBefore("?")?.substringAfter(UrlConfig.h5BaseUrl) ?: "web"
    }

    override fun onDestroy() {
        // The WebView is stopped, hidden, detached from ll_root and destroyed, all before
        // super.onDestroy.
        web_view.webDestroy()
        web_view.visibility = View.GONE
        ll_root.removeAllViews()
        web_view.destroy()
        super.onDestroy()
    }

    // 新 Intent 复用当前页面时重新加载 URL
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused activity loads the new url with loadUrl and without the map parameters; a blank
        // or missing url keeps the current page.
        val newUrl = intent?.getStringExtra("url")
        if (!newUrl.isNullOrBlank()) {
            web_view.loadUrl(newUrl)
        }
    }

    override fun onPause() {
        super.onPause()
        web_view.webPause()
    }

    override fun onResume() {
        super.onResume()
        web_view.webResume()
    }

    override fun onStop() {
        // webStop runs before super.onStop, while pause and resume are forwarded after their super
        // calls.
        web_view.webStop()
        super.onStop()
    }
}
