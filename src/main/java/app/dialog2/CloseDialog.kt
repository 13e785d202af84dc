/*
 * Shows a non-cancelable dialog with a title, body text, a close icon and a confirm button. Both
 * buttons dismiss it, and only the confirm button then runs the optional callback.
 */
package app.dialog2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.dialog.MiddleDialog
import com.evvomex.dialog.R

open class CloseDialog(
    context: Context,
    title: String?,
    content: String?,
    onSure: (() -> Unit)?
) : MiddleDialog(context, R.layout.lib_dialog_close, cancelable = false) {

    /**
     * Each view is found by id on first access, and that first access happens in init below.
     */
    private val closeButton: ImageView by lazy { findViewById(R.id.btn_close) }
    private val titleView: TextView by lazy { findViewById(R.id.tv_title) }
    private val contentView: TextView by lazy { findViewById(R.id.tv_content) }
    private val sureButton: TextView by lazy { findViewById(R.id.button_sure) }

    init {
        closeButton.setOnClickListener { dismiss() }
        titleView.text = title
        contentView.text = content
        // dismiss runs before onSure, so the callback runs with the dialog already closing. With a
        // null onSure, confirm acts just like the close icon.
        sureButton.setOnClickListener {
            dismiss()
            onSure?.invoke()
        }
    }

}
