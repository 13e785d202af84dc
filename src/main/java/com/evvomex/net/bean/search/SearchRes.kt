/*
 * Holds one search result as an immutable value. Every property has a default, so a result can be
 * built from any subset of fields: strings and picUrls start empty, picCount starts at 0, and
 * other numbers and lists start null.
 */
package com.evvomex.net.bean.search

import com.evvomex.net.bean.circle.blog.PicUrl

data class SearchRes(
    val authorIntro: String = "",
    val avatarUrl: String = "",
    val blogId: String = "",
    val circleId: String = "",
    val circleName: String = "",
    val courseName: String = "",
    val cover: String = "",
    val coverUrl: String = "",
    val picCount: Int? = 0,
    val ctime: Long? = null,
    val discussCount: Int? = null,
    val id: String = "",
    val isFree: Int? = null,
    val light_content: List<String>? = null,
    val light_title: List<String>? = null,
    val starCount: Int? = null,
    val tagIds: List<String>? = null,
    val tagName: String = "",
    val title: String = "",
    val totalData: Int? = null,
    val type: Int? = null,
    val userId: String = "",
    val userName: String = "",
    val vipType: Int? = null,
    val blogType: Int? = null,
    val picUrls: List<PicUrl> = listOf()
){
    /**
     * Turns the nullable isFree code into a Boolean: 1 gives true, while null or any other value,
     * such as 0, gives false.
     */
    fun isFreeTrue() = isFree?.let { it == 1 }?:false
}
