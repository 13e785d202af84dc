/*
 * Pairs a user id and a circle id; userId comes from ConfigStore.getValue() whenever none is
 * passed.
 */
package com.evvomex.net.bean.circle

import app.net.ConfigStore

data class CircleFreeAddReq(
        /**
         * circleId : 圈子id
         * userId : 用户id
         */
        var userId: String? = ConfigStore.getValue(),
        var circleId: String? = null
        )
