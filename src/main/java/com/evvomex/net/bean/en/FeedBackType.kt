/*
 * Feedback kind codes 1 to 3 by name; DEFAULT carries -1.
 */
package com.evvomex.net.bean.en

/**
 * type is the code FeedbackTypeAdapter reads and writes.
 */
enum class FeedBackType(var type: Int) {
    DEFAULT(-1),
    USEPROBLEM(1),
    SUGGEST(2),
    OTHER(3)
}
