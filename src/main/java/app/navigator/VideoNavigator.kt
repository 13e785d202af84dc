/*
 * Opens the player at "/video/play" with id always set; circleId is added only when non-empty, and
 * inCircle and roleType only when non-null, so absent values leave their keys out.
 */
package app.navigator

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.evvomex.net.bean.en.RoleType

object VideoNavigator {
    val instance get() = this


	fun openVideo(
		id: String,
		circleId: String? = null,
		inCircle: Int? = null,
		roleType: RoleType? = null
	) {
		val card = ARouter.getInstance().build("/video/play")
			.withString("id", id)

		if (!TextUtils.isEmpty(circleId)) {
			card.withString("circleId", circleId)
		}
		if (inCircle != null) {
			card.withInt("inCircle", inCircle)
		}
		if (roleType != null) {
			card.withSerializable("roleType", roleType)
		}

		card.navigation()
	}
}
