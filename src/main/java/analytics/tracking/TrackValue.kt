/*
 * Lists the fixed strings reported as analytics parameter values, each constant holding its string
 * in `value`. Every `value` matches its constant's name, so reading `name` or `value` gives the
 * same text, and renaming a constant without changing its string would break that match.
 */
package analytics.tracking

enum class TrackValue(val value: String) {
    normal("normal"),
    push("push"),
    home_tab("home_tab"),
    settings_page("settings_page"),
    home("home"),
    circle("circle"),
    course("course"),
    mine("mine"),
    detail("detail"),
    fav("fav"),
    user("user"),
    search("search"),
    tag_result("tag_result"),
    column("column"),
    praise("praise"),
    comment("comment"),
    share("share"),
    file("file"),
    /**
     * Separate from the camelCase `mixedPanel` constant below; the two report different strings.
     */
    mixed_panel("mixed_panel"),
    image("image"),
    tag("tag"),
    emoji("emoji"),
    /**
     * These share their text with the `TrackParam` keys of the same names but are a different
     * type.
     */
    img_count("img_count"),
    file_count("file_count"),
    tag_count("tag_count"),
    recommend("recommend"),
    recent("recent"),
    update("update"),
    tab_course("tab_course"),   // 快捷入口中点击课程
    all_course("all_course"),
    vip("vip"),
    free("free"),
    content("content"), // 位置边界
    wechat("wechat"),
    timeline("timeline"),
    weibo("weibo"),
    sharePanel("sharePanel"),
    mixedPanel("mixedPanel"),
    delete("delete"),
    set_top("set_top"),
    set_best("set_best"),
    edit("edit"),

    // 圈子页面
    section_recommend("section_recommend"),
    section_recent_study("section_recent_study"),
    section_update("section_update"),
    all_recommend("all_recommend"),//更多推荐
    my_course("my_course"),//我的课程
    all_course_tab_click("all_course_tab_click"),//全部课程

    // 我的页面
    click("click"),
    auto("auto"),

    // 课程购买
    weixin("weixin"),
    alipay("alipay"),
    account("account"),
    success("success"),
    failed("failed"),

    // 分享/收藏 弹窗 cancel
    cancel("cancel"),

    // 优惠券列表
    vip_intro("vip_intro"), // 开通/升级vip

}
