/*
 * Wraps past search strings as a data class compared by content.
 */
package search.history

data class SearchHistory(val history: List<String>)
