/*
 * Groups two filter lists, each null when absent rather than empty.
 */
package com.evvomex.net.bean.search

data class SearchFilterRes(
    val circle_info: List<CircleFilterRes>? = null,
    val column_info: List<ColumnFilterRes>? = null
)
