/*
 * Collects one piece of text and hands it to the LinkListener when the add button is pressed; the
 * close button only dismisses. The add button starts disabled, and a text watcher enables it only
 * while the field holds at least one character. Showing the dialog moves focus into the field.
 */
package app.blog.share

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import app.dialog.MiddleDialog
import com.evvomex.base.view.CzyEditText
import com.evvomex.res.R

class LinkEditDialog(context: Context,private var listener: LinkListener?) : MiddleDialog(context, R.layout.dialog_edit_link, R.style.edit_dialog) {
    private val closeButton by lazy { findViewById<ImageView>(R.id.btn_close) }
    private val addButton by lazy { findViewById<TextView>(R.id.btn_add) }
    private val editContent by lazy { findViewById<CzyEditText>(R.id.edit_content) }
    init {
        closeButton.setOnClickListener {
            dismiss()
        }
        addButton.setOnClickListener {
            // The dialog is dismissed before the listener runs, so onSubmit is called with the
            // dialog already closed; a null listener makes the click only close it.
            dismiss()
            listener?.onSubmit(editContent.text.toString())
        }
        addButton.isEnabled = false
        editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                addButton.isEnabled = s?.isNotEmpty() ?: false
            }

        })
    }
    interface LinkListener{
        fun onSubmit(data:String)
    }
    override fun show() {
        super.show()
        editContent.requestFocus()
    }
}
