/*
 * Shows a course's slides in a bottom sheet. The main list mixes section headers, chapter headers
 * and slide URL strings, and a second, toggleable list holds section titles for jumping between
 * sections. The view model supplies both lists, `pptItems` and `sectionWares`, and three delegates
 * choose a row layout by item type. Scrolling rewrites the header text from the nearest Chapter or
 * SectionWare above the first visible row. Tapping a title sets `sectionIndex`, recolours the
 * titles and scrolls to the first item with that name.
 */
package app.college.ware

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvomex.college.R
import com.evvomex.college.viewmodel.PPTVm
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.college.Chapter
import com.evvomex.net.bean.college.SectionWare
import adapter.delegate.AdapterDelegate
import adapter.delegate.BindingAdapter
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import com.evvomex.res.BR
import app.dialog.BottomSheetDialog
import app.dialog.BottomSheetFragment
import kotlinx.android.synthetic.main.dialog_ppt.*

class PptDialog(val courseId: String, var sectionIndex: Int = 0) :
    BottomSheetFragment(R.layout.dialog_ppt, R.style.LightBottomSheetDialog) {

    // Lazy, so `courseId` is already set and the instance is first built in `onContentReady`; the
    // factory wraps this `PPTVm` instance for the provider.
    private val viewModel by lazy {
        val vm = PPTVm(courseId)
        ViewModelProvider(this, BaseViewModel.createViewModelFactory(vm)).get(PPTVm::class.java)
    }
    // Binds each SectionWare in `sectionWares` to the `sectionTitle` layout variable.
    private val titleAdapter by lazy {
        SimpleListAdapter(viewModel.sectionWares, BR.sectionTitle, R.layout.item_ppt_title_select)
    }
    // Holds items of any type; the delegates registered in `onContentReady` decide each row's
    // layout.
    private val chapterAdapter by lazy {
        BindingAdapter<Any>(viewModel.pptItems)
    }

    // Must be set before the dialog is shown, because both `onCreateDialog` and `onCreateView`
    // read it.
    var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onContentReady() {
        super.onContentReady()
        // Registers the view model as an observer of this fragment's lifecycle.
        lifecycle.addObserver(viewModel)
        // The delegates match disjoint types (SectionWare, Chapter, String), so registration order
        // does not change which one wins; items of any other type match none of them.
        chapterAdapter.addItemConfig(SectionTitleDelegate())
        chapterAdapter.addItemConfig(ChapterTitleDelegate())
        chapterAdapter.addItemConfig(PptItemDelegate())
        recycler_view.adapter = chapterAdapter
        setupPlaceholder()
        // Kept in a field because `updateTitle` and `scrollToSection` use it; until this line it
        // is null and their null-safe calls do nothing.
        layoutManager = LinearLayoutManager(activity)
        recycler_view.layoutManager = layoutManager

        // Colours the selected title and handles taps on titles.
        titleAdapter.setRawBindListener(TitleClickBinder())
        recycler_view_title.adapter = titleAdapter
        recycler_view_title.layoutManager = LinearLayoutManager(activity)

        tv_title.setOnClickListener {
            if (recycler_view_title.visibility == View.GONE) {
                recycler_view_title.visibility = View.VISIBLE
            } else {
                recycler_view_title.visibility = View.GONE
            }
        }

        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateTitle()
            }

        })
        btn_dismiss.setOnClickListener {
            dismiss()
        }
    }

    // Null until `onContentReady` assigns it.
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {


        // Without an activity, the base class builds the dialog instead.
        activity?.let {
            val dialog = BottomSheetDialog(requireActivity(), getDialogStyle())
            dialog.setWindowFeature(dialogHeight)
            dialog.window?.setWindowAnimations(com.evvomex.dialog.R.style.DialogInBottomOutBottom)
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
            val params = dialog.window?.attributes
            // The window fills the screen; the content view's own height is set from
            // `dialogHeight` in `onCreateView`.
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            params?.horizontalMargin = 0f
            dialog.window?.attributes = params

            // Back presses and outside touches are ignored, so `btn_dismiss` is the way to close
            // it.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            return dialog
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the view has no layout params yet, it gets full width before its height is
        // overwritten.
        val layoutParams = view?.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = dialogHeight
        view?.layoutParams = layoutParams
        return view
    }

    // Shows the name of the nearest chapter or section at or above the first visible item.
    private fun updateTitle() {
        // With an empty list this is NO_POSITION, `findViewByPosition` finds no view, and the
        // method returns.
        val position = layoutManager?.findFirstVisibleItemPosition()
        val view = position?.let { layoutManager?.findViewByPosition(it) }
        view ?: return
        val currentPosition = recycler_view.getChildAdapterPosition(view)
        val dataList = viewModel.pptItems
        // Walks upward to the nearest header. For example, with items [SectionWare A, Chapter B,
        // "u1", "u2"] and row 3 first visible, rows 3 and 2 are strings and row 1 sets the text to
        // B. On each string row it sets `sectionIndex` to any section whose name equals the header
        // text as it stood before this pass.
        for (p in currentPosition downTo 0) {
            val item = dataList[p]
            if (item is Chapter) {
                tv_title.text = item.name
                return
            } else if (item is SectionWare) {
                tv_title.text = item.name
                return
            } else {
                for (i in 0 until(viewModel.sectionWares.size)) {
                    if(tv_title.text == viewModel.sectionWares[i].name) {
                        sectionIndex = i
                        titleAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupPlaceholder() {
    }

    // Chapter items use the chapter-title layout, bound to the `chapter` variable.
    class ChapterTitleDelegate : AdapterDelegate<Any>() {
        override fun getLayoutId(): Int {
            return R.layout.item_ppt_chapter_title
        }

        override fun getItemType(): Int {
            return BR.chapter
        }

        override fun matches(item: Any, position: Int): Boolean {
            return item is Chapter
        }
    }

    private fun scrollToSection(position: Int) {
        // `position` must be a valid index into `sectionWares`. The first Chapter or SectionWare
        // whose name equals that section's name is scrolled to the top; if nothing matches,
        // nothing scrolls.
        val sectionName = viewModel.sectionWares[position].name

        viewModel.pptItems.let {
            for ((i, data) in it.withIndex()) {
                if (data is Chapter && data.name == sectionName) {
                    layoutManager?.scrollToPositionWithOffset(i, 0)
                    return
                }

                if (data is SectionWare) {
                    if (sectionName == data.name) {
                        layoutManager?.scrollToPositionWithOffset(i, 0)
                        return
                    }
                }
            }
        }
    }

    inner class TitleClickBinder : OnItemBindListener<SectionWare> {
        override fun bind(holder: ItemViewHolder, item: SectionWare, position: Int) {
            // Selected title in orange, others in grey; `notifyDataSetChanged` rebinds every row
            // so the colours follow `sectionIndex`.
            if (position == sectionIndex) {
                holder.setTextColor(R.id.tv_title, Color.parseColor("#fe7900"))
            } else {
                holder.setTextColor(R.id.tv_title, Color.parseColor("#666666"))
            }

            holder.setOnClickListener(R.id.tv_title) {
                // The tap selects the title, recolours the list, jumps the main list and hides the
                // title list.
                sectionIndex = position
                titleAdapter.notifyDataSetChanged()
                scrollToSection(position)
                recycler_view_title.visibility = View.GONE
            }
        }
    }

    // Slide URL strings use the slide layout, bound to the `url` variable.
    class PptItemDelegate : AdapterDelegate<Any>() {
        override fun bind(holder: ItemViewHolder, item: Any, position: Int) {
            super.bind(holder, item, position)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_ppt
        }

        override fun getItemType(): Int {
            return BR.url
        }

        override fun matches(item: Any, position: Int): Boolean {
            return item is String
        }
    }

    // SectionWare items use the section-title layout, bound to the `sectionWare` variable.
    inner class SectionTitleDelegate : AdapterDelegate<Any>() {
        override fun getLayoutId(): Int {
            return R.layout.item_ppt_section_title
        }

        override fun getItemType(): Int {
            return BR.sectionWare
        }

        override fun matches(item: Any, position: Int): Boolean {
            return item is SectionWare
        }
    }

    // Stores `titleIndex` after `show` is requested; it affects only the title colours and does
    // not scroll the main list.
    fun showAtIndex(manager: FragmentManager, titleIndex: Int) {
        super.show(manager)
        this.sectionIndex = titleIndex
    }
}
