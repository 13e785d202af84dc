/*
 * Delegate that claims only items that are CollectBlog instances, so plain Blog items and null do
 * not match. It binds them through item_collect_time under BR.collectBlog.
 */
package me.collect

import adapter.delegate.AdapterDelegate
import com.evvomex.res.BR
import com.evvomex.me.R
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.CollectBlog

class CollectTimeAdapter : AdapterDelegate<Blog>() {

    override fun getLayoutId(): Int {
        return R.layout.item_collect_time
    }

    override fun getItemType(): Int {
        return BR.collectBlog
    }

    override fun matches(item: Blog?, position: Int): Boolean {
        return item is CollectBlog
    }
}
