/*
 * Product codes by name for types 1 and 3 to 7, with DEFAULT at -1.
 */
package com.evvomex.net.bean.en

/**
 * type is the code ProductTypeAdapter reads and writes; there is no product of type 2.
 */
enum class ProductType(var type: Int) {
    DEFAULT(-1),
    YEARVIP(1),
    ARTICALVIP(3),
    COURSEVIP(4),
    RECHARGE(5),
    UNLOCKCIRCLE(6),
    RENEWCIRLCE(7)
}
