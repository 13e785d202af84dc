/*
 * Names one emoji category, with its label and its emoji entries.
 */
package com.evvomex.emoji

import java.util.ArrayList

class EmojiMeme(
    var name: String= "",
    var category: String= "",
    var emojis: ArrayList<EmojiEntity> = ArrayList()
)
