/*
 * Vote codes 1 to 3 by name; DEFAULT carries -1.
 */
package com.evvomex.net.bean.en

/**
 * type is the code VoteAttitudeTypeAdapter reads and writes.
 */
enum class VoteAttitudeType(var type: Int) {
    DEFAULT(-1),
    AGREE(1),
    UNKNOW(2),
    DISAGREE(3)
}
