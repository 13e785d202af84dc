/*
 * Backs the screen that writes a new circle post or edits an existing one, choosing edit mode
 * whenever blogId is non-empty. Already-uploaded images and attachments from the loaded post sit
 * in pictureUrls and attachmentList, and new local picks sit in localMedia and attachmentFiles.
 * The refresh methods merge them, remote first, into the observable display lists and counts, and
 * removePicture depends on that order. Each mutator ends with updateCanSend so the bindable
 * canSend flag stays current. sendBlog uploads local images, then local files, on the IO
 * dispatcher, builds one AddBlogReq and sends it to either addBlog or editBlog.
 */
package com.evvomex.circle.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.evvomex.net.base.viewmodel.BaseViewModel
import com.evvomex.net.bean.SaDto
import com.evvomex.net.bean.circle.Tag
import com.evvomex.net.bean.circle.TagOut
import com.evvomex.net.bean.circle.blog.Attachment
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.PicUrl
import com.evvomex.net.bean.en.RoleType
import com.evvomex.net.bean.req.AddBlogReq
import com.evvomex.net.bean.req.BlogDetailReq
import app.imagepreview.ImageItem
import app.imagepreview.ImageSource
import analytics.tracking.TrackValue as PublishType
import analytics.tracking.EventTracker as StatTracker
import app.track.event.EventTracker
import app.track.event.SensorsTracker
import com.evvomex.base.oss.UploadUtil
import app.config2.UserManager
import app.circle.util.CircleLiveData
import app.blog.model.RefreshEvent as BlogChangedEvent
import app.media.source.MediaSource
import app.media.source.SourceType
import app.net.api.CircleApi
import app.net.ApiManager
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 发布话题 数据层
 */

class SendBlogModel(
    private val circleId: String?,
    private val blogId: String?,
    val roleType: RoleType?
) : BaseViewModel() {


    /**
     * Created on first use, so the API instance is built only when tags, detail or a send first
     * needs it.
     */
    private val circleApi by lazy { ApiManager.create(CircleApi::class.java) }

    // 标签集合
    val tagOuts = ObservableArrayList<TagOut>()

    // 帖子内容
    private var content = ""

    // 本地图片 url
    var localMedia = ArrayList<LocalMedia>()

    // 本地附件 url
    val attachmentFiles = LinkedHashSet<MediaSource>()

    // 推文 url
    val referUrl = ObservableField<String>()

    // 推文 图标地址
    val referIcon = ObservableField<String>()

    // 推文 标题
    val referTitle = ObservableField<String>()

    // 话题 详情
    val blogLiveData = MutableLiveData<Blog>()

    // 显示图片
    val pictureUrls = arrayListOf<ImageItem>()

    // 附件 用于显示文件
    val attachmentList = arrayListOf<MediaSource>()

    // 是否正在解析链接
    var parsingLink = ObservableBoolean(false)


    /**
     * In edit mode, compares the draft with the post held in blogLiveData. For example, a post
     * loaded with 3 pictures and one removed gives 2 != 3, so true. Any new local image or file
     * also counts as a change. Before the detail arrives, the value is null, so any content
     * differs and the result is true. In new mode, only text, local images and local files count;
     * a link preview alone does not.
     */
    fun hasChanges(content: String): Boolean {
        return if (!blogId.isNullOrEmpty()) {
            // 文字变化 true
            if (content != blogLiveData.value?.content) true
            // 图片列表长度变化 true
            else if (pictureUrls.size != blogLiveData.value?.picUrls?.size ?: -1 || localMedia.size > 0) true
            // 附件变化 true
            else if (attachmentList.size != blogLiveData.value?.attachments?.size ?: -1 ||
                    attachmentFiles.size > 0
            ) true
            // 推文连接变化 true
            else referUrl.get() != blogLiveData.value?.referUrl
        } else {
            // 初始状态校验
            !(content.isEmpty() && localMedia.isEmpty() && attachmentFiles.isEmpty())
        }
    }


    // 显示要展示的图片列表
    val pictureItems = ObservableArrayList<ImageItem>()

    // 展示的附件
    val attachmentItems = ObservableArrayList<MediaSource>()

    // 图片个数
    val pictureCount = ObservableInt(0)

    // 附件个数
    val attachmentCount = ObservableInt(0)


    /**
     * The result is true when there is nothing to send. Whitespace-only text with no media, files
     * or link gives true, because isBlank treats whitespace as empty.
     */
    fun updateCanSend(): Boolean {
        val canSend = content.isBlank() &&
            localMedia.isEmpty() &&
            pictureUrls.isEmpty() &&
            attachmentList.isEmpty() &&
            attachmentFiles.isEmpty() &&
            referUrl.get().isNullOrEmpty()
        this.canSend.set(canSend)
        return canSend
    }

    // 为 true 时没有可发送的内容
    val canSend = ObservableBoolean(true)


    /**
     * The position indexes the combined list built by refreshPictureItems, with remote items
     * first. With 2 remote and 3 local, position 3 maps to localMedia index 1. Only the counter
     * changes here; pictureItems is rebuilt only when refreshPictureItems runs.
     */
    fun removePicture(position: Int) {
        if (position < pictureUrls.size) {
            pictureUrls.removeAt(position)
        } else {
            val l = position - pictureUrls.size
            if (l in 0 until localMedia.size) {
                localMedia.removeAt(l)
            }
        }
        pictureCount.set(pictureCount.get() - 1)
        updateCanSend()
    }

    /**
     * Remote attachments come first and local files after. Since attachmentFiles is a
     * LinkedHashSet, local files keep the order they were picked and a duplicate pick is stored
     * once.
     */
    fun refreshAttachmentItems() {
        attachmentItems.clear()
        attachmentItems.addAll(attachmentList)
        attachmentItems.addAll(attachmentFiles)
        attachmentCount.set(
            attachmentItems.size
        )
        updateCanSend()
    }


    /**
     * Local images are shown from their compressPath, so the view shows the same compressed file
     * that is later uploaded.
     */
    fun refreshPictureItems() {
        // 本地图片
        val picLocalUrls = arrayListOf<ImageItem>()
        localMedia.forEach {
            val imageItem = ImageItem()
                .apply {
                    type = ImageSource.LOCALIMAGE
                    path = it.compressPath
                }
            picLocalUrls.add(imageItem)
        }

        pictureItems.clear()
        pictureItems.addAll(pictureUrls)
        pictureItems.addAll(picLocalUrls)
        pictureCount.set(pictureItems.size)
        updateCanSend()
    }

    /**
     * Returns at once while a link is still being parsed, so that a request never goes out with
     * refer fields that are half filled.
     */
    fun sendBlog(content: String, tagList: ArrayList<Tag>) {
        if (parsingLink.get()) {
            toast("链接解析中，请稍后")
            return
        }

        val trackState =
            if (blogId.isNullOrEmpty()) PublishType.push
            else PublishType.edit

        StatTracker
            .clickThemePost(
                circleId,
                null,
                localMedia.size + pictureUrls.size,
                attachmentFiles.size + attachmentList.size,
                tagList.size,
                trackState.value
            )

        // Tag names are collected once and reused by the event tracker and by buildSaDto.
        val tagNames = arrayListOf<String>()
        tagList.forEach {
            tagNames.add(it.tagName)
        }

        val circleName = CircleLiveData.instance.value?.name
        if (blogId.isNullOrEmpty()) {
            EventTracker.trackCirclePostPublishClick(
                circleId,
                circleName,
                null,
                content,
                pictureUrls.size + localMedia.size,
                attachmentFiles.size + attachmentList.size,
                tagNames,
                tagNames.size
            )
        } else {
            EventTracker.trackCirclePostUpdateClick(
                circleId,
                circleName,
                blogId,
                content,
                pictureUrls.size + localMedia.size,
                attachmentFiles.size + attachmentList.size,
                tagNames,
                tagNames.size
            )
        }

        // Loading is shown before the coroutine starts. It is hidden either by the complete
        // callback of the launched request or by the finally block when no request was launched.
        showLoadingUI(true)

        // The content parameter is used for the request, not the content field that feeds
        // updateCanSend.
        viewModelScope.launch(Dispatchers.IO) {
            var requestLaunched = false
            try {
                // 已上传的图片
                val picUrls = arrayListOf<PicUrl>()
                // Remote images are sent back with their stored size, so an edit keeps pictures
                // the user did not remove.
                pictureUrls.forEach {
                    picUrls.add(PicUrl(picUrl = it.path, width = it.width, height = it.height))
                }

                // 上传本地图片
                if (localMedia.size > 0) {
                    // Width and height are read from localMedia at the same index, so the upload
                    // result must list files in the order they were given.
                    val result = UploadUtil.uploadImages(localMedia)
                    if (result.success == true) {
                        result.files.forEachIndexed { index, file ->
                            picUrls.add(
                                PicUrl(
                                    picUrl = file.url,
                                    width = localMedia[index].width,
                                    height = localMedia[index].height
                                )
                            )
                        }
                    }
                    // On failure, the coroutine returns with requestLaunched still false, so
                    // finally hides the loading UI and nothing is sent.
                    if (result.success != true) {
                        toast("上传图片失败，请重新上传")
                        return@launch
                    }
                }

                // 已上传的附件
                val attachments = arrayListOf<Attachment>()
                attachmentList.forEach {
                    val attachment = Attachment(attachmentUrl = it.url)
                    attachment.size = it.size
                    attachment.setFileName(it.name)
                    attachments.add(attachment)
                }

                // 上传本地附件
                if (attachmentFiles.size > 0) {
                    val files = arrayListOf<File>()
                    // Sources without a file are skipped, so the upload may carry fewer files than
                    // attachmentFiles holds.
                    attachmentFiles.forEach { source ->
                        source.file?.let { files.add(it) }
                    }
                    val result = UploadUtil.uploadFiles(files)
                    if (result.success == true) {
                        result.files.forEach { file ->
                            val attachment = Attachment(attachmentUrl = file.url)
                            attachment.size = file.size
                            file.fileName?.let { attachment.setFileName(it) }
                            attachments.add(attachment)
                        }
                    }
                    if (result.success != true) {
                        toast("上传文件失败，请重新尝试")
                        return@launch
                    }
                }

                val addBlogReq = AddBlogReq(content = content)
                circleId?.let { addBlogReq.circleId = it }
                addBlogReq.userId = UserManager.currentUser().id
                addBlogReq.tagList = tagList
                addBlogReq.listBlogPic = picUrls
                addBlogReq.attachments = attachments
                addBlogReq.referUrl = referUrl.get()
                addBlogReq.referTitle = referTitle.get()
                addBlogReq.referIcon = referIcon.get()
                addBlogReq.shenceDto = buildSaDto(addBlogReq, tagNames)

                // Empty and null blogId both mean a new post; otherwise the same request is sent
                // to editBlog with its id set.
                if (TextUtils.isEmpty(blogId)) {
                    // The qualifier selects the ViewModel's request helper; inside this coroutine
                    // a bare launch would resolve to the coroutine scope's launch.
                    this@SendBlogModel.launch(
                        request = { circleApi.addBlog(addBlogReq) },
                        success = {
                            toast("发送成功")
                            EventBus.getDefault().post(BlogChangedEvent())
                            finish()
                        },
                        error = {
                            if (it.code == 900) {
                                // Code 900 gets a blocking dialog instead of a toast; all other
                                // errors show the server message.
                                dialogTip("你发布的内容违规哦，请检查修改之后再发布。")
                            } else {
                                toast(it.displayMessage)
                            }
                        },
                        complete = { showLoadingUI(false) }
                    )
                } else {
                    // editBlog receives the post id in the same request object that addBlog uses.
                    addBlogReq.id = blogId
                    this@SendBlogModel.launch(
                        request = { circleApi.editBlog(addBlogReq) },
                        success = {
                            toast("修改成功")
                            EventBus.getDefault().post(BlogChangedEvent())
                            finish()
                        },
                        error = {
                            if (it.code == 900) {
                                dialogTip("你发布的内容违规哦，请检查修改之后再发布。")
                            } else {
                                toast(it.displayMessage)
                            }
                        },
                        complete = { showLoadingUI(false) }
                    )
                }
                // This is set only after a request is handed off, so an exception thrown earlier
                // leaves the loading UI to the finally block.
                requestLaunched = true
            } catch (e: Exception) {
                // 异常时提示，请求未发出时在 finally 中关闭加载
                toast("发送失败，请重试")
            } finally {
                if (!requestLaunched) showLoadingUI(false)
            }
        }
    }


    /**
     * Stores the text only for updateCanSend; sendBlog takes its text as an argument.
     */
    fun setContent(content: String) {
        this.content = content
        updateCanSend()
    }

    fun setReferUrl(url: String) {
        referUrl.set(url)
        updateCanSend()
    }


    /**
     * SensorsTracker.getSaDto may return null, so every field write is null-safe and null may be
     * returned.
     */
    private fun buildSaDto(addBlogReq: AddBlogReq, tagName: List<String>?): SaDto? {
        // Numeric fields are copied as literals. operate_type is written only in edit mode, and
        // limitfree_type only once the post detail has loaded.
        val dto = SensorsTracker.getSaDto()
        dto?.content_type = 0
        dto?.circle_id = circleId
        dto?.circle_name = CircleLiveData.instance.value?.name
        dto?.content_id = blogId
        if (!blogId.isNullOrEmpty()) {
            dto?.operate_type = 4
        }
        dto?.content_title = EventTracker.truncateContent(addBlogReq.content)
        dto?.img_count = addBlogReq.listBlogPic.size
        addBlogReq.attachments?.let { dto?.file_count = it.size }
        dto?.tag_list = tagName
        tagName?.let { dto?.tag_count = it.size }
        dto?.author_id = UserManager.currentUser().id
        dto?.author_name = UserManager.currentUser().name
        blogLiveData.value?.let {
            dto?.limitfree_type = if (it.isFree) 1 else 0
        }
        return dto
    }


    // 加载标签数据
    fun loadTagList() {
        // Tags load only when a circle id exists. Results are appended without clearing, so each
        // call adds to tagOuts.
        circleId?.let { id ->
            launch(
                request = {
                    circleApi.tagList(id, roleType = roleType?.roleType)
                },
                success = {
                    tagOuts.addAll(it)
                }
            )
        }
    }

    // 加载话题详情按
    fun loadBlogDetail() {
        // Remote images and attachments are appended to the existing lists, so this is meant to
        // run once per model.
        showLoadingUI(true)
        launch(
            request = { circleApi.blogDetail(BlogDetailReq(circleId = circleId, blogId = blogId)) },
            success = { blog ->
                // 图片
                blog.picUrls?.forEach { picUrl ->
                    pictureUrls.add(ImageItem().apply {
                        // Images from the server are marked NETIMAGE and keep their width and
                        // height, which sendBlog sends back unchanged.
                        this.path = picUrl.picUrl
                        this.type = ImageSource.NETIMAGE
                        this.width = picUrl.width
                        this.height = picUrl.height
                    })
                }

                // 附件
                blog.attachments?.forEach { attachment ->
                    attachmentList.add(MediaSource().apply {
                        this.url = attachment.attachmentUrl
                        this.name = attachment.getFileName()
                        // Marked NETFILE so the view can tell uploaded attachments from local
                        // files.
                        this.type = SourceType.NETFILE
                        this.size = attachment.size
                    })
                }

                // 推文
                referTitle.set(blog.referTitle)
                referIcon.set(blog.referIcon)
                referUrl.set(blog.referUrl)


                refreshPictureItems()
                refreshAttachmentItems()

                this.blogLiveData.value = blog
            },
            complete = { showLoadingUI(false) }
        )
    }


    /**
     * Clearing the URL alone would decide canSend; the title and icon are cleared as well so that
     * no stale preview is sent.
     */
    fun clearRefer() {
        referUrl.set(null)
        referTitle.set(null)
        referIcon.set(null)
        updateCanSend()
    }


    /**
     * Tags load whenever a circle id exists. Detail loads only in edit mode, and it fills the
     * remote lists that hasChanges compares against.
     */
    override fun onCreate() {
        super.onCreate()
        loadTagList()
        if (!TextUtils.isEmpty(blogId)) loadBlogDetail()
    }

}
