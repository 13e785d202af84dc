/*
 * Text-entry dialog that can show an attitude icon and a tag name, caps input at maxLength
 * characters with a live counter, and passes the text to sendClick on send. showWithTag stores the
 * tag and attitude, refreshes those header views, shows the dialog and focuses the field.
 * clearInput empties the field, which also resets the counter and the send button through the text
 * watcher. Tapping the empty space or sending dismisses the dialog.
 */
package app.blog.share

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.dialog.MiddleDialog
import com.evvomex.res.R

class TagEditDialog(context: Context, private val sendClick: (String) -> Unit) : MiddleDialog(context, R.layout.dialog_edit, R.style.edit_dialog) {
    private var tagName:String? = null
    private var attitude:Int? = null
    private val attitudeIcon = findViewById<ImageView>(R.id.iv_tag_attitude)
    private val sendButton by lazy { findViewById<TextView>(R.id.btn_send) }
    private val tipAccountView by lazy { findViewById<TextView>(R.id.tv_tip_account) }
    private val editText by lazy { findViewById<EditText>(R.id.edit) }
    private val emptySpaceView by lazy { findViewById<View>(R.id.dialog_empty_space) }
    /**
     * Only read in init, when the length filter and counter are set up, so changing it later does
     * not change the limit already applied.
     */
    private var maxLength = 1000
    private val tipView by lazy { findViewById<TextView>(R.id.tv_edit_tip) }
    init {
        sendButton.setOnClickListener {
            // The dialog closes before sendClick runs; the field is not cleared here, so its text
            // remains until clearInput is called.
            dismiss()
            val content = editText.text.toString()
            sendClick(content)
        }
        // Starts as （0/1000） with the default limit, until the first edit.
        tipAccountView.text = "（0/${maxLength}）"
        editText.apply {
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val number = s?.length
                    // Example: typing ab gives number 2, enables send and shows （2/1000）; deleting
                    // back to empty disables send again.
                    sendButton.isEnabled = (number ?: 0) > 0
                    tipAccountView.text = "（${number}/${maxLength}）"
                }

            })
        }

        emptySpaceView.setOnClickListener{
            dismiss()
        }
    }

    fun clearInput(){
        editText.setText("")
    }

    fun refreshAttitude(){
        // Codes 1, 2 and 3 pick the good, unknow and bad icons; any other value, including null,
        // hides the icon.
        val resId = when(attitude){
            1 -> R.mipmap.tag_attitude_good
            2 -> R.mipmap.tag_attitude_unknow
            3 -> R.mipmap.tag_attitude_bad
            else -> null
        }
        if(resId == null){
            attitudeIcon.visibility = View.GONE
        }else{
            attitudeIcon.visibility = View.VISIBLE
            attitudeIcon.setImageResource(resId)
        }
        // Both null and empty names hide the tag name line.
        if(tagName.isNullOrEmpty()){
            tipView.visibility = View.GONE
        }else{
            tipView.visibility = View.VISIBLE
            tipView.text = tagName
        }
    }
    fun showWithTag(tag: String? = null,attitude:Int? = null){
        this.tagName = tag
        this.attitude = attitude
        // Header views are refreshed before show, so the dialog opens with the icon and name for
        // this call.
        refreshAttitude()
        show()
        editText.requestFocus()
    }
}
