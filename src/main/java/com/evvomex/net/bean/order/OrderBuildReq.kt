package com.evvomex.net.bean.order

import app.net.ConfigStore
import com.evvomex.net.bean.SaDto
import com.evvomex.net.bean.en.PayType
import com.evvomex.net.bean.en.ProductType

/**
 * uid is read from ConfigStore.getValue() each time an instance is built. sourceId is the only non-null
 * field and defaults to "".
 */
data class OrderBuildReq(
    var couponId: String? = null,
    var payType: PayType? = null,
    var price: Int? = null,
    var productId: String? = null,
    var productType: ProductType? = null,
    var sourceArticleId: String? = null,
    var sourceCourseId: String? = null,
    var sourceId: String = "",
    var coins: Double? = null,
    var uid: String? = ConfigStore.getValue(),
    var picUrl: String? = null,
    var shenceDto: SaDto? = null,
)
