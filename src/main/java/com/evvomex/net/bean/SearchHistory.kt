/*
 * Search history entry with a required id and a name that defaults to empty.
 */
package com.evvomex.net.bean

class SearchHistory(var id: Int, var name: String = "")
