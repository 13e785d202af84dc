/*
 * Holds the text of one emoji, empty unless a value is given.
 */
package com.evvomex.emoji

data class EmojiEntity(
    val emoji: String = ""
)
