/*
 * Holds optional, mutable search filters; each field defaults to null, so callers set only the
 * filters they use.
 */
package com.evvomex.net.bean.search.req

data class SearchReq(
    var name: String? = null,

    var type: Int? = null,

    var userId: String? = null,

    var circleId: String? = null,

    var timeType: Int? = null,

    var themeId: String? = null
)
