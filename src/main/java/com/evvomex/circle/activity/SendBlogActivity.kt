/*
 * Runs the screen for creating or editing a circle post. The topic, post and role from the route
 * build the view model, which owns the pictures, attachments, tags and link reference. The
 * activity puts adapters over the view model's lists and passes each user action back to it:
 * gallery results, file picks, deletions, tag taps, text edits and link submission. It then asks
 * the view model to rebuild its item lists. The tag and emoji check boxes switch between a tag
 * panel, an emoji panel and the soft keyboard, changing the window's soft input mode each time.
 * Sending collects Tag spans from the editor with the text, and leaving asks for confirmation when
 * the view model reports changes.
 */
package com.evvomex.circle.activity

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.evvomex.base.base.activity.BaseFileSelectedActivity
import com.evvomex.base.view.YCFlexboxLayoutManager
import com.evvomex.circle.R
import com.evvomex.circle.viewmodel.SendBlogModel
import com.evvomex.common.EmptyView
import com.evvomex.net.bean.circle.Tag
import com.evvomex.net.bean.circle.TagOut
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.en.RoleType
import com.evvomex.rich.richtext.RichEditText
import com.evvomex.rich.wx.keyboard.WxKeyBoardLayout
import app.imagepreview.FilterImageAdapter
import app.imagepreview.ImageItem
import app.imagepreview.OnImageDeleteListener
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemBindListener
import adapter.delegate.source.OnItemClickListener
import analytics.tracking.EventTracker
import analytics.tracking.TrackValue
import app.blog.share.LinkEditDialog
import com.evvomex.res.BR
import app.circle.binding.SendBlogBinding
import app.media.source.MediaSource
import app.media.source.SourceType
import app.common.FileType
import app.common.FileTypeUtils
import app.common.PhoneMasker
import app.common.ScreenUtils
import app.common.SpUtils
import app.dialog.ConfirmDialog
import app.rich.RichSpan
import app.rich.ext.rich
import linkpreview.LinkPreview
import linkpreview.bean.LinkPreviewData
import linkpreview.callback.LinkPreviewCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

@Route(path = "/circle/sendTopic")
class SendBlogActivity : BaseFileSelectedActivity<SendBlogModel, SendBlogBinding>() {
    /**
     * Filled from the "id" route extra and handed to the view model in getViewModelInstance, so it
     * must be injected before the view model is created.
     */
    @JvmField
    @Autowired(name = "id")
    var topicId: String = ""
    /**
     * An empty value selects the "new" title in initView; a non-empty one selects the "edit"
     * title.
     */
    @JvmField
    @Autowired
    var blogId: String = ""

    /**
     * Stays GENERAL when the route carries no "roleType" extra.
     */
    @JvmField
    @Autowired(name = "roleType")
    var roleType: RoleType = RoleType.GENERAL

    /**
     * These adapters share the view model's own lists, so a change to those lists shows only after
     * a refresh or a notify call.
     */
    private val imageAdapter by lazy { FilterImageAdapter(this, viewModel.pictureItems) }
    private val fileAdapter by lazy {
        SimpleListAdapter(
            viewModel.attachmentItems, BR.file, R.layout.item_chose_file
        )
    }
    private val tagAdapter by lazy {
        SimpleListAdapter(
            viewModel.tagOuts, BR.tagOut, R.layout.item_tag_sen_blog
        )
    }

    /**
     * Submitted links go to LinkSubmitListener, which checks them and starts the preview load.
     */
    private val linkDialog by lazy { LinkEditDialog(this, LinkSubmitListener()) }
    /**
     * The one-time hint shown above the link button from onWindowFocusChanged.
     */
    private val tipView by lazy { layoutInflater.inflate(R.layout.pop_url_add_tip, null) }
    private val tipPopup by lazy {
        PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBackClick() {
        confirmExit()
    }

    override fun initView() {
        titleView.text = if (blogId.isNullOrEmpty()) "新建主题" else "编辑主题"
        binding?.sendBlogModel = viewModel
        observeBlog()
        bindMediaButtons()
        //图片列表
        findViewById<RecyclerView>(R.id.recycler_view_image).let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = imageAdapter
            // Only the removed position is passed on; the view model removes the matching picture.
            imageAdapter.setOnDelPicClickListener(object : OnImageDeleteListener {
                override fun onImageRemoved(list: MutableList<ImageItem>, removePosition: Int) {
                    viewModel.removePicture(removePosition)
                }
            })
        }
        //文件列表
        findViewById<RecyclerView>(R.id.recycler_view_file).let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            fileAdapter.bindListener = (object : OnItemBindListener<MediaSource> {
                override fun bind(holder: ItemViewHolder, t: MediaSource, position: Int) {
                    holder.setOnClickListener(R.id.iv_del, View.OnClickListener {
                        // Positions below attachmentList's size are treated as existing entries
                        // and removed by index. Any other position is removed from attachmentFiles
                        // by value. For example, with 2 listed entries and 1 picked file, position
                        // 2 removes the file through remove(t).
                        if (position < viewModel.attachmentList.size) {
                            viewModel.attachmentList.removeAt(position)
                        } else {
                            viewModel.attachmentFiles.remove(t)
                        }
                        viewModel.refreshAttachmentItems()
                    })
                }

            })
            it.adapter = fileAdapter
        }
        //标签列表
        findViewById<RecyclerView>(R.id.recycler_view_tag).let {
            it.layoutManager = YCFlexboxLayoutManager(this, 0, 1)
            // Shown while the view model's tag list is empty.
            tagAdapter.emptyView = EmptyView(this, 0, "暂无标签")
            it.adapter = tagAdapter
            tagAdapter.clickListener = object : OnItemClickListener<TagOut> {
                override fun onItemClick(item: TagOut, position: Int) {
                    // Copies the TagOut fields into a Tag span. The send handler later collects
                    // these spans from rangeList and sends them as the post's tags.
                    val tag = Tag().apply {
                        this.tagId = item.id
                        this.tagName = item.tagName
                        this.allUser = item.allUser
                        this.ownerTag = item.ownerTag
                        this.timeLine = item.timeLine
                        this.sort = item.sort
                        this.circleId = item.circleId
                    }
                    findViewById<RichEditText>(R.id.et_content).insertTopic(tag)
                }
            }
        }
        //表情栏
        findViewById<WxKeyBoardLayout>(R.id.emoji_keyboard).apply {
            // Emoji picks are typed into the same editor that the send handler reads.
            setTouchEditText(this@SendBlogActivity.findViewById(R.id.et_content))
        }
        //内容变化时同步到 viewModel
        findViewById<RichEditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Each edit pushes the whole current text to the view model, not just the changed
            // range.
            override fun afterTextChanged(text: Editable?) {
                text?.apply {
                    viewModel.setContent(this.toString())
                    return
                }
            }

        })

    }

    override fun onFileSelected(file: File) {
        // Only DOC, XLS, PPT, PDF and IMAGE types are accepted; any other type shows a toast and
        // nothing is added.
        if (FileTypeUtils.getFileType(file) != FileType.DOC && FileTypeUtils.getFileType(file) != FileType.XLS && FileTypeUtils.getFileType(file) != FileType.PPT && FileTypeUtils.getFileType(file) != FileType.PDF && FileTypeUtils.getFileType(file) != FileType.IMAGE) {
            showToast("不支持的文件格式")
            return
        }
        // File equality compares pathnames, so picking the same path twice is rejected, while a
        // copy at another path is not.
        for (source in viewModel.attachmentFiles) {
            if (source.file == file) {
                showToast("不能选择相同的文件")
                return
            }
        }
        // New picks are appended after any attachments already present, and the item list is then
        // rebuilt.
        viewModel.attachmentFiles.add(MediaSource(type = SourceType.LOCALFILE, file = file))
        viewModel.refreshAttachmentItems()
    }

    override fun onGalleryResult(result: MutableList<LocalMedia>?) {
        // A null result leaves the selection alone; a non-null one replaces localMedia rather than
        // appending to it.
        result?.apply {
            viewModel.localMedia.clear()
            viewModel.localMedia += this
            viewModel.refreshPictureItems()
            this@SendBlogActivity.imageAdapter.notifyDataSetChanged()
        }
    }

    override fun onGalleryCancel() {}

    /**
     * Reads the injected route fields, so it depends on injection having already run.
     */
    override fun getViewModelInstance(): SendBlogModel = SendBlogModel(topicId, blogId, roleType)
    override fun onFileSelectFailed() {

    }

    //收起软键盘，显示表情面板
    fun showEmojiKeyboard() {
        // ADJUST_NOTHING stops the window resizing while the keyboard hides and the panel takes
        // its place.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(findViewById<RichEditText>(R.id.et_content).windowToken, 0)
        findViewById<LinearLayout>(R.id.ll_tag).visibility = View.GONE
        findViewById<WxKeyBoardLayout>(R.id.emoji_keyboard).visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.activity_send_blog
    override fun onBackPressed() {
        confirmExit()
    }

    override fun onResume() {
        // Listeners are attached again on every resume, each replacing the previous one on the
        // same view.
        super.onResume()
        //获取焦点
        findViewById<RichEditText>(R.id.et_content).requestFocus()
        bindInputToggles()
        //发送
        findViewById<TextView>(R.id.btn_send).setOnClickListener {
            hideKeyboard()
            val editText = findViewById<RichEditText>(R.id.et_content)
            // Only spans that are Tag instances are sent; any other kind of RichSpan in rangeList
            // is left out.
            val tags = arrayListOf<Tag>().apply {
                for (richSpan in editText.rangeList) {
                    if (richSpan is Tag) {
                        this.add(richSpan)
                    }
                }
            }
            viewModel.sendBlog(editText.text.toString(), tags)

        }
    }


    //首次进入时提示可添加链接，5秒后自动关闭
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flag is stored before the popup is shown, so the hint appears at most once while the
        // preference holds true.
        if (SpUtils.getCommonValue("AddUrlTipShow", false) as Boolean)
            return
        SpUtils.putCommonValue("AddUrlTipShow", true)
        tipPopup.setBackgroundDrawable(ColorDrawable())
        tipPopup.isTouchable = true
        tipPopup.isOutsideTouchable = true
        val anchorView = findViewById<ImageView>(R.id.btn_link)
        // Centres a tip taken to be 121dp wide over the anchor. For example, if 121dp is 363px and
        // the anchor is 99px wide, xOff = -(363 - 99) / 2 = -132.
        val xOff = -(ScreenUtils.dpToPxInt(121) - anchorView.width) / 2
        // Lifts the popup above the anchor by the anchor's height plus 34dp.
        val yOff: Int = -(anchorView.height + ScreenUtils.dpToPxInt(34))
        PopupWindowCompat.showAsDropDown(
            tipPopup,
            anchorView,
            xOff,
            yOff,
            Gravity.TOP
        )
        // Waits five seconds on an IO thread, then dismisses on the main thread. The wait runs in
        // the view model's scope, so it stops if that scope is cancelled.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            Thread.sleep(5000)
            withContext(Dispatchers.Main) {
                tipPopup.dismiss()
            }
        }

    }

    private fun observeBlog() {
        viewModel.blogLiveData.observe(this, Observer<Blog> {
            findViewById<RichEditText>(R.id.et_content).apply {
                // Rebuilds the editor text from the loaded content and its tag list; the list
                // adapters are then told to redraw.
                rich(it.content, it.tags)
            }
            imageAdapter.notifyDataSetChanged()
            fileAdapter.notifyDataSetChanged()
        })
    }

    //媒体相关按钮
    private fun bindMediaButtons() {
        //图片
        findViewById<ImageView>(R.id.btn_img).setOnClickListener {
            EventTracker.instance.clickThemeToolbar(TrackValue.image.value)
            // Remaining picture slots are 9 minus the pictures already held as URLs; with 3 URLs
            // the gallery allows 6 more.
            val count = 9 - viewModel.pictureUrls.size
            openGallery2(viewModel.localMedia, count)
        }
        //文件
        findViewById<ImageView>(R.id.btn_file).setOnClickListener {
            EventTracker.instance.clickThemeToolbar(TrackValue.file.value)
            openFilePicker()
        }
        //链接
        findViewById<ImageView>(R.id.btn_link).setOnClickListener {
            linkDialog.show()
        }
    }

    override fun provideToken(): String = "circlePost"

    inner class LinkSubmitListener : LinkEditDialog.LinkListener {
        override fun onSubmit(link: String) {
            // Accepts http, https, ftp or file schemes, and rejects a link whose last character is
            // one of . , ; : ! ?
            if (!PhoneMasker.matches(link, "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")) {
                showToast("无法识别，请输入以http或https开头的链接")
                return
            }
            // parsingLink stays true until one of the preview callbacks resets it.
            viewModel.parsingLink.set(true)
            viewModel.setReferUrl(link)
            LinkPreview.load(this@SendBlogActivity, link, object : LinkPreviewCallback {
                override fun onFailed() {
                    // On failure the raw link is used as the title, so the reference still has
                    // visible text.
                    viewModel.setReferUrl(link)
                    viewModel.referTitle.set(link)
                    viewModel.parsingLink.set(false)
                }

                override fun onSuccess(link: LinkPreviewData?) {
                    // A null preview sets both the icon and the title to null.
                    viewModel.referIcon.set(link?.iconUrl)
                    viewModel.referTitle.set(link?.title)
                    viewModel.parsingLink.set(false)
                }

            })
        }
    }

    /**
     * 绑定标签/表情切换逻辑
     */
    private fun bindInputToggles() {
        //输入框点击/触摸处理
        findViewById<RichEditText>(R.id.et_content).let { editText ->
            editText.setOnClickListener { showKeyboardAndHidePanels() }
            // Returning false leaves the touch to normal handling, so the click listener above
            // still runs.
            editText.setOnTouchListener(NoOpTouchListener)
        }

        //标签开关
        findViewById<CheckBox>(R.id.radio_tag).setOnCheckedChangeListener { _, checked ->
            EventTracker.instance.clickThemeToolbar(TrackValue.tag.value)
            if (checked) {
                // 选中标签，取消表情
                findViewById<CheckBox>(R.id.radio_emoji).isChecked = false
                showTagPanel()
            } else {
                // 取消标签，如果选中表情则弹出表情，否则收起面板
                if (findViewById<CheckBox>(R.id.radio_emoji).isChecked) showEmojiKeyboard() else showKeyboardAndHidePanels()
            }
        }
        //表情开关
        findViewById<CheckBox>(R.id.radio_emoji).setOnCheckedChangeListener { _, checked ->
            EventTracker.instance.clickThemeToolbar(TrackValue.emoji.value)
            if (checked) {
                findViewById<CheckBox>(R.id.radio_tag).isChecked = false
                showEmojiKeyboard()
            } else {
                // Mirrors the tag listener: unchecking emoji falls back to the tag panel if tag is
                // still checked, otherwise to the keyboard.
                if (findViewById<CheckBox>(R.id.radio_tag).isChecked) showTagPanel() else showKeyboardAndHidePanels()
            }
        }
    }

    //确认退出
    private fun confirmExit() {
        // The current editor text is compared by the view model; when it reports changes, leaving
        // needs the dialog's confirm action.
        if (viewModel.hasChanges(findViewById<RichEditText>(R.id.et_content).text.toString())) {
            ConfirmDialog(this).showWithActions("退出后内容将无法保留", {
                exitPage()
            })
        } else {
            exitPage()
        }
    }

    // 面板显示辅助
    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(findViewById<RichEditText>(R.id.et_content).windowToken, 0)
    }
    //收起软键盘，显示标签面板
    private fun showTagPanel() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(findViewById<RichEditText>(R.id.et_content).windowToken, 0)
        findViewById<LinearLayout>(R.id.ll_tag).visibility = View.VISIBLE
        findViewById<WxKeyBoardLayout>(R.id.emoji_keyboard).visibility = View.GONE
    }

    private fun showKeyboardAndHidePanels() {
        findViewById<LinearLayout>(R.id.ll_tag).visibility = View.GONE
        findViewById<WxKeyBoardLayout>(R.id.emoji_keyboard).visibility = View.GONE
        // Unchecking a checked box fires its listener, which calls back into this method. The
        // second pass finds both boxes already unchecked, so no listener fires again and the calls
        // stop there.
        findViewById<CheckBox>(R.id.radio_tag).isChecked = false
        findViewById<CheckBox>(R.id.radio_emoji).isChecked = false
        // ADJUST_RESIZE lets the keyboard shrink the layout again after a panel has used
        // ADJUST_NOTHING.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val input = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.showSoftInput(findViewById(R.id.et_content), 0)
    }

    /**
     * Returns false for every event, so attaching it consumes no touches.
     */
    private object NoOpTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?) = false
    }
}
