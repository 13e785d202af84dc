/*
 * Hosts a bottom sheet whose content comes either from a subclass's own onCreateView or from a
 * layout resource given to the constructor. onCreateDialog builds a BottomSheetDialog with the
 * stored style, sets a bottom enter/exit animation and stretches its window to full width and
 * height. onCreateView then inflates the content, keeps it in contentView and gives it
 * match_parent params. onViewCreated finally calls the onContentReady hook. show does nothing when
 * a fragment with the same tag is already added, removing or visible.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvomex.dialog.R

open class BottomSheetFragment : BottomSheetDialogFragment {
    private var contentView: View? = null
    private var layoutRes: Int? = null
    /**
     * Used when the no-argument constructor runs or a null style is passed.
     */
    private var dialogStyle: Int = R.style.BottomSheetDialogStyle

    constructor() : super()

    /**
     * A null dialogStyle keeps the default style instead of clearing it.
     */
    constructor(@LayoutRes layoutRes: Int, @StyleRes dialogStyle: Int? = R.style.BottomSheetDialogStyle) {
        this.layoutRes = layoutRes
        dialogStyle?.let { this.dialogStyle = it }
    }

    fun getContentView(): View? {
        return contentView
    }

    /**
     * 获取当前对话框样式
     */
    fun getDialogStyle(): Int {
        return dialogStyle
    }

    open fun show(manager: FragmentManager) {
        // The class name is the tag, so a second call for the same subclass finds the first
        // instance and the check in show(manager, tag) ignores it.
        show(manager, this::class.java.name)
    }
    fun showDefault(manager: FragmentManager) = show(manager)

    override fun show(manager: FragmentManager, tag: String?) {
        val existingFragment = manager.findFragmentByTag(tag)
        // isRemoving also blocks a new show while the previous sheet is still being removed.
        if (existingFragment != null && (existingFragment.isAdded || existingFragment.isRemoving || existingFragment.isVisible)) {
            return
        }
        super.show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fall back to the default dialog when not attached to an activity
        if (activity == null) return super.onCreateDialog(savedInstanceState)

        // context is not null here because activity was checked just above.
        val dialog = BottomSheetDialog(context!!, dialogStyle)
        dialog.window?.setWindowAnimations(R.style.DialogInBottomOutBottom)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = dialog.window?.attributes
        layoutParams?.apply {
            // 设置宽度为整个屏幕宽度
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            // 确保没有边距
            horizontalMargin = 0f
        }
        dialog.window?.attributes = layoutParams

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        if (contentView == null) {
            // With a null parent and attachToRoot false, the view comes back unattached. If
            // layoutRes is also null, contentView stays null and the sheet has no content.
            contentView = layoutRes?.let { inflater.inflate(it, null, false) }
        }
        // 设置布局参数为match_parent
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentView?.layoutParams = lp
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so getContentView() already returns the inflated view inside the hook.
        onContentReady()
    }
    open fun onContentReady() {
        // View is ready: setup views, adapters, etc.
    }

}
