/*
 * Binds a hotspot's comments, each with an avatar, a praise toggle, content prefixed by an
 * attitude icon, and a nested list of replies. Every action goes through the shared CommentVm.
 * Tapping a comment or reply first stores it with setComment or setReplyTarget. It then opens
 * either the confirm dialog, whose right button calls deleteSelected, or the tag input dialog,
 * whose text goes to submitReply. Both dialogs are lazy and shared by all rows, so what they act
 * on is whatever was last stored in commentVm.
 */
package app.circle.blog2

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.delegate.ItemViewHolder
import adapter.delegate.SimpleListAdapter
import adapter.delegate.source.OnItemClickListener
import app.blog.share.TagEditDialog
import app.config2.UserManager
import app.dialog.ConfirmDialog
import app.track.event.EventTracker
import app.ui.style.loadSmallHeadImage
import com.evvomex.res.BR
import com.evvomex.common.vm.CommentVm
import com.evvomex.net.bean.circle.blog.Reply
import com.evvomex.net.bean.circle.comment.CommentRes
import com.evvomex.net.bean.en.VoteAttitudeType
import com.evvomex.net.bean.hot.HotSpot
import com.evvomex.res.R

class CommentAdapter(
    var activity: AppCompatActivity,
    commentList: List<CommentRes>,
    var commentVm: CommentVm,
    var hotSpot: HotSpot? = null,
) : SimpleListAdapter<CommentRes>(commentList, BR.comment, R.layout.item_comment) {

    /**
     * One instance serves every row. Only the tag text changes per tap; the reply target lives in
     * commentVm.
     */
    private val inputDialog by lazy {
        TagEditDialog(activity) { content ->
            commentVm.submitReply(content)
        }
    }

    /**
     * The content is fixed. The item deleted is the comment or reply stored in commentVm just
     * before show.
     */
    private val deleteDialog by lazy {
        ConfirmDialog(
            activity,
            content = "删除评论",
            rightlistener = { commentVm.deleteSelected() },
        )
    }

    init {
        // Lives as long as the activity. Any submitted change clears the input dialog, and the
        // first change creates the dialog if it does not exist yet.
        commentVm.submitted.observe(activity, Observer {
            inputDialog.clearInput()
        })
    }

    override fun onItemBind(
        holder: ItemViewHolder?,
        model: CommentRes?,
        position: Int
    ) {
        super.onItemBind(holder, model, position)
        // The avatar loads only when blogUserUrl is non-null; otherwise the view keeps its current
        // image.
        model?.blogUserUrl?.also {
            holder?.findView<ImageView>(R.id.iv_head)
                ?.loadSmallHeadImage(it, placeholder = R.drawable.default_head)
        }

        // 是否已点赞
        holder?.findView<CheckBox>(R.id.btn_good)?.apply {
            // Checked only when isPraised is exactly 1. A null model leaves it unchecked.
            isChecked = model?.isPraised == 1
            // The tap has already toggled the box. When logged out it is reset to the model's
            // value, yet praiseComment is still called. When logged in, the toggled state stays
            // until the row is rebound from isPraised.
            setOnClickListener {
                if (!UserManager.isLoggedIn()) {
                    //还原点赞状态
                    isChecked = model?.isPraised == 1
                }
                model?.also {
                    commentVm.praiseComment(it)
                }
            }
        }

        //评论内容
        bindContent(holder, model, position)

        //回复
        bindReplies(holder, model, position)
    }

    private fun bindContent(holder: ItemViewHolder?, model: CommentRes?, position: Int) {
        // A null model or any other status yields null, and the content is shown without a prefix.
        val attitudeIcon = when (model?.agreeStatus) {
            VoteAttitudeType.AGREE -> R.mipmap.tag_attitude_good
            VoteAttitudeType.DISAGREE -> R.mipmap.tag_attitude_bad
            VoteAttitudeType.UNKNOW -> R.mipmap.tag_attitude_unknow
            else -> null
        }
        val spannableString = SpannableStringBuilder(model?.content ?: "")
        // For example, content "hi" with AGREE becomes three spaces then "hi". The icon span
        // covers only index 0 to 1, so two spaces remain as a gap before the text.
        attitudeIcon?.apply {
            val imageSpan = ImageSpan(activity, this, ImageSpan.ALIGN_CENTER)
            // 给表情符号前加上 3 个空格
            spannableString.insert(0, "   ")
            // 设置表情符号的样式
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder?.findView<TextView>(R.id.tv_content)?.text = spannableString

        //点击评论
        holder?.findView<TextView>(R.id.tv_content)?.setOnClickListener {
            // A null model ignores the tap. setComment runs before either dialog so the delete or
            // the reply acts on this comment.
            model?.also { comment ->
                if (UserManager.checkLogin()) {
                    commentVm.setComment(comment)
                    // Your own comment opens the delete confirmation. Anyone else's opens the
                    // reply input tagged with the author name and tracks the click with that
                    // comment's userId.
                    if (comment.userId == UserManager.currentUser().id) {
                        // 是本人的评论
                        deleteDialog.show()
                    } else {
                        inputDialog.showWithTag("回复  ${comment.blogUserName}")

                        // 回复
                        EventTracker.instance.trackCommentClick(hotSpot, 1, comment.userId, null)
                    }
                }
            }
        }
    }

    private fun bindReplies(holder: ItemViewHolder?, model: CommentRes?, position: Int) {
        val rvReply = holder?.findView<RecyclerView>(R.id.recycler_view_reply)
        val comment = model?.replyList

        // Hiding the list when there is no model or no replies keeps a recycled row from showing
        // another comment's replies.
        if (model == null || comment.isNullOrEmpty()) {
            rvReply?.visibility = View.GONE
            return
        }

        rvReply?.visibility = View.VISIBLE
        // A new layout manager and ReplyAdapter are built on every bind of a row with replies.
        rvReply?.layoutManager = LinearLayoutManager(holder?.itemView?.context)
        rvReply?.adapter = model.replyList?.let {
            ReplyAdapter(it).apply {
                setOnItemClickListener(object : OnItemClickListener<Reply> {
                    override fun onItemClick(item: Reply, position: Int) {
                        // The target is stored before any login check, so it changes even when
                        // checkLogin later returns false.
                        commentVm.setReplyTarget(item, model)

                        // Your own reply goes straight to the delete confirmation with no login
                        // check.
                        when (item.userId) {
                            UserManager.currentUser().id -> {
                                deleteDialog.show()
                            }

                            else -> {
                                if (UserManager.checkLogin()) {
                                    // The tracking call below passes the parent comment's userId,
                                    // not the reply author's.
                                    inputDialog.showWithTag("回复  ${item.userName}")

                                    // 回复
                                    EventTracker.instance.trackCommentClick(hotSpot, 1, model.userId, null)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

}
