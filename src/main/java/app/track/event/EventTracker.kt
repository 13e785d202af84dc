/*
 * Turns screen views, clicks and content objects into named analytics events: each track method
 * builds a JSONObject of properties and passes it with an event name to SensorsTracker. Property
 * objects are built in layers. getJson adds source, getCurrentPageJson adds current_page,
 * buildPageEnterJson adds enter_from, and buildContentJson adds the blog, course and circle held
 * in EventContext, so every event reads that shared context at the moment it is built. Builders
 * for blogs, courses, hot spots, circles and orders add their own keys on top. Because putOpt
 * skips null values, missing data leaves a key out rather than writing null. Most senders catch
 * every exception so a tracking failure does not reach the caller, several show events pass
 * through shouldSample first, and two methods return an SaDto instead of sending.
 */
package app.track.event

import app.common.DateUtils
import app.common.PhoneMasker
import app.config2.AppConfig
import com.evvomex.net.bean.Module
import com.evvomex.net.bean.SaDto
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.circle.blog.Refer
import com.evvomex.net.bean.college.Course
import com.evvomex.net.bean.college.CourseMy
import com.evvomex.net.bean.college.CourseSimpleDetail
import com.evvomex.net.bean.college.Section
import com.evvomex.net.bean.config.Banner
import com.evvomex.net.bean.config.Recommend
import com.evvomex.net.bean.config.ScreenAd
import com.evvomex.net.bean.coupon.Coupon
import com.evvomex.net.bean.hot.HotSpot
import com.evvomex.net.bean.hot.RelatioinTopic
import com.evvomex.net.bean.order.OrderBuildReq
import net.valnelor.JsonParser
import org.json.JSONObject

object EventTracker {
    /**
     * Returns the object itself, so EventTracker.instance.x and EventTracker.x reach the same
     * singleton.
     */
    val instance get() = this
    /**
     * A null detail is still reported: buildCourseDetailJson then writes only source, enter_from
     * and free_type 0, because the other values are null and putOpt skips them.
     */
    fun trackCourseDetailShow(courseSimpleDetail: CourseSimpleDetail?) {
        try {
            val props = buildCourseDetailJson(courseSimpleDetail)
            SensorsTracker.trackWithProperties(CourseEvent.course_detail_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackSplashShow(screenAd: ScreenAd) {
        try {
            val props = getJson()
            // Each putOpt here leaves its key out when the ad field is null; priority is reported
            // under the shared rank key.
            props.putOpt(EventParam.splash_name.key, screenAd.screenName)
            props.putOpt(EventParam.splash_url.key, screenAd.screenUrl)
            props.putOpt(EventParam.splash_action.key, screenAd.action)
            props.putOpt(EventParam.rank.key, screenAd.priority)
            SensorsTracker.trackWithProperties(AdEvent.splash_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackCourseShow(course: Course?, menuName: String?) {
        // The null check comes before sampling, so a null course never reaches shouldSample.
        if (course == null) return
        try {
            // Sampled: the event is skipped unless shouldSample passes at this instant, so most
            // calls send nothing.
            if (!shouldSample()) return
            val props = buildCourseJson(course).putOpt(EventParam.menu_name.key, menuName)
            SensorsTracker.trackWithProperties(CourseEvent.course_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackTabShow(tabName: String) {
        // Sampled like trackCourseShow. This event carries source, tab_name and enter_from but no
        // current_page, because it starts from getJson.
        if (!shouldSample()) return
        try {
            val props = getJson().putOpt(EventParam.tab_name.key, tabName)
                .putOpt(EventParam.enter_from.key, EventContext.enter_from)
            SensorsTracker.trackWithProperties(BrowseEvent.tab_show.event, props)
        } catch (_: Exception) {}
    }

    /**
     * Wraps the CourseMy fields in a new Course and reuses trackCourseShow, so the event sent is
     * course_show with no menu name, and it is subject to the same sampling.
     */
    fun trackMyCourseClick(courseMy: CourseMy) {
        try {
            trackCourseShow(
                Course(
                    courseMy.name, uid = courseMy.authorDesc, id = courseMy.id
                ), null
            )
        } catch (_: Exception) {}
    }

    fun trackVideoOver(
        simpleDetail: CourseSimpleDetail?,
        section: Section?,
        playType: String,
        progress: Long?,
        duration: Int?
    ) {
        // Without a section nothing is reported, whereas trackVideoPlay still reports a null
        // section with its section keys left out.
        if (section == null) return
        try {
            // The event starts from the course-detail properties, adds the section's id, name and
            // trial flag, then play_type; progress is written under play_time and duration under
            // progress.
            val props = buildCourseDetailJson(simpleDetail)
                .putOpt(EventParam.section_id.key, section.id)
                .putOpt(EventParam.section_title.key, section.name)
                .putOpt(EventParam.is_setion_limitfree.key, section.trial())
                .putOpt(EventParam.play_type.key, playType)
                .putOpt(EventParam.play_time.key, progress)
                .putOpt(EventParam.progress.key, duration)
            SensorsTracker.trackWithProperties(CourseEvent.video_over.event, props)
        } catch (_: Exception) {}
    }

    // Show events are only reported when the current time is a multiple of the configured value.
    fun shouldSample() = (DateUtils.currentTimeMillis() % AppConfig.pageSize) == 0L

    /**
     * sec may be null; section_id, section_title and is_setion_limitfree are then omitted, but the
     * play event is still sent.
     */
    fun trackVideoPlay(courseSimpleDetail: CourseSimpleDetail?, sec: Section?, playType: String) {
        try {
            val props = buildCourseDetailJson(courseSimpleDetail)
                .putOpt(EventParam.section_id.key, sec?.id)
                .putOpt(EventParam.section_title.key, sec?.name)
                .putOpt(EventParam.is_setion_limitfree.key, sec?.trial())
                .putOpt(EventParam.play_type.key, playType)
            SensorsTracker.trackWithProperties(CourseEvent.video_play.event, props)
        } catch (_: Exception) { }
    }

    fun trackFeedsShow(pageName: String, feedId: String?, feedType: String?) {
        try {
            // The feed id goes under the generic id key and the feed type under param_name.
            val props = getCurrentPageJson()
                .putOpt(EventParam.page_name.key, pageName)
                .putOpt(EventParam.id.key, feedId)
                .putOpt(EventParam.param_name.key, feedType)
            SensorsTracker.trackWithProperties(BrowseEvent.feeds_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackVipProfileShow() {
        // There is no try here: buildContentJson catches its own put errors, but anything thrown
        // by trackWithProperties reaches the caller.
        val props = buildVipJson()
        SensorsTracker.trackWithProperties(VipEvent.vip_profile_show.event, props)
    }

    fun buildVipJson(): JSONObject {
        // The VIP events carry exactly the content-context keys, with no VIP-specific data added
        // at this layer.
        return buildContentJson()
    }

    fun trackVipEnterClick(paramValueEnum: ParamValue) {
        try {
            // The position sent is the ParamValue's value field, not the enum name.
            val props = buildVipJson().putOpt(EventParam.position.key, paramValueEnum.value)
            SensorsTracker.trackWithProperties(VipEvent.vip_enter_click.event, props)
        } catch (_: Exception) { }
    }

    fun trackVipPurchaseClick(clickOption: String) {
        try {
            val props = buildVipJson().putOpt(EventParam.click_option.key, clickOption)
            SensorsTracker.trackWithProperties(VipEvent.vip_purchase_click.event, props)
        } catch (_: Exception) { }
    }

    fun getCurrentPageJson(): JSONObject {
        // Adds current_page to the source-only base. A null current_page in EventContext leaves
        // the key out.
        return getJson()
            .putOpt(EventParam.current_page.key, EventContext.current_page)
    }

    fun buildPageEnterJson(): JSONObject {
        // Adds enter_from on top of source and current_page. This is the base for content, course,
        // hot-spot and comment properties.
        return getCurrentPageJson()
            .putOpt(EventParam.enter_from.key, EventContext.enter_from)
    }

    fun buildFromJson(): JSONObject {
        // Produces source plus enter_from without current_page. Page, list and course-detail
        // events use this base.
        return getJson()
            .putOpt(EventParam.enter_from.key, EventContext.enter_from)
    }

    /**
     * Every builder starts here, and each call returns a fresh object, so no properties carry over
     * between events.
     */
    fun getJson(): JSONObject {
        return JSONObject().apply {
            putOpt(EventParam.source.key, EventContext.source)
        }
    }

    /**
     * The three context values are read once before building. Because later putOpt calls overwrite
     * earlier keys, the circle block can replace the circle_id and circle_name that the blog block
     * set.
     */
    fun buildContentJson(): JSONObject {
        val blog = EventContext.blog
        val course = EventContext.course
        val circle = EventContext.circle
        return buildPageEnterJson().apply {
            // A single try covers the whole body. If a put throws partway, the object is returned
            // with the keys written before the failure.
            try {
                blog?.let {
                    // The category name prefers the circle name and falls back to the topic title
                    // when the circle name is null or empty.
                    val categoryName = if (it.circleName.isNullOrEmpty()) {
                        it.topicTitle
                    } else {
                        it.circleName
                    }
                    // When circleId is null or empty, the category id becomes topicId as a string;
                    // otherwise it is circleId. For example, circleId "" with topicId 42 gives
                    // "42".
                    val isCircelPost = it.circleId.isNullOrEmpty()
                    val categoryId = if (isCircelPost) it.topicId?.toString() else it.circleId
                    // A null or empty tag list yields null, so tag_list is omitted; otherwise the
                    // tag names are copied in order.
                    val tagName = it.tags?.let { tags ->
                        if (tags.isEmpty()) null else ArrayList<String>().apply {
                            tags.forEach { add(it.tagName) }
                        }
                    }
                    // is_able and free_type differ only by isRelease. For example, isFree false,
                    // vipType 1, a non-empty circle name and isRelease true give is_able true but
                    // free_type 0.
                    val isAble = it.isFree || it.isRelease || it.vipType == 0 || it.circleName.isNullOrEmpty()
                    val freeType = if (it.isFree || it.vipType == 0 || it.circleName.isNullOrEmpty()) 1 else 0
                    putOpt(EventParam.good_type.key, it.goodType)
                        .putOpt(EventParam.is_top.key, it.topType)
                        .putOpt(EventParam.free_type.key, freeType)
                        .putOpt(EventParam.limitfree_type.key, if (it.isFree) 1 else 0)
                        .putOpt(EventParam.content_type.key, it.type)
                        .putOpt(EventParam.content_id.key, it.id)
                        .putOpt(EventParam.content_title.key, resolveBlogTitle(it))
                        .putOpt(EventParam.author_id.key, it.userId)
                        .putOpt(EventParam.author_name.key, it.userName)
                        .putOpt(EventParam.content_category_id.key, categoryId)
                        .putOpt(EventParam.content_category_name.key, categoryName)
                        .putOpt(EventParam.tag_list.key, tagName)
                        .putOpt(EventParam.circle_id.key, it.circleId)
                        .putOpt(EventParam.circle_name.key, it.circleName)
                        .putOpt(EventParam.is_able.key, isAble)
                    // Only the first refer entry is reported; a null or empty referInfo skips this
                    // block.
                    val ref = it.referInfo?.getOrNull(0)
                    ref?.let {
                        putOpt(EventParam.refer_id.key, it.id)
                        putOpt(EventParam.refer_type.key, it.type)
                        putOpt(EventParam.refer_name.key, resolveReferName(it))
                    }
                    // A non-empty referUrl runs after the refer block and overwrites refer_type
                    // with the fixed value 6 and refer_name with referTitle. Any refer_id from the
                    // first refer entry stays.
                    val refUrl = it.referUrl
                    if(!refUrl.isNullOrEmpty())
                    {
                        putOpt(EventParam.refer_type.key, 6)
                        putOpt(EventParam.refer_name.key, it.referTitle)
                        putOpt(EventParam.refer_url.key, it.referUrl)
                    }
                }
                // is_paid comes from payInfo.paid(). It is dereferenced without a null check, so a
                // throw here is absorbed by the surrounding try and leaves circle keys unwritten.
                course?.let {
                    putOpt(EventParam.course_id.key, it.id)
                        .putOpt(EventParam.course_title.key, it.name)
                        .putOpt(EventParam.is_paid.key, it.payInfo.paid())
                }
                // A non-null circle id or name here replaces the values the blog block wrote. A
                // null id keeps the blog's value, because putOpt ignores null.
                circle?.let {
                    putOpt(EventParam.circle_id.key, it.id)
                        .putOpt(EventParam.circle_name.key, it.name)
                }
            } catch (_: Exception) {}
        }
    }

    fun trackVipShow() {

    }

    fun trackHotSpotPageShow() {
        // Sent through track2 with no property object built in this method.
        SensorsTracker.track2(HotspotEvent.hotspot_show.event)
    }

    fun trackBannerShow(banner: Banner?) {
        if (banner == null) return
        try {
            val ctx = EventContext
            // The same banner id is reported only once for as long as EventContext.visitedIds
            // keeps it. A banner with a null id is never added, so it is reported on every call.
            if (ctx.visitedIds.contains(banner.id)) return
            banner.id?.let { ctx.visitedIds.add(it) }
            val props = getCurrentPageJson()
                .putOpt(EventParam.banner_name.key, banner.bannername)
                .putOpt(EventParam.banner_url.key, banner.bannerurl)
                .putOpt(EventParam.rank.key, banner.priority)
                .putOpt(EventParam.banner_action.key, banner.action)
            SensorsTracker.trackWithProperties(AdEvent.banner_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackRecommendationShow(recommend: Recommend?) {
        if (recommend == null) return
        try {
            // Recommendation shows are sampled, but recommendation clicks further down are not.
            if(!shouldSample()) { return }
            val props = getCurrentPageJson()
                .putOpt(EventParam.recom_name.key, recommend.title)
                .putOpt(EventParam.rank.key, recommend.priority)
                .putOpt(EventParam.recom_url.key, recommend.action)
            SensorsTracker.trackWithProperties(AdEvent.recommendation_show.event, props)
        } catch (_: Exception) { }
    }

    fun trackRecommendationClick(recommend: Recommend?) {
        if (recommend == null) return
        try {
            val props = getCurrentPageJson()
                .putOpt(EventParam.recom_name.key, recommend.title)
                .putOpt(EventParam.rank.key, recommend.priority)
                .putOpt(EventParam.recom_url.key, recommend.action)
            SensorsTracker.trackWithProperties(AdEvent.recommendation_click.event, props)
        } catch (_: Exception) { }
    }

    fun trackBannerClick(banner: Banner?) {
        try {
            // A null banner is not rejected here: the click is still sent with only source and
            // current_page.
            val props = getCurrentPageJson()
                .putOpt(EventParam.banner_name.key, banner?.bannername)
                .putOpt(EventParam.banner_url.key, banner?.bannerurl)
                .putOpt(EventParam.rank.key, banner?.priority)
                .putOpt(EventParam.banner_action.key, banner?.action)
            SensorsTracker.trackWithProperties(AdEvent.banner_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackBlockClick(blockName: String, clickOption: String, listType: String?, paramName: String?) {
        try {
            // Builds current_page by hand on getJson, matching getCurrentPageJson. listType is
            // written under the id key, not list_type.
            val props = getJson()
                .putOpt(EventParam.block_name.key, blockName)
                .putOpt(EventParam.id.key, listType)
                .putOpt(EventParam.current_page.key, EventContext.current_page)
                .putOpt(EventParam.click_option.key, clickOption)
                .putOpt(EventParam.param_name.key, paramName)
            SensorsTracker.trackWithProperties(BrowseEvent.block_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackModuleButtonClick(module: Module?) {
        try {
            // With a null module, only source and current_page remain, and the click is still
            // sent.
            val props = getCurrentPageJson()
                .putOpt(EventParam.rank.key, module?.priority)
                .putOpt(EventParam.btn_name.key, module?.iconName)
                .putOpt(EventParam.btn_url.key, module?.action)
            SensorsTracker.trackWithProperties(AdEvent.btn_click.event, props)
        } catch (_: Exception) { }
    }

    fun trackBlockShow(blockName: String) {
        try {
            // Carries only source, block_name and current_page.
            val props = getJson()
                .putOpt(EventParam.block_name.key, blockName)
                .putOpt(EventParam.current_page.key, EventContext.current_page)
            SensorsTracker.trackWithProperties(BrowseEvent.block_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackListShow(listType: String, listId: String?, paramName: String?) {
        try {
            // Starts from buildFromJson, so the list event has enter_from but no current_page.
            val props = buildFromJson()
                .putOpt(EventParam.list_type.key, listType)
                .putOpt(EventParam.id.key, listId)
                .putOpt(EventParam.param_name.key, paramName)
            SensorsTracker.trackWithProperties(BrowseEvent.list_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackCirclePostClick(circleId: String?, circleName: String?) {
        try {
            // Uses only the two given values on the source base. EventContext's blog and circle
            // are not consulted.
            val props = getJson().putOpt(EventParam.circle_id.key, circleId)
                .putOpt(EventParam.circle_name.key, circleName)
            SensorsTracker.trackWithProperties(CirclePostEvent.circle_post_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackCirclePostPublishClick(
        circleId: String?,
        circleName: String?,
        contentId: String?,
        contentTitle: String?,
        imgCount: Int?,
        fileCount: Int?,
        tagList: MutableList<String>?,
        tagCount: Int?
    ) {
        try {
            // Publish and update build identical properties and differ only in the event name
            // sent.
            val props = buildCirclePostJson(
                circleId,
                circleName,
                contentId,
                contentTitle,
                imgCount,
                fileCount,
                tagList,
                tagCount
            )
            SensorsTracker.trackWithProperties(CirclePostEvent.circle_post_publish_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackCirclePostUpdateClick(
        circleId: String?,
        circleName: String?,
        contentId: String?,
        contentTitle: String?,
        imgCount: Int?,
        fileCount: Int?,
        tagList: MutableList<String>?,
        tagCount: Int?
    ) {
        try {
            val props = buildCirclePostJson(
                circleId,
                circleName,
                contentId,
                contentTitle,
                imgCount,
                fileCount,
                tagList,
                tagCount
            )
            SensorsTracker.trackWithProperties(CirclePostEvent.circle_post_update_click.event, props)
        } catch (_: Exception) { }
    }

    fun buildCirclePostJson(
        circleId: String?,
        circleName: String?,
        contentId: String?,
        contentTitle: String?,
        imgCount: Int?,
        fileCount: Int?,
        tagList: MutableList<String>?,
        tagCount: Int?
    ): JSONObject {
        // Unlike the content builders, this one reads nothing from EventContext except source.
        // Every value comes from the arguments, and null ones are omitted.
        return getJson().apply {
            try {
                putOpt(EventParam.circle_id.key, circleId)
                    .putOpt(EventParam.circle_name.key, circleName)
                    .putOpt(EventParam.content_id.key, contentId)
                    .putOpt(EventParam.content_title.key, contentTitle)
                    .putOpt(EventParam.img_count.key, imgCount)
                    .putOpt(EventParam.file_count.key, fileCount)
                    .putOpt(EventParam.tag_list.key, tagList)
                    .putOpt(EventParam.tag_count.key, tagCount)
            } catch (_: Exception) {}
        }
    }

    fun trackHotSpotClick(hotSpot: HotSpot?, index: Int?) {
        try {
            // There is no null guard or sampling here. A null hotSpot sends a click carrying only
            // the page keys and the index.
            val props = buildHotSpotJson(hotSpot).putOpt(EventParam.index.key, index)
            SensorsTracker.trackWithProperties(HotspotEvent.hotspot_hot_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackHotSpotShow(hotSpot: HotSpot?, index: Int?) {
        // The null check and sampling both apply to hot-spot shows, so most calls report nothing.
        if (hotSpot == null) return
        try {
            if (!shouldSample()) return
            val props = buildHotSpotJson(hotSpot).putOpt(EventParam.index.key, index)
            SensorsTracker.trackWithProperties(HotspotEvent.hotspot_hot_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackHotDetailShowRelated(hotSpot: HotSpot?, topic: RelatioinTopic?) {
        try {
            // Reports the same hotspot_hotdetail_show event as trackHotDetailShow, adding the
            // related topic's id and title; a null topic leaves those keys out.
            val props =
                buildHotSpotJson(hotSpot).putOpt(EventParam.relate_hotspot_id.key, topic?.id)
                    .putOpt(EventParam.relate_hotspot_title.key, topic?.title)
            SensorsTracker.trackWithProperties(HotspotEvent.hotspot_hotdetail_show.event, props)
        } catch (_: Exception) {
        }
    }

    fun trackHotDetailShow(hotSpot: HotSpot) {
        try {
            val props = buildHotSpotJson(hotSpot)
            SensorsTracker.trackWithProperties(HotspotEvent.hotspot_hotdetail_show.event, props)
        } catch (_: Exception) {
        }
    }

    fun trackHotDetailVote(hotSpot: HotSpot?, voteOption: Int, voteSum: Int) {
        try {
            // The vote option and running total are sent as given, with no validation.
            val props = buildHotSpotJson(hotSpot)
                .putOpt(EventParam.vote_option.key, voteOption)
                .putOpt(EventParam.vote_sum.key, voteSum)
            SensorsTracker.trackWithProperties(HotspotEvent.hotspot_hotdetail_vote.event, props)
        } catch (_: Exception) {}
    }

    fun trackCommentClick(
        hotSpot: HotSpot?,
        isReply: Int?,
        repliedUserId: String?,
        voteOption: Int?
    ) {
        try {
            // Click, publish and publish-result share one builder and differ only in the event
            // name.
            val props = buildCommentJson(hotSpot, isReply, repliedUserId, voteOption)
            SensorsTracker.trackWithProperties(CommentEvent.comment_click.event, props)
        } catch (_: Exception) { }
    }

    fun trackCommentPublish(
        hotSpot: HotSpot?,
        isReply: Int?,
        repliedUserId: String?,
        voteOption: Int?
    ) {
        try {
            val props = buildCommentJson(hotSpot, isReply, repliedUserId, voteOption)
            SensorsTracker.trackWithProperties(CommentEvent.comment_publish.event, props)
        } catch (_: Exception) { }
    }

    fun trackCommentPublishResult(
        hotSpot: HotSpot?,
        isReply: Int?,
        repliedUserId: String?,
        voteOption: Int?
    ) {
        try {
            val props = buildCommentJson(hotSpot, isReply, repliedUserId, voteOption)
            SensorsTracker.trackWithProperties(CommentEvent.comment_publish_result.event, props)
        } catch (_: Exception) { }
    }

    fun buildCommentJson(
        hotSpot: HotSpot?,
        isReply: Int?,
        repliedUserId: String?,
        voteOption: Int?
    ): JSONObject {
        return try {
            // target_type is always ParamValue.hotspot.value, so every comment event is attributed
            // to a hot spot. A null hotSpot leaves only hotspot_id and hotspot_title out.
            buildPageEnterJson()
                .putOpt(EventParam.target_type.key, ParamValue.hotspot.value)
                .putOpt(EventParam.hotspot_id.key, hotSpot?.id)
                .putOpt(EventParam.hotspot_title.key, hotSpot?.title)
                .apply {
                    putOpt(EventParam.vote_option.key, voteOption)
                        .putOpt(EventParam.is_reply.key, isReply)
                        .putOpt(EventParam.replied_userid.key, repliedUserId)
                }
        } catch (e: Exception) {
            // On any exception the partially built object is dropped and an empty one is returned.
            // The event is then sent with no properties at all, not even source.
            JSONObject()
        }
    }

    fun trackInvitePlatformClick(shareAction: String) {
        try {
            // share_action is the only added key. Content context is not included, unlike
            // trackShareClick.
            val props = getJson()
                .putOpt(EventParam.share_action.key, shareAction)
            SensorsTracker.trackWithProperties(ShareEvent.invite_platform_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackInviteClick() {
        SensorsTracker.track2(ShareEvent.invite_click.event)
    }

    fun trackShareClick(position: String, shareAction: String, hotSpot: HotSpot? = null) {
        try {
            // Share clicks carry the full content context from EventContext plus position and
            // share_action.
            val props = buildContentJson()
                .putOpt(EventParam.position.key, position)
                .putOpt(EventParam.share_action.key, shareAction)
            // Hot-spot keys are added only when a hot spot is passed; the default null leaves them
            // out.
            hotSpot?.let {
                props.putOpt(EventParam.hotspot_id.key, it.id)
                    .putOpt(EventParam.hotspot_title.key, it.title)
            }
            SensorsTracker.trackWithProperties(ShareEvent.share_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackInviteShow() {
        SensorsTracker.track2(ShareEvent.invite_show.event)
    }

    fun trackLoginPhoneShow() {
        SensorsTracker.track2(LoginEvent.login_phone_show.event)
    }

    fun trackLoginTypeClick(loginType: String) {
        try {
            // The properties come from createProperty rather than getJson, so source is not added
            // in this method.
            SensorsTracker.trackWithProperties(
                LoginEvent.login_type_click.event,
                SensorsTracker.createProperty(EventParam.login_type.key, loginType)
            )
        } catch (_: Exception) { }
    }

    fun trackLoginButtonClick(loginType: String, phoneNumber: String) {
        try {
            val props = getJson()
                .putOpt(EventParam.login_type.key, loginType)
                .putOpt(EventParam.phone_number.key, PhoneMasker.mask(phoneNumber))
                .putOpt(EventParam.current_page.key, EventContext.current_page)
            SensorsTracker.trackWithProperties(LoginEvent.login_btn_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackItemDetailOver(blog: Blog?, progress: Int?) {
        // A null blog sends nothing. progress is added on top of the standard blog properties.
        if (blog == null) return
        try {
            val props = buildBlogJson(blog)
                .putOpt(EventParam.progress.key, progress)
            SensorsTracker.trackWithProperties(ItemEvent.item_detail_over.event, props)
        } catch (_: Exception) {}
    }

    fun trackLoginShow() {
        try{
            // Like trackLoginTypeClick, this builds through createProperty with enter_from as its
            // single key.
            SensorsTracker.trackWithProperties(
                LoginEvent.login_show.event,
                SensorsTracker.createProperty(EventParam.enter_from.key, EventContext.enter_from)
            )
        }catch (_: Exception) {}
    }

    fun trackCircleMenuClick(
        circleId: String,
        circleName: String,
        paidStatus: Int,
        menuId: String?,
        menuName: String?
    ) {
        try {
            // Circle menu, show and purchase events share buildCircleJson; only the menu click
            // adds menu_id and menu_name.
            val props = buildCircleJson(circleId, circleName, paidStatus)
                .putOpt(EventParam.menu_id.key, menuId)
                .putOpt(EventParam.menu_name.key, menuName)
            SensorsTracker.trackWithProperties(BrowseEvent.circle_menu_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackCircleShow(circleId: String, circleName: String, paidStatus: Int) {
        try {
            val props = buildCircleJson(circleId, circleName, paidStatus)
            SensorsTracker.trackWithProperties(BrowseEvent.circle_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackCirclePurchaseClick(circleId: String, circleName: String, paidStatus: Int) {
        try {
            val props = buildCircleJson(circleId, circleName, paidStatus)
            SensorsTracker.trackWithProperties(BrowseEvent.circle_purchase_click.event, props)
        } catch (_: Exception) {}
    }

    fun trackHotSpotShow() {

    }

    fun buildCircleJson(circleId: String?, circleName: String?, paidStatus: Int): JSONObject {
        // Starts from the full content context, then re-puts the EventContext blog's type, id and
        // raw title. The argument circle id and name overwrite any circle values from
        // EventContext, unless they are null.
        return buildContentJson().apply {
            try {
                // content_title here is blog.title as stored, not resolveBlogTitle's fallback, so
                // an empty title is written as an empty string.
                putOpt(EventParam.content_type.key, EventContext.blog?.type)
                    .putOpt(EventParam.content_id.key, EventContext.blog?.id)
                    .putOpt(EventParam.content_title.key, EventContext.blog?.title)
                    .putOpt(EventParam.circle_id.key, circleId)
                    .putOpt(EventParam.circle_name.key, circleName)
                    .putOpt(EventParam.status.key, paidStatus)
            } catch (_: Exception) {}
        }
    }

    fun resolveReferName(refer: Refer): String {
        // A non-empty title wins; otherwise the content text is cut by truncateContent. An empty
        // title with 80 characters of content yields its first 50 characters.
        return if (refer.title.length > 0) refer.title else truncateContent(refer.content)
    }

    fun resolveBlogTitle(blog: Blog?): String {
        // A null blog gives an empty string, so content_title is still written, as "".
        if (blog == null) return ""
        return if (blog.title.length > 0) blog.title else truncateContent(blog.content)
    }

    fun truncateContent(content: String): String {
        var text = content
        // Keeps at most the first 50 chars: 80 chars become 50, while 30 chars or fewer are
        // returned unchanged.
        if (text.length > 50) {
            text = text.substring(0, 50)
        }
        return text
    }

    fun trackPageShow(pageName: String) {
        try {
            // Page shows use buildFromJson, so the previous page arrives as enter_from and
            // current_page is not added.
            val props = buildFromJson()
                .putOpt(EventParam.page_name.key, pageName)
            SensorsTracker.trackWithProperties(BrowseEvent.page_show.event, props)
        } catch (_: Exception) {}
    }

    fun trackItemShow(blog: Blog, listType: String?, listId: String?, paramName: String?) {
        try {
            // Item shows are sampled; the click variants below are not.
            if (!shouldSample()) return
            val props = buildBlogJson(blog, listType, listId, paramName)
            SensorsTracker.trackWithProperties(ItemEvent.item_show.event, props)
        } catch (_: Exception) { }
    }

    fun trackItemClick(blog: Blog, listType: String?, listId: String?, paramName: String?) {
        try {
            // The four click variants build the same properties and differ only in event name.
            val props = buildBlogJson(blog, listType, listId, paramName)
            SensorsTracker.trackWithProperties(ItemEvent.item_click.event, props)
        } catch (_: Exception) { }
    }

    fun trackItemClickRefer(blog: Blog, listType: String?, listId: String?, paramName: String?) {
        try {
            val props = buildBlogJson(blog, listType, listId, paramName)
            SensorsTracker.trackWithProperties(ItemEvent.item_click_refer.event, props)
        } catch (_: Exception) {}
    }

    fun trackItemClickProfile(blog: Blog, listType: String?, listId: String?, paramName: String?) {
        try {
            val props = buildBlogJson(blog, listType, listId, paramName)
            SensorsTracker.trackWithProperties(ItemEvent.item_click_profile.event, props)
        } catch (_: Exception) {}
    }

    fun trackItemClickPic(blog: Blog, listType: String?, listId: String?, paramName: String?) {
        try {
            val props = buildBlogJson(blog, listType, listId, paramName)
            SensorsTracker.trackWithProperties(ItemEvent.item_click_pic.event, props)
        } catch (_: Exception) { }
    }

    fun trackItemClickFile(blog: Blog, fileType: String, fileName: String, listType: String?, listId: String?, paramName: String?) {
        try {
            // File type and name are added on top of the standard blog properties.
            val props = buildBlogJson(blog, listType, listId, paramName)
                .putOpt(EventParam.file_type.key, fileType)
                .putOpt(EventParam.file_name.key, fileName)
            SensorsTracker.trackWithProperties(ItemEvent.item_click_file.event, props)
        } catch (_: Exception) { }
    }

    fun trackLikeClick(blog: Blog) {
        try {
            // A like carries only buildBlogJson's defaults, so page_name, current_block and
            // menu_name are omitted.
            val props = buildBlogJson(blog)
            SensorsTracker.trackWithProperties(InteractionEvent.like_click.event, props)
        } catch (_: Exception) { }
    }

    fun trackCollectClick(blog: Blog, isCollected: Boolean) {
        try {
            // is_collected is sent as a boolean, not as 1 or 0.
            val props = buildBlogJson(blog).putOpt(EventParam.is_collected.key, isCollected)
            SensorsTracker.trackWithProperties(InteractionEvent.collect_click.event, props)
        } catch (_: Exception) { }
    }

    fun trackOrderPayClick(orderBuildReq: OrderBuildReq, title: String, coupon: Coupon?, needPayAmount: Int?) {
        // There is no try here. buildOrderJson catches its own put errors, but a failure inside
        // trackWithProperties reaches the caller.
        val props = buildOrderJson(orderBuildReq, title, coupon, needPayAmount)
        SensorsTracker.trackWithProperties(OrderEvent.order_pay_click.event, props)
    }

    fun buildOrderDto(orderBuildReq: OrderBuildReq, title: String, coupon: Coupon?, needPayAmount: Int?): SaDto? {
        val orderJson = buildOrderJson(orderBuildReq, title, coupon, needPayAmount)
        // The order keys are copied onto the properties from getMergedProperties, and a shared key
        // takes the order's value.
        val properties = SensorsTracker.getMergedProperties()
        try {
            val keys = orderJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // opt returns the stored value as-is, so nested values such as lists keep their
                // type in the merged object.
                properties.putOpt(key, orderJson.opt(key))
            }
        } catch (_: Exception) { }
        // The merged properties are serialised and parsed into SaDto by JsonParser.fromJson2. The
        // return is nullable because the result type is SaDto?.
        return JsonParser.fromJson2(properties.toString(), SaDto::class.java)
    }

    fun trackCourseDetailClickSection(courseSimpleDetail: CourseSimpleDetail?, section: Section?) {
        try {
            // The section keys are put inside apply outside buildCourseDetailJson's own try, so a
            // failure here is caught only by the try in this method.
            val props = buildCourseDetailJson(courseSimpleDetail).apply {
                putOpt(EventParam.section_id.key, section?.id)
                putOpt(EventParam.section_title.key, section?.name)
                putOpt(EventParam.is_setion_limitfree.key, section?.trial())
            }
            SensorsTracker.trackWithProperties(CourseEvent.course_detail_clicksection.event, props)
        } catch (_: Exception) { }
    }

    fun trackCourseDetailClickFile(courseSimpleDetail: CourseSimpleDetail?, section: Section?) {
        try {
            // Same as trackCourseDetailClickSection but without the section's trial flag.
            val props = buildCourseDetailJson(courseSimpleDetail).apply {
                putOpt(EventParam.section_id.key, section?.id)
                putOpt(EventParam.section_title.key, section?.name)
            }
            SensorsTracker.trackWithProperties(CourseEvent.course_detail_clickfile.event, props)
        } catch (_: Exception) { }
    }

    fun trackCourseDetailOver(courseSimpleDetail: CourseSimpleDetail?) {
        try {
            // Sends only the course-detail properties built by buildCourseDetailJson, with nothing
            // added.
            val props = buildCourseDetailJson(courseSimpleDetail)
            SensorsTracker.trackWithProperties(CourseEvent.course_detail_over.event, props)
        } catch (_: Exception) { }
    }

    fun trackRechargeClick(remainCoins: Double, amount: Int, coins: String?) {
        try {
            // org.json's putOpt rejects a NaN or infinite Double with JSONException. A non-finite
            // remainCoins therefore drops the event, via the catch below.
            val props = buildContentJson().apply {
                putOpt(EventParam.remain_coins.key, remainCoins)
                    .putOpt(EventParam.recharge_amount.key, amount)
                    .putOpt(EventParam.recharge_coins.key, coins)
            }
            SensorsTracker.trackWithProperties(RechargeEvent.recharge_click.event, props)
        } catch (_: Exception) { }
    }

    fun trackRechargeShow(remainCoins: Double) {
        try {
            // Same base as the recharge click, with only the balance added.
            val props = buildContentJson().apply {
                putOpt(EventParam.remain_coins.key, remainCoins)
            }
            SensorsTracker.trackWithProperties(RechargeEvent.recharge_show.event, props)
        } catch (_: Exception) { }
    }

    fun buildBlogDto(blog: Blog, operateType: Int): SaDto? {
        // Fills the SaDto from getSaDto in place. When getSaDto returns null, the apply block is
        // skipped and null is returned.
        val props = SensorsTracker.getSaDto()
        val tagList = ArrayList<String>()
        // A null tags list leaves tagList empty, so tag_count is 0 and tag_list is an empty list,
        // never null.
        blog.tags?.forEach {
            tagList.add(it.tagName)
        }
        // Same free rule as buildContentJson: free if limited-free, vipType 0, or no circle name;
        // otherwise 0.
        val freeType = if (blog.isFree || blog.vipType == 0 || blog.circleName.isNullOrEmpty())
            1 else 0
        props?.apply {
            // content_type is set only when blog.type is non-null, using its toInt conversion.
            blog.type?.let { content_type = it.toInt() }
            circle_id = blog.circleId
            circle_name = blog.circleName
            content_id = blog.id
            content_title = resolveBlogTitle(blog)
            // picUrls and attachments are read with .size directly here, so both must be non-null
            // for this builder.
            img_count = blog.picUrls.size
            file_count = blog.attachments.size
            tag_list = tagList
            tag_count = tagList.size
            author_id = blog.userId
            author_name = blog.userName
            free_type = freeType
            limitfree_type = if (blog.isFree) 1 else 0
            is_home_show = blog.isShow
            // operate_type comes straight from the caller; this method gives it no meaning.
            this.operate_type = operateType
        }
        return props
    }

    fun buildCourseJson(course: Course?): JSONObject {
        // enter_from is put again after buildPageEnterJson already set it. The same value is
        // written, so the key is unchanged.
        return buildPageEnterJson().apply {
            try {
                putOpt(EventParam.course_id.key, course?.id)
                putOpt(EventParam.course_title.key, course?.name)
                // free_type here is the course's isFree value as it stands, not the 1 or 0 that
                // buildCourseDetailJson writes.
                putOpt(EventParam.free_type.key, course?.isFree)
                putOpt(EventParam.author_id.key, course?.uid)
                putOpt(EventParam.author_name.key, course?.userName)
                putOpt(EventParam.enter_from.key, EventContext.enter_from)
            } catch (_: Exception) {}
        }
    }

    fun buildCourseDetailJson(courseSimpleDetail: CourseSimpleDetail?): JSONObject {
        // Starts from source plus enter_from, so course-detail events carry no current_page.
        return buildFromJson().apply {
            try {
                putOpt(EventParam.course_id.key, courseSimpleDetail?.id)
                    .putOpt(EventParam.course_title.key, courseSimpleDetail?.name)
                    .putOpt(EventParam.free_type.key, if (courseSimpleDetail?.isFree() == true) 1 else 0)
                    .putOpt(EventParam.is_paid.key, courseSimpleDetail?.payInfo?.paid())
                    .putOpt(EventParam.enter_from.key, EventContext.enter_from)
                    .putOpt(EventParam.content_category_name.key, courseSimpleDetail?.relationCourseName)
                    .putOpt(EventParam.content_category_id.key, courseSimpleDetail?.relationCourseId?.toString())
            } catch (_: Exception) {}
        }
    }

    fun buildBlogJson(blog: Blog, listType: String? = null, listId: String? = null, paramName: String? = null): JSONObject {
        return getJson().apply {
            try {
                // This catches Throwable rather than Exception. free_type uses the same rule as
                // buildContentJson, while limitfree_type reflects isFree alone.
                val isAblible = blog.isFree
                        || blog.vipType == 0
                        || blog.circleName.isNullOrEmpty()
                putOpt(EventParam.content_type.key, blog.type)
                    .putOpt(EventParam.content_id.key, blog.id)
                    .putOpt(EventParam.content_title.key, resolveBlogTitle(blog))
                    .putOpt(EventParam.is_top.key, blog.topType)
                    .putOpt(EventParam.good_type.key, blog.goodType)
                    .putOpt(EventParam.free_type.key, if (isAblible) 1 else 0)
                    .putOpt(EventParam.limitfree_type.key, if (blog.isFree) 1 else 0)
                    .putOpt(EventParam.pic_num.key, blog.picUrls?.size)
                // The first refer entry fills the refer keys only when referInfo has at least one
                // element.
                if ((blog.referInfo?.size ?: 0) > 0) {
                    val refer = blog.referInfo?.getOrNull(0)
                    putOpt(EventParam.refer_type.key, refer?.type)
                        .putOpt(EventParam.refer_id.key, refer?.id)
                        .putOpt(EventParam.refer_name.key, refer?.let { resolveReferName(it) })
                }
                val refUrl = blog.referUrl
                // As in buildContentJson, a non-empty referUrl overwrites refer_type with 6 and
                // refer_name with referTitle, and keeps any refer_id.
                if(!refUrl.isNullOrEmpty()) {
                    putOpt(EventParam.refer_type.key, 6)
                        .putOpt(EventParam.refer_name.key, blog.referTitle)
                        .putOpt(EventParam.refer_url.key, blog.referUrl)
                }
                val fileNum = blog.attachments.size
                putOpt(EventParam.file_num.key, fileNum)
                    .putOpt(EventParam.author_id.key, blog.userId)
                    .putOpt(EventParam.author_name.key, blog.userName)
                    .putOpt(EventParam.current_page.key, EventContext.current_page)
                    .putOpt(EventParam.page_name.key, listType)
                    .putOpt(EventParam.current_block.key, listId)
                    .putOpt(EventParam.menu_name.key, paramName)
                    .putOpt(EventParam.content_category_name.key,
                        if ((blog.topicTitle?.length ?: 0) > 0) blog.topicTitle
                        else blog.circleName
                    )
                    .putOpt(EventParam.content_category_id.key,
                        if ((blog.topicId ?: 0) > 0) blog.topicId?.toString()
                        else blog.circleId
                    )
            } catch (_: Throwable) {}
        }
    }

    fun buildHotSpotJson(hotSpot: HotSpot?): JSONObject {
        // A null hot spot yields only the page-enter keys. blogCount is reported as item_num and
        // fileCount as file_num.
        return buildPageEnterJson().apply {
            try {
                putOpt(EventParam.hotspot_id.key, hotSpot?.id)
                    .putOpt(EventParam.hotspot_title.key, hotSpot?.title)
                    .putOpt(EventParam.item_num.key, hotSpot?.blogCount)
                    .putOpt(EventParam.file_num.key, hotSpot?.fileCount)
            } catch (_: Exception) {}
        }
    }

    fun buildOrderJson(orderBuildReq: OrderBuildReq, title: String, coupon: Coupon?, actualPay: Int?): JSONObject {
        return buildContentJson().apply {
            try {
                // Product and pay-channel types are reported by their type field. A null
                // productType or payType leaves that key out.
                putOpt(EventParam.product_type.key, orderBuildReq.productType?.type)
                    .putOpt(EventParam.product_title.key, title)
                    .putOpt(EventParam.pay_channel.key, orderBuildReq.payType?.type)
                    .putOpt(EventParam.order_amount.key, orderBuildReq.price)
                    .putOpt(EventParam.order_actual_amount.key, actualPay)
                    .putOpt(EventParam.coupon_amount.key, coupon?.amount)
                    .putOpt(EventParam.coupon_type.key, coupon?.type?.value)
                    .putOpt(EventParam.order_coins.key, orderBuildReq.coins)
            } catch (_: Exception) { }
        }
    }

    fun noopLoginType(loginType: String) {

    }

    fun noopFeedShow() {

    }

    fun noopCourseSection(courseSimpleDetail: CourseSimpleDetail?, section: Section?) {

    }

    fun noopLoginPhoneClick(loginType: String) {

    }

    fun trackTabClick(tabName: String, clickOption: String) {

    }

    fun trackSplashClick(ad: ScreenAd?, clickOption: String) {
        try {
            // A null ad is still reported: only source and click_option remain.
            val props = getJson()
            props.putOpt(EventParam.splash_name.key, ad?.screenName)
            props.putOpt(EventParam.splash_url.key, ad?.screenUrl)
            props.putOpt(EventParam.splash_action.key, ad?.action)
            props.putOpt(EventParam.click_option.key, clickOption)
            SensorsTracker.trackWithProperties(AdEvent.splash_click.event, props)
        } catch (_: Exception) {}
    }
}
