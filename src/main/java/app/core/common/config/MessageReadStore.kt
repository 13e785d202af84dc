/*
 * Stores the set as one comma-joined string, so ids must contain no comma. readIds returns a fresh
 * set, and changing that set saves nothing; only addAll writes, and duplicates collapse.
 */
package app.core.common.config

import app.common.SpUtils

/**
 * The ids of the system notices read on this device, kept with SpUtils.
 */
object MessageReadStore {

    private const val KEY = "readNoticeIds"

    fun readIds(): MutableSet<String> {
        val ids = SpUtils.getCommonValue<String>(KEY, "")
        return if (ids.isEmpty()) mutableSetOf() else ids.split(",").toMutableSet()
    }

    fun add(id: String) {
        addAll(id)
    }

    fun addAll(vararg ids: String) {
        val read = readIds()
        read.addAll(ids)
        SpUtils.putCommonValue(KEY, read.joinToString(","))
    }
}
