/*
 * Wraps a list of CollectId entries, empty by default.
 */
package com.evvomex.net.bean.collect

data class CollectIds(val targetIds: List<CollectId> = emptyList())
