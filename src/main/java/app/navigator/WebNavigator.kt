/*
 * Opens the web route "/base/web" with a url extra. Each entry point ends in openWebWithParams,
 * which adds an optional string map as an object extra.
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.en.RoleType

object WebNavigator {
    val instance get() = this


	fun openWeb(url: String) {
		openWebWithParams(url)
	}

	fun openWebWithParams(url: String, map: HashMap<String, String>? = null) {
		val postcard = ARouter.getInstance().build("/base/web")
		postcard.withString("url", url)
		if (map != null) postcard.withObject("map", map)
		postcard.navigation()
	}

	fun openWebWithRole(
		url: String,
        id: String,
		circleId: String? = null,
		roleType: RoleType? = null,
		inCircle: Int = 0
	) {
		// id and inCircle (default 0, as text) are always present; circleId and roleType are added
		// only when non-null, with roleType stored as the string form of its roleType field.
		val map = HashMap<String, String>().apply {
            this["id"] = id
            circleId?.let { this["circleId"] = circleId }
			this["inCircle"] = inCircle.toString()
			roleType?.let { this["roleType"] = roleType.roleType.toString() }
		}

		openWebWithParams(url, map)
	}

	fun openWebWithId(url: String, id: String) {
		val map = HashMap<String, String>().apply {
			this["id"] = id
		}

		openWebWithParams(url, map)
	}
}
