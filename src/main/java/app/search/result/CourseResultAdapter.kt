/*
 * Shows one search result as a course entry and opens it on tap. When light_title has a non-empty
 * first fragment, that fragment is highlighted by SpanUtils; otherwise courseName is shown as
 * plain text. The click handler opens the course through CollegeNavigator.toPlayTemp, then sends a
 * click event whose search context comes from the fields filled by setSearchParams. Those fields
 * stay null, with pageNo at 1, until the caller sets them.
 */
package app.search.result

import adapter.delegate.AdapterDelegate
import adapter.delegate.ItemViewHolder
import android.widget.TextView
import com.evvomex.net.bean.search.SearchRes
import com.evvomex.net.bean.search.req.SearchReq
import com.evvomex.search.R
import app.common.span.SpanUtils
import app.navigator.CollegeNavigator
import app.track.event.ParamValue
import app.track.event.SearchTracker
import com.evvomex.res.BR

internal class CourseResultAdapter() : AdapterDelegate<SearchRes>() {
    override fun getItemType(): Int =
        BR.searchRes

    override fun getLayoutId(): Int =
        R.layout.item_search_result_course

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

    /**
     * Accepts each item at each position, so this delegate handles all SearchRes entries it is
     * given.
     */
    override fun matches(i: SearchRes?, position: Int): Boolean {
        return true
    }

    override fun bind(holder: ItemViewHolder, item: SearchRes, position: Int) {
        super.bind(holder, item, position)
        // firstOrNull returns null for a missing or empty list, so both cases fall back to
        // courseName, as does an empty first fragment.
        val lightTitle = item.light_title?.firstOrNull()
        if (!lightTitle.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tv_title).text =
                SpanUtils.highlightText(lightTitle)
        } else {
            holder.setText(R.id.tv_title, item.courseName)
        }
        holder.itemView.setOnClickListener {
            CollegeNavigator.toPlayTemp(item.id)
            // Report search result click for course
            reportResultClick(item)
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
        // Every call replaces all eleven values, and the next click reports whatever was set last.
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

    // Method to report search result click for course
    private fun reportResultClick(item: SearchRes?) {
        // The id is reported as targetId only if courseName is non-empty; an empty or null name
        // sends null there, and ParamValue.course fixes the content type.
        val targetId = if (item?.courseName.isNullOrEmpty()) null else item?.id
        val paramValue = ParamValue.course.value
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
}
