/*
 * An EditText for passwords with a tap target at its right edge that toggles between hidden and
 * visible text, swapping the right drawable between two icons from XML. Every constructor runs
 * initAttrs, which loads the icons, starts in the hidden state and attaches a watcher. That
 * watcher strips every character that is not an ASCII letter or digit. pwdShow true means hidden.
 */
package com.evvomex.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.evvomex.base.R
import java.util.regex.Pattern

class PasswordView : AppCompatEditText {

    lateinit var hideIconDrawable: Drawable
    lateinit var showIconDrawable: Drawable
    var pwdShow = true

    /**
     * pattern is compiled from regex once, when the object is built, so assigning regex afterwards
     * changes nothing.
     */
    var regex = "[^a-zA-Z0-9]"
    val pattern: Pattern = Pattern.compile(regex)

    constructor(context: Context) : super(context) {
        initAttrs(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs)
    }

    /**
     * Property initializers run before any secondary constructor body, so pattern is ready before
     * the watcher is added here. With attrs null, the array holds no indices.
     */
    fun initAttrs(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PwdIcon)
        for (i in 0 until ta.indexCount) {
            val attr = ta.getIndex(i)
            // Both hideIcon and showIcon must be set in XML. A missing one leaves its lateinit
            // property unset, and no icon is shown in its place.
            if (attr == R.styleable.PwdIcon_hideIcon) {
                // Bounds from the minimum size are set here because setCompoundDrawables draws a
                // drawable only at the bounds it already has.
                hideIconDrawable = ta.getDrawable(attr)!!
                hideIconDrawable.setBounds(
                    0, 0, hideIconDrawable.minimumWidth, hideIconDrawable.minimumHeight
                )
            } else if (attr == R.styleable.PwdIcon_showIcon) {
                showIconDrawable = ta.getDrawable(attr)!!
                showIconDrawable.setBounds(
                    0, 0, showIconDrawable.minimumWidth, showIconDrawable.minimumHeight
                )
            }
        }
        ta.recycle()

        // true ： 隐藏密码
        // false ：显示密码
        setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // 设置默认隐藏的图标
        pwdShow = true
        // The left drawable is kept, top and bottom are cleared, and the right slot holds the
        // hidden-state icon.
        setCompoundDrawables(
            compoundDrawables[0], null, if (::hideIconDrawable.isInitialized) hideIconDrawable else null, null
        )

        addTextChangedListener(InputFilterWatcher())
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_UP) {
            // Only a release inside the rightmost square, as wide as the view is tall, toggles; at
            // width 600 and height 100 that means x above 500. The event still reaches super
            // either way.
            if (event.x > width - height) {
                pwdShow = !pwdShow
                if (pwdShow) {
                    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    setCompoundDrawables(
                        compoundDrawables[0], null, if (::hideIconDrawable.isInitialized) hideIconDrawable else null,
                        null
                    )
                } else {
                    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                    setCompoundDrawables(
                        compoundDrawables[0], null, if (::showIconDrawable.isInitialized) showIconDrawable else null,
                        null
                    )
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 问题：实现特殊字符串屏蔽过滤功能
     * 方案：监听内容的输入，在添加文本后进行特殊字符检测，将特殊字符全部删除掉即可。
     */
    inner class InputFilterWatcher : TextWatcher {

        override fun beforeTextChanged(
            sequence: CharSequence?, start: Int, count: Int, after: Int
        ) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Example: "ab#1" becomes "ab1". setText fires this method again, and that pass finds
            // nothing to remove, which ends the loop; the cursor is then put at the end of the
            // cleaned text.
            val resultStr = pattern.matcher(sequence).replaceAll("").trim()
            if (resultStr != sequence.toString()) {
                setText(resultStr)
                setSelection(resultStr.length)
            }
        }

        override fun afterTextChanged(editable: Editable?) {

        }
    }

}
