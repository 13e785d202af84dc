/*
 * Shows a Blog found by tag search as a row with a title, body text, an optional cover, an author
 * line and an avatar. Occurrences of the tag in the title and body are colored. The constructor
 * derives tagLabel as the other spelling of the tag (with or without '#'), and both spellings are
 * passed to applyColorSpan joined by '|'. bind calls bindTitle before bindContent, so the content
 * can carry the tag icon when the title is hidden. On click it reports the click using values
 * stored by setParams, then opens a detail screen by blog type.
 */
package app.search.result

import adapter.delegate.AdapterDelegate
import adapter.delegate.ItemViewHolder
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.span.SpanUtils
import app.config2.AppConfig
import app.config2.UrlConfig
import app.navigator.VideoNavigator
import app.navigator.WebNavigator
import app.rich.RichTextManager
import com.evvomex.res.BR
import app.track.event.EventTracker
import app.track.event.ParamValue
import app.track.event.SearchTracker
import app.ui.style.loadSmallHeadImage
import app.ui.style.loadUrlImage
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.search.req.SearchReq
import com.evvomex.search.R

class SearchTagBlogItem(private var context: Context?,private var tag:String?) : AdapterDelegate<Blog>() {
    private var request: SearchReq? = null
    private var keyword: String? = null
    private var source: String? = null
    private var resultType: String? = null
    private var mode: String? = null
    private var pageIndex: Int? = null
    private var pageSize: Int? = null
    private var searchId: Int? = null
    private var traceId: String? = null
    private var pageType: Int? = 1
    private var extra: String? = null
    private var tagLabel: String? = null

    /**
     * Example: tag "#java" gives tagLabel "java", and tag "java" gives "#java". replace drops
     * every '#', so "#a#b" gives "ab". pageType is 1 either way.
     */
    init {
        if(tag?.contains("#") == true){
            tagLabel = tag?.replace("#","");
            pageType = 1
        }else{
            tagLabel = "#$tag";
            pageType = 1
        }
    }

    override fun getLayoutId() = R.layout.item_search_tag_result_blog

    override fun getItemType() = BR.blog
    /**
     * 绑定正文
     */
    private fun bindContent(holder: ItemViewHolder, blog: Blog) {
        // The whole body is converted to rich text, and both tag spellings, e.g. "#java|java", get
        // the fixed foreground color.
        val higTitle =  SpanUtils.instance.applyColorSpan(RichTextManager.toRichText(blog.content, null),"$tag|$tagLabel", ForegroundColorSpan(Color.parseColor("#ff986d")));

        val tvTitle = holder.findView<TextView>(R.id.tv_title)
        // This depends on bindTitle having already run for this item. When the title is hidden,
        // the tag icon is added to the body instead.
        if (tvTitle.visibility == View.GONE&&higTitle!=null) {
            //需要添加标签，不然会丢
            addTagSpan(blog, higTitle)
        }
        holder.findView<TextView>(R.id.tv_content).text = higTitle
    }

    override fun bind(holder: ItemViewHolder, t: Blog, position: Int) {
        super.bind(holder, t, position)
        bindTitle(holder, t)
        bindContent(holder,t)
        bindCover(holder, t)
        bindUserInfo(holder, t)
        bindAvatar(holder, t)
        holder.itemView.setOnClickListener {
            openDetail(t)
        }
    }

    private fun bindCover(holder: ItemViewHolder, blog: Blog) {
        val coverImg = holder.findView<ImageView>(R.id.iv_cover)
        val tvContent = holder.findView<TextView>(R.id.tv_content)
        // The row is reset to "no cover, unlimited lines" first, so a reused holder never keeps a
        // previous cover.
        tvContent.maxLines = Int.MAX_VALUE
        coverImg.visibility = View.GONE
        // The cover comes from coverUrl, else the first picUrls entry's picUrl, else null.
        val coverUrl = when {
            blog.coverUrl.isNotEmpty() -> {
                blog.coverUrl
            }
            blog.picUrls.isNotEmpty() -> {
                blog.picUrls?.get(0)?.picUrl
            }
            else -> {
                null
            }
        }
        if (!coverUrl.isNullOrEmpty()) {
            // The URL is loaded as is, with no signing or absolute conversion and no placeholder
            // drawable.
            coverImg.loadUrlImage(coverUrl, null, 2)
            coverImg.visibility = View.VISIBLE
            tvContent.maxLines = 3
        }
    }

    private fun bindAvatar(holder: ItemViewHolder, blog: Blog) {
        val head = holder.findView<ImageView>(R.id.iv_head)
        head.loadSmallHeadImage(blog.avatarUrl, R.drawable.default_head)
    }
    private fun openDetail(blog: Blog) {
        reportClick(blog)
        // Types 0, 2, 3 and 4 each open a target; any other type only reports the click.
        when (blog.type) {
            0 -> WebNavigator.instance.openWebWithRole(UrlConfig.postDetailUrl, blog.id)
            2 -> WebNavigator.instance.openWebWithRole(UrlConfig.articleDetailUrl, blog.id)
            3 -> VideoNavigator.instance.openVideo(blog.id)
            4 -> WebNavigator.instance.openWebWithId(
                AppConfig.pointDetailUrl,
                blog.id
            )
        }
    }
    private fun bindUserInfo(holder: ItemViewHolder, blog: Blog) {
        // User name and circle name are joined by two spaces into one line.
        val info = "${blog.userName}  ${blog.circleName}"
        holder.findView<TextView>(R.id.tv_name).text = info
    }
    /**
     * 上报搜索结果点击事件
     */
    private fun reportClick(blog: Blog?) {
        val typeString = blog?.type?.toString()
        val targetId = blog?.id
        val targetDesc = EventTracker.instance.resolveBlogTitle(blog)
        val content = ParamValue.content.value
        // The course id and course name are passed as null, and extra is passed in the last
        // position.
        SearchTracker.trackSearchResultClick(
            request,
            keyword,
            source,
            resultType,
            mode,
            pageIndex,
            pageSize,
            searchId,
            traceId,
            content,
            typeString,
            targetId,
            targetDesc,
            null,
            null,
            pageType,
            extra
        )
    }
    /**
     * The parameter named resultType is stored in resultType, while result_type is stored in mode.
     * Callers passing arguments by position must follow this order.
     */
    fun setParams(
            request: SearchReq?,
            keyword: String?,
            source: String?,
            resultType: String?,
            result_type: String,
            pageIndex: Int?,
            pageSize: Int?,
            searchId: Int?,
            traceId: String?,
            pageType: Int,
            extra: String?
    ) {
        this.request = request
        this.source = source
        this.resultType = resultType
        this.mode = result_type
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.searchId = searchId
        this.traceId = traceId
        this.keyword = keyword
        this.pageType = pageType
        this.extra = extra
    }
    /**
     * 添加标签
     */
    private fun addTagSpan(
            blog: Blog,
            higTitle: SpannableStringBuilder
    ): SpannableStringBuilder {
        // Only one tag is shown: type 4 (hotspot) first, then free, then vip. With a null context
        // there is no tag.
        val spanImage = when {
            blog.type == 4 ->
                context?.let { ImageSpan(it, R.mipmap.tag_hotspot, ImageSpan.ALIGN_CENTER) }
            blog.isFree -> context?.let { ImageSpan(it, R.mipmap.tag_free, ImageSpan.ALIGN_CENTER) }
            blog.vipType == 1 -> context?.let { ImageSpan(it, R.mipmap.tag_vip, ImageSpan.ALIGN_CENTER) }
            else -> null
        }
        spanImage?.let {
            // The first of the three spaces is covered by the image and the other two are a gap.
            // Spans already set shift right by 3.
            higTitle.insert(0,"   ")
            higTitle.setSpan(it, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return higTitle
    }

    private fun bindTitle(holder: ItemViewHolder, blog: Blog) {
        // The title falls back to topicTitle when it is empty; the next check also covers
        // topicTitle being null.
        val title = if (blog.title.isNotEmpty()) blog.title else blog.topicTitle
        if(!(title==null||title.isEmpty())){
           var higTitle =  SpanUtils.instance.applyColorSpan(RichTextManager.toRichText(title, null),"$tag|$tagLabel", ForegroundColorSpan(Color.parseColor("#ff986d")));
            higTitle?.let {
                addTagSpan(blog, it)
            }
            holder.findView<TextView>(R.id.tv_title).text  = higTitle
            holder.findView<TextView>(R.id.tv_title).visibility = View.VISIBLE
        }else{
            // A hidden title makes bindContent put the tag icon on the body.
            holder.findView<TextView>(R.id.tv_title).visibility = View.GONE
        }
    }

    /**
     * This delegate accepts every item.
     */
    override fun matches(t: Blog, position: Int) = true


}
