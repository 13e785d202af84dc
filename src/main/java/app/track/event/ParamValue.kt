/*
 * Enumerates the fixed strings sent as event property values, grouped by the property they fill;
 * code should send .value, since that is what reaches the event. Apart from the share group, every
 * value equals its constant name, including spellings such as deitail_intro.
 */
package app.track.event

/**事件参数值 */
enum class ParamValue(val value: String) {

    // 页面进入
    wechat("wechat"),
    phone("phone"),
    apple("apple"),

    // category_type
    topic("topic"),
    article("article"),
    video("video"),
    viewpoint("viewpoint"),
    research("research"),
    circle("circle"),
    college("college"),
    me("me"),

    // fromType
    launch("launch"),
    push("push"),
    click("click"),
    double_click("double_click"),
    more("more"),

    // 推荐来源
    item("item"),
    auto("auto"),
    hotspot("hotspot"),
    mine_circle("mine_circle"),

    // list_type
    circle_list("circle_list"),
    course_recom("course_recom"),
    course_recently("course_recently"),
    course_update("course_update"),
    tag_result("tag_result"),
    vip_center("vip_center"),
    column("column"),
    course("course"),
    collect("collect"),
    profile("profile"),
    card("card"),
    btn("btn"),

    // 支付渠道
    weixin("weixin"),
    alipay("alipay"),

    // source
    coin("coin"),

    // share
    wechatSession("ws"),
    wechatTimeline("wt"),
    saveImage("si"),
    copyLink("cl"),
    shareWb("wb"),
    shareMore("ms"),

    // 分享位置和面板参数值
    more_panel("more_panel"),
    share_panel("share_panel"),

    // click_position
    ending("ending"),
    bar("bar"),
    player("player"),
    deitail_intro("deitail_intro"),
    detail_bottom_btn("detail_bottom_btn"),

    // search
    keyboard("keyboard"),
    history("history"),
    hot_tag("hot_tag"),
    tag("tag"),
    filter("filter"),
    none("none"),
    all("all"),
    normal("normal"),
    content("content"),
    file("file"),
    search_home("search_home"),
    search_filter("search_filter"),
    search_result("search_result"),
    item_list("item_list"),
    item_detail("item_detail")
}
