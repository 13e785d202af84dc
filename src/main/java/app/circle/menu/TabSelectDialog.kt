/*
 * Shows a bottom sheet of radio buttons, one per CircleMenu, and reports the index the user picks
 * to listener. showTabs must run first: it fills menus and selectedIndex, then shows the sheet.
 * onContentReady then rebuilds the buttons from that state. Each button carries its list index in
 * its tag and closes the sheet on any change of its checked state.
 */
package app.circle.menu

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentManager
import app.common.ScreenUtils
import app.dialog.BottomSheetFragment
import com.evvomex.base.view.FlexRadioGroup
import com.evvomex.circle.R
import com.evvomex.net.bean.circle.CircleMenu

class TabSelectDialog : BottomSheetFragment(R.layout.dialog_blog_tab_select) {

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int)
    }

    var listener: OnTabSelectedListener? = null

    private var radioGroup: FlexRadioGroup? = null
    private var selectedIndex: Int = 0
    private val menus = ArrayList<CircleMenu>()

    override fun onContentReady() {
        super.onContentReady()

        // Old buttons are removed first, so a later onContentReady does not add a second set.
        radioGroup = getContentView()?.findViewById(R.id.radio_group)
        radioGroup?.removeAllViews()
        for (index in menus.indices) {
            val button = RadioButton(activity)
            button.text = menus[index].menuName
            // The listener reads this tag back as the position, so it must stay an Int equal to
            // the index into menus.
            button.tag = index
            button.setTextColor(resources.getColorStateList(R.color.sel_white_33))
            button.id = View.generateViewId()
            button.buttonDrawable = null

            // The checked state is set before the change listener is attached, so marking the
            // current tab does not report a selection or dismiss the sheet.
            if (index == selectedIndex) {
                button.isChecked = true
            }
            button.setOnCheckedChangeListener { checkedButton, isChecked ->
                if (isChecked) {
                    listener?.onTabSelected(checkedButton.tag as Int)
                }
                // This runs for both checked and unchecked changes, so the sheet closes after a
                // single selection.
                dismiss()
            }
            button.setBackgroundResource(R.drawable.sel_cor2_ff8550_f9f9f9)

            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            params.rightMargin = ScreenUtils.dpToPxInt(14)
            params.bottomMargin = ScreenUtils.dpToPxInt(14)
            button.layoutParams = params
            button.setPadding(
                ScreenUtils.dpToPxInt(14),
                ScreenUtils.dpToPxInt(7),
                ScreenUtils.dpToPxInt(14),
                ScreenUtils.dpToPxInt(7)
            )
            radioGroup?.addView(button)
        }
    }

    /**
     * The clear-then-add replaces the list rather than extending it on repeated calls. If
     * viewPageCurrent matches no index, no button starts checked.
     */
    fun showTabs(manager: FragmentManager, menuList: ArrayList<CircleMenu>, viewPageCurrent: Int) {
        selectedIndex = viewPageCurrent
        menus.clear()
        menus.addAll(menuList)
        show(manager, "tabSelect")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
