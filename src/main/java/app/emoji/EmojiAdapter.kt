/*
 * Lists emoji strings in a RecyclerView, each shown in a plain TextView built in code. Taps are
 * reported through an optional listener. The list is held as given, and its size is the item
 * count.
 */
package app.emoji

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvomex.emoji.EmojiEntity

class EmojiAdapter(private val emojiList: List<EmojiEntity>) :
    RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {

    /**
     * Read at tap time, so a listener assigned after binding still receives taps; while it is
     * null, taps do nothing.
     */
    var clickListener: EmojiClickListener? = null

    /**
     * Styling is reapplied on every bind: 23 sp text, centered, 20 px of top and bottom padding,
     * black.
     */
    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        holder.textView.text = emojiList[position].emoji
        holder.textView.textSize = 23F
        holder.textView.gravity = Gravity.CENTER
        holder.textView.setPadding(0, 20, 0, 20)
        holder.textView.setTextColor(Color.BLACK)

        // The lambda captures the position from this bind, so a tap reports the entry the holder
        // last showed.
        holder.textView.setOnClickListener {
            clickListener?.onEmojiClick(emojiList[position])
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
       viewType: Int
    ): EmojiViewHolder {
        return EmojiViewHolder(TextView(parent.context))
    }

    override fun getItemCount(): Int {
        return emojiList.size
    }

    inner class EmojiViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    interface EmojiClickListener {

        fun onEmojiClick(emojiEntity: EmojiEntity)

    }

}
