/*
 * Shows a centered confirm dialog from the dialog_sure layout, with content text, a right button
 * and an optional left button with a divider. The full constructor sets everything up before show
 * and wires each button to dismiss first and then run its lambda. showWithListeners and
 * showWithActions instead show first and then replace the content and both click handlers. The
 * button views are looked up lazily, so they are found only after MiddleDialog's init has set the
 * content view.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evvomex.dialog.R

/**
 * 带左右按钮的确认对话框
 */
class ConfirmDialog : MiddleDialog {

    constructor(context: Context) : super(context, R.layout.dialog_sure)

    val btnLeft by lazy { findViewById<TextView>(R.id.btn_left)!! }

    val btnRight by lazy { findViewById<TextView>(R.id.btn_right)!! }

    val divider by lazy { findViewById<View>(R.id.divider_btn)!! }

    constructor(
        mContext: Context,
        content: String? = null,
        leftlistener: (() -> Unit)? = null,
        rightlistener: (() -> Unit)? = null,

        btnLeftText: String? = null,
        btnRightText: String? = null,
        showBtnLeft: Boolean? = true,
        isCan: Boolean = true,
    ) : this(mContext) {
        // A null showBtnLeft counts as false and hides the left button and the divider together.
        if (showBtnLeft == true) {
            btnLeft.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
        } else {
            btnLeft.visibility = View.GONE
            divider.visibility = View.GONE
        }

        content?.let {
            findViewById<TextView>(R.id.tv_content)!!.text = it
        }

        btnLeftText?.let {
            btnLeft.text = it
        }

        btnRightText?.let {
            btnRight.text = it
        }

        // Each button calls dismiss before its callback, so the callback runs while this dialog is
        // already closing.
        btnRight.setOnClickListener {
            dismiss()
            rightlistener?.invoke()
        }

        btnLeft.setOnClickListener {
            dismiss()
            leftlistener?.invoke()
        }

        // When isCan is false, the back key and outside touches do not cancel the dialog, but both
        // buttons still dismiss it.
        this.setCancelable(isCan)
    }

    /**
     * Unlike the constructor, this does not change the left button's visibility, so it stays
     * however it was set before.
     */
    fun showWithListeners(
        content: String,
        rightlistener: ClickCallback?,
        leftlistener: ClickCallback?
    ) {
        super.show()

        findViewById<TextView>(R.id.tv_content)!!.text = content
        findViewById<TextView>(R.id.btn_right)!!.setOnClickListener {
            dismiss()
            rightlistener?.onClick()
        }

        findViewById<TextView>(R.id.btn_left)!!.setOnClickListener {
            dismiss()
            leftlistener?.onClick()
        }
    }

    /**
     * The defaults are no-op lambdas, and a null listener also just dismisses. A null content
     * keeps the text already in the layout.
     */
    fun showWithActions(
        content: String? = null,
        rightlistener: (() -> Unit)? = {},
        leftlistener: (() -> Unit)? = {}
    ) {
        super.show()

        content?.let { findViewById<TextView>(R.id.tv_content)!!.text = content}
        findViewById<TextView>(R.id.btn_right)!!.setOnClickListener {
            dismiss()
            rightlistener?.invoke()
        }

        findViewById<TextView>(R.id.btn_left)!!.setOnClickListener {
            dismiss()
            leftlistener?.invoke()
        }
    }

}
