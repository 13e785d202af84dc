/*
 * Holds one record's text, counters, timestamps and nested blog previews, and renders its two
 * counters as label text.
 */
package com.evvomex.net.bean.hot

data class HotSpot(
    val title: String? = "",
    val blogCount: Int = 0,
    val blogList: List<HotSpotSimpleBlog> ? = ArrayList(),
    val content: String? = "",
    val coverUrl: String? = "",
    val ctime: String = "",
    val fileCount: Int = 0,
    val id: String = "",
    val utime:String = "",
    val viewCount:Int? = 0,
    val desUrl: String = "",
    val desWords: String = "",
    // 投票
    val voteTitle: String = "",
) {
    /**
     * Appends only positive counts: blogCount 3 with fileCount 0 gives "3个观点  "; both zero give an
     * empty string.
     */
    fun pointAndFileCountString() :String {
        var result = ""
        if( blogCount> 0 ) result += "$blogCount"+"个观点  "
        if( fileCount > 0) result += "$fileCount"+"份资料"
        return result
    }
}
