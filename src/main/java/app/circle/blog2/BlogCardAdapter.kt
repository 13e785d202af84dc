/*
 * Binds one feed card for a blog post of type 0 or 4, filling avatar, name, role badge, time, rich
 * text with tag links, images, attachments, quoted posts, links, replies and likes, then wiring
 * clicks to navigation, sharing and liking. Flags passed to the constructor decide which parts
 * show and how taps behave, and stay fixed for the adapter's lifetime. Like and share-menu actions
 * go through one BlogOperateVm scoped to the activity, which receives the adapter's current items
 * before each call. Each bind and click also reports through both trackers, using the page, module
 * and source values given at construction.
 */
package app.circle.blog2

import analytics.tracking.EventTracker as AnalyticsTracker
import analytics.tracking.TrackValue
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.blog.share.ShareDialog
import app.blog.share.ShareDialog2
import app.common.ScreenUtils
import app.config2.AppConfig
import app.config2.UrlConfig
import app.config2.UserManager
import app.gallery.ImageInfo
import app.info.UrlUtils
import app.navigator.CircleNavigator
import app.navigator.FileNavigator
import app.navigator.LoginNavigator
import app.navigator.SearchNavigator
import app.navigator.WebNavigator
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SearchTracker
import app.ui.style.loadUrlImage
import app.ui.text.ClickableLinkMovementMethod
import app.ui.text.ItemSpaceDecoration
import app.ui.text.LinkClickableSpan
import app.ui.text.ResourceDrawableSpan
import adapter.delegate.AdapterDelegate
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import com.evvomex.base.oss.OssManager as OssHelper
import com.evvomex.common.vm.BlogOperateVm
import com.evvomex.net.bean.circle.Tag
import com.evvomex.net.bean.circle.blog.Attachment
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.Reply
import com.evvomex.net.bean.en.RoleType
import com.evvomex.ninegrid.NineGridView
import com.evvomex.res.BR
import com.evvomex.res.R
import androidx.lifecycle.ViewModelProvider

/**
 * Subclasses must supply what AdapterDelegate leaves abstract, and may override the open bind
 * methods to change how the user name, images, attachments or content are drawn.
 */
abstract class BlogCardAdapter(
    val activity: FragmentActivity,
    private val selectable: Boolean,
    private val showCircle: Boolean,
    private val viewMode: Int,
    private val syncOnStart: Boolean,
    private val showRoleType: Boolean,
    private val hideComment: Boolean,
    val sourcePage: TrackValue?,
    val trackPage: String?,
    val trackModule: String?,
    val trackSource: String?
) : AdapterDelegate<Blog>() {

    /**
     * Returns the binding variable id BR.blog as this delegate's item type.
     */
    override fun getItemType(): Int {
        return BR.blog
    }

    /**
     * A single decoration instance is shared by every attachment list this adapter binds, so
     * bindAttachments removes it before adding it to avoid stacking duplicates on rebinds.
     */
    private val itemDecoration =
        ItemSpaceDecoration(1, -1, ScreenUtils.dpToPxInt(10))

    /**
     * Obtained from the activity's ViewModelProvider, so every adapter in the same activity shares
     * this instance.
     */
    private val operateVm: BlogOperateVm by lazy {
        ViewModelProvider(activity).get(BlogOperateVm::class.java)
    }

    /**
     * Reading operateVm here creates the view model at construction, registers it on the activity
     * lifecycle and sets inCircle from syncOnStart before any bind.
     */
    init {
        activity.lifecycle.addObserver(operateVm)
        operateVm.inCircle = syncOnStart
    }

    // Only blog types 0 and 4 are handled here, and not when topUi is set.
    override fun matches(item: Blog?, position: Int): Boolean {
        // A null item gives a null type, which matches neither 0 nor 4, so null is rejected here.
        if (item?.type != 0 && item?.type != 4) {
            return false
        }
        return item?.topUi != true
    }

    /**
     * Binds each card section in turn, then attaches click listeners that capture this item, so a
     * recycled holder always gets listeners for its current item.
     */
    override fun bind(holder: ItemViewHolder, item: Blog, position: Int) {
        super.bind(holder, item, position)
        EventTracker.trackItemShow(item, trackPage, trackModule, trackSource)
        bindUserName(item, holder)

        val ivHead = holder.findView<ImageView>(R.id.iv_head)
        ivHead.loadUrlImage(
            url = OssHelper
                .buildUrl(item.avatarUrl, AppConfig.smallAvatarDir),
            placeholder = R.drawable.default_head,
            isCircle = true
        )

        bindRoleType(holder, item)

        bindTime(holder, item)

        bindContent(holder, item)

        bindImages(holder, item)

        bindAttachments(holder, item)

        bindReferList(holder, item)

        bindReferLink(holder, item)

        bindReplies(holder, item)

        bindPraiseList(item, holder)

        holder.setVisible(R.id.share_more, selectable)

        bindSelected(holder, item)

        bindCircleButton(holder, item)

        bindCommentVisibility(holder)

        holder.setOnClickListener(R.id.ll_content) {
            openBlogDetail(item)
        }

        holder.setOnClickListener(R.id.ll_root) {
            openBlogDetail(item)
        }

        holder.setOnClickListener(R.id.iv_head) {
            openUserProfile(item)
        }

        holder.setOnClickListener(R.id.tv_name) {
            openUserProfile(item)
        }

        holder.setOnClickListener(R.id.share_more) {
            // The view model receives the adapter's current list before the dialog opens, so its
            // operations act on the same items this adapter shows.
            this.operateVm.blogList = items
            val dialog = ShareDialog(activity, this.operateVm)
            dialog.setShareContent(
                item.content,
                item.userName,
                item.avatarUrl, UrlUtils
                    .appendParam(UrlConfig.postDetailUrl, "", item.id)
            )
            dialog.bind(item, sourcePage?.value)
            AnalyticsTracker.clickFeedItemOther(sourcePage?.value, item, TrackValue.mixed_panel)
            AnalyticsTracker.showSharePanel(sourcePage?.value, TrackValue.content, item.type, item.id, item.title)

        }

        holder.setOnClickListener(R.id.btn_circle) {
            CircleNavigator.toCircleTemp(item.circleId)
            AnalyticsTracker.clickFeedItemOther(sourcePage?.value, item, TrackValue.circle, item.circleId, item.circleName)

        }

        holder.setOnClickListener(R.id.btn_share) {
            val dialog = ShareDialog2(activity)

            // Type 4 posts share the user name, then the content cut to 49 characters when it is
            // longer than 50, with the topic title as the second field. A 50-character text is
            // shared whole; an 80-character one shrinks to its first 49. Other types share the
            // full content, with circle and user name as the second field.
            if (item.type == 4) {
                dialog.setShareContent(
                    item.userName + "" + if ((item.content?.length ?: 0) > 50) {
                        item.content!!.substring(0, 49)
                    } else {
                        item.content ?: ""
                    },
                    "" + item.topicTitle,
                    item.avatarUrl,
                    UrlUtils.appendParam(UrlConfig.postDetailUrl, "", item.id)
                )
            } else {
                dialog.setShareContent(
                    item.content,
                    "" + item.circleName + " " + item.userName + "",
                    item.avatarUrl,
                    UrlUtils.appendParam(UrlConfig.postDetailUrl, "", item.id)
                )
            }

            dialog.showWithContent(sourcePage?.value, TrackValue.content, item.type, item.id, item.title)
            AnalyticsTracker.clickFeedItemTool(sourcePage?.value, item, TrackValue.share)

        }

        // Only logged-in users can like; the view model updates praise state on the shared list.
        holder.setOnClickListener(R.id.btn_like) {
            if (UserManager.isLoggedIn()) {
                this.operateVm.blogList = items
                this.operateVm.blogPraise(item)
                AnalyticsTracker.clickFeedItemTool(sourcePage?.value, item, TrackValue.praise)
            } else {
                LoginNavigator.toLoginHome()
                // Resets the toggle to the item's stored praise state, so a logged-out tap leaves
                // no change on the button.
                holder.setChecked(R.id.btn_like, item.isPraised())
            }
        }

        // The tier check gives vip precedence: vipType 1 reports vip even if isFree is true, then
        // free, else normal. openBlogDetail uses the same order, and both must stay in step.
        AnalyticsTracker.showFeedItem(sourcePage?.value, item.id, item.circleId, (if (item.vipType == 1) {
            TrackValue.vip
        } else if (item.isFree) {
            TrackValue.free
        } else {
            TrackValue.normal
        }).value,item.type,item.roleType?.roleType,item.goodType == 1)

    }

    /**
     * Shared by taps on the avatar and the name, so both open the same profile and fire the same
     * events.
     */
    fun openUserProfile(item: Blog) {
        CircleNavigator
            .toPersonHome(item.userId)
        EventTracker.trackItemClickProfile(item, trackPage, trackModule, trackSource)
        AnalyticsTracker.clickFeedItemOther(sourcePage?.value, item, TrackValue.user, item.userId, item.userName)

    }

    /**
     * Type 4 posts open pointDetailUrl with only the id and skip the feed click event; other types
     * open postDetailUrl with circle id, the view model's role and viewMode.
     */
    fun openBlogDetail(item: Blog) {
        EventTracker.trackItemClick(item, trackPage, trackModule, trackSource)
        if (item.type != 4) {
            WebNavigator
                .openWebWithRole(
                    UrlConfig.postDetailUrl,
                    item.id,
                    item.circleId,
                    operateVm.roleType2?.value,viewMode
                )
            val values = if(item.vipType==1){
                 TrackValue.vip.value
             }else if(item.isFree){
                 TrackValue.free.value
             }else {
                 TrackValue.normal.value
             }
            AnalyticsTracker.clickFeedItem(sourcePage?.value,  item.id, item.circleId, values,item.type,item.roleType?.roleType,item.goodType == 1)
        } else {
            WebNavigator.openWebWithId(AppConfig.pointDetailUrl, item.id)
        }
    }

    /**
     * Only hides; since hideComment never changes, recycled views never need showing again.
     */
    fun bindCommentVisibility(holder: ItemViewHolder) {
        if (hideComment) {
            holder.setVisible(R.id.frame_comment, false)
            holder.setVisible(R.id.divider, false)
        }
    }

    /**
     * The circle button needs both the showCircle flag and a non-empty circle name.
     */
    fun bindCircleButton(holder: ItemViewHolder, item: Blog) {
        holder.setVisible(
            R.id.btn_circle,
            showCircle && !item.circleName.isNullOrEmpty()
        )
    }

    /**
     * The selected tag shows only for posts with goodType 1, and only when selectable is on.
     */
    fun bindSelected(holder: ItemViewHolder, item: Blog) {
        if (item.goodType == 1 && selectable) {
            holder.setVisible(R.id.tag_selected, true)
        } else {
            holder.setVisible(R.id.tag_selected, false)
        }
    }

    /**
     * The badge shows only for OWNER or GUEST roles, and only when showRoleType is on.
     */
    fun bindRoleType(holder: ItemViewHolder, item: Blog) {
        if (showRoleType && (item.roleType == RoleType.OWNER || item.roleType == RoleType.GUEST)) {
            holder.setVisible(R.id.tv_roletype, true)
        } else {
            holder.setVisible(R.id.tv_roletype, false)
        }
    }

    /**
     * A non-blank intro goes before the formatted time, joined by two spaces; otherwise only the
     * time shows.
     */
    fun bindTime(holder: ItemViewHolder, item: Blog) {
        val time = if (!item.intro.isNullOrBlank()) {
            item.intro + "  " + item.cTimeFormat()
        } else {
            item.cTimeFormat()
        }
        holder.setText(R.id.tv_time, time)
    }

    /**
     * Passing !showRoleType as isLightText makes every name use the light color when role badges
     * are hidden, whatever the role.
     */
    open fun bindUserName(item: Blog, viewHolder: ItemViewHolder) {
        viewHolder.findView<TextView>(R.id.tv_name).let {
            it.text = item.userName
            it.setTextColor(
                Color.parseColor(
                    colorString(
                        item.userId,
                        item.roleType, !showRoleType
                    )
                )
            )
        }
    }

    /**
     * Builds one line: like icon, then each liker's name colored by role, then the total count
     * when it exceeds the names listed.
     */
    fun bindPraiseList(item: Blog, holder: ItemViewHolder) {
        if (item.praiseUserList.isNullOrEmpty()) {
            holder.setVisible(R.id.tv_good, false)
            return
        }
        // The single space gives the drawable span a one-character range, 0 to 1, to replace.
        val stringBuilder = SpannableStringBuilder(" ")

        stringBuilder.setSpan(
            ResourceDrawableSpan(
                activity,
                R.drawable.ic_like_yellow
            ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Spaces after the icon so it does not touch the first name.
        stringBuilder
            .append("  ")

        // Uses colorString without isLightText, so likers are always colored by role here, unlike
        // the author name.
        item.praiseUserList!!.forEachIndexed { index, user ->
            val spannableString = SpannableString(user.userName)
            spannableString.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        colorString(
                            user.userId,
                            user.roleType
                        )
                    )
                ),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (index > 0) {
                stringBuilder.append("")
            }
            stringBuilder.append(spannableString)
        }

        // Example: 3 names and starCount 10 append the count; starCount 3 appends nothing.
        if (item.starCount > item.praiseUserList!!.size) {
            val spannableString = SpannableString("" + item.starCount + "")
            spannableString.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        colorString(
                            "",
                            RoleType.GENERAL
                        )
                    )
                ),
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            stringBuilder.append(spannableString)
        }
        holder.findView<TextView>(R.id.tv_good).let {
            it.text = stringBuilder
            holder.setVisible(R.id.tv_good, true)
        }

    }

    /**
     * isLightText overrides any role, then OWNER and GUEST get their colors, and every other role
     * or null gets the default.
     */
    fun colorString(userId: String, roleType: RoleType?, isLightText: Boolean = false): String {
        if (isLightText) {
            return "#999999"
        }
        if (roleType == RoleType.OWNER) {
            return "#FF8550"
        }
        if (roleType == RoleType.GUEST) {
            return "#3D7EEB"
        }
        return "#333333"
    }

    /**
     * Hides the grid when the post has no pictures; otherwise preview is enabled in viewMode 1 or
     * for free posts.
     */
    open fun bindImages(holder: ItemViewHolder, item: Blog) {
        holder.findView<NineGridView>(R.id.images)?.run {
            if (item.picUrls.isEmpty()) {
                visibility = View.GONE
                return
            }
            setPreview(viewMode==1 || item.isFree)
            val listImages = arrayListOf<ImageInfo>()

            // Each ImageInfo pairs the OSS-processed URL from the blog bucket with the plain
            // absolute URL and the stored width and height.
            for (it in item.picUrls) {
                listImages.add(
                    ImageInfo(
                        OssHelper.buildUrl(
                            UrlUtils
                                .toAbsoluteUrl(it.picUrl), AppConfig.blogPicBucket
                        ),
                        UrlUtils
                            .toAbsoluteUrl(it.picUrl), it.width, it.height
                    )
                )
            }
            setImages(listImages)
            // This handler only records the tap in both trackers.
            setOnImageItemClickExt { context, gridView, index, list ->
                EventTracker.trackItemClickPic(item, trackPage, trackModule, trackSource)
                AnalyticsTracker.clickFeedItemOther(sourcePage?.value, item, TrackValue.image)

            }
        }

    }

    /**
     * The attachment list is rebuilt on every bind: visible only when attachments exist, given a
     * fresh layout manager and a new adapter each time.
     */
    open fun bindAttachments(holder: ItemViewHolder, item: Blog) {
        val attachmentsRecyclerView =
            holder.findView<RecyclerView>(R.id.recycler_view_files)
        attachmentsRecyclerView?.let { recycler ->
            recycler.itemAnimator = null

            if (item.attachments.isNotEmpty()) {
                recycler.visibility = View.VISIBLE

                recycler.layoutManager = LinearLayoutManager(activity)
                // Removing first keeps exactly one copy of the shared decoration on a recycled
                // RecyclerView.
                recycler.removeItemDecoration(itemDecoration)
                recycler.addItemDecoration(itemDecoration)

                val adapter = SimpleListAdapter(
                    item.attachments,
                    BR.attachment,
                    R.layout.item_circle_file
                )
                // In viewMode 1 a tap previews the file and reports its extension; in any other
                // mode it opens the post detail.
                if (viewMode == 1) {
                    adapter.setOnItemClickListener(object : OnItemClickListener<Attachment> {
                        override fun onItemClick(ele: Attachment?, position: Int) {
                            ele?.run {
                                FileNavigator.toFilePreview(
                                    attachmentUrl, getFileName()
                                )
                                // The type is the text after the last dot: report.pdf gives pdf. A
                                // URL with no dot returns the whole string.
                                val fileType = attachmentUrl.substringAfterLast(".")
                                EventTracker.trackItemClickFile(
                                    item,
                                    fileType,
                                    getFileName(),
                                    trackPage,
                                    trackModule,
                                    trackSource
                                )
                                AnalyticsTracker.clickFeedItemOther(sourcePage?.value, item, TrackValue.file,optionType = fileType)

                            }

                        }

                    })
                } else {
                    adapter.setOnItemClickListener(object : OnItemClickListener<Attachment> {
                        override fun onItemClick(ele: Attachment?, position: Int) {
                            openBlogDetail(item)
                        }

                    })
                }

                recycler.adapter = adapter
            } else {
                recycler.visibility = View.GONE
            }
        }
    }
    /**
     * Blank or null content hides the text view; otherwise richShow's spannable gets one clickable
     * span per tag.
     */
    open fun bindContent(holder: ItemViewHolder, item: Blog) {
        val content = item.content
        if (content.isNullOrBlank()) {
            holder.setVisible(R.id.tv_content, false)
        } else {
            holder.setVisible(
                R.id.tv_content,
                true
            )
            holder.findView<TextView>(R.id.tv_content).let {
                // richShow may return null; the length checks below then read 0, so no tag spans
                // are set and the text is empty.
                val stringBuilder = item.richShow()
                item.tags?.forEach { tag ->
                    val tagSpan = TagSpan()
                    tagSpan.listener = TagClickCallback(
                        tag,
                        item,
                        stringBuilder
                    )
                    // Both ends must lie strictly inside the text. With length 20, a tag from 5 to
                    // 12 is linked, but one ending at 20 is not.
                    if (tag.from < (stringBuilder?.length
                            ?: 0) && tag.to < (stringBuilder?.length ?: 0)
                    ) {
                        stringBuilder?.setSpan(
                            tagSpan,
                            tag.from,
                            tag.to,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // Without this movement method the view would not pass taps to the tag spans.
                it.movementMethod = ClickableLinkMovementMethod.getInstance()
                it.text = stringBuilder
            }
        }
    }


    /**
     * A referId of zero or less hides the quoted-post list; otherwise it shows one BlogRefAdapter
     * over referInfo.
     */
    fun bindReferList(holder: ItemViewHolder, item: Blog) {
        val referRecycler = holder.findView<RecyclerView>(R.id.recycler_view_refer)
        referRecycler?.run {
            if (item.referId <= 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(activity)
                // If referInfo is null the adapter is set to null, so the list stays visible but
                // empty.
                adapter = item.referInfo?.let {
                    BlogRefAdapter(
                        it,
                        item
                    )
                }
            }
        }
    }

    /**
     * The link preview shows only when referUrl is non-empty; the title falls back to the URL when
     * no title is given.
     */
    fun bindReferLink(holder: ItemViewHolder, item: Blog) {
        val referLink = holder.findView<View>(R.id.refer_link)
        referLink?.run {
            if (item.referUrl.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE

                (findViewById<View>(R.id.tv_refer_link_title) as TextView).run {
                    text = if (item.referTitle.isNullOrEmpty()) {
                        item.referUrl
                    } else {
                        item.referTitle
                    }
                }
                // With no icon the default image is used; otherwise the icon loads through OSS
                // with the same drawable as placeholder.
                if (item.referIcon.isNullOrEmpty()) {
                    (findViewById<View>(R.id.iv_refer_link_cover) as ImageView).setImageResource(R.drawable.default_refer)
                } else {
                    item.referIcon?.let {
                        (findViewById<View>(R.id.iv_refer_link_cover) as ImageView)
                            .loadUrlImage(
                                url = OssHelper
                                    .buildUrl(
                                        UrlUtils.toAbsoluteUrl(it),
                                        AppConfig.smallAvatarDir
                                    ),
                                placeholder = R.drawable.default_refer
                            )
                    }
                }
                // referUrl was checked non-empty above, in the same bind that set this listener.
                setOnClickListener {
                    WebNavigator.openWeb(
                        item.referUrl!!
                    )
                    EventTracker.trackItemClickRefer(
                        item,
                        trackPage,
                        trackModule,
                        trackSource
                    )
                }
            }
        }
    }

    /**
     * Replies show in a list only when present; tapping any reply opens the whole post detail.
     */
    fun bindReplies(holder: ItemViewHolder, item: Blog) {
        if (item.replyList.isNullOrEmpty()) {
            holder.setVisible(R.id.ll_reply, false)
            return
        }
        holder.setVisible(R.id.ll_reply, true)

        holder.findView<RecyclerView>(R.id.recycler_view_comment).let {
            // Item animations are turned off, since the list gets a new adapter on every bind.
            it.itemAnimator = null
            it.layoutManager = LinearLayoutManager(activity)
            val replyAdapter = SimpleListAdapter(item.replyList!!, BR.reply, R.layout.item_reply)
            replyAdapter.setOnItemClickListener(object : OnItemClickListener<Reply> {
                override fun onItemClick(ele: Reply, position: Int) {
                    openBlogDetail(item)
                }

            })
            it.adapter = replyAdapter
        }

    }

    /**
     * A link span that changes the text color and drops the underline that LinkClickableSpan may
     * draw.
     */
    private class TagSpan() : LinkClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("")
            // Applied after the parent's drawing state so it overrides any underline setting made
            // there.
            ds.isUnderlineText = false
        }
    }

    /**
     * Holds the tag and its post so a tap can open search within that post's circle.
     */
    private class TagClickCallback(
        val tag: Tag,
        val item: Blog,
        stringBuilder: SpannableStringBuilder?
    ) : LinkClickableSpan.OnLinkClickListener {
        /**
         * Opens search filtered by the post's circle and this tag, marking the entry as item_list,
         * then records the search entry.
         */
        override fun onLinkClick() {
            SearchNavigator
                .openSearchWithTag(
                    item.circleId,
                    item.circleName,
                    tag.tagId,
                    tag.tagName, ParamValue.item_list.value
                )
            SearchTracker.trackSearchEnter()
        }
    }
}
