/*
 * Shows one search result (SearchRes) as a row with a highlighted title, a highlighted content
 * snippet and an optional cover image. On click it reports the click and opens a detail screen
 * chosen by the result type. bind must run bindTitle before bindContent: bindContent reads the
 * tv_title visibility that bindTitle just set, and moves the tag icon onto the content when the
 * title is hidden. The tracking fields are filled only by setParams; reportClick sends whatever
 * they hold at click time. Until then they are null, except pageType, which starts at 1.
 */
package app.search.result

import adapter.delegate.AdapterDelegate
import adapter.delegate.ItemViewHolder
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.span.SpanUtils
import app.config2.AppConfig
import app.config2.UrlConfig
import app.info.UrlUtils
import app.navigator.VideoNavigator
import app.navigator.WebNavigator
import app.rich.RichTextManager
import com.evvomex.res.BR
import app.track.event.ParamValue
import app.track.event.SearchTracker
import app.ui.style.loadUrlImage
import com.evvomex.base.oss.OssManager as OssUtils
import com.evvomex.net.bean.search.SearchRes
import com.evvomex.net.bean.search.req.SearchReq
import com.evvomex.search.R

/**
 * With a null context, addTagSpan builds no ImageSpan, so no tag icon is added anywhere.
 */
class SearchBlogItem(private var context: Context?) : AdapterDelegate<SearchRes>() {

    //上报数据
    private var request: SearchReq? = null
    private var keyword: String? = null
    private var source: String? = null
    private var from: String? = null
    private var resultType: String? = null
    private var mode: Int? = null
    private var pageIndex: Int? = null
    private var pageSize: Int? = null
    private var searchId: String? = null
    private var pageType: Int? = 1
    private var traceId: String? = null

    override fun getLayoutId() = R.layout.item_search_result_blog

    override fun getItemType() = BR.searchRes

    private fun bindContent(holder: ItemViewHolder, res: SearchRes) {
        // Only the first highlighted fragment is used; a null or empty list hides the content
        // view.
        val word = res.light_content?.getOrNull(0)
        if (!word.isNullOrEmpty()) {
            // Line breaks are removed before rich-text conversion, so the snippet reads as one run
            // of text.
            val text = RichTextManager.toRichText(word.replace("\n", ""), null)
            val higTitle = SpanUtils.instance.highlightRegex(text)
            val tvTitle = holder.findView<TextView>(R.id.tv_title)
            // This relies on bindTitle having already set tv_title for this item. If the title is
            // hidden, the tag icon goes on the content instead so it still shows.
            if (tvTitle.visibility == View.GONE&&higTitle!=null) {
                //需要添加标签，不然会丢
                addTagSpan(res, higTitle)
            }
            holder.findView<TextView>(R.id.tv_content).text = higTitle
            holder.findView<TextView>(R.id.tv_content).visibility = View.VISIBLE
            return
        }
        // Visibility is set in both branches because the holder may be reused from a row that
        // showed content.
        holder.findView<TextView>(R.id.tv_content).visibility = View.GONE
    }

    private fun bindTitle(holder: ItemViewHolder, res: SearchRes) {
        val word = res.light_title?.getOrNull(0)
        // The title comes from the first highlighted fragment if there is one, else the plain
        // title, else "". For example, light_title null and title "abc" gives "abc", shown without
        // highlight.
        val title = if (word.isNullOrEmpty()) {
            if (res.title.isNullOrEmpty()) {
                ""
            } else res.title
        } else word
        // This visibility is what bindContent later checks to decide where the tag icon goes.
        holder.setVisible(R.id.tv_title, title.isNotEmpty())
        if (!word.isNullOrEmpty()) {
            val text = RichTextManager.toRichText(word, null)
            val higTitle = SpanUtils.instance.highlightRegex(text)
            higTitle?.let {
                addTagSpan(res, it)
            }
            holder.findView<TextView>(R.id.tv_title).text = higTitle
        } else if (res.title.isNotEmpty()) {
            val spLine = SpannableStringBuilder(res.title)
            addTagSpan(res,spLine)
            holder.findView<TextView>(R.id.tv_title).text = spLine
        }
    }

    override fun bind(holder: ItemViewHolder, t: SearchRes, position: Int) {
        super.bind(holder, t, position)
        bindTitle(holder, t)
        bindContent(holder, t)
        bindCover(holder, t)
        holder.itemView.setOnClickListener {
            openDetail(t)
        }
    }

    private fun bindCover(holder: ItemViewHolder, res: SearchRes) {
        // The cover comes from coverUrl, else the first picUrls entry's picUrl, else null.
        val coverUrl = when {
            res.coverUrl.isNotEmpty() -> {
                res.coverUrl
            }
            res.picUrls.isNotEmpty() -> {
                res.picUrls?.get(0)?.picUrl
            }
            else -> {
                null
            }
        }
        val coverImg = holder.findView<ImageView>(R.id.iv_cover)
        val tvContent = holder.findView<TextView>(R.id.tv_content)
        // With no cover the content may use all lines; with a cover it is capped at 3 lines.
        if (coverUrl.isNullOrEmpty()) {
            coverImg.visibility = View.GONE
            tvContent.maxLines = Int.MAX_VALUE
        } else {
            coverImg.visibility = View.VISIBLE
            //使用OSS签名加载
            val ossUrl = OssUtils.signer.signUrl(
                UrlUtils.instance.toAbsoluteUrl(coverUrl),
                AppConfig.blogPicBucket
            )
            coverImg.loadUrlImage(ossUrl, R.drawable.default_course_cover, 2, false, false, true)
            tvContent.maxLines = 3
        }
    }

    private fun openDetail(res: SearchRes) {
        reportClick(res)
        // The click is reported before navigation. Types 0, 2, 3 and 4 each open a target; any
        // other type only reports the click.
        when (res.type) {
            0->WebNavigator.instance.openWebWithRole(UrlConfig.postDetailUrl,res.id)
            2->WebNavigator.instance.openWebWithRole(UrlConfig.articleDetailUrl,res.id)
            3->VideoNavigator.instance.openVideo(res.id)
            4->WebNavigator.instance.openWebWithId(AppConfig.pointDetailUrl,res.id)
        }
    }

    /**
     * 上报搜索结果点击事件
     */
    private fun reportClick(res: SearchRes?) {
        // courseId is the result's id only when courseName is non-empty; otherwise it is null.
        val courseId = if (res?.courseName.isNullOrEmpty()) {
            null
        } else {
            res?.id
        }
        val content = ParamValue.content.value
        val typeString = res?.type?.toString()
        val targetId = res?.id
        val targetDesc = SearchTracker.extractDisplayTitle(res)
        SearchTracker.trackSearchResultClick(
            request,
            keyword,
            source,
            from,
            resultType,
            mode,
            pageIndex,
            pageSize,
            searchId,
            content,
            typeString,
            targetId,
            targetDesc,
            courseId,
            res?.courseName,
            pageType,
            traceId
        )
    }

    /**
     * The result_type parameter is stored as resultType; the values are read later by reportClick.
     */
    fun setParams(
            request: SearchReq?,
            keyword: String?,
            source: String?,
            from: String?,
            result_type: String,
            mode: Int?,
            pageIndex: Int?,
            pageSize: Int?,
            searchId: String?,
            pageType: Int,
            traceId: String?
    ) {
        this.request = request
        this.source = source
        this.from = from
        this.resultType = result_type
        this.mode = mode
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.keyword = keyword
        this.searchId = searchId
        this.pageType = pageType
        this.traceId = traceId
    }

    /**
     * 添加标签
     */
    private fun addTagSpan(
            res: SearchRes,
            higTitle: SpannableStringBuilder
    ): SpannableStringBuilder {
        // Only one tag is shown. Type 4 (hotspot) wins over free, and free wins over vip. For
        // example, a free item with vipType 1 shows the free tag.
        val spanImage = when {
            res.type == 4 -> context?.let { ImageSpan(it, R.mipmap.tag_hotspot, ImageSpan.ALIGN_CENTER) }
            res.isFreeTrue() -> context?.let { ImageSpan(it, R.mipmap.tag_free, ImageSpan.ALIGN_CENTER) }
            res.vipType == 1 -> context?.let { ImageSpan(it, R.mipmap.tag_vip, ImageSpan.ALIGN_CENTER) }
            else -> null
        }
        spanImage?.let {
            // Three spaces are inserted, then the image replaces only the first one; the other two
            // act as a gap before the text. Existing spans shift right by 3, and the builder is
            // changed in place and also returned.
            higTitle.insert(0,"   ")
            higTitle.setSpan(it, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return higTitle
    }

    /**
     * This delegate accepts every item.
     */
    override fun matches(t: SearchRes, position: Int) = true

}
