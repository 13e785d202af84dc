/*
 * DEFAULT's -1 lies outside the codes 0 to 6 used by the other kinds.
 */
package com.evvomex.net.bean.en

/**
 * value is the code CircleMenuTypeAdapter reads and writes.
 */
enum class CircleMenuType(var value: Int) {
    DEFAULT(-1),
    MIXTURE(0),
    ARTICLE(1),
    VIDEO(2),
    FILE(3),
    QUESTION(4),
    ANSWER(5),
    GENERAL(6)
}
