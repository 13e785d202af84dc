/*
 * Stores a PayResultReqList as JSON under one key. Every call loads the whole list, changes it and
 * writes it back. An empty or cleared key reads as null.
 */
package app.core.base.config

import app.common.SpUtils
import com.evvomex.net.bean.PayResultReqList
import com.evvomex.net.bean.req.PayResultReq
import com.google.gson.Gson

/**
 * The result queries of payments finished outside the app, kept with SpUtils until the app has
 * asked the server for each result.
 */
object PayResultStore {

    private const val KEY = "payResultReqs"

    val instance: PayResultStore
        get() = this

    fun load(): PayResultReqList? {
        val json = SpUtils.getCommonValue<String>(KEY, "")
        return if (json.isEmpty()) null else Gson().fromJson(json, PayResultReqList::class.java)
    }

    fun save(req: PayResultReq) {
        val list = load() ?: PayResultReqList()
        // Appends without checking for duplicates, so two saves for one order leave two entries;
        // clear(orderNo) removes both.
        list.payResultReqList.add(req)
        SpUtils.putCommonValue(KEY, Gson().toJson(list))
    }

    fun clear(orderNo: String) {
        // With nothing stored there is nothing to remove, and nothing is written.
        val list = load() ?: return
        list.payResultReqList.removeAll { it.orderNo == orderNo }
        SpUtils.putCommonValue(KEY, Gson().toJson(list))
    }

    fun clear() {
        SpUtils.putCommonValue(KEY, null)
    }
}
