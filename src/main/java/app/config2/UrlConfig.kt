/*
 * Derives every base URL from one optional system property, falling back to fixed hosts when the
 * property is unset. Each page URL is h5BaseUrl with a page name appended, and no slash is added
 * between them.
 */
package app.config2

/**
 * The API, H5 and CDN base URLs and the page URLs built on them.
 *
 * The system property "study.host", a base URL ending in "/" such as http://127.0.0.1:8080/, points
 * all four at that host: the API at its root, the H5 pages under h5/, and the CDN files and the
 * object storage that uploads go to under static/. It is read on every access, so it must be set before the first request.
 */
object UrlConfig {

    /**
     * Null when the property is unset, which selects each fallback below.
     */
    private val host: String?
        get() = System.getProperty("study.host")

    val apiBaseUrl: String
        get() = host ?: "https://api.example"

    val h5BaseUrl: String
        get() = host?.plus("h5/") ?: "https://h5.example/"

    val cdnBaseUrl: String
        get() = host?.plus("static/") ?: "https://cdn.example/"

    /**
     * Under a host, CDN reads and uploads share static/; only the fallbacks differ.
     */
    val ossBaseUrl: String
        get() = host?.plus("static/") ?: "https://oss.example/"

    val postDetailUrl: String
        get() = h5BaseUrl + "postDetail"

    val articleDetailUrl: String
        get() = h5BaseUrl + "articleDetail"

    val videoDetailUrl: String
        get() = h5BaseUrl + "videoDetail"

    val columnDetailUrl: String
        get() = h5BaseUrl + "columnDetail"

    val coursewareUrl: String
        get() = h5BaseUrl + "courseware"

    val noticeDetailUrl: String
        get() = h5BaseUrl + "noticeDetail"

    /**
     * A function, but built the same way as the getters, on each call.
     */
    fun getCourseDetailUrl(): String = h5BaseUrl + "courseDetail"

    /**
     * How many blogs a circle shows pinned on top, and so how many can be pinned.
     */
    fun getTopBlogLimit(): Int = 3
}
