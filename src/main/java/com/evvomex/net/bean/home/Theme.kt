/*
 * Holds a theme's fields, mostly strings defaulting to empty, plus a nested Category and a private
 * nullable menu flag that callers read only through showMenu().
 */
package com.evvomex.net.bean.home

data class Theme(
    val articleCount: String = "",
    val categoryId: String = "",
    val contentType: String = "",
    val coverImg: String = "",
    val ctime: String = "",
    val description: String = "",
    val hasFollow: Boolean = false,
    val id: String = "",
    val name: String = "",
    val picId: String = "",
    val sort: String = "",
    val status: String = "",
    val thumbImg: String = "",
    val topImg: String = "",
    val type: String = "",
    val category: Category = Category(),
    private val showMenu: Int? = null,
) {
    /**
     * Returns true only when the flag equals 1; null or any other number gives false.
     */
    fun showMenu(): Boolean = showMenu?.let { it == 1 } == true
}
