/*
 * Renders a search result as a post-style row with a highlighted title and an origin line, and
 * routes taps by blogType. openResult reports the click to SearchTracker first and then opens a
 * web page: blogType 4 opens pointDetailUrl by blogId, blogType 0 opens postDetailUrl by blogId,
 * and any other value is only reported. The tracking context comes from setSearchParams; until
 * that is called, the context fields are null and pageNo stays 1.
 */
package app.search.result

import adapter.delegate.AdapterDelegate
import adapter.delegate.ItemViewHolder
import android.widget.TextView
import com.evvomex.net.bean.search.SearchRes
import com.evvomex.net.bean.search.req.SearchReq
import com.evvomex.search.R
import app.common.span.SpanUtils
import app.config2.AppConfig
import app.config2.UrlConfig
import app.navigator.WebNavigator
import app.track.event.ParamValue
import app.track.event.SearchTracker
import com.evvomex.res.BR

internal class FileResultAdapter() : AdapterDelegate<SearchRes>() {

    // Data for event tracking
    private var searchRequest: SearchReq? = null
    private var keyword: String? = null
    private var categoryId: String? = null
    private var tagId: String? = null
    private var resultType: String? = null
    private var sourceId: Int? = null
    private var authorId: Int? = null
    private var typeId: Int? = null
    private var extra: String? = null
    private var pageNo: Int? = 1 // Default page number
    private var searchId: String? = null

    override fun getItemType(): Int =
        BR.searchRes

    override fun getLayoutId(): Int =
        R.layout.item_search_result_file

    /**
     * Returns true for every item, so this delegate accepts all SearchRes entries.
     */
    override fun matches(i: SearchRes?, position: Int): Boolean {
        return true
    }

    private fun openResult(item: SearchRes) {
        // Report search result click for file
        reportResultClick(item)
        // The click is reported before this branch, so it is tracked even when blogType matches
        // neither case and no page opens.
        if (item.blogType == 4) {
            //观点详情
            WebNavigator.openWebWithId(AppConfig.pointDetailUrl, item.blogId)
        } else if (item.blogType == 0) {
            //主题
            WebNavigator.openWebWithRole(UrlConfig.postDetailUrl, item.blogId)
        }
    }

    override fun bind(holder: ItemViewHolder, item: SearchRes, position: Int) {
        super.bind(holder, item, position)
        // Falls back to the plain title when light_title is missing, empty, or starts with an
        // empty string.
        val lightTitle = item.light_title?.getOrNull(0)
        if (!lightTitle.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tv_title).text =
                SpanUtils.highlightText(lightTitle)
        } else {
            holder.setText(R.id.tv_title, item.title)
        }
        bindSourceText(holder, item)
        holder.itemView.setOnClickListener {
            openResult(item)
        }
    }

    // Method to set data for tracking
    fun setSearchParams(
        searchRequest: SearchReq?,
        keyword: String?,
        categoryId: String?,
        tagId: String?,
        resultType: String,
        sourceId: Int?,
        authorId: Int?,
        typeId: Int?,
        extra: String?,
        pageNo: Int,
        searchId: String?
    ) {
        // Replaces every stored value on each call, so clicks after a new search use the newest
        // context.
        this.searchRequest = searchRequest
        this.categoryId = categoryId
        this.tagId = tagId
        this.resultType = resultType
        this.sourceId = sourceId
        this.authorId = authorId
        this.typeId = typeId
        this.extra = extra
        this.keyword = keyword
        this.pageNo = pageNo
        this.searchId = searchId
    }

    // Method to report search result click for file
    private fun reportResultClick(item: SearchRes?) {
        // targetId carries the id only when courseName is non-empty and is null otherwise; the
        // content type sent is ParamValue.file.
        val targetId = if (item?.courseName.isNullOrEmpty()) null else item?.id
        val paramValue =ParamValue.file.value
        val targetType = item?.type?.toString()
        SearchTracker.trackSearchResultClick(
            searchRequest,
            keyword,
            categoryId,
            tagId,
            resultType,
            sourceId,
            authorId,
            typeId,
            extra,
            paramValue,
            targetType,
            item?.id,
            SearchTracker.extractDisplayTitle(item),
            targetId,
            item?.courseName,
            pageNo,
            searchId
        )
    }

    /**
     * Builds the origin text from circleName followed by userName with no separator, each null
     * read as empty, and adds a suffix picked by the same blogType codes that openResult routes
     * on.
     */
    private fun bindSourceText(holder: ItemViewHolder, item: SearchRes) {
        // When both names are empty, tv_user is cleared. For example, circleName "C",
        // userName "U" and blogType 0 give "来自CU的主题". Any blogType other than 0 or 4 gets no
        // suffix.
        if (!item.userName.isNullOrEmpty() || !item.circleName.isNullOrEmpty()) {
            holder.setText(
                R.id.tv_user,
                "来自${item.circleName.orEmpty()}${item.userName.orEmpty()}${if (item.blogType == 4) "的观点" else if (item.blogType == 0) "的主题" else ""}"
            )
        } else {
            holder.setText(R.id.tv_user, "")
        }
    }
}
