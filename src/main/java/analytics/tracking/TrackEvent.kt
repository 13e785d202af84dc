package analytics.tracking

/**
 * Each constant holds its id in eventId, and every entry keeps eventId spelled exactly like the
 * constant's name. Kotlin's valueOf matches on name, so valueOf(id) returns the constant for any
 * id listed here and throws IllegalArgumentException for an id that is not listed. Keep both
 * spellings equal when adding entries, or that lookup stops matching.
 */
enum class TrackEvent(val eventId: String) {
    app_launch("app_launch"),  //app启动事件
    upgrade_show("upgrade_show"), // 更新提示弹窗显示事件
    upgrade_click("upgrade_click"), // 更新提示弹窗点击事件
    push_show("push_show"),  // push 展示事件
    push_click("push_click"),  // push 点击事件
    tab_click("tab_click"),  //底部tab点击事件
    tab_home_double_click("tab_home_double_click"),  // 首页tab双击事件
    banner_show("banner_show"),  // banner展示事件
    banner_click("banner_click"),   // banner点击事件
    message_center_enter("message_center_enter"),   // 消息中心进入事件
    message_list_show("message_list_show"),   // 消息列表展示事件
    message_show("message_show"),   // 消息展示事件
    message_click("message_click"), // 消息点击事件
    message_clear("message_clear"), // 消息清除事件
    vip_bar_show("vip_bar_show"),   // vip应用条展示事件
    vip_bar_click("vip_bar_click"), // vip应用条点击事件
    icon_show("icon_show"), // 功能icon展示事件
    icon_click("icon_click"),  // 功能icon点击事件
    recommendation_show("recommendation_show"),     // 推荐专辑展示事件
    recommendation_click("recommendation_click"),  // 推荐专辑点击事件
    feed_item_show("feed_item_show"),   // feedItem 展示事件
    feed_item_click("feed_item_click"),  // feedItem 点击事件
    feed_item_tool_click("feed_item_tool_click"), // feedItem 点赞/评论/分享点击事件
    feed_item_other_click("feed_item_other_click"), // feedItem 近期同学/魔板/更多点击事件
    tag_click("tag_click"), // tag相关点击事件
    circle_mine_item_show("circle_mine_item_show"), // 我的圈子展示事件
    circle_mine_item_click("circle_mine_item_click"), // 我的圈子点击事件
    circle_item_show("circle_item_show"), // 快捷入口展示事件
    circle_item_click("circle_item_click"), // 快捷入口点击事件
    circle_tab_click("circle_tab_click"), // 底部Tab 点击事件
    circle_tab_panel_click("circle_tab_panel_click"), // 尝试课程/版块管理/推荐用户/用户等级 模块点击事件
    circle_tab_expand_click("circle_tab_expand_click"), // 展开/收起点击事件
    circle_search_click("circle_search_click"), // 圈子搜索点击事件
    circle_more_click("circle_more_click"), // 右上角More按钮点击事件
    circle_add_theme_click("circle_add_theme_click"), // 右上角添加版块点击事件
    circle_renew_click("circle_renew_click"), // 右上角续费点击事件
    circle_search_done("circle_search_done"), // 搜索完成搜索点击事件
    circle_search_cancel("circle_search_cancel"), // 搜索取消点击事件
    circle_more_info_click("circle_more_info_click"), // 信息弹窗点击事件
    circle_more_more_click("circle_more_more_click"), // 更多弹窗点击事件
    /**
     * The id is the string literal, not the constant name. Renaming the constant leaves the string
     * unchanged, and editing the string changes the id while the name stays the same.
     */
    cricle_info_join_click("cricle_info_join_click"), // 信息弹窗加入事件
    circle_info_user_click("circle_info_user_click"), // 信息弹窗用户查看事件
    circle_more_quit_click("circle_more_quit_click"), // 更多弹窗退出事件
    theme_toolbar_click("theme_toolbar_click"), // 帖子列表 Item 点赞/评论点击事件
    theme_post_click("theme_post_click"), // 贴子点击事件
    content_detail_user_click("content_detail_user_click"), // 内容详情 点赞/评论/用户图标点击事件
    course_show("course_show"), // 课程展示事件
    course_click("course_click"), // 课程点击事件
    course_click_more("course_click_more"), // 课程 更多或全部事件
    course_detail_courseware_click("course_detail_courseware_click"), //课程详情页课件点击事件
    all_course_tab_click("all_course_tab_click"), // 标签: 推荐/免费/VIP 切换
    course_detail_tab_click("course_detail_tab_click"), // 点击课程/目录/简介
    course_detail_section_selected("course_detail_section_selected"), // 目录章节选择
    course_detail_courseware_show("course_detail_courseware_show"), // 课件列表显示
    course_detail_courseware_filter_click("course_detail_courseware_filter_click"), // 课件列表过滤
    course_detail_buy_click("course_detail_buy_click"), // 开通按钮点击
    course_detail_courseware_item_click("course_detail_courseware_item_click"), // 课件列表项点击
    profile_click("profile_click"), // 个人页面入口点击
    course_detail_related_click("course_detail_related_click"), // 相关课程点击
    accout_click("accout_click"), // 账号管理点击
    coupons_click("coupons_click"), // 优惠券点击
    orders_click("orders_click"), // 历史订单点击
    collections_click("collections_click"), // 我的收藏点击
    invite_click("invite_click"), // 邀请有奖点击
    feedback_click("feedback_click"), // 意见反馈点击
    settings_click("settings_click"), // 设置点击

    /**
     * The blank-line groups are only layout. Declaration order still fixes ordinal, so inserting
     * an entry in the middle shifts the ordinal of every later constant.
     */
    course_bar_show("course_bar_show"), // 节课条展示
    course_bar_click("course_bar_click"), // 节课条点击

    share_panel_show("share_panel_show"), // 分享弹窗展示
    share_option_click("share_option_click"), // 分享选项点击

    content_mixed_panel_show("content_mixed_panel_show"), // 内容详情 收藏/设置弹窗展示
    content_mixed_panel_click("content_mixed_panel_click"), // 内容详情收藏/设置弹窗点击

    order_confirm_coupon_click("order_confirm_coupon_click"), // 课程购买点击优惠券按钮点击
    order_confirm_pay_channel_click("order_confirm_pay_channel_click"), // 课程购买选择支付方式
    order_confirm_recharge_click("order_confirm_recharge_click"), // 课程购买充值按钮点击
    order_confirm_pay_click("order_confirm_pay_click"), // 课程购买支付按钮点击
    order_confirm_pay_result("order_confirm_pay_result"), // 课程购买支付结果
    /**
     * This is the last entry and has no trailing comma. Add one here before appending another
     * constant, or the next line will not compile.
     */
    coupon_item_click("coupon_item_click") // 课程购买选择优惠券item点击

}
