/*
 * Holds one flat record of nullable values about a circle, column, content item, author, order and
 * coupon, user state, and device, location and traffic details; it has no logic of its own.
 * Callers build it, fill the fields they know and leave the rest null.
 */
package com.evvomex.net.bean

/**
 * Every constructor parameter has a default, so a no-argument call works; the three counts start
 * at 0 rather than null.
 */
data class SaDto(
    var circle_id: String? = null,
    var circle_name: String? = null,
    var column_id: String? = null,
    var column_name: String? = null,
    var img_count: Int = 0,
    var file_count: Int = 0, // 附件数量
    var tag_count: Int = 0,
    var author_id: String? = null,
    var author_name: String? = null,
    var free_type: Int? = null,
    var limitfree_type: Int? = null,
    var is_home_show: Int? = null,
    var operate_type: Int? = null,
    var product_type: Int? = null,
    var product_title: String? = null,
    var pay_channel: String? = null,
    var order_amount: Int? = null,
    var order_actual_amount: Double? = null,
    var coupon_amount: Double? = null,
    var coupon_type: Int? = null,
    var enter_from: String? = null,
    var is_best: Int? = null,
    var is_top: Int? = null,
    var content_type: Int? = null,
    var content_id: String? = null,
    var content_title: String? = null,
    var content_category_name: String? = null,
    var content_category_id: String? = null,
    var tag_list: List<String> ? = null,
    var push_authority: Boolean? = null,
    var current_channel: String? = null,
    var distinct_id: String? = null,
    var platform_type: String? = null,
    var is_login: Boolean? = null,
    var vip_status: String? = null,
    var pay_status: String? = null,
    var is_paid_course: Boolean? = null
) {
    /**
     * Body properties sit outside the primary constructor, so the generated equals, hashCode,
     * toString, copy and componentN ignore them; copy() returns these as null and they must be set
     * again after construction.
     */
    var `$app_version`: String? = null
    var `$bot_name`: String? = null
    var `$browser`: String? = null
    var `$browser_version`: String? = null
    var `$carrier`: String? = null
    var `$city`: String? = null
    var `$country`: String? = null
    var `$device_id`: String? = null
    var `$ip`: String? = null
    /**
     * Nullable Boolean gives three states, so null stays distinct from false.
     */
    var `$is_first_day`: Boolean? = null
    var `$latest_landing_page`: String? = null
    var `$latest_referrer`: String? = null
    var `$latest_referrer_host`: String? = null
    var `$latest_scene`: String? = null
    var `$latest_search_keyword`: String? = null
    var `$latest_traffic_source_type`: String? = null
    var `$latest_utm_campaign`: String? = null
    var `$latest_utm_content`: String? = null
    var `$latest_utm_medium`: String? = null
    var `$latest_utm_source`: String? = null
    var `$latest_utm_term`: String? = null
    /**
     * Latitude and longitude are set separately; nothing keeps the pair both null or both set.
     */
    var `$latitude`: Double? = null
    var `$lib`: String? = null
    var `$lib_detail`: String? = null
    var `$lib_method`: String? = null
    var `$lib_version`: String? = null
    var `$longitude`: Double? = null
    var `$manufacturer`: String? = null
    var `$model`: String? = null
    var `$network_type`: String? = null
    var `$os`: String? = null
    var `$os_version`: String? = null
    var `$province`: String? = null
    /**
     * Screen height and width are separate nullable Ints with no check that both are present.
     */
    var `$screen_height`: Int? = null
    var `$screen_orientation`: String? = null
    var `$screen_width`: Int? = null
    var `$url`: String? = null
    var `$wifi`: Boolean? = null
}
