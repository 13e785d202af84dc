/*
 * Tag record that keeps its ids as one comma-joined string.
 */
package com.evvomex.net.bean.search

data class HotTag(
    val ctime: String = "",
    val sort: String = "",
    val tagIds: String? = null,
    val tagName: String = ""
) {
    /**
     * "3,7" gives ["3", "7"]; a null tagIds gives null.
     */
    fun getTagIdList(): List<String>?{
        return tagIds?.split(",")
    }
}
