/*
 * Shows a layout resource in a centered MiddleDialog inside a DialogFragment, with optional
 * callbacks for show and dismiss. The layout id is stored in the arguments, so getLayoutId can
 * still find it after the no-argument constructor rebuilds the fragment. onResume passes the
 * dialog to dialogShowListener, and onDismiss notifies dismissListener. show ignores a request
 * whose tag already belongs to a fragment that is added, removing or visible.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

open class LayoutDialogFragment(private val layoutId: Int) : DialogFragment() {

    // The fragment manager rebuilds a restored dialog through this constructor, and the layout id
    // comes back with the arguments.
    constructor() : this(0)

    init {
        // Id 0 means no layout, so no arguments are written and MiddleDialog does not call
        // setContentView.
        if (layoutId != 0) arguments = Bundle().apply { putInt("layoutId", layoutId) }
    }

    var dialogShowListener: DialogShowListener? = null

    var dismissListener: DismissListener? = null

    open fun getLayoutId(): Int {
        // The value in the arguments wins over the field. After a restore the field is 0, so the
        // saved id is the one used.
        return arguments?.getInt("layoutId", layoutId) ?: layoutId
    }

    open fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, this::class.java.name)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Try to create MiddleDialog if activity is available
        val middleDialog = activity?.let { safeActivity ->
            MiddleDialog(
                context = safeActivity,
                layoutId = getLayoutId()
            )
        }
        // Fallback to super implementation if activity is null
        return middleDialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the listener can fire more than once for the same dialog.
        dialog?.let { dialogShowListener?.onDialogShown(it) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val existingFragment = manager.findFragmentByTag(tag)
        if (existingFragment != null && (existingFragment.isAdded || existingFragment.isRemoving || existingFragment.isVisible)) {
            return
        }
        super.show(manager, tag)
    }

    interface DismissListener {
        fun onDismiss()
    }
    interface DialogShowListener {
        fun onDialogShown(dialog: Dialog)
    }
}
