/*
 * Pairs a tag name with its tag IDs; both are nullable but default to empty values.
 */
package com.evvomex.net.bean.search

data class SearchTagRes(
    val tagIds: List<String>? = listOf(),
    val tagName: String? = ""
)
