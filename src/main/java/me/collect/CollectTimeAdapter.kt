package me.collect

import adapter.delegate.AdapterDelegate
import app.me.BindingVariables
import com.evvomex.me.R
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.CollectBlog

class CollectTimeAdapter : AdapterDelegate<Blog>() {

    override fun getLayoutId(): Int {
        return R.layout.item_collect_time
    }

    override fun getItemType(): Int {
        return BindingVariables.c
    }

    /**
     * Only CollectBlog entries match; any other Blog, and a null item, fail this check.
     */
    override fun matches(item: Blog?, position: Int): Boolean {
        return item is CollectBlog
    }
}
