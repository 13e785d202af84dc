/*
 * Opens the search screen at "/search/home" in one of two ways: scoped to a circle or theme with a
 * course-tab flag, or carrying a circle, tag, keyword and tag source.
 */
package app.navigator

import com.alibaba.android.arouter.launcher.ARouter

object SearchNavigator {
    val instance get() = this

	fun openSearchByCircle(
		circleId: String? = null,
		themeId: String? = null,
		isCourseTab: Boolean = false
	) {
		ARouter.getInstance().build("/search/home").withString("circleId", circleId)
			.withString("themeId", themeId).withBoolean("isCourseTab", isCourseTab).navigation()
	}

	fun openSearchWithTag(
		circleId: String?,
		circleName: String?,
		tagId: String?,
		keyword: String?,
		tagSource: String?
	) {
		// All five values are forwarded unchanged, nulls included, under keys named like the
		// parameters.
		ARouter.getInstance().build("/search/home")
			.withString("circleId", circleId)
			.withString("circleName", circleName)
			.withString("tagId", tagId)
			.withString("keyword", keyword)
			.withString("tagSource", tagSource)
			.navigation()
	}
}
