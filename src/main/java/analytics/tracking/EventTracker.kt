/*
 * Builds and sends Umeng analytics events for taps and impressions across pages, circles, courses,
 * orders, messages and the feed. Most methods fill a HashMap of TrackParam keys, usually skipping
 * null arguments so that no key is written rather than a blank one. Each then passes the map with
 * an event id to sendEvent, which forwards it through MobclickAgent.onEventObject. Shared layouts
 * live in trackIdTitle, trackTabEvent, buildOrderParams and buildBlogParams, and the two builders
 * return the map so callers can add entries before sending. The object holds no state, so calls
 * may come in any order, apart from page timing, where startPageTrack and endPageTrack should get
 * the same page name.
 */
package analytics.tracking

import app.config2.AppConfig
import app.config2.UserManager
import com.umeng.analytics.MobclickAgent
import com.evvomex.base.BaseApp
import com.evvomex.net.bean.circle.blog.Blog
import com.evvomex.net.bean.college.Section
import com.evvomex.net.bean.en.CouponType
import com.evvomex.net.bean.en.PayType
import com.evvomex.net.bean.en.ProductType

object EventTracker {
    /**
     * Returns the object itself, so EventTracker.instance.clickTab(x) and EventTracker.clickTab(x)
     * run the same code.
     */
    val instance get() = this

    /**
     * Records a click on the mixed content panel with up to ten fields, each written only when
     * non-null; a call that passes only currentPage and action sends a map with exactly those two
     * keys.
     */
    fun clickContentMixedPanel(
        currentPage: String?,
        id: String?,
        name: String?,
        contentId: String?,
        contentType: Int?,
        circleId: String?,
        circleTitle: String?,
        option: String?,
        action: String?,
        value: Int?
    ) {
        val map = HashMap<String, Any>().apply {
            currentPage?.let {
                put(TrackParam.current_page.key, it)
            }
            id?.let {
                put(TrackParam.id.key, it)
            }
            name?.let {
                put(TrackParam.nameKey.key, it)
            }
            contentId?.let {
                put(TrackParam.content_id.key, it)
            }
            contentType?.let {
                put(TrackParam.content_type.key, it)
            }
            circleId?.let {
                put(TrackParam.circle_id.key, it)
            }
            circleTitle?.let {
                put(TrackParam.circle_title.key, it)
            }
            option?.let {
                put(TrackParam.option.key, it)
            }
            action?.let {
                put(TrackParam.action.key, it)
            }
            // value is stored as a boxed Int, so it reaches the analytics side as a number and not
            // as text.
            value?.let {
                put(TrackParam.valueKey.key, it)
            }
        }
        sendEvent(TrackEvent.content_mixed_panel_click.eventId, map)
    }

    /**
     * Uses the same keys as clickContentMixedPanel minus option, action and value, so a panel
     * impression and a later click on it carry matching id, content and circle fields.
     */
    fun showContentMixedPanel(
        currentPage: String?,
        id: String?,
        name: String?,
        contentId: String?,
        contentType: Int?,
        circleId: String?,
        circleTitle: String?
    ) {
        val map = HashMap<String, Any>().apply {
            currentPage?.let {
                put(TrackParam.current_page.key, it)
            }
            id?.let {
                put(TrackParam.id.key, it)
            }
            name?.let {
                put(TrackParam.nameKey.key, it)
            }
            contentId?.let {
                put(TrackParam.content_id.key, it)
            }
            contentType?.let {
                put(TrackParam.content_type.key, it)
            }
            circleId?.let {
                put(TrackParam.circle_id.key, it)
            }
            circleTitle?.let {
                put(TrackParam.circle_title.key, it)
            }
        }
        sendEvent(TrackEvent.content_mixed_panel_show.eventId, map)
    }

    /**
     * currentPage is non-null here, so the current_page key is always present, unlike the panel
     * methods.
     */
    fun clickVipBar(currentPage: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.current_page.key, currentPage)
        }
        sendEvent(TrackEvent.vip_bar_click.eventId, map)
    }

    fun showVipBar(currentPage: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.current_page.key, currentPage)
        }
        sendEvent(TrackEvent.vip_bar_show.eventId, map)
    }

    /**
     * current_page is always written; course_id is written only when courseId is non-null.
     */
    fun clickCourseBar(currentPage: String, courseId: String?) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.current_page.key, currentPage)
            courseId?.let { put(TrackParam.course_id.key, it) }
        }
        sendEvent(TrackEvent.course_bar_click.eventId, map)
    }

    fun showCourseBar(currentPage: String, courseId: String?) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.current_page.key, currentPage)
            courseId?.let { put(TrackParam.course_id.key, it) }
        }
        sendEvent(TrackEvent.course_bar_show.eventId, map)
    }

    /**
     * Logs a double tap on a home tab under its own event id; clickTab logs single taps with the
     * same tab_name key.
     */
    fun clickDoubleTap(tabName: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.tab_name.key, tabName)
        }
        sendEvent(TrackEvent.tab_home_double_click.eventId, map)
    }

    fun clickCoursewareItem(
        id: String?, title: String?,
        courseId: String?, courseTitle: String?
    ) {
        val map = HashMap<String, Any>().apply {
            id?.let { put(TrackParam.id.key, it) }
            title?.let { put(TrackParam.title.key, it) }
            courseId?.let { put(TrackParam.course_id.key, it) }
            courseTitle?.let { put(TrackParam.course_title.key, it) }
        }
        sendEvent(TrackEvent.course_detail_courseware_item_click.eventId, map)
    }

    /**
     * A null channel still sends the event, just with an empty map.
     */
    fun clickOrderPayChannel(channel: String?) {
        val map = HashMap<String, Any>().apply {
            channel?.let { put(TrackParam.channel.key, it) }
        }
        sendEvent(TrackEvent.order_confirm_pay_channel_click.eventId, map)
    }

    /**
     * Carries no properties: the event id alone records the coupon tap.
     */
    fun clickOrderCoupon() {
        val map = HashMap<String, Any>()
        sendEvent(TrackEvent.order_confirm_coupon_click.eventId, map)
    }

    /**
     * All product and payment mapping is left to buildOrderParams, so labels such as "vip" or
     * "weixin" come from there.
     */
    fun clickOrderPay(
        productType: ProductType?,
        productTitle: String?,
        productId: String?,
        amount: Int?,
        payType: PayType?,
        couponAmount: Int?,
        couponType: CouponType?
    ) {
        val map = buildOrderParams(
            productType,
            productTitle,
            productId,
            amount,
            payType,
            couponAmount,
            couponType
        )
        sendEvent(TrackEvent.order_confirm_pay_click.eventId, map)
    }

    /**
     * Builds the same order map as clickOrderPay and sends it under the same event id, adding
     * result when it is given; with a null result the map matches the one clickOrderPay would
     * send.
     */
    fun clickOrderPayResult(
        result: String?,
        productType: ProductType?,
        productTitle: String?,
        productId: String?,
        amount: Int?,
        payType: PayType?,
        couponAmount: Int?,
        couponType: CouponType?
    ) {
        val map = buildOrderParams(
            productType,
            productTitle,
            productId,
            amount,
            payType,
            couponAmount,
            couponType
        ).apply {
            result?.let { put(TrackParam.result.key, it) }
        }
        sendEvent(TrackEvent.order_confirm_pay_click.eventId, map)
    }

    /**
     * Returns a fresh mutable map so callers can add keys; product_type and pay_channel are always
     * written, and the other five only when non-null.
     */
    fun buildOrderParams(
        productType: ProductType?,
        productTitle: String?,
        productId: String?,
        amount: Int?,
        payType: PayType?,
        couponAmount: Int?,
        couponType: CouponType?
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // Reduces the product enum to a coarse label: COURSEVIP gives "course", YEARVIP gives
        // "vip", and both circle purchase kinds give "circle"; a null or any other type gives "",
        // so the key is present but empty.
        val type = when (productType) {
            ProductType.COURSEVIP -> "course"
            ProductType.YEARVIP -> "vip"
            ProductType.UNLOCKCIRCLE, ProductType.RENEWCIRLCE -> "circle"
            else -> ""
        }
        // Same pattern for the payment channel: WXPAY becomes "weixin", and a null payType is
        // still written as "" and not left out.
        val payChannel = when (payType) {
            PayType.ALIPAY -> "alipay"
            PayType.WXPAY -> "weixin"
            PayType.ACCOUNT -> "account"
            else -> ""
        }
        map.put(TrackParam.product_type.key, type)
        productTitle?.let { map.put(TrackParam.product_title.key, it) }
        productId?.let { map.put(TrackParam.product_id.key, it) }
        amount?.let { map.put(TrackParam.amount.key, it) }
        map.put(TrackParam.pay_channel.key, payChannel)
        couponAmount?.let { map.put(TrackParam.coupon_amount.key, it) }
        // Writes the coupon type's value property, not the enum itself.
        couponType?.let { map.put(TrackParam.coupon_type.key, it.value) }
        return map
    }

    /**
     * Search open, search cancel and many circle and course events carry only an id and a title,
     * so they delegate to trackIdTitle.
     */
    fun clickCircleSearch(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_search_click.eventId, id, title)
    }

    fun cancelCircleSearch(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_search_cancel.eventId, id, title)
    }

    /**
     * Sends the searched content along with the id and title that trackIdTitle would send.
     */
    fun finishCircleSearch(content: String?, id: String?, title: String?) {
        val map = HashMap<String, Any>().apply {
            content?.let { put(TrackParam.content.key, it) }
            id?.let { put(TrackParam.id.key, it) }
            title?.let { put(TrackParam.title.key, it) }
        }
        sendEvent(TrackEvent.circle_search_done.eventId, map)
    }

    /**
     * Tab clicks and tab panel clicks share one layout, so both delegate to trackTabEvent with
     * their own event id.
     */
    fun clickCircleTab(
        id: String?,
        name: String?,
        tabId: String?,
        tabName: String?
    ) {
        trackTabEvent(TrackEvent.circle_tab_click.eventId, id, name, tabId, tabName)
    }

    fun clickCircleTabPanel(
        id: String?,
        name: String?,
        tabId: String?,
        tabName: String?
    ) {
        trackTabEvent(TrackEvent.circle_tab_panel_click.eventId, id, name, tabId, tabName)
    }

    fun clickCircleTabExpand(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_tab_expand_click.eventId, id, title)
    }

    /**
     * name is stored under the title key, not nameKey, so a tab event names its circle under the
     * same key that trackIdTitle events use.
     */
    fun trackTabEvent(
        event: String,
        id: String?,
        name: String?,
        tabId: String?,
        tabName: String?
    ) {
        val map = HashMap<String, Any>().apply {
            id?.let { put(TrackParam.id.key, it) }
            name?.let { put(TrackParam.title.key, it) }
            tabId?.let { put(TrackParam.tab_id.key, it) }
            tabName?.let { put(TrackParam.tab_name.key, it) }
        }
        sendEvent(event, map)
    }

    /**
     * Every argument is non-null, so all five keys are always present; rank is sent as an Int.
     */
    fun clickIcon(currentPage: String, id: String, title: String, rank: Int, url: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.current_page.key, currentPage)
            put(TrackParam.id.key, id)
            put(TrackParam.title.key, title)
            put(TrackParam.rank.key, rank)
            put(TrackParam.url.key, url)
        }
        sendEvent(TrackEvent.icon_click.eventId, map)
    }

    /**
     * clickBanner and showBanner build identical maps and differ only in event id.
     */
    fun clickBanner(currentPage: String, title: String, rank: Int, url: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.current_page.key, currentPage)
            put(TrackParam.title.key, title)
            put(TrackParam.rank.key, rank)
            put(TrackParam.url.key, url)
        }
        sendEvent(TrackEvent.banner_click.eventId, map)
    }

    fun showBanner(currentPage: String, title: String, rank: Int, url: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.current_page.key, currentPage)
            put(TrackParam.title.key, title)
            put(TrackParam.rank.key, rank)
            put(TrackParam.url.key, url)
        }
        sendEvent(TrackEvent.banner_show.eventId, map)
    }

    /**
     * Same layout as clickIcon, including id, under the recommendation event id.
     */
    fun clickRecommendation(currentPage: String, id: String, title: String, rank: Int, url: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.current_page.key, currentPage)
            put(TrackParam.id.key, id)
            put(TrackParam.title.key, title)
            put(TrackParam.rank.key, rank)
            put(TrackParam.url.key, url)
        }
        sendEvent(TrackEvent.recommendation_click.eventId, map)
    }

    /**
     * clickMessage and showMessage send the same three always-present keys; type is sent as an
     * Int.
     */
    fun clickMessage(id: String, type: Int, title: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.id.key, id)
            put(TrackParam.type.key, type)
            put(TrackParam.title.key, title)
        }
        sendEvent(TrackEvent.message_click.eventId, map)
    }

    fun showMessage(id: String, type: Int, title: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.id.key, id)
            put(TrackParam.type.key, type)
            put(TrackParam.title.key, title)
        }
        sendEvent(TrackEvent.message_show.eventId, map)
    }

    /**
     * Records the page the message center was opened from together with the unread count at that
     * moment.
     */
    fun enterMessageCenter(currentPage: String, unreadCnt: Int) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.current_page.key, currentPage)
            put(TrackParam.unread_cnt.key, unreadCnt)
        }
        sendEvent(TrackEvent.message_center_enter.eventId, map)
    }

    /**
     * Sends only the unread count at the time of clearing.
     */
    fun clearMessages(unreadCnt: Int) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.unread_cnt.key, unreadCnt)
        }
        sendEvent(TrackEvent.message_clear.eventId, map)
    }

    /**
     * link is non-null, so the push event always carries it.
     */
    fun clickPush(link: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.link.key, link)
        }
        sendEvent(TrackEvent.push_click.eventId, map)
    }

    fun clickCircleAddTheme(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_add_theme_click.eventId, id, title)
    }

    fun showCircleItem(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_item_show.eventId, id, title)
    }

    fun showMyCircleItem(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_mine_item_show.eventId, id, title)
    }

    /**
     * price is sent as an Int when non-null; id and title follow the usual skip-on-null rule.
     */
    fun clickCircleInfoJoin(id: String?, title: String?, price: Int?) {
        val map = HashMap<String, Any>().apply {
            id?.let { put(TrackParam.id.key, it) }
            title?.let { put(TrackParam.title.key, it) }
            price?.let { put(TrackParam.price.key, it) }
        }
        sendEvent(TrackEvent.cricle_info_join_click.eventId, map)
    }

    /**
     * Sends under the same join event id as clickCircleInfoJoin but with name and circle keys, so
     * the two can be told apart only by which keys a record holds.
     */
    fun clickCircleInfoJoinDetail(
        id: String?,
        name: String?,
        circleId: String?,
        circleTitle: String?
    ) {
        val map = HashMap<String, Any>().apply {
            id?.let { put(TrackParam.id.key, it) }
            name?.let { put(TrackParam.nameKey.key, it) }
            circleId?.let { put(TrackParam.circle_id.key, it) }
            circleTitle?.let { put(TrackParam.circle_title.key, it) }
        }
        sendEvent(TrackEvent.cricle_info_join_click.eventId, map)
    }

    /**
     * option is a non-null Int here, unlike the String option in clickContentMixedPanel.
     */
    fun clickUpgrade(option: Int) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.option.key, option)
        }
        sendEvent(TrackEvent.upgrade_click.eventId, map)
    }

    fun clickCircleMore(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_more_click.eventId, id, title)
    }

    fun clickCircleMoreInfo(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_more_info_click.eventId, id, title)
    }

    fun clickCircleMoreQuit(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_more_quit_click.eventId, id, title)
    }

    fun clickCircleMoreMore(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_more_more_click.eventId, id, title)
    }

    fun clickCircleRenew(id: String?, title: String?) {
        trackIdTitle(TrackEvent.circle_renew_click.eventId, id, title)
    }

    fun clickTab(tabName: String) {
        val map = HashMap<String, Any>().apply {
            put(TrackParam.tab_name.key, tabName)
        }
        sendEvent(TrackEvent.tab_click.eventId, map)
    }

    /**
     * type is always written; the three counts are written only when non-null, so a count of 0 is
     * sent as 0 while a null count leaves no key.
     */
    fun clickThemePost(
        id: String?,
        title: String?,
        imgCount: Int?,
        fileCount: Int?,
        tagCount: Int?,
        type: String
    ) {
        val map = HashMap<String, Any>().apply {
            id?.let { put(TrackParam.id.key, it) }
            title?.let { put(TrackParam.title.key, it) }
            imgCount?.let { put(TrackParam.img_count.key, it) }
            fileCount?.let { put(TrackParam.file_count.key, it) }
            tagCount?.let { put(TrackParam.tag_count.key, it) }
            put(TrackParam.type.key, type)
        }
        sendEvent(TrackEvent.theme_post_click.eventId, map)
    }

    fun clickThemeToolbar(type: String?) {
        val map = HashMap<String, Any>().apply {
            type?.let { put(TrackParam.type.key, it) }
        }
        sendEvent(TrackEvent.theme_toolbar_click.eventId, map)
    }

    /**
     * showCourse and showCoursePosition build the same map and send it under the same event id.
     */
    fun showCourse(position: String?, courseId: String?, courseTitle: String?) {
        val map = HashMap<String, Any>().apply {
            position?.let { put(TrackParam.position.key, it) }
            courseId?.let { put(TrackParam.course_id.key, it) }
            courseTitle?.let { put(TrackParam.course_title.key, it) }
        }
        sendEvent(TrackEvent.course_show.eventId, map)
    }

    /**
     * Pulls id, name, duration and courseId out of the section; a null section leaves all four
     * out, and each field is also skipped on its own when it is null.
     */
    fun selectCourseSection(
        section: Section?, courseTitle: String?,
        isOwned: Int?, method: String?
    ) {
        val map = HashMap<String, Any>().apply {
            section?.id?.let { put(TrackParam.id.key, it) }
            section?.name?.let { put(TrackParam.nameKey.key, it) }
            section?.duration?.let { put(TrackParam.duration.key, it) }
            section?.courseId?.let { put(TrackParam.course_id.key, it) }
            courseTitle?.let { put(TrackParam.course_title.key, it) }
            isOwned?.let { put(TrackParam.is_owned.key, it) }
            method?.let { put(TrackParam.method.key, it) }
        }
        sendEvent(TrackEvent.course_detail_section_selected.eventId, map)
    }

    fun clickCourseDetailTab(title: String?) {
        val map = HashMap<String, Any>().apply {
            title?.let { put(TrackParam.title.key, it) }
        }
        sendEvent(TrackEvent.course_detail_tab_click.eventId, map)
    }

    /**
     * isOwned is an Int flag passed through as given; this method does not map it.
     */
    fun clickCourseware(id: String?, title: String?, isOwned: Int?) {
        val map = HashMap<String, Any>().apply {
            id?.let { put(TrackParam.id.key, it) }
            title?.let { put(TrackParam.title.key, it) }
            isOwned?.let { put(TrackParam.is_owned.key, it) }
        }
        sendEvent(TrackEvent.course_detail_courseware_click.eventId, map)
    }

    fun showCoursePosition(position: String?, courseId: String?, courseTitle: String?) {
        val map = HashMap<String, Any>().apply {
            position?.let { put(TrackParam.position.key, it) }
            courseId?.let { put(TrackParam.course_id.key, it) }
            courseTitle?.let { put(TrackParam.course_title.key, it) }
        }
        sendEvent(TrackEvent.course_show.eventId, map)
    }

    fun clickCourseDetailRelated(id: String?, title: String?, relatedId: String?, relatedTitle: String?) {
        val map = HashMap<String, Any>().apply {
            id?.let { put(TrackParam.id.key, it) }
            title?.let { put(TrackParam.title.key, it) }
            relatedId?.let { put(TrackParam.related_id.key, it) }
            relatedTitle?.let { put(TrackParam.related_title.key, it) }
        }
        sendEvent(TrackEvent.course_detail_related_click.eventId, map)
    }

    /**
     * expand is sent as an Int when non-null; a null expand sends an empty map.
     */
    fun clickCoursewareFilter(expand: Int?) {
        val map = HashMap<String, Any>().apply {
            expand?.let { put(TrackParam.expand.key, it) }
        }
        sendEvent(TrackEvent.course_detail_courseware_filter_click.eventId, map)
    }

    fun showCourseware(id: String?, title: String?) {
        trackIdTitle(TrackEvent.course_detail_courseware_show.eventId, id, title)
    }

    /**
     * Shared builder for events that carry only an id and a title; with both null the event is
     * still sent, with an empty map.
     */
    fun trackIdTitle(event: String, id: String?, title: String?) {
        val map = HashMap<String, Any>().apply {
            id?.let { put(TrackParam.id.key, it) }
            title?.let { put(TrackParam.title.key, it) }
        }
        sendEvent(event, map)
    }

    fun clickCourseDetailBuy(id: String?, title: String?) {
        trackIdTitle(TrackEvent.course_detail_buy_click.eventId, id, title)
    }

    fun clickAllCourseTab(id: String?, title: String?) {
        trackIdTitle(TrackEvent.all_course_tab_click.eventId, id, title)
    }

    /**
     * Here the caller supplies the type label, whereas clickFeedItemTool and clickFeedItemOther
     * derive it from the blog in buildBlogParams; isBest is stored as a Boolean.
     */
    fun clickFeedItem(
        currentPage: String?,
        id: String,
        circleId: String,
        type: String,
        contentType: Int?,
        roleType: Int?,
        isBest: Boolean
    ) {
        val map = HashMap<String, Any>().apply {
            currentPage?.let { put(TrackParam.current_page.key, it) }
            put(TrackParam.id.key, id)
            put(TrackParam.circle_id.key, circleId)
            put(TrackParam.type.key, type)
            contentType?.let { put(TrackParam.content_type.key, it) }
            roleType?.let { put(TrackParam.role_type.key, it) }
            put(TrackParam.isBest.key, isBest)
        }
        sendEvent(TrackEvent.feed_item_click.eventId, map)
    }

    /**
     * Same keys and rules as clickFeedItem, sent as an impression.
     */
    fun showFeedItem(
        currentPage: String?,
        id: String,
        circleId: String,
        type: String,
        contentType: Int?,
        roleType: Int?,
        isBest: Boolean
    ) {
        val map = HashMap<String, Any>().apply {
            currentPage?.let { put(TrackParam.current_page.key, it) }
            put(TrackParam.id.key, id)
            put(TrackParam.circle_id.key, circleId)
            put(TrackParam.type.key, type)
            contentType?.let { put(TrackParam.content_type.key, it) }
            roleType?.let { put(TrackParam.role_type.key, it) }
            put(TrackParam.isBest.key, isBest)
        }
        sendEvent(TrackEvent.feed_item_show.eventId, map)
    }

    /**
     * Starts from the blog's map and adds the option's value string; current_page is added only
     * when currentPage is non-null.
     */
    fun clickFeedItemTool(currentPage: String?, blog: Blog, option: TrackValue) {
        val map: HashMap<String, Any> = buildBlogParams(blog).apply {
            currentPage?.let { put(TrackParam.current_page.key, it) }
            put(TrackParam.option.key, option.value)
        }
        sendEvent(TrackEvent.feed_item_tool_click.eventId, map)
    }

    /**
     * The three option extras default to null, so a caller passing only option sends just that key
     * on top of the blog fields.
     */
    fun clickFeedItemOther(
        currentPage: String?, blog: Blog, option: TrackValue,
        optionId: String? = null, optionTitle: String? = null, optionType: String? = null
    ) {
        val map: HashMap<String, Any> = buildBlogParams(blog).apply {
            currentPage?.let { put(TrackParam.current_page.key, it) }
            put(TrackParam.option.key, option.value)
            optionId?.let { put(TrackParam.option_id.key, it) }
            optionTitle?.let { put(TrackParam.option_title.key, it) }
            optionType?.let { put(TrackParam.option_type.key, it) }
        }
        sendEvent(TrackEvent.feed_item_other_click.eventId, map)
    }

    /**
     * Builds the blog fields shared by the feed tool and other-click events, in a fresh map that
     * callers extend.
     */
    fun buildBlogParams(blog: Blog): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            // vipType 1 marks vip content, otherwise free or normal
            val type = when (blog.vipType?.toInt()) {
                1 -> TrackValue.vip
                else -> if (blog.isFree) TrackValue.free else TrackValue.normal
            }
            put(TrackParam.type.key, type.value)
            // id and circleId are written without a null check, unlike type and roleType below.
            put(TrackParam.id.key, blog.id)
            put(TrackParam.circle_id.key, blog.circleId)
            blog.type?.let { put(TrackParam.content_type.key, it) }
            blog.roleType?.let { put(TrackParam.role_type.key, it) }
            // isBest is true only when goodType equals 1; any other value gives false, and the key
            // is always present.
            put(TrackParam.isBest.key, blog.goodType == 1)
        }
    }

    /**
     * Passes the page name to MobclickAgent.onPageStart, and a null name skips the call;
     * endPageTrack should receive the same name so the two calls pair up.
     */
    fun startPageTrack(currentPage: String?) {
        currentPage?.let { MobclickAgent.onPageStart(it) }
    }

    fun endPageTrack(currentPage: String?) {
        currentPage?.let { MobclickAgent.onPageEnd(it) }
    }

    /**
     * The event id is built from the page name, so "home" is sent as "home_show"; a null page
     * sends nothing, though the map is still built. The keys here are literal strings and not
     * TrackParam keys.
     */
    fun showWithUserInfo(currentPage: String?) {
        val map = HashMap<String, Any>().apply {
            put("id", UserManager.currentUser().id)
            put("name", UserManager.currentUser().name)
            // channelId is added only when AppConfig.wxAppId2 is non-null.
            AppConfig.wxAppId2?.let { put("channelId", it) }
        }
        currentPage?.let {
            sendEvent("${it}_show", map)
        }
    }

    /**
     * Each of the five arguments is written only when non-null, so an empty call still sends the
     * event with no properties.
     */
    fun showSharePanel(
        currentPage: String?, option: TrackValue?,
        optionType: Int?, optionId: String?, optionTitle: String?
    ) {
        val map = HashMap<String, Any>().apply {
            optionTitle?.let { put(TrackParam.option_title.key, it) }
            currentPage?.let { put(TrackParam.current_page.key, it) }
            option?.let { put(TrackParam.option.key, it) }
            optionType?.let { put(TrackParam.option_type.key, it) }
            optionId?.let { put(TrackParam.option_id.key, it) }
        }
        sendEvent(TrackEvent.share_panel_show.eventId, map)
    }

    /**
     * Every event built in this object goes through here: it passes the application from
     * BaseApp.getInstance() as the context and the map as the event's properties.
     */
    fun sendEvent(eventId: String, hashMap: HashMap<String, Any>) {
        MobclickAgent.onEventObject(BaseApp.getInstance(), eventId, hashMap)
    }
}
