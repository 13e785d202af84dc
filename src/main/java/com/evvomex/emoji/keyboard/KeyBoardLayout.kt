/*
 * Builds an emoji keyboard view: it loads emoji categories from a JSON asset on a background
 * thread and makes one eight-column grid page and one round tab per category. A main-looper
 * handler then moves the pages into the pager adapter and the tabs into the radio group. Tabs and
 * pages are matched by list index. A tab's tag picks the pager page, and a page change checks the
 * tab with that tag. Emoji taps insert text into the attached EditText, and the delete button
 * injects a DEL key event.
 */
package com.evvomex.emoji.keyboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.evvomex.emoji.EmojiEntity
import com.evvomex.emoji.EmojiMeme
import com.evvomex.rich.richtext.R

import app.util.AppUtils as Utils
import app.emoji.EmojiAdapter
import app.emoji.EmojiPagerAdapter

import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.concurrent.thread

class KeyBoardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val viewPager: ViewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }
    /**
     * Public because PageHandler fills this adapter's recyclerViews from pageList.
     */
    val pageAdapter: EmojiPagerAdapter by lazy { EmojiPagerAdapter(context) }
    /**
     * Filled on the loader thread in category order, so index i here is the page for tab i.
     */
    val pageList: ArrayList<RecyclerView> = arrayListOf()
    /**
     * While null, emoji taps insert nothing because of the safe calls below.
     */
    var editText: EditText? = null
    fun setTouchEditText(touchEditText: EditText) {
        editText = touchEditText
    }
    
    private val btnDelete: ImageView by lazy { findViewById<ImageView>(R.id.btnDelete) }
    private val radioGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radioGroup) }
    private val radioButtons = arrayListOf<RadioButton>()
    private var emojiMemeList: ArrayList<EmojiMeme> = arrayListOf()
    private val handler = PageHandler(this)
    
    init {
        // Must run before any lazy view property is read, since each one calls findViewById on
        // first access.
        LayoutInflater.from(context).inflate(R.layout.emoji_keyboard, this, true)
        viewPager.adapter = pageAdapter

        loadEmojiData()

        setupDeleteButton()
        setupPageListener()
    }

    private fun addCategoryTabs() {
        // The tag stores the category index, so the third category gets tag 2 and selects page 2.
        emojiMemeList.forEachIndexed { index, emojiMeme ->
            val btButton = RadioButton(context).apply {
                text = emojiMeme.category
                setBackgroundResource(R.drawable.emojimeme_bg)
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(
                    Utils.dpToPx(context, 40),
                    Utils.dpToPx(context, 40)
                ).apply {
                    leftMargin = Utils.dpToPx(context, 10)
                    rightMargin = Utils.dpToPx(context, 10)
                }
                tag = index
                // A drawable with no bitmap replaces the radio circle, so only the background and
                // the label show.
                buttonDrawable = BitmapDrawable(context.resources, null as Bitmap?)
                maxLines = 1
                setOnClickListener {
                    // Clearing first leaves only this tab checked.
                    radioGroup.clearCheck()
                    isChecked = true
                    viewPager.currentItem = tag as Int
                }
            }
            radioButtons += btButton
        }
    }

    private fun addEmojiPages(emojiList: ArrayList<EmojiMeme>) {
        for (meme in emojiList) {
            val recyclerView = RecyclerView(context).apply {
                // Eight columns per row, so a category of 20 emojis fills 3 rows.
                layoutManager = GridLayoutManager(context, 8)
                setPadding(0, Utils.dpToPx(context, 10), 0, Utils.dpToPx(context, 40))
                // With clipping off, the grid scrolls through the 10dp top and 40dp bottom padding
                // instead of being cut at it.
                clipToPadding = false
                val emojiAdapter = EmojiAdapter(meme.emojis)
                emojiAdapter.clickListener = (object : EmojiAdapter.EmojiClickListener {
                    override fun onEmojiClick(emojiEntity: EmojiEntity) {
                        // Inserts at the selection start without removing any selected text.
                        editText?.text?.insert(editText!!.selectionStart,emojiEntity.emoji)
                    }
                })
                adapter = emojiAdapter
            }
            pageList.add(recyclerView)
        }
    }

    private fun setupDeleteButton() {
        btnDelete.setOnClickListener {
            sendDeleteKey()
        }
    }

    private fun loadEmojiData() {
        thread {
            Utils.readAsset("emoji.json", context).let {
                // The parsed list replaces the empty starting list before any tabs or pages are
                // built from it.
                emojiMemeList = Utils.fromJsonList(it, EmojiMeme::class.java)
            }
            addCategoryTabs()
            addEmojiPages(emojiMemeList)
            // Sent only after both lists are built, so the handler sees complete tabs and pages;
            // the message code is not read.
            handler.sendEmptyMessage(0)
        }
    }

    private fun setupPageListener() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}
            override fun onPageSelected(position: Int) {
                radioGroup.clearCheck()
                radioButtons.forEach { child ->
                    if (child.tag as Int == position) {
                        child.isChecked = true
                    }
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    // Injects a DEL key event from a worker thread, as Instrumentation cannot send keys from the main thread
    private fun sendDeleteKey() {
        // Down time and event time are 0, and only the down action is sent; the flags mark the
        // event as coming from a soft keyboard.
        val event = KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE)
        val runnable = DeleteKeyRunnable(event)

        thread { runnable.run() }
    }

    // Fills the pager and the category tabs on the main thread once the emoji data is loaded
    class PageHandler(keyBoardLayout: KeyBoardLayout) : Handler(Looper.getMainLooper()) {
        private val layoutRef = WeakReference(keyBoardLayout)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Clearing and then adding replaces the adapter's pages instead of appending to them.
            layoutRef.get()?.pageAdapter?.recyclerViews?.clear()
            layoutRef.get()?.pageAdapter?.recyclerViews?.addAll(layoutRef.get()?.pageList!!)
            layoutRef.get()?.pageAdapter?.notifyDataSetChanged()
            // Removing the old tabs first keeps them from being added twice if this message is
            // handled again.
            layoutRef.get()?.radioGroup?.removeAllViews()
            layoutRef.get()?.radioButtons?.forEach {
                layoutRef.get()?.radioGroup?.addView(it)
            }
        }
    }
}
