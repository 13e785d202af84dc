package app.navigator

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter

object NavigatorRouter {
    val instance get() = this

	/**
	 * Public and mutable, so entries can be added or replaced after init; lookups use the exact,
	 * case-sensitive key.
	 */
	val routeMap: HashMap<String, String> = HashMap()

	//给routeMap赋值
	init {
		routeMap["/vc/login"] = "/login/home"
		routeMap["/vc/phoneLogin"] = "/login/phone"
		routeMap["/vc/pincodeLogin"] = "/login/sms"
		routeMap["/vc/tab"] = "/app/main"
		routeMap["/vc/web"] = "/base/web"
		// 底部BottomTabBar页面
		routeMap["/vc/research"] = "/app/main"// 见解
		routeMap["/vc/college"] = "/app/main" // 课堂
		routeMap["/vc/circle"] = "/app/main" // 圈子
		routeMap["/vc/me"] = "/app/main" // 我的
		// 非底部BottomTabBar页面
		routeMap["/vc/memberCenter"] = "/home/vipcenter"//会员中心
		routeMap["/vc/circleMiddle"] = "/circle/temp"
		routeMap["/vc/circleContent"] = "/circle/detail"
		routeMap["/vc/circleInformation"] = "/circle/notJoin"
        routeMap["/vc/circleMore"] = "/circle/manager"
		routeMap["/vc/circleManager"] = "/circle/manager/limits"
		routeMap["/vc/circleTagManager"] = "/circle/manager/tag"
		routeMap["/vc/circleBlack"] = "/circle/manager/member/black"
		routeMap["/vc/circlePost"] = "/circle/sendTopic"
		routeMap["/vc/circleTagPosts"] = "/circle/tag/blog/list"
		routeMap["/vc/circleSearch"] = "/circle/search"
		routeMap["/vc/filePreView"] = "/file/preview"
		routeMap["/vc/setting"] = "/me/setting"
		routeMap["/vc/profile"] = "/me/personaldata"
		routeMap["/vc/myAccount"] = "/me/myaccount"
		routeMap["/vc/profile"] = "/me/personaldata"
		routeMap["/vc/myOrder"] = "/me/myorder"
		routeMap["/vc/orderDetail"] = "/me/order/detail"
		routeMap["/vc/myCouponList"] = "/me/mycoupon"
		routeMap["/vc/myInvite"] = "/me/invite/friend"
		routeMap["/vc/myCollect"] = "/me/collect"
		routeMap["/vc/feedback"] = "/me/feedback/web"
		routeMap["/vc/researchColumn"] = "/home/column"
		routeMap["/vc/researchWriter"] = "/circle/person/home"
		routeMap["/vc/collegeSortCourses"] = "/college/evvomex"
		routeMap["/vc/collegeMyCourses"] = "/college/course/my"
		routeMap["/vc/recommendCourses"] = "/college/course/recommend"
		routeMap["/vc/courseDetail"] = "/college/course/play"
        routeMap["/vc/coursePackage"] = "/college/course/packagebuy"
		routeMap["/vc/payment"] = "/pay/order/temp"
		routeMap["/vc/discountSelectList"] = "/pay/couponselect"
        routeMap["/vc/message"] = "/me/message"
        routeMap["/vc/videoContent"] = "/video/play"
        routeMap["/vc/memberVip"] = "/me/vip/renew"
        routeMap["/vc/courseDetailMiddle"] = "/college/course/playTemp"
        routeMap["/vc/hotTopics"] = "/home/hotlist"
        routeMap["/vc/points"] = "/home/hot/detail"
        routeMap["/vc/msgSetting"] = "/me/setting/notification"
        routeMap["/vc/search"] = "/search/home"
	}

	/**
	 * Splits on '&' and then '=', keeping only pairs with exactly one '=', so "a=1&b&c=x=y" gives
	 * {a=1}. Values are not decoded, a later duplicate key replaces an earlier one, insertion
	 * order is kept, and null or empty input gives an empty map.
	 */
	fun parseQuery(query: String?): Map<String, Any> {
		val map = LinkedHashMap<String, Any>()
		if (TextUtils.isEmpty(query)) return map

		query!!.split("&".toRegex()).toTypedArray()
			.forEach { pair ->
				pair.split("=".toRegex()).toTypedArray().apply {
					if (this.size == 2) {
						map.put(this[0], this[1])
					}
				}
			}

		return map
	}


	fun resolveRoute(url: String): String? {
		var route = if (url.startsWith("navigator://")) {
			val routePath = url.substringAfter("navigator:/").substringBefore("?")
			routeMap[routePath]
		} else null

		// The fallback uses pageName. With no '?', substringAfter returns the whole url; a missing
		// pageName builds "/vc/null", which is not in the map, so null comes back.
		if (route.isNullOrEmpty()) {
			val routeName = parseQuery(url.substringAfter("?"))["pageName"]
			val routePath = "/vc/$routeName"
			route = routeMap[routePath]
		}

		return route
	}


	/**
	 * @param url 如果是原生路由 "/vc/$routeName"不用带?前面的的，如果是H5路由用这里的拼接参数 pageName=$routeName  &字符开头
	 * @param param 参数 必须?开头
	 * */
	fun navigate(url: String, param: String = ""): Boolean {
		var url1 = url
		if (!url1.contains("?")|| !param.contains("?")){
			url1 += param
		}
		if (url1.startsWith("navigator://")) {
			val routePath = url1.substringAfter("navigator:/").substringBefore("?")

			//self navigator
			val route = routeMap[routePath]
			// An unknown navigator key returns false without navigating.
			if (route.isNullOrEmpty()) return false

			val card = ARouter.getInstance().build(route)
			val params = parseQuery(url1.substringAfter("?"))
			params.entries.forEach {
				card.withString(it.key, it.value.toString())
			}
			card.navigation()
		}
		else if (url1.startsWith("http://") || url1.startsWith("https://")) {
			val params = parseQuery(url1.substringAfter("?"))
			var routeName = params["pageName"]
			val routePath = "/vc/$routeName"
			val route = routeMap[routePath]


			//reroute
			if (route.isNullOrEmpty()) {
				// With no matching pageName, the whole url opens in the web page.
				WebNavigator.openWeb(url1)
			} else {
				val card = ARouter.getInstance().build(route)
				// For the web target, pageName is stripped without regard to case, and the rest of
				// the url goes whole under "url" instead of being split into extras.
				if (route.equals("/base/web", true)) {
					url1 = url1.replace("pageName=web&", "", true)
						.replace("pageName=web", "", true)
					card.withString("url", url1)
				} else {
					params.entries.forEach {
						card.withString(it.key, it.value.toString())
					}
				}
				card.navigation()
			}
		}
		else return false

		// True once a route or the web fallback has launched; any other scheme returns false
		// above.
		return true
	}


}
