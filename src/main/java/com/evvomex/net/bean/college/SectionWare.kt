/*
 * Groups a named list of wares with a title flag and a mutable status.
 */
package com.evvomex.net.bean.college

data class SectionWare(
    val name: String = "",
    val wares: List<Ware> = emptyList(),
    val isTitle: Int = 0, var status: Int = 0,
)
