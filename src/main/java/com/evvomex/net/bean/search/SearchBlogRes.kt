/*
 * One blog result; every field has a default, so it can be built from partial values.
 */
package com.evvomex.net.bean.search

data class SearchBlogRes(
    val avatarUrl: String = "",
    val circleId: Int = 0,
    val circleName: Any = Any(),
    val coverUrl: String = "",
    val ctime: String = "",
    val discussCount: Int = 0,
    val id: Int = 0,
    val isFree: Int = 0,
    val light_content: List<String> = listOf(),
    val light_title: List<String> = listOf(),
    val starCount: Int = 0,
    val title: String = "",
    val totalData: Int = 0,
    val type: Int = 0,
    val userId: Int = 0,
    val userName: String = "",
    val vipType: Int = 0
)
