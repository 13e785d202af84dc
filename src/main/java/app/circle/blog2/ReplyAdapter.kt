/*
 * Binds each Reply to the comment reply layout through the reply binding variable, with no extra
 * logic.
 */
package app.circle.blog2

import adapter.delegate.SimpleListAdapter
import com.evvomex.res.BR
import com.evvomex.net.bean.circle.blog.Reply
import com.evvomex.res.R

class ReplyAdapter(replyList: List<Reply>) :
    SimpleListAdapter<Reply>(replyList, BR.reply, R.layout.item_comment_reply)
