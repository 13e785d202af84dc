/*
 * Data class wrapping a mutable list of PayResultReq, empty by default.
 */
package com.evvomex.net.bean

import com.evvomex.net.bean.req.PayResultReq
import java.util.ArrayList

data class PayResultReqList(var payResultReqList: ArrayList<PayResultReq>
= arrayListOf()
)
