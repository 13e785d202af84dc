/*
 * Author record with optional avatar Picture, numeric id, name and profile.
 */
package com.evvomex.net.bean

class Author(val avatar: Picture? = null,
             val id: Int = 0,
             val name: String = "",
             val profile: String = "")
