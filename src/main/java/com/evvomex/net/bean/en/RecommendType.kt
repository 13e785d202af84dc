/*
 * Recommendation codes 1 to 7 by name; DEFAULT carries -1, outside them.
 */
package com.evvomex.net.bean.en

/**
 * value is the code RecommendTypeAdapter reads and writes.
 */
enum class RecommendType(var value: Int) {
    DEFAULT(-1),
    COURSE(1),
    CIRCLE(2),
    VIDEO(3),
    COLUMN(4),
    ARTICLE(5),
    THEME(6),
    WEB(7)
}
