/*
 * Stand-in for the app's backend server, which cannot be had here. Written from the app's Retrofit
 * interfaces (app/net/api) and beans (com/evvomex/net/bean); it is not the real service.
 *
 * Plain HTTP on 127.0.0.1 (the JDK's server), state in memory, answers in the app's envelope
 * {"code","msg","data"} with the bean shapes the app decodes. Content the app cannot create comes
 * from seed.json beside this file; the rest starts empty and grows by the app's own calls.
 * No SMS is sent (codes are printed on the console), a WeChat code stands for a WeChat account, and
 * Alipay / WeChat Pay orders stay unpaid unless a test calls markPaidForTest.
 */
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

typealias J = MutableMap<String, Any?>

/** A business error: answered with HTTP 200 and this code and message. */
class Fail(val code: Int, message: String) : Exception(message)

class Req(val method: String, val path: String, val query: Map<String, String>, val body: J) {
    /** A query parameter, else a body field, as text ("" when absent). */
    fun arg(name: String): String = query[name] ?: body.str(name)
    fun int(name: String): Int? = query[name]?.toIntOrNull() ?: body.int(name)
    fun has(name: String) = query.containsKey(name) || body[name] != null
    val page: Int get() = (int("page") ?: 1).coerceAtLeast(1)
}

fun Map<String, Any?>.str(k: String): String = when (val v = this[k]) {
    null -> ""
    is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
    else -> v.toString()
}

fun Map<String, Any?>.int(k: String): Int? = when (val v = this[k]) {
    is Number -> v.toInt()
    is String -> v.toIntOrNull()
    is Boolean -> if (v) 1 else 0
    else -> null
}

fun Map<String, Any?>.num(k: String): Double = when (val v = this[k]) {
    is Number -> v.toDouble()
    is String -> v.toDoubleOrNull() ?: 0.0
    else -> 0.0
}

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.list(k: String): List<J> = (this[k] as? List<*>)?.filterIsInstance<Map<*, *>>()?.map { it as J } ?: emptyList()

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.strings(k: String): List<String> = (this[k] as? List<*>)?.map { norm(it).toString() } ?: emptyList()

/** Moshi reads every number as a Double: whole ones become Long, so ids stay "12", not "12.0". */
fun norm(v: Any?): Any? = when (v) {
    is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
    is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to norm(it.value) }
    is List<*> -> v.mapTo(ArrayList()) { norm(it) }
    else -> v
}

fun obj(vararg pairs: Pair<String, Any?>): J = linkedMapOf(*pairs)

class StudyServer @JvmOverloads constructor(seedFile: File = File("stubs/server/seed.json")) {

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var http: HttpServer? = null
    private val seed: J = parse(seedFile.readText()) as J
    private var lastId = 10000L

    // Seeded content, read-only to the app.
    private fun seeded(name: String) = seed.list(name)
    private fun seededById(name: String, id: String) = seeded(name).firstOrNull { it.str("id") == id }

    // State that the app's calls build.
    inner class User(val id: String, var phone: String) {
        var name = "用户" + phone.takeLast(4)
        var avatar = ""
        var avatarId = 0
        var gender = ""
        var profile = ""
        var cityCode = ""
        var provinceCode = ""
        var countyCode = ""
        val ctime = now()
        var openid = ""
        var unionid = ""
        var wxName = ""
        var banned = false
        var sessionEnded = false
        var loginToken = ""
        var coins = 0.0
        var vipExpire = 0L
        var vipSince = ""
        val setting: J = obj("commenstatus" to 1L, "praisestatus" to 1L, "undisturbstatus" to 0L)
    }

    class Member(val id: String, val circleId: String, val userId: String, var role: Int, var expire: Long?, val ctime: String) {
        var black = 0
    }

    private val users = LinkedHashMap<String, User>()
    private val smsCodes = HashMap<String, String>()
    private val deviceTokens = HashMap<String, String>()
    private val members = ArrayList<Member>()
    private val blogs = ArrayList<J>()
    private val comments = ArrayList<J>()
    private val replies = ArrayList<J>()
    private val praises = ArrayList<J>()
    private val collects = ArrayList<J>()
    private val tags = ArrayList<J>()
    private val circleConfigs = HashMap<String, J>()
    private val votes = ArrayList<J>()
    private val learns = ArrayList<J>()
    private val courseOwners = HashSet<String>()
    private val orders = ArrayList<J>()
    private val usedCoupons = HashSet<String>()
    private val messages = ArrayList<J>()
    private val feedback = ArrayList<J>()
    private val topicViews = HashMap<String, Int>()
    private val files = HashMap<String, Pair<String, ByteArray>>()

    init {
        seeded("users").forEach { u ->
            users[u.str("id")] = User(u.str("id"), u.str("phone")).apply {
                name = u.str("name"); avatar = u.str("avatar"); profile = u.str("profile")
            }
        }
        seeded("members").forEach { members += Member(newId(), it.str("circleId"), it.str("userId"), it.int("roleType") ?: 0, null, now()) }
        seeded("circleTags").forEach { tags += LinkedHashMap(it) }
        seeded("blogs").forEach { blogs += LinkedHashMap(it) }
    }

    fun start(port: Int): Int {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
        server.start()
        http = server
        return server.address.port
    }

    /** http://127.0.0.1:<port>/, the value for the app's study.host setting. */
    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}/"

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The code the last /msg/sendmessage made for this phone, as printed on the console. */
    fun smsCode(phone: String): String? = synchronized(this) { smsCodes[phone] }

    /** Every later call that carries this user id is answered 901 (account banned). */
    fun ban(userId: String) = synchronized(this) { users[userId]?.banned = true }

    /** Every later call that carries this user id is answered 904 (login expired) until the user signs in again. */
    fun expireLogin(userId: String) = synchronized(this) { users[userId]?.sessionEnded = true }

    /** This user's membership of the circle ran out yesterday, as a bought year does once it ends. */
    fun expireMembership(circleId: String, userId: String) = synchronized(this) {
        (member(circleId, userId) ?: Member(newId(), circleId, userId, GENERAL, null, now()).also { members += it }).expire = System.currentTimeMillis() - DAY
    }

    /** The feedback texts this user sent, oldest first. */
    fun feedbackOf(userId: String): List<String> = synchronized(this) { feedback.filter { it.str("userId") == userId }.map { it.str("msg") } }

    /** Only a test's own call settles an Alipay or WeChat Pay order: billing is a stand-in that answers unpaid. */
    fun markPaidForTest(outOrderId: String) = synchronized(this) {
        orders.first { it.str("outTradeNo") == outOrderId }.let { if (it.str("status") != PAID) settle(it) }
    }

    @Volatile private var update: J? = null

    /** Publishes a new app version: getconfig's update_info names it, and its package is served at url. */
    fun publishUpdate(version: String, force: Boolean, url: String) = synchronized(this) {
        update = obj("latestAndroidInfo" to obj("url" to url, "url_channel" to url, "checkNew" to 1L,
            "info" to "新版本 $version", "isForce" to (if (force) 1L else 0L), "version" to version))
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.rawPath
            if (path.startsWith("/static/")) return serveFile(exchange, path.removePrefix("/static/"))
            val query = LinkedHashMap<String, String>()
            exchange.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
                val k = it.substringBefore("="); val v = it.substringAfter("=", "")
                query[decode(k)] = decode(v)
            }
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) LinkedHashMap() else (norm(json.fromJson(text)) as? J ?: LinkedHashMap())
            val req = Req(exchange.requestMethod, path, query, body)
            val answer: J = try {
                obj("code" to 200L, "msg" to "", "data" to dispatch(req))
            } catch (f: Fail) {
                obj("code" to f.code.toLong(), "msg" to (f.message ?: ""))
            }
            // Seeded URLs name this server as {host}.
            send(exchange, 200, "application/json; charset=UTF-8", json.toJson(answer).replace("{host}", baseUrl).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 200, "application/json; charset=UTF-8",
                json.toJson(obj("code" to 500L, "msg" to "服务器错误：$e")).toByteArray())
        }
    }

    private fun decode(s: String) = try { URLDecoder.decode(s, "UTF-8") } catch (e: IllegalArgumentException) { s }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** PUT stores a file under its key (the app's uploads); GET serves it back, whatever the query. */
    private fun serveFile(exchange: HttpExchange, key: String) {
        if (exchange.requestMethod == "PUT" || exchange.requestMethod == "POST") {
            val type = exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream"
            files[key] = type to exchange.requestBody.readBytes()
            val url = "${baseUrl}static/$key"
            return send(exchange, 200, "application/json; charset=UTF-8",
                json.toJson(obj("code" to 200L, "msg" to "", "data" to url)).toByteArray())
        }
        // Seeded files (pictures, attachments) lie in static/ beside this file.
        val file = files[key] ?: File("stubs/server/static", key).takeIf { it.isFile }?.let {
            (java.net.URLConnection.guessContentTypeFromName(key) ?: "application/octet-stream") to it.readBytes()
        } ?: return send(exchange, 404, "text/plain", "not found".toByteArray())
        send(exchange, 200, file.first, file.second)
    }

    private fun parse(text: String): Any? = norm(json.fromJson(text))

    private fun dispatch(req: Req): Any? {
        val route = routes["${req.method} ${req.path}"] ?: throw Fail(404, "没有这个接口：${req.method} ${req.path}")
        // The app names itself only by the user id it sends; a banned or signed-out user is told so.
        // /user/detail names the user looked at, who need not be the caller.
        if (!req.path.startsWith("/login/") && req.path != "/user/detail") {
            val uid = listOf("userId", "uid", "userid").map { req.arg(it) }.firstOrNull { it.isNotEmpty() }
            uid?.let { users[it] }?.let {
                if (it.banned) throw Fail(901, "账号已被禁用")
                if (it.sessionEnded) throw Fail(904, "登录已失效，请重新登录")
            }
        }
        return route(req)
    }

    private val routes = HashMap<String, (Req) -> Any?>()

    private fun on(route: String, handler: (Req) -> Any?) {
        routes[route] = handler
    }

    init {
        // AccountApi
        on("GET /account/detail") { r -> account(me(r)) }
        // BannerApi
        on("GET /yc/bannerlist") { r -> byPosition("banners", r.int("positionType")) }
        on("POST /yc/gettoken", ::token)
        on("GET /yc/iconinfo") { r -> byPosition("icons", r.int("positionType")) }
        on("POST /yc/getconfig", ::config)
        on("GET /yc/screenlist") { _ ->
            seeded("screenAds").filter { it.str("expireTime") >= now() }.sortedBy { it.int("priority") ?: 0 }
        }
        on("GET /yc/recommendicon") { r -> byPosition("recommends", r.int("positionType")) }
        // CategoryApi
        on("GET /coursecategory/list") { _ -> seeded("courseCategories") }
        // CircleApi
        on("GET /yc/circlelist", ::circleList)
        on("GET /yc/circleuserinfo", ::circleUsers)
        on("GET /yc/circleovertimeinfo", ::circleOverTime)
        on("GET /yc/circletaglist", ::tagList)
        on("GET /yc/circlemenulist") { r -> seeded("circleMenus").filter { it.str("circleId") == r.arg("circleId") }.sortedBy { it.int("sort") ?: 0 } }
        on("POST /yc/circleblogadd") { r -> saveBlog(r, null) }
        on("POST /yc/circleblogedit") { r -> saveBlog(r, blog(r.arg("id"))) }
        on("POST /yc/circleblogmanage", ::blogManage)
        on("POST /yc/circlebloglist", ::blogList)
        on("POST /yc/circleblogdetail") { r -> blogOut(blog(r.arg("blogId")), r.arg("userId")) }
        on("POST /yc/circlepraiseadd", ::praise)
        on("GET /yc/circlereplylist", ::commentList)
        on("POST /yc/circlemanage", ::circleManage)
        on("POST /yc/circleusermanage", ::circleUserManage)
        on("POST /yc/circlereplyadd", ::replyAdd)
        on("POST /yc/tagmanage", ::tagManage)
        on("POST /yc/circlefreeadd", ::freeJoin)
        on("GET /yc/circlefilelist") { r -> pageOf(circleFiles(r.arg("circleId")), r.page, r.int("limit") ?: 10) }
        // CollectApi
        on("POST /yc/collectadd", ::collect)
        on("GET /yc/collectlist") { r ->
            val mine = collects.filter { it.str("userId") == me(r).id }.sortedByDescending { it.str("ctime") }
            obj("targetIds" to pageOf(mine.map { obj("collectTagId" to it.str("collectTagId"), "ctime" to it.str("ctime")) },
                r.page, r.int("limit") ?: 10))
        }
        // CouponApi
        on("GET /coupon/list", ::couponList)
        // CourseApi
        on("GET /course/list") { r ->
            paged(seeded("courses").filter {
                (r.arg("category").isEmpty() || it.str("category") == r.arg("category")) &&
                    (r.arg("tag").isEmpty() || it.str("tag") == r.arg("tag")) &&
                    (r.int("isRecom") != 1 || it.str("isRecom") == "1")
            }.map { courseOut(it, "") }, r.page, r.int("limit") ?: 10)
        }
        on("GET /course/simpleDetail", ::courseDetail)
        on("GET /course/myLearning") { r -> learnedCourses(me(r)).map { courseMy(it, r.arg("userId")) } }
        on("GET /course/latestLearning") { r -> learnedCourses(me(r)).map { courseOut(it, r.arg("userId")) } }
        on("GET /course/latest") { r ->
            paged(seeded("courses").sortedByDescending { it.str("ctime") }.map { courseOut(it, "") }, r.page, r.int("limit") ?: 10)
        }
        // FeedbackApi
        on("POST /feedback/saveFeedBack", ::saveFeedback)
        // HotTopicApi
        on("GET /yc/topiclist", ::topicList)
        on("GET /yc/topicrelationinfo") { r ->
            val related = seededById("hotTopics", r.arg("topicId"))?.strings("related") ?: emptyList()
            pageOf(related.mapNotNull { seededById("hotTopics", it) }.map { obj("id" to it.str("id"), "title" to it.str("title"), "ctime" to it.str("ctime")) },
                r.page, r.int("limit") ?: 100)
        }
        // InviteApi
        on("GET /invitation/distributionTempleteInfoList") { _ -> paged(seeded("inviteTemplates"), 1, 100) }
        on("GET /invitation/invitedCount") { r -> seeded("invitations").count { it.str("inviterId") == me(r).id } }
        // LoginApi
        on("POST /login/loginWithPhoneVerifyCode", ::phoneLogin)
        on("POST /login/wxLogin", ::wxLogin)
        on("GET /msg/sendmessage", ::sendSms)
        // The app's write-off goes on only on data that isn't null.
        on("GET /login/logout") { r -> users[r.arg("userId")]?.let { it.sessionEnded = true; it.loginToken = "" }; true }
        // MessageApi
        on("GET /yc/noticecount", ::noticeCount)
        on("GET /yc/noticelist", ::noticeList)
        on("GET /yc/noticeinfo", ::noticeInfo)
        // OrderApi
        on("POST /order/buildOrderInfo", ::buildOrder)
        on("GET /order/list") { r ->
            val type = r.int("orderType") ?: 0
            paged(orders.filter { it.str("uid") == me(r).id }.filter {
                type == 0 || (type == 1) == (it.int("productType") == RECHARGE)
            }.sortedByDescending { it.str("id").toLong() }, r.page, r.int("limit") ?: 10)
        }
        on("POST /order/getPayResult") { r ->
            val order = orders.firstOrNull { it.str("outTradeNo") == r.arg("orderNo") } ?: throw Fail(500, "订单不存在")
            obj("payType" to order.str("payType"), "tradeNo" to order.str("tradeNo"),
                "tradeStatus" to if (order.str("status") == PAID) "TRADE_SUCCESS" else "WAIT_BUYER_PAY")
        }
        on("POST /yc/orderfilter") { r -> priceOrder(r, me(r)); null }
        // ProductApi
        on("GET /product/list") { r ->
            val type = r.int("productType").let { if (it == 0) RECHARGE else it }
            paged(seeded("products").filter { it.int("productType") == type }.sortedBy { it.int("sort") ?: 0 }, 1, 100)
        }
        // SearchApi
        on("POST /yc/searchindex", ::search)
        on("GET /yc/searchkeywordsinfo") { _ -> seeded("searchKeywords").sortedBy { it.int("priority") ?: 0 } }
        on("GET /yc/searchtaginfo") { _ -> seeded("hotTags").sortedBy { it.int("sort") ?: 0 } }
        // SectionApi
        on("GET /section/list") { r ->
            paged(sectionsOf(r.arg("courseId")).map { sectionOut(it, r.arg("uid")) }, 1, r.int("limit") ?: 1000)
        }
        on("GET /section/coursewareById") { r -> seeded("coursewares").filter { it.str("sectionId") == r.arg("sectionId") } }
        on("GET /section/coursewarelist") { r ->
            val ids = sectionsOf(r.arg("courseId")).map { it.str("id") }
            seeded("coursewares").filter { it.str("sectionId") in ids }
        }
        on("POST /section/courseLearn", ::courseLearn)
        // ThemeApi
        on("GET /theme/detail") { r ->
            val theme = seededById("themes", r.arg("id")) ?: throw Fail(500, "专栏不存在")
            LinkedHashMap(theme).apply {
                put("articleCount", liveBlogs().count { it.str("themeId") == theme.str("id") }.toString())
                put("category", seededById("homeCategories", theme.str("categoryId")) ?: obj())
            }
        }
        // UserApi
        on("GET /user/detail") { r -> detail(users[r.arg("userId")] ?: throw Fail(500, "用户不存在"), false) }
        on("POST /user/editUser", ::editUser)
        on("GET /user/getUserPushMsgSetting") { r -> me(r).let { u -> LinkedHashMap(u.setting).apply { put("userId", u.id); put("id", u.id) } } }
        on("POST /user/setUserPushMsgSetting") { r ->
            val u = me(r)
            listOf("commenstatus", "praisestatus", "undisturbstatus").forEach { k -> r.int(k)?.let { u.setting[k] = it.toLong() } }
            null
        }
        // VipApi
        on("GET /member/detail") { r -> vipInfo(users[r.arg("userId")]) }
        // VoteApi
        on("POST /content/hotTopicVote/voteDetail", ::voteDetail)
        on("POST /content/hotTopicVote/addVote", ::addVote)
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    private fun now(): String = timeFormat.format(Date())
    private fun time(millis: Long): String = timeFormat.format(Date(millis))
    private fun millis(time: String): Long = try { timeFormat.parse(time).time } catch (e: Exception) { 0L }
    private fun newId(): String = (++lastId).toString()

    /** The signed-in caller, named by the userId (or uid) it sends. */
    private fun me(r: Req): User {
        val id = listOf("userId", "uid").map { r.arg(it) }.firstOrNull { it.isNotEmpty() } ?: ""
        return users[id] ?: throw Fail(500, "请先登录")
    }

    /** One page, counted from 1; with no limit the first page holds everything. */
    private fun <T> pageOf(all: List<T>, page: Int, limit: Int): List<T> =
        if (limit <= 0) (if (page <= 1) all else emptyList()) else all.drop((page.coerceAtLeast(1) - 1) * limit).take(limit)

    /** PageResponse: records, total, size, current, pages. */
    private fun paged(all: List<Any?>, page: Int, limit: Int) = obj(
        "records" to pageOf(all, page, limit), "total" to all.size, "size" to limit, "current" to page.coerceAtLeast(1),
        "pages" to if (limit <= 0) 1 else (all.size + limit - 1) / limit
    )

    private fun byPosition(name: String, position: Int?) =
        seeded(name).filter { position == null || it.int("positionType") == position }.sortedBy { it.int("priority") ?: 0 }

    // ---------------------------------------------------------------------------------------------
    // Config, tokens

    private fun token(r: Req): String {
        val device = r.arg("unicode").ifEmpty { r.arg("deviceid") }
        if (device.isEmpty()) throw Fail(500, "缺少设备标识")
        return deviceTokens.getOrPut(device) { UUID.randomUUID().toString().replace("-", "") }
    }

    private fun config(r: Req): List<J> = seeded("configs").filter {
        if (r.has("key")) it.str("key") == r.arg("key") else it.int("type") == (r.int("type") ?: 1)
    }.map(::configOut)

    /** Values that the seed holds as JSON go out as JSON text, as the app parses them. */
    @Suppress("UNCHECKED_CAST")
    private fun configOut(c: J): J {
        val text = { v: Any? -> if (v is String) v else json.toJson(v) }
        val nested = c["jsonvalue"]
        return obj("key" to c.str("key"), "name" to c.str("name"), "value" to text((if (c.str("key") == "update_info") update else null) ?: c["value"] ?: ""),
            "jsonvalue" to text(if (nested is List<*>) nested.map { configOut(it as J) } else nested ?: ""))
    }

    // ---------------------------------------------------------------------------------------------
    // Users, sign-in, wallet, VIP

    private fun sendSms(r: Req): Any? {
        val phone = r.arg("phone")
        if (!phone.matches(Regex("1\\d{10}"))) throw Fail(500, "手机号格式不正确")
        val code = (100000 + java.util.Random().nextInt(900000)).toString()
        smsCodes[phone] = code
        println("[study stand-in server] SMS code for $phone: $code")
        return null
    }

    private fun phoneLogin(r: Req): J {
        val phone = r.arg("phone")
        val code = smsCodes[phone]
        if (code == null || code != r.arg("verifyCode")) throw Fail(500, "验证码错误")
        smsCodes.remove(phone)
        val user = users.values.firstOrNull { it.phone == phone } ?: User(newId(), phone).also { users[it.id] = it }
        if (user.banned) throw Fail(901, "账号已被禁用")
        // Binding a phone after a WeChat sign-in: the WeChat account joins this user.
        val openid = r.arg("openid")
        if (openid.isNotEmpty()) {
            if (users.values.any { it.openid == openid && it !== user }) throw Fail(500, "该微信已绑定其他手机号")
            user.openid = openid
            user.unionid = r.arg("unionid")
            user.wxName = wxNames[openid] ?: user.wxName
        }
        return signIn(user)
    }

    private val wxNames = HashMap<String, String>()

    /** A WeChat code stands for one WeChat account: the same code is the same account. */
    private fun wxLogin(r: Req): J {
        val code = r.arg("code")
        if (code.isBlank()) throw Fail(500, "微信授权失败")
        // WeChat exchanges a one-use code for the openid, but here the openid is built from the
        // code with no call to WeChat, so any non-blank code signs in.
        val openid = "wx-open-$code"
        wxNames[openid] = "微信用户" + code.takeLast(4)
        val user = users.values.firstOrNull { it.openid == openid }
        if (user != null) {
            if (user.banned) throw Fail(901, "账号已被禁用")
            return signIn(user)
        }
        return obj("detail" to obj(), "expire" to "", "bindPhoneStatus" to 0,
            "bindPhoneVo" to obj("loginType" to 2, "openid" to openid, "unionid" to "wx-union-$code"))
    }

    private fun signIn(user: User): J {
        user.sessionEnded = false
        user.loginToken = UUID.randomUUID().toString().replace("-", "")
        return obj("detail" to detail(user, true), "expire" to vipExpire(user), "bindPhoneStatus" to 1)
    }

    private fun vipValid(u: User?) = u != null && u.vipExpire > System.currentTimeMillis()
    private fun vipExpire(u: User) = if (u.vipExpire > 0) time(u.vipExpire) else ""

    private fun detail(u: User, withToken: Boolean): J = obj(
        "id" to u.id, "account" to u.phone, "name" to u.name, "phone" to u.phone,
        "gender" to u.gender, "profile" to u.profile, "intro" to u.profile, "ctime" to u.ctime, "status" to "1",
        "cityCode" to u.cityCode, "provinceCode" to u.provinceCode, "countyCode" to u.countyCode,
        "avatar" to obj("url" to u.avatar), "avatarId" to u.avatarId, "memberInfo" to obj(),
        "unReadMsgCount" to unread(u).toString(),
        "wxInfo" to obj("uid" to u.id, "nickname" to u.wxName),
        "loginToken" to if (withToken) u.loginToken else null,
        "extensionInfo" to obj("vip_status" to if (vipValid(u)) 1 else 0,
            "pay_status" to if (orders.any { it.str("uid") == u.id && it.str("status") == PAID }) 1 else 0,
            "is_paid_course" to if (courseOwners.any { it.startsWith(u.id + ":") }) 1 else 0)
    )

    private fun editUser(r: Req): Any? {
        val u = users[r.arg("uid")] ?: throw Fail(500, "请先登录")
        if (r.arg("name").isBlank()) throw Fail(500, "昵称不能为空")
        u.name = r.arg("name"); u.gender = r.arg("gender"); u.profile = r.arg("profile")
        u.cityCode = r.arg("cityCode"); u.provinceCode = r.arg("provinceCode"); u.countyCode = r.arg("countryCode")
        if (r.arg("avatarUrl").isNotEmpty()) u.avatar = r.arg("avatarUrl")
        u.avatarId = r.int("avatarId") ?: u.avatarId
        return null
    }

    private fun account(u: User) = obj("id" to u.id, "userId" to u.id, "ctime" to u.ctime, "isMonthly" to "0",
        "depositAmount" to u.coins, "usingDeposit" to u.coins)

    private fun vipInfo(u: User?): J = obj("uid" to (u?.id ?: ""), "ctime" to (u?.vipSince ?: ""),
        "expire" to (u?.let { vipExpire(it) } ?: ""), "valid" to vipValid(u),
        "dueDays" to if (vipValid(u)) ((u!!.vipExpire - System.currentTimeMillis()) / DAY).toInt() else 0,
        "userStatus" to if (vipValid(u)) 1 else 0)

    // ---------------------------------------------------------------------------------------------
    // Circles and members

    private fun circle(id: String) = seededById("circles", id) ?: throw Fail(500, "圈子不存在")

    private fun member(circleId: String, userId: String) =
        members.firstOrNull { it.circleId == circleId && it.userId == userId }

    private fun role(circleId: String, userId: String) = member(circleId, userId)?.takeIf { it.black == 0 }?.role ?: 0

    /** 0 not bought, 1 valid, 2 expired, from the viewer's membership, VIP or course. */
    private fun userStatus(c: J, userId: String): Int {
        val m = member(c.str("id"), userId)
        if (m != null && m.black == 0) return if (m.expire == null || m.expire!! > System.currentTimeMillis()) 1 else 2
        val u = users[userId]
        if (c.int("isVip") == 1 && vipValid(u)) return 1
        if ((c.int("courseId") ?: 0) > 0 && "$userId:${c.str("courseId")}" in courseOwners) return 1
        return 0
    }

    private fun circleConfig(id: String) = circleConfigs.getOrPut(id) {
        LinkedHashMap(seededById("circles", id)?.get("circleConfig") as? J ?: obj()).apply {
            put("circleId", id); putIfAbsent("addTopic", 0L); putIfAbsent("addReply", 0L)
        }
    }

    private fun circleOut(c: J, viewer: String): J {
        val id = c.str("id")
        val inCircle = liveBlogs().filter { it.str("circleId") == id }
        val ids = inCircle.map { it.str("id") }.toSet()
        return LinkedHashMap(c).apply {
            put("memberNum", members.count { it.circleId == id && it.black == 0 })
            put("topicNum", inCircle.size)
            put("answerNum", inCircle.count { it.str("questionId").isNotEmpty() })
            put("fileCount", inCircle.sumOf { it.list("attachments").size })
            put("goodNum", praises.count { it.int("praiseType") == 1 && it.str("targetId") in ids })
            put("userStatus", userStatus(c, viewer))
            put("circleConfig", circleConfig(id))
            putIfAbsent("payInfo", obj())
        }
    }

    private fun circleList(r: Req): List<J> {
        val viewer = r.arg("userId")
        if (r.has("id")) return listOf(circleOut(circle(r.arg("id")), viewer))
        val all = seeded("circles").filter { it.int("isRelease") != 0 }
        val chosen = if (r.int("type") == 1) all.filter { c -> member(c.str("id"), me(r).id)?.black == 0 } else all
        return pageOf(chosen, r.page, r.int("limit") ?: 0).map { circleOut(it, viewer) }
    }

    private fun circleUser(m: Member): J {
        val u = users[m.userId]
        val byUser = liveBlogs().filter { it.str("circleId") == m.circleId && it.str("userId") == m.userId }
        return obj("id" to m.id, "circleId" to m.circleId, "userId" to m.userId, "userName" to (u?.name ?: ""),
            "userUrl" to (u?.avatar ?: ""), "intro" to (u?.profile ?: ""), "ctime" to m.ctime,
            "expire" to (m.expire?.let { time(it) } ?: ""), "roleType" to m.role,
            "answerNum" to byUser.count { it.str("questionId").isNotEmpty() }.toString(),
            "discussNum" to byUser.size.toString(),
            "praiseNum" to praises.count { p -> byUser.any { it.str("id") == p.str("targetId") } }.toString(),
            "replyanwserNum" to comments.count { it.str("userId") == m.userId && blogs.any { b -> b.str("id") == it.str("blogId") && b.str("circleId") == m.circleId } }.toString())
    }

    private fun circleUsers(r: Req): List<J> {
        val circleId = r.arg("circleId")
        if (r.query.containsKey("userId")) return listOfNotNull(member(circleId, r.arg("userId"))?.takeIf { it.black == 0 }).map(::circleUser)
        val name = r.arg("name")
        return pageOf(members.filter { m ->
            m.circleId == circleId && (r.int("roleType") == null || m.role == r.int("roleType")) &&
                (r.int("isBlack") == null || m.black == r.int("isBlack")) &&
                (name.isEmpty() || (users[m.userId]?.name ?: "").contains(name))
        }.sortedByDescending { it.role }, r.page, r.int("limit") ?: 200).map(::circleUser)
    }

    private fun circleOverTime(r: Req): J {
        val m = member(r.arg("circleId"), me(r).id)
        val expire = m?.expire ?: return obj("diffHours" to "0", "overDays" to 0, "totalCount" to "0")
        val over = (System.currentTimeMillis() - expire).coerceAtLeast(0)
        return obj("diffHours" to (over / HOUR).toString(), "overDays" to (over / DAY).toInt(),
            "totalCount" to liveBlogs().count { it.str("circleId") == m.circleId && millis(it.str("ctime")) > expire }.toString())
    }

    /** Owner (2) or guest (1) of the circle, else a refusal. */
    private fun requireManager(circleId: String, userId: String, ownerOnly: Boolean = false) {
        val role = role(circleId, userId)
        if (role < if (ownerOnly) OWNER else GUEST) throw Fail(500, "没有权限")
    }

    private fun circleManage(r: Req): Any? {
        val circleId = r.arg("circleId")
        requireManager(circleId, me(r).id, ownerOnly = true)
        val key = mapOf(1 to "addTopic", 2 to "addReply", 3 to "anonymous", 4 to "noCopy", 5 to "waterMaker", 6 to "isShare")[r.int("operateType")]
            ?: throw Fail(500, "未知操作")
        circleConfig(circleId)[key] = (r.int("operateValue") ?: 0).toLong()
        return true
    }

    private fun circleUserManage(r: Req): Any? {
        val me = me(r)
        val m = members.firstOrNull { it.id == r.arg("id") && it.circleId == r.arg("circleId") } ?: throw Fail(500, "成员不存在")
        val op = r.int("operateType")
        if (!(op == 3 && m.userId == me.id)) requireManager(m.circleId, me.id, ownerOnly = op == 4 || op == 5)
        if (m.role == OWNER && m.userId != me.id) throw Fail(500, "不能操作主理人")
        when (op) {
            1 -> m.black = 1
            2 -> m.black = 0
            3 -> { if (m.role == OWNER) throw Fail(500, "主理人不能退出圈子"); members.remove(m) }
            4 -> m.role = GUEST
            5 -> m.role = GENERAL
            else -> throw Fail(500, "未知操作")
        }
        return true
    }

    private fun freeJoin(r: Req): Any? {
        val me = me(r)
        val c = circle(r.arg("circleId"))
        val m = member(c.str("id"), me.id)
        if (m?.black == 1) throw Fail(500, "你已被移出该圈子")
        if (c.int("isFree") != 1) throw Fail(500, "该圈子需要付费加入")
        if (m == null) members += Member(newId(), c.str("id"), me.id, GENERAL, null, now())
        return null
    }

    private fun tagList(r: Req): List<J> {
        val roleType = r.int("roleType")
        return pageOf(tags.filter {
            it.str("circleId") == r.arg("circleId") && it.int("deleted") != 1 && (roleType == null || roleType > 0 || it.int("allUser") == 1)
        }.sortedBy { it.int("sort") ?: 0 }, r.page, r.int("limit") ?: 1000)
    }

    private fun tagManage(r: Req): Any? {
        val circleId = r.arg("circleId")
        requireManager(circleId, me(r).id)
        val fields = listOf("allUser", "ownerTag", "sort", "timeLine").associateWith { (r.int(it) ?: 0).toLong() }
        if (r.int("type") == 1) {
            if (r.arg("tagName").isBlank()) throw Fail(500, "标签名不能为空")
            tags += obj("id" to newId(), "circleId" to circleId, "tagName" to r.arg("tagName")).apply { putAll(fields) }
        } else {
            val tag = tags.firstOrNull { it.str("id") == r.arg("tagId") && it.str("circleId") == circleId } ?: throw Fail(500, "标签不存在")
            if (r.int("isPause") == 1) tag["deleted"] = 1L
            else { tag.putAll(fields); if (r.arg("tagName").isNotBlank()) tag["tagName"] = r.arg("tagName") }
        }
        return true
    }

    private fun circleFiles(circleId: String): List<J> = liveBlogs().filter { it.str("circleId") == circleId }
        .sortedByDescending { it.str("id").toLong() }.flatMap { b ->
            b.list("attachments").mapIndexed { i, a ->
                obj("id" to "${b.str("id")}-$i", "circleId" to circleId, "userId" to b.str("userId"),
                    "userName" to (users[b.str("userId")]?.name ?: ""), "fileName" to a.str("fileName"),
                    "fileUrl" to a.str("attachmentUrl"), "size" to (a.int("size") ?: 0), "downloads" to "0",
                    "intro" to b.str("content").take(60), "ctime" to b.str("ctime"))
            }
        }

    // ---------------------------------------------------------------------------------------------
    // Blogs, comments, praise, collections

    private fun liveBlogs() = blogs.filter { it.int("deleted") != 1 }
    private fun blog(id: String) = liveBlogs().firstOrNull { it.str("id") == id } ?: throw Fail(500, "内容不存在或已删除")

    private fun saveBlog(r: Req, old: J?): Any? {
        val me = me(r)
        val circleId = old?.str("circleId") ?: r.arg("circleId")
        val c = circle(circleId)
        if (old != null && old.str("userId") != me.id) throw Fail(500, "只能编辑自己的内容")
        if (userStatus(c, me.id) != 1) throw Fail(500, "请先加入圈子")
        if (role(circleId, me.id) < (circleConfig(circleId).int("addTopic") ?: 0)) throw Fail(500, "圈子暂不允许你发帖")
        val content = r.arg("content")
        if (content.isBlank() && r.body.list("listBlogPic").isEmpty() && r.body.list("attachments").isEmpty()) throw Fail(500, "内容不能为空")
        if (seed.strings("bannedWords").any { it.isNotEmpty() && content.contains(it) }) throw Fail(900, "你发布的内容违规")
        val b = old ?: obj("id" to newId(), "circleId" to circleId, "userId" to me.id, "ctime" to now(),
            "topType" to 0L, "goodType" to 0L).also { blogs += it }
        b["type"] = (r.int("type") ?: 0).toLong()
        b["content"] = content
        b["picUrls"] = r.body.list("listBlogPic")
        b["tags"] = r.body.list("tagList")
        b["attachments"] = r.body.list("attachments").map { LinkedHashMap(it).apply { put("blogId", b.str("id")) } }
        b["questionId"] = r.arg("questionId")
        listOf("referUrl", "referIcon", "referTitle").forEach { if (r.has(it)) b[it] = r.arg(it) }
        return b["id"]
    }

    private fun replyOut(x: J): J {
        val u = users[x.str("userId")]
        return obj("id" to x.str("id"), "blogId" to (x.str("blogId").toIntOrNull() ?: 0), "content" to x.str("content"),
            "ctime" to x.str("ctime"), "tagId" to x.str("tagId"), "tagUserId" to x.str("tagUserId"),
            "tagUserName" to x.str("tagUserName"), "type" to x.str("type"), "userId" to x.str("userId"),
            "userName" to (u?.name ?: ""), "userRole" to x.int("userRole"), "tagUserRole" to x.int("tagUserRole"))
    }

    private fun liveComments(blogId: String, topic: Boolean) =
        comments.filter { it.str("blogId") == blogId && it.int("deleted") != 1 && ((it.int("blogType") ?: 0) != 0) == topic }

    private fun blogOut(b: J, viewer: String): J {
        val id = b.str("id")
        val author = users[b.str("userId")]
        val circleId = b.str("circleId")
        val blogComments = liveComments(id, false)
        val blogPraises = praises.filter { it.int("praiseType") == 1 && it.str("targetId") == id }
        val question = blogs.firstOrNull { it.str("id") == b.str("questionId") }
        return LinkedHashMap(b).apply {
            remove("deleted")
            put("avatarUrl", author?.avatar ?: "")
            put("userName", author?.name ?: "")
            put("circleName", seededById("circles", circleId)?.str("name") ?: "")
            put("roleType", role(circleId, b.str("userId")))
            put("starCount", blogPraises.size)
            put("discussCount", blogComments.size + replies.count { r -> r.int("deleted") != 1 && blogComments.any { it.str("id") == r.str("commentId") } })
            put("isPraised", if (blogPraises.any { it.str("userId") == viewer }) 1 else 0)
            put("isCollect", if (collects.any { it.str("collectTagId") == id && it.str("userId") == viewer }) 1 else 0)
            put("praiseUserList", blogPraises.map {
                obj("praiseTagId" to id, "userId" to it.str("userId"), "userName" to (users[it.str("userId")]?.name ?: ""),
                    "roleType" to role(circleId, it.str("userId")))
            })
            put("replyList", blogComments.take(3).map { replyOut(it) })
            put("moreReply", if (blogComments.size > 3) 1 else 0)
            put("picCount", b.list("picUrls").size)
            put("questionInfo", listOfNotNull(question).map {
                obj("id" to it.str("id"), "circleId" to it.str("circleId"), "content" to it.str("content"), "userId" to it.str("userId"))
            })
        }
    }

    private fun blogList(r: Req): J {
        val viewer = r.arg("userId")
        if (r.has("blogInfoId")) return obj("list" to listOf(blogOut(blog(r.arg("blogInfoId")), viewer)))
        val ids = r.body.strings("ids")
        if (r.body["ids"] != null) return obj("list" to ids.mapNotNull { id -> liveBlogs().firstOrNull { it.str("id") == id } }.map { blogOut(it, viewer) })
        val circleId = r.body.str("circleId")
        val inCircle = { b: J -> circleId.isEmpty() || b.str("circleId") == circleId }
        val keyword = r.body.str("searchContent")
        val type = r.body.int("type") ?: 0
        var list = liveBlogs().filter(inCircle).sortedByDescending { it.str("id").toLong() }
        list = when (type) {
            2 -> list.filter { it.str("userId") == r.body.str("targetUserId") }
            3 -> list.filter { it.int("topType") == 1 }
            4 -> list.filter { it.str("content").contains(keyword) || it.str("title").contains(keyword) }
            5 -> if (r.body.int("menuType") == 5) list.filter { it.str("questionId").isNotEmpty() } else list.filter { it.int("type") == 1 }
            6 -> list.filter { it.int("goodType") == 1 }
            9 -> list.filter { b -> b.list("tags").any { it.str("tagId") == r.body.str("tagId") } }
            12 -> list.filter { role(it.str("circleId"), it.str("userId")) == OWNER }
            14 -> list.filter { it.int("vipType") == 1 || seededById("circles", it.str("circleId"))?.int("isVip") == 1 }
            15 -> list.filter { it.str("themeId") == r.body.str("themeId") }
            16 -> list.filter { it.str("topicId") == r.body.str("topicId") }
            17 -> {
                val wanted = r.body.strings("tags")
                val days = mapOf(1 to 7L, 2 to 30L)[r.body.int("timeType")]
                val age = { b: J -> System.currentTimeMillis() - millis(b.str("ctime")) }
                list.filter { b -> b.list("tags").any { it.str("tagId") in wanted } }
                    .filter { r.body.str("themeId").isEmpty() || it.str("themeId") == r.body.str("themeId") }
                    .filter { b -> when (r.body.int("timeType")) { null, 0 -> true; 3 -> age(b) > 30 * DAY; else -> age(b) <= days!! * DAY } }
            }
            -1, 0 -> list.filter { it.int("topType") != 1 }
            else -> list
        }
        list = when (r.body.int("menuType")) {
            1 -> list.filter { it.int("type") == 2 }
            2 -> list.filter { it.int("type") == 3 }
            3 -> list.filter { it.list("attachments").isNotEmpty() }
            6 -> list.filter { it.int("type") == 0 }
            else -> list
        }
        return obj("list" to pageOf(list, r.page, r.int("limit") ?: 10).map { blogOut(it, viewer) })
    }

    private fun blogManage(r: Req): Any? {
        val me = me(r)
        val id = r.arg("id")
        val op = r.int("operateType")
        when (r.int("idType") ?: 0) {
            0, 1 -> {
                val b = blog(id)
                val circleId = b.str("circleId")
                if (!(op == 1 && b.str("userId") == me.id)) requireManager(circleId, me.id)
                when (op) {
                    1 -> b["deleted"] = 1L
                    2 -> {
                        b["topType"] = (r.int("operateValue") ?: 0).toLong()
                        b["topTime"] = now() + newId()
                        // Beyond the limit the earliest pinned blog is unpinned.
                        val pinned = liveBlogs().filter { it.str("circleId") == circleId && it.int("topType") == 1 }.sortedBy { it.str("topTime") }
                        pinned.take((pinned.size - TOP_LIMIT).coerceAtLeast(0)).forEach { it["topType"] = 0L }
                    }
                    3 -> b["goodType"] = (r.int("operateValue") ?: 0).toLong()
                    else -> throw Fail(500, "未知操作")
                }
            }
            2 -> {
                val c = comments.firstOrNull { it.str("id") == id && it.int("deleted") != 1 } ?: throw Fail(500, "评论不存在")
                if (c.str("userId") != me.id) requireManager(blogs.firstOrNull { it.str("id") == c.str("blogId") }?.str("circleId") ?: "", me.id)
                c["deleted"] = 1L
            }
            3 -> {
                val x = replies.firstOrNull { it.str("id") == id && it.int("deleted") != 1 } ?: throw Fail(500, "回复不存在")
                if (x.str("userId") != me.id) requireManager(blogs.firstOrNull { it.str("id") == x.str("blogId") }?.str("circleId") ?: "", me.id)
                x["deleted"] = 1L
            }
            else -> throw Fail(500, "未知操作")
        }
        return null
    }

    private fun praise(r: Req): Any? {
        val me = me(r)
        val type = r.int("praiseType") ?: 1
        val id = r.arg("praiseTagId")
        val owner = if (type == 1) blog(id).str("userId")
            else (comments.firstOrNull { it.str("id") == id && it.int("deleted") != 1 } ?: throw Fail(500, "评论不存在")).str("userId")
        praises.removeAll { it.int("praiseType") == type && it.str("targetId") == id && it.str("userId") == me.id }
        if (r.int("isDelete") != 1) {
            praises += obj("praiseType" to type, "targetId" to id, "userId" to me.id, "ctime" to now())
            notify(owner, me, "praisestatus", 3, "赞了你的" + if (type == 1) "帖子" else "评论", "")
        }
        return true
    }

    private fun commentOut(c: J, viewer: String): J {
        val u = users[c.str("userId")]
        val list = replies.filter { it.str("commentId") == c.str("id") && it.int("deleted") != 1 }.map(::replyOut)
        val stars = praises.filter { it.int("praiseType") == 2 && it.str("targetId") == c.str("id") }
        return obj("id" to c.str("id"), "blogId" to c.str("blogId"), "blogType" to c.int("blogType"),
            "blogUserId" to c.str("userId"), "blogUserName" to (u?.name ?: ""), "blogUserProfile" to (u?.profile ?: ""),
            "blogUserUrl" to (u?.avatar ?: ""), "userId" to c.str("userId"), "content" to c.str("content"), "ctime" to c.str("ctime"),
            "agreeStatus" to c.int("agreeStatus")?.takeIf { it in 1..3 }, "discussCount" to list.size,
            "goodType" to 0, "topType" to 0, "isPraised" to if (stars.any { it.str("userId") == viewer }) 1 else 0,
            "starCount" to stars.size, "userRole" to c.int("userRole"), "replyList" to list)
    }

    private fun commentList(r: Req): List<J> {
        val all = liveComments(r.arg("blogId"), r.int("type") == 4)
        if (r.has("id")) return all.filter { it.str("id") == r.arg("id") }.map { commentOut(it, r.arg("userId")) }
        val sorted = if (r.int("sort") == 2) all.sortedByDescending { c -> praises.count { it.str("targetId") == c.str("id") } }
            else all.sortedByDescending { it.str("id").toLong() }
        return pageOf(sorted, r.page, r.int("limit") ?: 10).map { commentOut(it, r.arg("userId")) }
    }

    private fun replyAdd(r: Req): Any? {
        val me = me(r)
        val content = r.arg("content")
        if (content.isBlank()) throw Fail(500, "内容不能为空")
        val blogId = r.arg("blogId")
        val topic = (r.int("blogType") ?: 0) != 0
        var circleName = ""
        if (!topic) {
            val b = blog(blogId)
            val c = circle(b.str("circleId"))
            circleName = c.str("name")
            if (userStatus(c, me.id) != 1) throw Fail(500, "请先加入圈子")
            if (role(c.str("id"), me.id) < (circleConfig(c.str("id")).int("addReply") ?: 0)) throw Fail(500, "圈子暂不允许你评论")
        } else if (seededById("hotTopics", blogId) == null) throw Fail(500, "话题不存在")
        val userRole = if (topic) 0 else role(blog(blogId).str("circleId"), me.id)
        if (r.arg("tagId").isEmpty()) {
            comments += obj("id" to newId(), "blogId" to blogId, "blogType" to if (topic) (r.int("blogType") ?: 1).toLong() else 0L,
                "userId" to me.id, "content" to content, "ctime" to now(), "agreeStatus" to r.int("agreeStatus")?.toLong(),
                "userRole" to userRole.toLong())
            if (!topic) notify(blog(blogId).str("userId"), me, "commenstatus", 1, "评论了你的帖子", content, circleName)
        } else {
            val c = comments.firstOrNull { it.str("id") == r.arg("tagId") && it.int("deleted") != 1 } ?: throw Fail(500, "评论不存在")
            val target = replies.firstOrNull { it.str("id") == r.arg("tagReplyId") }
            val tagUserId = target?.str("userId") ?: c.str("userId")
            replies += obj("id" to newId(), "commentId" to c.str("id"), "blogId" to blogId, "userId" to me.id,
                "content" to content, "ctime" to now(), "tagId" to (target?.str("id") ?: c.str("id")),
                "tagUserId" to if (target != null) tagUserId else "", "tagUserName" to if (target != null) users[tagUserId]?.name ?: "" else "",
                "type" to if (target != null) "2" else "1", "userRole" to userRole.toLong(), "tagUserRole" to target?.int("userRole")?.toLong())
            notify(tagUserId, me, "commenstatus", 2, "回复了你的评论", content, circleName)
        }
        return true
    }

    private fun collect(r: Req): Any? {
        val me = me(r)
        val id = r.arg("collectTagId")
        collects.removeAll { it.str("collectTagId") == id && it.str("userId") == me.id }
        if (r.int("isCollected") == 1) {
            blog(id)
            collects += obj("collectTagId" to id, "collectTagType" to (r.int("collectTagType") ?: 1), "userId" to me.id, "ctime" to now())
        }
        return true
    }

    // ---------------------------------------------------------------------------------------------
    // Notices

    /** A personal notice for the owner of an item, unless they switched that kind off or acted themselves. */
    private fun notify(toUserId: String, from: User, setting: String, sourceType: Int, title: String, content: String, circleName: String = "") {
        val to = users[toUserId] ?: return
        if (to.id == from.id || to.setting.int(setting) == 0) return
        messages += obj("id" to newId(), "userId" to to.id, "type" to 2, "sourceType" to sourceType, "title" to "${from.name}$title",
            "content" to content, "fromUserId" to from.id, "fromUserName" to from.name, "fromUserUrl" to from.avatar,
            "circleName" to circleName, "topType" to 0, "isRead" to 0, "ctime" to now())
    }

    private fun unread(u: User) = messages.count { it.str("userId") == u.id && it.int("isRead") == 0 }

    private fun systemNotices(): List<J> = seeded("notices").map { LinkedHashMap(it).apply { put("type", 1); putIfAbsent("isRead", 0) } }

    private fun noticeCount(r: Req): J = obj(
        "unReadCount" to (users[r.arg("userId")]?.let { unread(it) } ?: 0),
        "systemNoticeIds" to systemNotices().map { it.str("id") })

    private fun noticeList(r: Req): J {
        val u = me(r)
        val all = (messages.filter { it.str("userId") == u.id } + systemNotices()).sortedByDescending { it.str("ctime") }
        return obj("noticeCount" to unread(u), "noticeList" to pageOf(all, r.page, r.int("limit") ?: 10))
    }

    private fun noticeInfo(r: Req): J {
        val u = me(r)
        val mine = messages.filter { it.str("userId") == u.id }
        if (r.int("removeAll") == 1) { mine.forEach { it["isRead"] = 1 }; return obj() }
        val m = (mine + systemNotices()).firstOrNull { it.str("id") == r.arg("noticeId") } ?: throw Fail(500, "消息不存在")
        m["isRead"] = 1
        return m
    }

    // ---------------------------------------------------------------------------------------------
    // Courses

    private fun sectionsOf(courseId: String) = seeded("sections").filter { it.str("courseId") == courseId }

    private fun learned(uid: String, sectionId: String) = learns.firstOrNull { it.str("uid") == uid && it.str("sectionId") == sectionId }

    private fun sectionOut(s: J, uid: String): J {
        val l = learned(uid, s.str("id"))
        val latest = learns.filter { it.str("uid") == uid && it.str("courseId") == s.str("courseId") }.maxByOrNull { it.str("utime") }
        return LinkedHashMap(s).apply {
            put("savedTime", l?.int("savedTime") ?: 0)
            put("studyTime", l?.int("studyTime") ?: 0)
            put("state", l?.str("state") ?: "")
            put("latest", if (latest != null && latest === l) 1 else 0)
        }
    }

    private fun owns(uid: String, course: J) = course.int("isFree") == 1 || "$uid:${course.str("id")}" in courseOwners

    private fun courseOut(c: J, uid: String): J = LinkedHashMap(c).apply {
        val lessons = sectionsOf(c.str("id")).filter { it.int("isTitle") != 1 }
        put("sectionCount", lessons.size)
        put("viewCount", (c.int("viewCount") ?: 0) + learns.map { it.str("uid") to it.str("courseId") }.distinct().count { it.second == c.str("id") })
        put("progress", if (uid.isEmpty()) "" else "${lessons.count { learned(uid, it.str("id")) != null }}/${lessons.size}")
    }

    private fun courseMy(c: J, uid: String): J {
        val out = courseOut(c, uid)
        return obj("id" to c.str("id"), "name" to c.str("name"), "cover" to c.str("cover"), "authorDesc" to c.str("authorDesc"),
            "progress" to out.str("progress"), "sectionCount" to out.str("sectionCount"), "status" to c.str("status"),
            "state" to if (owns(uid, c)) 1 else 0, "tag" to c.str("tag"), "viewcount" to out.str("viewCount"))
    }

    private fun learnedCourses(u: User) = learns.filter { it.str("uid") == u.id }.sortedByDescending { it.str("utime") }
        .map { it.str("courseId") }.distinct().mapNotNull { seededById("courses", it) }

    private fun courseDetail(r: Req): J {
        val c = seededById("courses", r.arg("id")) ?: throw Fail(500, "课程不存在")
        val uid = r.arg("userId")
        val relation = seededById("courses", c.str("relationCourseId"))
        return obj("id" to c.str("id"), "name" to c.str("name"), "cover" to c.str("cover"),
            "currentPrice" to c.num("currentPrice"), "costprice" to c.num("costprice"), "unitPrice" to c.num("unitPrice"),
            "payInfo" to obj("paid" to if (uid.isNotEmpty() && owns(uid, c)) 1 else 0, "sourceId" to c.str("id"), "type" to "$COURSE", "uid" to uid),
            "relationCourseId" to relation?.int("id"), "relationCourseName" to (relation?.str("name") ?: ""),
            "isCommented" to 0, "isPackage" to c.int("isPackage"), "singleBuy" to c.int("singleBuy"), "isFree" to c.int("isFree"))
    }

    private fun courseLearn(r: Req): Any? {
        val u = me(r)
        val s = seeded("sections").firstOrNull { it.str("id") == r.arg("sectionId") && it.str("courseId") == r.arg("courseId") }
            ?: throw Fail(500, "课节不存在")
        val c = seededById("courses", s.str("courseId"))!!
        if (s.int("trial") != 1 && !owns(u.id, c)) throw Fail(500, "请先购买课程")
        val saved = r.int("savedTime") ?: 0
        val l = learned(u.id, s.str("id")) ?: obj("uid" to u.id, "courseId" to s.str("courseId"), "sectionId" to s.str("id"), "studyTime" to 0L)
            .also { learns += it }
        l["savedTime"] = saved.toLong()
        l["studyTime"] = maxOf(l.int("studyTime") ?: 0, saved).coerceAtMost(s.int("duration") ?: saved).toLong()
        l["state"] = r.arg("state")
        l["utime"] = now() + newId()
        return null
    }

    // ---------------------------------------------------------------------------------------------
    // Orders, coupons, payment

    private fun couponOut(c: J, uid: String): J = LinkedHashMap(c).apply {
        put("uid", uid)
        put("status", when {
            "$uid:${c.str("id")}" in usedCoupons -> 1
            c.str("expireTime").isNotEmpty() && c.str("expireTime") < now() -> 2
            else -> 0
        })
    }

    private fun couponList(r: Req): J {
        val u = me(r)
        val scope = r.int("scopeType")
        val status = r.int("status")
        return paged(seeded("coupons").map { couponOut(it, u.id) }.filter {
            (scope == null || scope !in 0..3 || it.int("scopeType") == scope || it.int("scopeType") == 0) &&
                (status == null || it.int("status") == status)
        }, r.page, r.int("limit") ?: 20)
    }

    /** What an order buys and its price in fen, worked out from the server's own data; the coupon applied. */
    private fun priceOrder(r: Req, u: User): J {
        val type = r.int("productType") ?: 0
        val sourceId = r.arg("sourceId")
        var title: String
        var total: Int
        var buyDays = 0
        when (type) {
            COURSE -> {
                val c = seededById("courses", sourceId) ?: throw Fail(500, "课程不存在")
                if (owns(u.id, c)) throw Fail(500, "你已购买该课程")
                title = c.str("name"); total = c.num("currentPrice").toInt()
            }
            UNLOCK_CIRCLE, RENEW_CIRCLE -> {
                val c = circle(sourceId)
                val pay = c["payInfo"] as? J ?: obj()
                val status = userStatus(c, u.id)
                if (type == UNLOCK_CIRCLE && status == 1) throw Fail(500, "你已加入该圈子")
                if (type == RENEW_CIRCLE && status == 0) throw Fail(500, "请先加入圈子")
                if (member(c.str("id"), u.id)?.black == 1) throw Fail(500, "你已被移出该圈子")
                title = c.str("name"); buyDays = pay.int("buyDays") ?: 365
                total = if (type == RENEW_CIRCLE) pay.int("continuePrice") ?: 0 else pay.int("price") ?: 0
            }
            else -> {
                val p = seeded("products").firstOrNull { it.str("id") == r.arg("productId") || it.str("productId") == r.arg("productId") }
                    ?: throw Fail(500, "商品不存在")
                if (p.int("productType") != type) throw Fail(500, "商品类型不符")
                // A valid member renews at the product's continuePrice, as the renewal page shows.
                total = (if (type == YEAR_VIP && vipValid(u)) p.int("continuePrice")?.takeIf { it > 0 } else null) ?: p.int("price") ?: 0
                title = p.str("name"); buyDays = if (type == YEAR_VIP) 365 else 0
            }
        }
        val payType = r.arg("payType")
        if (type == RECHARGE && payType == ACCOUNT) throw Fail(500, "余额不能用于充值")
        if (payType !in listOf(ALIPAY, WXPAY, ACCOUNT)) throw Fail(500, "请选择支付方式")
        var couponAmount = 0
        val couponId = r.arg("couponId")
        var coupon: J? = null
        if (couponId.isNotEmpty()) {
            coupon = seededById("coupons", couponId)?.let { couponOut(it, u.id) } ?: throw Fail(500, "优惠券不存在")
            val scope = coupon.int("scopeType") ?: 0
            val scopeOk = scope == 0 || scope == mapOf(COURSE to 2, UNLOCK_CIRCLE to 1, RENEW_CIRCLE to 1, YEAR_VIP to 3)[type]
            val source = coupon.int("sourceId") ?: 0
            if (coupon.int("status") != 0 || !scopeOk || coupon.num("prerequisite") > total ||
                (source > 0 && source.toString() != sourceId && source.toString() != r.arg("productId"))) throw Fail(500, "优惠券不可用")
            couponAmount = if (coupon.int("type") == 2) total - (total * coupon.num("discount")).toInt()
                else minOf(coupon.int("amount") ?: 0, total)
        }
        return obj("title" to title, "totalFee" to total, "payFee" to total - couponAmount, "couponAmount" to couponAmount,
            "couponId" to couponId, "couponType" to (coupon?.str("type") ?: ""), "couponDiscount" to (coupon?.str("discount") ?: ""),
            "buyDays" to buyDays.toString(), "productType" to type, "payType" to payType)
    }

    private fun buildOrder(r: Req): J {
        val u = me(r)
        val order = priceOrder(r, u)
        val outTradeNo = "T" + newId() + System.currentTimeMillis()
        order.putAll(obj("id" to newId(), "outTradeNo" to outTradeNo, "uid" to u.id, "productid" to r.arg("productId"),
            "sourceid" to r.arg("sourceId"), "sourceArticleId" to r.arg("sourceArticleId"), "sourceCourseId" to r.arg("sourceCourseId"),
            "picUrl" to r.arg("picUrl"), "status" to WAITING, "ctime" to now(), "utime" to now(), "channelid" to r.arg("channelid"),
            "coins" to "", "buyCoins" to "", "dtime" to "", "invoiceId" to "", "tradeNo" to ""))
        val payFee = order.int("payFee") ?: 0
        val msg = when (order.str("payType")) {
            ACCOUNT -> {
                // A balance payment spends coins (yuan), which only a paid recharge can raise.
                if (u.coins * 100 < payFee) throw Fail(500, "余额不足")
                u.coins -= payFee / 100.0
                order["coins"] = (payFee / 100.0).toString()
                orders += order
                settle(order)
                "支付成功"
            }
            // WeChat Pay's app request needs a prepayid issued by WeChat and a signed appid and
            // partnerid; here those are empty and the prepayid is this order's own outTradeNo, so
            // the WeChat SDK cannot start a real payment.
            WXPAY -> json.toJson(obj("appid" to "", "partnerid" to "", "prepayid" to outTradeNo, "noncestr" to newId(),
                "timestamp" to (System.currentTimeMillis() / 1000).toString(), "package" to "Sign=WXPay", "sign" to ""))
            else -> "out_trade_no=$outTradeNo&total_amount=${payFee / 100.0}&subject=${order.str("title")}"
        }
        if (order.str("payType") != ACCOUNT) orders += order
        return obj("msg" to msg, "outOrderId" to outTradeNo)
    }

    /** A paid order grants what it bought. */
    private fun settle(order: J) {
        val u = users[order.str("uid")]!!
        order["status"] = PAID
        order["utime"] = now()
        order["tradeNo"] = "P" + newId()
        if (order.str("couponId").isNotEmpty()) usedCoupons += "${u.id}:${order.str("couponId")}"
        val days = order.str("buyDays").toLongOrNull() ?: 0
        when (order.int("productType")) {
            YEAR_VIP -> {
                if (!vipValid(u)) u.vipSince = now()
                u.vipExpire = maxOf(u.vipExpire, System.currentTimeMillis()) + days * DAY
            }
            COURSE -> courseOwners += "${u.id}:${order.str("sourceid")}"
            UNLOCK_CIRCLE, RENEW_CIRCLE -> {
                val m = member(order.str("sourceid"), u.id)
                    ?: Member(newId(), order.str("sourceid"), u.id, GENERAL, 0L, now()).also { members += it }
                if (m.expire != null) m.expire = maxOf(m.expire!!, System.currentTimeMillis()) + days * DAY
            }
            RECHARGE -> {
                val p = seeded("products").firstOrNull { it.str("id") == order.str("productid") || it.str("productId") == order.str("productid") }
                val coins = (p?.int("denomination") ?: 0).toDouble()
                u.coins += coins
                order["buyCoins"] = coins.toString()
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Hot topics, votes, search, feedback

    private fun topicOut(t: J): J {
        val opinions = liveComments(t.str("id"), true).sortedByDescending { it.str("id").toLong() }
        return LinkedHashMap(t).apply {
            put("blogCount", opinions.size)
            put("fileCount", liveBlogs().filter { it.str("topicId") == t.str("id") }.sumOf { it.list("attachments").size })
            put("viewCount", (t.int("viewCount") ?: 0) + (topicViews[t.str("id")] ?: 0))
            put("blogList", opinions.take(3).map {
                val u = users[it.str("userId")]
                obj("blogId" to it.str("id"), "topicId" to t.str("id"), "userId" to it.str("userId"),
                    "userName" to (u?.name ?: ""), "avatarUrl" to (u?.avatar ?: ""), "content" to it.str("content"))
            })
        }
    }

    private fun topicList(r: Req): List<J> {
        if (r.has("id")) {
            val t = seededById("hotTopics", r.arg("id")) ?: throw Fail(500, "话题不存在")
            topicViews[t.str("id")] = (topicViews[t.str("id")] ?: 0) + 1
            return listOf(topicOut(t))
        }
        return pageOf(seeded("hotTopics").filter {
            (r.int("type") != 1 || it.int("home") == 1) && it.str("title").contains(r.arg("topic"))
        }.sortedByDescending { it.str("ctime") }, r.page, r.int("limit") ?: 10).map(::topicOut)
    }

    private fun tally(list: List<J>) = obj("supportnum" to list.count { it.int("voteStatus") == 1 },
        "middlenum" to list.count { it.int("voteStatus") == 2 }, "againstnum" to list.count { it.int("voteStatus") == 3 })

    private fun voteDetail(r: Req): J {
        val onTopic = votes.filter { it.str("topicId") == r.arg("topicId") }
        return obj("voteStatus" to (onTopic.firstOrNull { it.str("userId") == r.arg("userId") }?.int("voteStatus") ?: 0),
            "voteResult" to tally(onTopic), "shareVoteResult" to tally(onTopic.filter { it.str("fromUserId").isNotEmpty() }))
    }

    private fun addVote(r: Req): Any? {
        val u = me(r)
        seededById("hotTopics", r.arg("topicId")) ?: throw Fail(500, "话题不存在")
        val status = r.int("voteStatus")
        if (status !in 1..3) throw Fail(500, "请选择观点")
        votes.removeAll { it.str("topicId") == r.arg("topicId") && it.str("userId") == u.id }
        votes += obj("topicId" to r.arg("topicId"), "userId" to u.id, "voteStatus" to status,
            "fromUserId" to r.arg("fromUserId"), "unionId" to r.arg("unionId"), "ctime" to now())
        return true
    }

    private fun highlight(text: String, word: String) = if (word.isEmpty()) text else text.replace(word, "<red>$word</red>")

    private fun search(r: Req): Any? {
        val word = r.body.str("name")
        val circleId = r.body.str("circleId")
        val themeId = r.body.str("themeId")
        val page = r.page
        val limit = r.int("limit") ?: 10
        val inScope = { b: J -> (circleId.isEmpty() || b.str("circleId") == circleId) && (themeId.isEmpty() || b.str("themeId") == themeId) }
        val circleName = { b: J -> seededById("circles", b.str("circleId"))?.str("name") ?: "" }
        return when (r.body.int("type")) {
            4 -> seeded("hotTags").firstOrNull { word.isNotEmpty() && it.str("tagName").contains(word) }
                ?.let { obj("tagName" to it.str("tagName"), "tagIds" to it.str("tagIds").split(",").filter(String::isNotEmpty)) } ?: obj()
            2 -> if (circleId.isNotEmpty() || themeId.isNotEmpty()) emptyList<J>() else pageOf(seeded("courses").filter { it.str("name").contains(word) }, page, limit).map {
                obj("id" to it.str("id"), "courseName" to it.str("name"), "light_title" to listOf(highlight(it.str("name"), word)),
                    "cover" to it.str("cover"), "userName" to it.str("userName"), "authorIntro" to it.str("userIntro"))
            }
            3 -> pageOf(liveBlogs().filter(inScope).flatMap { b -> b.list("attachments").filter { it.str("fileName").contains(word) }.map { b to it } }, page, limit).map { (b, a) ->
                obj("id" to b.str("id"), "blogId" to b.str("id"), "blogType" to b.int("type"), "title" to a.str("fileName"),
                    "light_title" to listOf(highlight(a.str("fileName"), word)), "circleId" to b.str("circleId"), "circleName" to circleName(b),
                    "userId" to b.str("userId"), "userName" to (users[b.str("userId")]?.name ?: ""), "ctime" to millis(b.str("ctime")))
            }
            else -> pageOf(liveBlogs().filter(inScope).filter { it.str("content").contains(word) || it.str("title").contains(word) }
                .sortedByDescending { it.str("id").toLong() }, page, limit).map { b ->
                val out = blogOut(b, r.body.str("userId"))
                obj("id" to b.str("id"), "blogId" to b.str("id"), "type" to b.int("type"), "title" to b.str("title"),
                    "light_title" to listOf(highlight(b.str("title"), word)), "light_content" to listOf(highlight(b.str("content"), word)),
                    "circleId" to b.str("circleId"), "circleName" to circleName(b), "userId" to b.str("userId"),
                    "userName" to out.str("userName"), "avatarUrl" to out.str("avatarUrl"), "coverUrl" to b.str("coverUrl"),
                    "picUrls" to b.list("picUrls"), "picCount" to out.int("picCount"), "starCount" to out.int("starCount"),
                    "discussCount" to out.int("discussCount"), "isFree" to b.int("isFree"), "vipType" to b.int("vipType"),
                    "ctime" to millis(b.str("ctime")))
            }
        }
    }

    private fun saveFeedback(r: Req): Any? {
        if (r.arg("msg").isBlank()) throw Fail(500, "请填写反馈内容")
        if (r.int("type") !in 1..3) throw Fail(500, "请选择反馈类型")
        val id = newId()
        feedback += obj("id" to id, "userId" to r.arg("userId"), "name" to r.arg("name"), "type" to r.int("type"),
            "msg" to r.arg("msg"), "ctime" to now())
        // The app closes the form only on an answer with data.
        return id
    }

    companion object {
        const val DAY = 24 * 3600 * 1000L
        const val HOUR = 3600 * 1000L
        const val GENERAL = 0
        const val GUEST = 1
        const val OWNER = 2
        const val TOP_LIMIT = 3
        const val YEAR_VIP = 1
        const val COURSE = 4
        const val RECHARGE = 5
        const val UNLOCK_CIRCLE = 6
        const val RENEW_CIRCLE = 7
        const val ALIPAY = "aliPay"
        const val WXPAY = "wxPay"
        const val ACCOUNT = "account"
        const val PAID = "1"
        const val WAITING = "0"

        /** Starts the server on the port given (8080 if none) and keeps it running. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = StudyServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("[study stand-in server] listening on http://127.0.0.1:$port/ (start the app with -Dstudy.host=http://127.0.0.1:$port/)")
        }
    }
}
