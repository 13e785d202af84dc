/*
 * Adapter delegate for pinned posts. It takes every blog whose topUi flag is true, whatever its
 * type, shows a one-line summary and opens the detail screen for that type on tap. The tap reads
 * the circle user's role from a BlogOperateVm scoped to the activity. The role passed is whatever
 * that view model holds at tap time, or null if it holds no user yet.
 */
package app.circle.blog

import adapter.delegate.AdapterDelegate
import adapter.delegate.ItemViewHolder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.evvomex.res.BR
import app.config2.UrlConfig
import app.navigator.VideoNavigator
import app.navigator.WebNavigator
import com.evvomex.circle.R
import com.evvomex.common.vm.BlogOperateVm
import com.evvomex.net.bean.circle.blog.Blog

/**
 * 置顶帖子样式
 */
class TopBlogItem(var activity: FragmentActivity) : AdapterDelegate<Blog>() {

    /**
     * Created on first use and scoped to the activity, so every caller in that activity that asks
     * for BlogOperateVm shares this instance.
     */
    private val viewModel by lazy { ViewModelProvider(activity)[BlogOperateVm::class.java] }

    override fun getItemType(): Int =
        BR.blog

    override fun getLayoutId(): Int =
        R.layout.item_top_blog

    override fun bind(holder: ItemViewHolder, item: Blog, position: Int) {
        super.bind(holder, item, position)

        // Type 0 shows its content and every other type shows its title. A null or empty result
        // falls back to a fixed label.
        val text =
          if (item.type == 0) {
            item.content
          } else {
            item.title
          }.takeUnless { it.isNullOrEmpty() } ?: "查看详情"

        holder.setText(R.id.tv_content, text)

        holder.itemView.setOnClickListener {
            // Only types 0, 2 and 3 navigate; for any other type the tap does nothing.
            when (item.type) {
                0 -> WebNavigator.instance.openWebWithRole(
                  UrlConfig.postDetailUrl,
                  item.id,
                  item.circleId,
                  inCircle = 1
                )
                2 -> WebNavigator.instance.openWebWithRole(
                  UrlConfig.articleDetailUrl,
                  item.id,
                  item.circleId,
                  viewModel.circleUser.value?.roleType,
                  1
                )
                3 -> VideoNavigator.instance.openVideo(
                  item.id,
                  item.circleId,
                  1,
                  viewModel.circleUser.value?.roleType
                )
            }
        }
    }

    override fun matches(blog: Blog?, position: Int): Boolean {
        return blog?.topUi ?: false
    }
}
