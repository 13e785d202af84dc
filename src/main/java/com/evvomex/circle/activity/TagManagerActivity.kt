/*
 * Lists a circle's tags and lets the user add a tag, delete one, or edit its two per-tag flags
 * through two dialogs. The injected circleId is passed to TagManagerModel, whose tagList feeds the
 * adapter. Tapping a row stages that tag in viewModel.pendingTag and then opens the limit dialog.
 * The dialog's switches write into pendingTag, and its confirm button calls submitPending. The add
 * dialog reads a name and two switches, then passes them to createTag as 0/1 ints.
 */
package com.evvomex.circle.activity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import adapter.delegate.source.OnItemClickListener
import app.circle.binding.TagManagerBaseBinding
import com.evvomex.res.BR
import app.dialog.MiddleDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.TagManagerModel
import com.evvomex.net.bean.circle.TagOut
import kotlinx.android.synthetic.main.activity_tag_manager.*

/**
 * 标签管理
 * */
@Route(path = "/circle/manager/tag")
class TagManagerActivity : BaseDVMActivity<TagManagerModel, TagManagerBaseBinding>() {

    // Filled from the "id" extra by the injector. It stays null if the extra is absent, and
    // TagManagerModel is built with it either way.
    @Autowired(name = "id")
    @JvmField
    var circleId: String? = null

    // Both dialogs are created lazily. initView calls the bind methods, which creates them and
    // attaches their listeners before either dialog is first shown.
    private val dialogAdd: MiddleDialog by lazy {
        MiddleDialog(this, R.layout.dialog_tag_add)
    }

    private val dialogLimit: MiddleDialog by lazy {
        MiddleDialog(this, R.layout.dialog_tag_limit)
    }

    // Each row binds a TagOut from viewModel.tagList to the BR.tagOut variable of the item layout.
    private val adapter: SimpleListAdapter<TagOut> by lazy {
        SimpleListAdapter(viewModel.tagList, BR.tagOut, R.layout.item_tag_manager)
    }

    override fun initView() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        adapter.clickListener = object : OnItemClickListener<TagOut> {
            override fun onItemClick(out: TagOut, position: Int) {
                // The row's tag is converted to the pending form and its position is kept, so the
                // limit dialog and submitPending work on this one tag.
                viewModel.pendingTag = out.toTagAdd()
                viewModel.position = position
                bindLimitDialog()
            }
        }
        adapter.setRawBindListener(object : OnItemBindListener<TagOut> {
            override fun bind(viewHolder: ItemViewHolder, item: TagOut, position: Int) {
                // The lambda captures the bound item, so each row's delete button removes the tag
                // it displays.
                viewHolder.setOnClickListener(R.id.btn_tag_del, View.OnClickListener { viewModel.deleteTag(item) })
            }
        })
        btn_tag_add.setOnClickListener {
            dialogAdd.show()
        }
        bindLimitDialogListeners()
        bindAddDialogButtons()
    }

    override fun provideToken(): String {
        return "circleTagManager"
    }

    override fun getViewModelInstance(): TagManagerModel {
        return TagManagerModel(circleId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tag_manager
    }

    private fun bindAddDialogButtons() {
        dialogAdd.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dialogAdd.dismiss()
        }
        dialogAdd.findViewById<TextView>(R.id.btn_sure).setOnClickListener {
            val name = dialogAdd.findViewById<EditText>(R.id.et_tag_name).text.toString()
            // An empty name shows a toast and leaves the dialog open. A name of only spaces
            // passes, because isEmpty checks only the length.
            if (TextUtils.isEmpty(name)) {
                showToast("请输入标签名称")
                return@setOnClickListener
            }
            // A checked switch gives 1 and an unchecked one gives 0. For example, first page on
            // and all users off calls createTag(name, 1, 0).
            val firstPage: Int = if (dialogAdd.findViewById<Switch>(R.id.sw_first_page).isChecked) 1 else 0
            val allUser: Int = if (dialogAdd.findViewById<Switch>(R.id.sw_all_user).isChecked) 1 else 0
            viewModel.createTag(name, firstPage, allUser)
            dialogAdd.dismiss()
        }
    }

    private fun bindLimitDialogListeners() {
        // These listeners change pendingTag as the user toggles the switches. They do nothing
        // while pendingTag is null.
        dialogLimit.findViewById<Switch>(R.id.sw_first_page).setOnCheckedChangeListener { _, isChecked ->
            viewModel.pendingTag?.timeLine = if (isChecked) 1 else 0
        }
        dialogLimit.findViewById<Switch>(R.id.sw_all_user).setOnCheckedChangeListener { _, isChecked ->
            viewModel.pendingTag?.allUser = if (isChecked) 1 else 0
        }
        dialogLimit.findViewById<TextView>(R.id.btn_sure).setOnClickListener {
            dialogLimit.dismiss()
            // The dialog closes first, and only then are the edited flags sent through the view
            // model.
            viewModel.submitPending()

        }
        dialogLimit.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            dialogLimit.dismiss()
        }
    }

    private fun bindLimitDialog() {
        // Setting isChecked here fires the change listeners above, which write the same values
        // back into pendingTag. This keeps the dialog and the pending tag in agreement.
        dialogLimit.findViewById<Switch>(R.id.sw_all_user)?.isChecked = viewModel.pendingTag?.allUser == 1
        dialogLimit.findViewById<Switch>(R.id.sw_first_page)?.isChecked = viewModel.pendingTag?.timeLine == 1
        dialogLimit.findViewById<TextView>(R.id.tv_tag_name).text = viewModel.pendingTag?.tagName
        dialogLimit.show()
    }
}
