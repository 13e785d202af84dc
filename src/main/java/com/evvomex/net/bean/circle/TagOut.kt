/*
 * TagOut holds a circle tag's settings. It builds a Chinese summary of whether the tag shows on
 * the home page and whether members may use it, and it copies all seven fields into a TagAdd.
 */
package com.evvomex.net.bean.circle

import com.evvomex.net.bean.req.TagAdd

/**
 * 圈子 tag
 */
open class TagOut (
    val id: String = "",
    var allUser: Int = 0, //0不允许成员可以使用  1允许成员可以使用
    var circleId: String = "",
    var ownerTag: Int = 0,
    var sort: Int = 0,
    var tagName: String = "",
    var timeLine: Int = 0 //0首页不展示  1首页展示
){

    fun limitInfoShow(): String {
        // Only 0 means "off" for either flag: timeLine 0 and allUser 1 give "首页不展示，允许成员使用".
        return "${if (timeLine == 0) "首页不展示，" else "首页展示，"}${if (allUser == 0) "禁止成员使用" else "允许成员使用"}"
    }

    fun toTagAdd(): TagAdd = TagAdd(
        id,
        allUser = allUser,
        circleId = circleId,
        ownerTag = ownerTag,
        sort = sort,
        tagName = tagName,
        timeLine = timeLine
    )
}
