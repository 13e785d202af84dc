/*
 * A bottom sheet for one course shows its sections in a collapsible list above a web view that
 * loads the selected section's courseware. The selected section is kept in `section`. show() sets
 * it along with courseName, and bindContent() pushes it into the title text, the web view and the
 * scroll position. Tapping the title toggles the list, and tapping a non-title row selects it,
 * hides the list and rebinds the content. Both onCreateDialog and onCreateView apply `height`, so
 * it has to be set before the dialog is created.
 */
package app.college.ware

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evvomex.base.base.web.WebViewYc
import com.evvomex.college.R
import com.evvomex.net.bean.college.Section
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import analytics.tracking.EventTracker
import com.evvomex.res.BR
import app.config2.UrlConfig
import app.dialog.BottomSheetDialog
import app.dialog.BottomSheetFragment

class WareSelectDialog: BottomSheetFragment {

    /**
     * Only the two-argument constructor assigns courseId and sections. Reading them when only the
     * no-argument constructor has run throws UninitializedPropertyAccessException.
     */
    private lateinit var courseId: String
    private lateinit var sections: List<Section>
    var courseName: String? = null
        private set

    /**
     * Used both as the bottom sheet's peek height and as the root view's layout height. It
     * defaults to WRAP_CONTENT.
     */
    var height = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Holds the currently selected section. While it is null, no courseware is loaded.
     */
    var section: Section? = null
    private val adapter by lazy {
        SimpleListAdapter(sections, BR.section, R.layout.item_ware_select)
    }

    constructor():super(R.layout.dialog_ware, R.style.LightBottomSheetDialog)

    constructor(courseId: String,sections: List<Section>):this() {
        this.courseId = courseId
        this.sections = sections
    }

    override fun onContentReady() {
        super.onContentReady()
        // The binder is attached before the adapter is given to the RecyclerView.
        adapter.setRawBindListener(SectionItemBinder())
        requireView().findViewById<RecyclerView>(R.id.recycler_view_title).also {
            it.adapter = adapter
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_view_title).also {
            it.layoutManager = LinearLayoutManager(activity)
        }
        // Tapping the title shows or hides the section list
        requireView().findViewById<TextView>(R.id.tv_title).setOnClickListener {
            // This is true when the list is hidden, meaning this tap will open it. The tracker
            // gets 1 for opening and 0 for closing.
            var flat = requireView().findViewById<RecyclerView>(R.id.recycler_view_title).visibility == View.GONE
            EventTracker.instance.clickCoursewareFilter(if (flat)  1 else 0 )
            if(requireView().findViewById<RecyclerView>(R.id.recycler_view_title).visibility == View.GONE){
                requireView().findViewById<RecyclerView>(R.id.recycler_view_title).visibility = View.VISIBLE
            }else{
                requireView().findViewById<RecyclerView>(R.id.recycler_view_title).visibility = View.GONE
            }
        }
        // Shows whatever section is set at this point, such as one passed to show().
        bindContent()
        requireView().findViewById<ImageView>(R.id.btn_dismiss)
            .setOnClickListener {
                dismiss()
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
         // Without an activity, the dialog falls back to the default one from the superclass.
         if (activity == null) {
             return super.onCreateDialog(savedInstanceState)
         }
         val dialog = BottomSheetDialog(requireActivity(), getDialogStyle())
         dialog.setWindowFeature(height)
         dialog.window?.setWindowAnimations(com.evvomex.dialog.R.style.DialogInBottomOutBottom)
         dialog.window?.decorView?.setPadding(0, 0, 0, 0)
         val layoutParams = dialog.window?.attributes
         layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
         layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
         layoutParams?.horizontalMargin = 0f
         dialog.window?.attributes = layoutParams
         // Outside taps and the back key do not close the sheet, so closing relies on the dismiss
         // button.
         dialog.setCanceledOnTouchOutside(false)
         dialog.setCancelable(false)
         // Once the dialog is shown, the standard bottom sheet container is found, given `height`
         // as its peek height and fully expanded.
         dialog.setOnShowListener {
             dialog.window?.let { window ->
                 val dcb = BottomSheetBehavior.from(window.decorView.findViewById<View>(R.id.design_bottom_sheet))
                 dcb.setPeekHeight(height)
                 dcb.setState(BottomSheetBehavior.STATE_EXPANDED)
             }
         }
         return dialog
     }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // A view without layout params gets match-parent width. In both cases the height is
        // overwritten with `height`.
        val params = v?.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.height = height
        v?.layoutParams = params
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * courseName and section are assigned after super.show. notifyDataSetChanged then redraws the
     * rows so the highlight follows the new section.
     */
    fun show(manager: FragmentManager,  section: Section?, courseName: String?) {
        super.show(manager)
        this.courseName = courseName
        this.section = section
        adapter.notifyDataSetChanged()
    }

    inner class SectionItemBinder: OnItemBindListener<Section> {
        override fun bind(viewHolder: ItemViewHolder, section: Section?, position: Int) {
            // This is reported from bind, not from a click, so it fires for every row that gets
            // bound.
            EventTracker.instance.clickCoursewareItem(section?.id,section?.name,courseId,courseName)
            val textView = viewHolder.findView<TextView>(R.id.tv_title)
            // Rows with isTitle equal to 1 are headers and get a darker medium typeface. All other
            // rows get the normal grey style.
            if (section?.isTitle != 1) {
                textView.setTextColor(Color.parseColor("#666666"))
                textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL))
            } else {
                textView.setTextColor(Color.parseColor("#333333"))
                // If creating the medium typeface throws, the header keeps its current typeface.
                try {
                    textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                } catch (e: Exception) {
                }
            }
            // This colour replaces the one set above. The selected row turns orange, and every
            // other row, headers included, ends up #666666.
            if (this@WareSelectDialog.section?.id == section?.id) {
                textView.setTextColor(Color.parseColor("#fe7900"))
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
            }
            // Title rows are headers and cannot be selected
            viewHolder.setOnClickListener(R.id.tv_title) {
                if (section?.isTitle != 1) {
                    this@WareSelectDialog.section = section
                    adapter.notifyDataSetChanged()
                    // Collapses the list after a pick, so the courseware below becomes visible.
                    requireView().findViewById<RecyclerView>(R.id.recycler_view_title).visibility = View.GONE
                    bindContent()
                }
            }
        }
    }

    private fun bindContent() {
        // The view is looked up through the dialog, so nothing happens while no dialog exists.
        dialog?.findViewById<TextView>(R.id.tv_title)?.also {
            it.text = section?.name
        }
        // When section is null, the title text is set to null and the web view and scroll position
        // are left untouched.
        section?.apply {
            dialog?.findViewById<WebViewYc>(R.id.web_view)?.also {
                // Loads the courseware page for the selected section's id.
                it.loadId(UrlConfig.coursewareUrl, this.id)
            }
            dialog?.findViewById<NestedScrollView>(R.id.scroll_view)?.also {
                // Scrolls back to the top so a newly chosen section starts at its beginning.
                it.scrollTo(0, 0)
            }

        }
        // This is reported on every call, including when section is null, in which case the id and
        // name are null.
        EventTracker.instance.showCourseware(section?.id,section?.name)
    }

}
