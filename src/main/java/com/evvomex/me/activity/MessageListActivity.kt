/*
 * Shows the user's message list with pull-to-refresh and load-more, and prompts the user to turn
 * on system notifications when they are off. The list adapter reads the view model's message list,
 * and the click handler and MessageItemBinder track each click and each bind. A message tap marks
 * it read and opens its detail web page. Each onResume runs updateNotificationBar, which either
 * shows the settings dialog once or shows a dismissible banner, using two stored flags; the
 * dialog's dismiss listener then sets the banner from the current notification state.
 */
package com.evvomex.me.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.delegate.BindingAdapter
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import app.common.ScreenUtils
import app.config2.UrlConfig
import app.dialog.MiddleDialog
import com.evvomex.res.BR
import app.me.databinding.MessageListBaseBinding
import app.navigator.WebNavigator
import app.ui.style.finishLoading
import app.ui.style.loadUrlImage
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvomex.base.base.activity.BaseDVMActivity
import com.evvomex.common.EmptyView
import com.evvomex.me.R
import com.evvomex.me.viewmodel.MessageListVm
import com.evvomex.net.bean.message.Message
import analytics.tracking.EventTracker as TrackHelper
import app.common.SpUtils
import kotlinx.android.synthetic.main.activity_message_list.*

@Route(path = "/me/message", extras = 1)
class MessageListActivity : BaseDVMActivity<MessageListVm, MessageListBaseBinding>() {
    // Created on first use in initView; it binds each Message to the layout's BR.message variable
    // and shows an empty-state view when the list has no items.
    private val adapter: BindingAdapter<Message> by lazy {
        val messageAdapter = SimpleListAdapter(
            viewModel.messages,
            BR.message,
            R.layout.item_message
        )
        messageAdapter.setEmptyView(
            EmptyView(this, R.mipmap.empty_message, "暂无消息")
        )
        messageAdapter
    }
    // Not cancelable, so the user can only leave it through its cancel or go-to-settings buttons,
    // and each of them dismisses it.
    private val dialog: MiddleDialog by lazy {
        MiddleDialog(
            this,
            R.layout.dialog_setting_notification_message,
            cancelable = false
        )
    }

    override fun initView() {
        binding?.viewModel = viewModel
        // Pull-down reloads from the start, while load-more asks the view model for the current
        // page again.
        refresh.setOnRefreshListener { viewModel.refresh() }
        refresh.setOnLoadMoreListener { viewModel.reloadCurrentPage() }
        adapter.setBindListener(MessageItemBinder)
        // The position is passed on so the view model can update that row's read state.
        adapter.setOnItemClickListener { item, position ->
            viewModel.markRead(item, position)
            // The detail page gets the id, type and sourceType as string parameters, e.g. type 2
            // becomes "2".
            val paramMap = HashMap<String, String>()
            paramMap["id"] = item.id
            paramMap["type"] = item.type.toString()
            paramMap["sourceType"] = item.sourceType.toString()
            WebNavigator.openWebWithParams(
                UrlConfig.noticeDetailUrl, paramMap
            )
            TrackHelper.clickMessage(item.id, item.type, item.title)
        }
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        // With no item animator, changed rows are redrawn in place without change animations.
        recycler_view.itemAnimator = null
        // Starts the first load by triggering the refresh listener above.
        refresh.autoRefresh()
        // Each refresh event ends both the refresh and the load-more spinners.
        viewModel._refreshEvent.observe(this, {
            refresh.finishLoading()
        })
        close_btn_notification.setOnClickListener {
            btn_notification.visibility = View.GONE
            // Once this flag is true, updateNotificationBar no longer shows the banner.
            SpUtils.putCommonValue("closeNotificationOpenTip", true)
        }
        btn_notification.setOnClickListener {
            ScreenUtils.openNotificationSettings(this@MessageListActivity)
        }
        initDialog()
    }

    override fun getViewModelInstance(): MessageListVm {
        return MessageListVm()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_list
    }

    private fun initDialog() {
        dialog.findViewById<ImageView>(R.id.dialog_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.dialog_go_setting).setOnClickListener {
            ScreenUtils.openNotificationSettings(this)
            dialog.dismiss()
        }
        // Runs for both buttons, so the banner is hidden if the user enabled notifications in
        // settings, and shown otherwise.
        dialog.setOnDismissListener {
            if (ScreenUtils.areNotificationsEnabled()) {
                btn_notification.visibility = View.GONE
            } else {
                btn_notification.visibility = View.VISIBLE
            }
        }
    }

    // Example: on the first resume with notifications off, the dialog shows and firstTimeMessage
    // becomes false; on later resumes, if notifications are still off and the banner was never
    // closed, the banner shows instead.
    private fun updateNotificationBar() {
        btn_notification.visibility = View.GONE
        // The flag defaults to true, so a missing value counts as the first visit.
        val currTime = SpUtils.getCommonValue("firstTimeMessage", true) as Boolean
        if (currTime && !ScreenUtils.areNotificationsEnabled()) {
            dialog.show()
            SpUtils.putCommonValue("firstTimeMessage", false)
        } else if (!ScreenUtils.areNotificationsEnabled() && !(SpUtils.getCommonValue(
                "closeNotificationOpenTip",
                false
            ) as Boolean)
        ) {
            btn_notification.visibility = View.VISIBLE
        }
    }

    override fun provideToken(): String {
        return "message"
    }

    override fun onResume() {
        super.onResume()
        updateNotificationBar()
    }

    companion object {
        /**
         * Each bind, including a rebind of a recycled row, records a show event. The avatar is
         * loaded from fromUserUrl with a type-specific placeholder for types 1 to 3, and other
         * types leave the image view unchanged.
         */
        object MessageItemBinder : OnItemBindListener<Message> {
            override fun bind(viewHolder: ItemViewHolder, item: Message?, position: Int) {
                item?.let {
                    TrackHelper.showMessage(item.id, item.type, item.title)
                }

                item?.let {
                    if (it.type == 1) {
                        viewHolder.getView<ImageView>(R.id.iv_head).loadUrlImage(
                            it.fromUserUrl, R.drawable.ic_system_notice,
                            isCircle = true
                        )
                    }
                }
                item?.let {
                    if (it.type == 2) {
                        viewHolder.getView<ImageView>(R.id.iv_head).loadUrlImage(
                            it.fromUserUrl, R.drawable.ic_system_message,
                            isCircle = true
                        )
                    }
                }
                item?.let {
                    if (it.type == 3) {
                        viewHolder.getView<ImageView>(R.id.iv_head).loadUrlImage(
                            it.fromUserUrl, R.drawable.default_bg_circle,
                            isCircle = true
                        )
                    }
                }
            }
        }
    }

}
