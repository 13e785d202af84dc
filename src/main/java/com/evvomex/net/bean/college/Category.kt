/*
 * Holds one course category's id and name, both defaulting empty.
 */
package com.evvomex.net.bean.college

data class Category(
    val id: String = "",
    val catename: String = ""
)
