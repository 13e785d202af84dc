/*
 * Adapter delegate that takes blogs of type 1, the question style, and shows them with
 * item_question. Any blog flagged topUi is left to the pinned-post delegate.
 */
package app.circle.blog

import adapter.delegate.AdapterDelegate
import com.evvomex.res.BR
import com.evvomex.circle.R
import com.evvomex.net.bean.circle.blog.Blog

/**
 * 问答类型的帖子 item
 */
class QuestionBlogItem : AdapterDelegate<Blog>() {

    override fun getItemType(): Int =
        BR.blog

    override fun getLayoutId(): Int =
        R.layout.item_question

    override fun matches(blog: Blog?, position: Int): Boolean {
        return blog?.type == 1 && blog.topUi != true
    }
}
