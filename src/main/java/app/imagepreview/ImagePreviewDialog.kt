/*
 * A caller sets the listener and height, then calls showImages, which stores the list and the
 * start page and shows the fragment. onCreateView builds the pager over that list and wires up the
 * tick box and Done. The tick box writes straight into the ImagePreviewBean of the current page.
 * The list handed back is the caller's own ArrayList, so the caller's items change in place.
 */
package app.imagepreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.evvomex.base.R

/**
 * Pages through the pictures of a post being written; each can be unticked. "Done" hands the list,
 * with each picture's choice, to the listener.
 */
class ImagePreviewDialog : DialogFragment() {

    interface OnImageSelectedListener {
        fun onImagesSelected(imageList: ArrayList<ImagePreviewBean>)
    }

    private var listener: OnImageSelectedListener? = null
    private var images = ArrayList<ImagePreviewBean>()
    private var position = 0
    private var dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT

    fun setListener(listener: OnImageSelectedListener) {
        this.listener = listener
    }

    fun setDialogHeight(height: Int) {
        dialogHeight = height
    }

    fun showImages(manager: FragmentManager, images: ArrayList<ImagePreviewBean>, position: Int) {
        this.images = images
        this.position = position
        // Calling this again while the dialog is shown doesn't add a second dialog.
        if (!isAdded) {
            show(manager, ImagePreviewDialog::class.java.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_image_preview, container, false)
        val pager = view.findViewById<ViewPager2>(R.id.view_page)!!
        val check = view.findViewById<CheckBox>(R.id.check)!!
        val index = view.findViewById<TextView>(R.id.tv_index)!!
        pager.adapter = ImagePreviewAdapter(images)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page 0 of five shows 1/5.
                index.text = "${position + 1}/${images.size}"
                // A null selected counts as ticked; only an explicit false shows unticked.
                check.isChecked = images[position].selected != false
            }
        })
        pager.setCurrentItem(position, false)
        check.setOnClickListener {
            // getOrNull keeps an empty list from throwing.
            images.getOrNull(pager.currentItem)?.selected = check.isChecked
        }
        view.findViewById<View>(R.id.btn_sure)!!.setOnClickListener {
            listener?.onImagesSelected(images)
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Full width always; the height is MATCH_PARENT unless setDialogHeight ran before the
        // dialog started.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
    }
}
