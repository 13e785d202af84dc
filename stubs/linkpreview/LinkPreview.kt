// Stand-in for the link-preview library (package linkpreview, not served by any registry): only what SendBlogActivity
// calls. Fetches a web page and reads its title (og:title, else the title element) and its icon (a link whose rel names
// an icon, else og:image), made absolute against the page's URL.
package linkpreview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import linkpreview.bean.LinkPreviewData
import linkpreview.callback.LinkPreviewCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

object LinkPreview {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(context: Context, url: String, callback: LinkPreviewCallback) {
        val pageUrl = url.trim().toHttpUrlOrNull()
        if (pageUrl == null) {
            mainHandler.post { callback.onFailed() }
            return
        }
        client.newCall(Request.Builder().url(pageUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onFailed() }
            }

            override fun onResponse(call: Call, response: Response) {
                val html = response.use { if (it.isSuccessful) it.body?.string() else null }
                val data = html?.let { parse(it, response.request.url.toString()) }
                mainHandler.post { if (data == null) callback.onFailed() else callback.onSuccess(data) }
            }
        })
    }

    /**
     * The page's title and icon, or null when the page names neither.
     */
    private fun parse(html: String, pageUrl: String): LinkPreviewData? {
        val head = html.substringBefore("</head>")
        val tags = Regex("<(meta|link)\\s[^>]*>", RegexOption.IGNORE_CASE).findAll(head).map { it.value }.toList()
        val title = metaContent(tags, "og:title")
            ?: Regex("<title[^>]*>([\\s\\S]*?)</title>", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)
        val icon = tags.firstOrNull { it.startsWith("<link", true) && attr(it, "rel")?.contains("icon", true) == true }
            ?.let { attr(it, "href") }
            ?: metaContent(tags, "og:image")
        val cleanTitle = title?.let { Html.fromHtml(it.trim()).toString().trim() }?.takeIf { it.isNotEmpty() }
        val iconUrl = icon?.let { pageUrl.toHttpUrlOrNull()?.resolve(Html.fromHtml(it.trim()).toString())?.toString() }
        if (cleanTitle == null && iconUrl == null) return null
        return LinkPreviewData(cleanTitle, iconUrl)
    }

    private fun metaContent(tags: List<String>, property: String): String? =
        tags.firstOrNull { it.startsWith("<meta", true) && (attr(it, "property") ?: attr(it, "name")).equals(property, true) }
            ?.let { attr(it, "content") }

    private fun attr(tag: String, name: String): String? =
        Regex("\\s$name\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", RegexOption.IGNORE_CASE).find(tag)
            ?.groupValues?.let { it[2].ifEmpty { it[3].ifEmpty { it[4] } } }
}
