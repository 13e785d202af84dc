/*
 * Keeps only the resultStatus entry, empty when the map lacks it, for callers to compare.
 */
package app.core.pay.result

/**
 * Reads the map that Alipay's payV2 returns; "9000" in resultStatus means paid.
 */
class PayResultParser(rawResult: Map<String, String>) {

    private val resultStatus = rawResult["resultStatus"] ?: ""

    fun getResultStatus(): String = resultStatus
}
