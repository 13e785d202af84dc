/*
 * Builds a new, empty EmojiPagerAdapter on each call, using the keyboard layout's context.
 */
package app.emoji

import com.evvomex.emoji.keyboard.KeyBoardLayout

class EmojiPanelInitializer(private val layout: KeyBoardLayout) : () -> EmojiPagerAdapter {
    override fun invoke(): EmojiPagerAdapter {
        return EmojiPagerAdapter(layout.context)
    }

}
