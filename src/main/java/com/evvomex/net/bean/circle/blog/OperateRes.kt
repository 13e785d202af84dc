/*
 * Holds a blog management request, its operation type (default -1) and a boolean outcome.
 */
package com.evvomex.net.bean.circle.blog

import com.evvomex.net.bean.req.BlogManagerReq

class OperateRes(
    var blogManagerReq: BlogManagerReq = BlogManagerReq(),
    var operateType: Int = -1,
    /**
     * 处理结果
     */
    var result: Boolean = false
)
