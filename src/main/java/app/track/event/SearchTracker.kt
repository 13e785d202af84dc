/*
 * Assembles and reports search analytics. buildBaseParams starts from EventTracker's page-enter
 * JSON and adds query, filter and option fields, and buildSearchResultParams layers result counts
 * and labels on top. Each track method then adds its event-specific fields before handing the
 * object to SensorsTracker.trackWithProperties under a SearchEvent name. Because JSONObject.putOpt
 * skips null values, any absent argument leaves its key out of the event rather than sending a
 * null. extractDisplayTitle stands apart and picks a readable title from one search result.
 */
package app.track.event

import com.evvomex.net.bean.search.SearchRes
import com.evvomex.net.bean.search.req.SearchReq
import org.json.JSONObject

/**
 * 搜索相关事件埋点工具。
 *
 * 字段常量用 [EventParam]，value 常量用 [ParamValue]。
 */
object SearchTracker {

    /**
     * 按优先级取「内容标题」：title > light_title > light_content > courseName。
     *
     * light_* 可能含 <red></red> 高亮包裹标签，这里一并剥离，确保事件文本是干净字符串。
     */
    fun extractDisplayTitle(res: SearchRes?): String? {
        // A null result gives null; otherwise the first non-empty candidate wins. For example, an
        // empty title with light_title ["<red>AI</red> chips"] returns "AI chips".
        if (res == null) return null
        val t = res.title
        if (t.isNotEmpty()) return t
        val lightTitle = res.light_title
        // Only the first highlighted fragment is examined; a null or empty first element falls
        // through to light_content even if later elements have text.
        if (!lightTitle.isNullOrEmpty() && lightTitle[0]?.isNotEmpty() == true) {
            // replace removes every occurrence of both tags, not just an outer pair.
            return lightTitle[0].replace("<red>", "").replace("</red>", "")
        }
        val lightContent = res.light_content
        if (!lightContent.isNullOrEmpty() && lightContent[0]?.isNotEmpty() == true) {
            return lightContent[0].replace("<red>", "").replace("</red>", "")
        }
        // courseName is returned as it is, with no emptiness check and no tag stripping.
        return res.courseName
    }

    /**
     * 构建搜索结果页类事件（search_result_show / search_result_click）的公共字段。
     */
    fun buildSearchResultParams(
        req: SearchReq?,
        clickOption: String?,
        keyword: String?,
        menuName: String?,
        resultType: String?,
        courseNum: Int?,
        fileNum: Int?,
        contentNum: Int?,
        tagTitle: String?,
        searchFrom: String?
    ): JSONObject {
        // Result fields are added after the base fields, so for any shared key the value set here
        // wins.
        val params = buildBaseParams(req, clickOption, keyword)
        params.putOpt(EventParam.menu_name.key, menuName)
        // Counts are written as numbers; a count of 0 is still sent, and only null leaves the key
        // out.
        resultType?.let { params.putOpt(EventParam.result_type.key, it) }
        courseNum?.let { params.putOpt(EventParam.course_num.key, it) }
        fileNum?.let { params.putOpt(EventParam.file_num.key, it) }
        contentNum?.let { params.putOpt(EventParam.content_num.key, it) }
        params.putOpt(EventParam.tag_title.key, tagTitle)
        params.putOpt(EventParam.search_from.key, searchFrom)
        return params
    }

    /** 搜索点击事件。current_view 由调用方传入。 */
    fun trackSearchClick(
        req: SearchReq?,
        clickOption: String?,
        keyword: String?,
        currentView: String?
    ) {
        // current_view is the only field added beyond the base parameters.
        val params = buildBaseParams(req, clickOption, keyword)
        params.putOpt(EventParam.current_view.key, currentView)
        SensorsTracker.trackWithProperties(SearchEvent.search_click.event, params)
    }

    /** 构建搜索点击与搜索结果事件共用的基础参数。 */
    fun buildBaseParams(
        req: SearchReq?,
        clickOption: String?,
        keyword: String?
    ): JSONObject {
        val params = EventTracker.instance.buildPageEnterJson()
        // query：优先取 req.name，缺失时用 keyword 兜底。
        val query = if (req?.name.isNullOrEmpty()) keyword else req?.name
        params.putOpt(EventParam.query.key, query)
        // timeType goes through toString(), so filter_time is either a string or absent.
        params.putOpt(EventParam.filter_time.key, req?.timeType?.toString())
        params.putOpt(EventParam.filter_circle.key, req?.circleId)
        params.putOpt(EventParam.filter_column.key, req?.themeId)
        params.putOpt(EventParam.click_option.key, clickOption)
        // is_tag：keyword 为空且 req.name 含 # 时取 req.name，否则取 keyword。
        val isTag = if (keyword.isNullOrEmpty() && req?.name?.contains("#") == true) req.name else keyword
        params.putOpt(EventParam.is_tag.key, isTag)
        return params
    }

    /** 搜索入口曝光：进入搜索输入页时触发。 */
    fun trackSearchEnter(pageName: String? = null, menuName: String? = null) {
        // Sends only the page-enter JSON plus the two labels; with the default nulls, neither key
        // is sent.
        val params = EventTracker.instance.buildPageEnterJson()
        params.putOpt(EventParam.page_name.key, pageName)
        params.putOpt(EventParam.menu_name.key, menuName)
        SensorsTracker.trackWithProperties(SearchEvent.search_enter.event, params)
    }

    /** 搜索结果点击事件。 */
    fun trackSearchResultClick(
        req: SearchReq?, clickOption: String?, keyword: String?, menuName: String?,
        resultType: String?, courseNum: Int?, fileNum: Int?, contentNum: Int?,
        tagTitle: String?,
        clickPosition: String?, contentType: String?, contentId: String?,
        contentTitle: String?, courseId: String?, courseTitle: String?,
        pageNum: Int?, searchFrom: String?
    ) {
        // Shares the result-page fields with trackSearchResultShow, then adds the clicked item's
        // position, content, course and page fields.
        val params = buildSearchResultParams(req, clickOption, keyword, menuName = menuName,
            resultType = resultType, courseNum = courseNum, fileNum = fileNum, contentNum = contentNum,
            tagTitle = tagTitle, searchFrom = searchFrom)
        clickPosition?.let { params.putOpt(EventParam.click_position.key, it) }
        contentType?.let { params.putOpt(EventParam.content_type.key, it) }
        contentId?.let { params.putOpt(EventParam.content_id.key, it) }
        contentTitle?.let { params.putOpt(EventParam.content_title.key, it) }
        params.putOpt(EventParam.course_id.key, courseId)
        courseTitle?.let { params.putOpt(EventParam.course_title.key, it) }
        pageNum?.let { params.putOpt(EventParam.page_num.key, it) }
        SensorsTracker.trackWithProperties(SearchEvent.search_result_click.event, params)
    }

    /**
     * 搜索结果页曝光事件。
     *
     * @param resultType 结果类型
     * @param fileNum 文件数量
     * @param contentNum 内容数量
     */
    fun trackSearchResultShow(
        req: SearchReq?, clickOption: String?, keyword: String?, menuName: String?,
        resultType: String, courseNum: Int?, fileNum: Int?, contentNum: Int?,
        tagTitle: String?, searchFrom: String?
    ) {
        // resultType is non-nullable here, so result_type is always present on show events,
        // whereas click events may omit it.
        val params = buildSearchResultParams(req, clickOption, keyword, menuName = menuName,
            resultType = resultType, courseNum = courseNum, fileNum = fileNum, contentNum = contentNum,
            tagTitle = tagTitle, searchFrom = searchFrom)
        SensorsTracker.trackWithProperties(SearchEvent.search_result_show.event, params)
    }
}
