/*
 * Mutable pair of a label and an optional integer parameter, both nullable.
 */
package com.evvomex.net.bean.search

data class DateFilter(
    var name: String? = null,
    var param: Int? = null
)
