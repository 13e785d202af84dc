/*
 * Names the property keys attached to tracked events. Each constant's key is the exact string
 * written into the event JSON, as SearchTracker does through putOpt(EventParam.x.key, value).
 * Constants are grouped by feature under section comments. Every key equals its constant name
 * except id and param_name, so code that builds keys from constant names would produce the wrong
 * key for those two.
 */
package app.track.event

/** 事件参数名 */
enum class EventParam(val key: String) {

    // 页面进入和登录相关
    enter_from("enter_from"),
    login_type("login_type"),
    current_page("current_page"),
    phone_number("phone_number"),
    result("result"),
    fail_reason("fail_reason"),

    // feed流item基本事件参数
    rank("rank"),
    is_top("is_top"),
    free_type("free_type"),
    limitfree_type("limitfree_type"),
    pic_num("pic_num"),
    refer_type("refer_type"),
    refer_id("refer_id"),
    refer_name("refer_name"),
    file_num("file_num"),
    author_id("author_id"),
    author_name("author_name"),
    page_name("page_name"),
    current_block("current_block"),
    menu_name("menu_name"),
    file_type("file_type"),
    file_name("file_name"),
    is_able("is_able"),
    progress("progress"),
    click_option("click_option"),
    user_id("user_id"),
    user_name("user_name"),
    click_type("click_type"),
    click_id("click_id"),
    click_url("click_url"),
    click_name("click_name"),

    // tab事件参数
    category_type("category_type"),
    content_category_name("content_category_name"),
    content_category_id("content_category_id"),
    tab_name("tab_name"),
    block_name("block_name"),
    block_rank("block_rank"),

    // 页面曝光参数
    menu_id("menu_id"),
    list_type("list_type"),

    // 圈子相关参数
    id("yc_id"),
    /**
     * The constant is param_name, but the reported key is plain name.
     */
    param_name("name"),
    circle_id("circle_id"),
    circle_name("circle_name"),

    // 课程相关参数
    status("status"),
    course_type("course_type"),
    course_id("course_id"),
    course_title("course_title"),
    course_rank("course_rank"),
    is_paid("is_paid"),
    source_page("source_page"),
    source_page_name("source_page_name"),
    source_menu_name("source_menu_name"),
    section_id("section_id"),
    section_title("section_title"),
    /**
     * The key keeps the spelling setion; correcting it here would change the property name sent
     * with every event that uses it.
     */
    is_setion_limitfree("is_setion_limitfree"),

    // 视频事件参数
    play_type("play_type"),
    play_time("play_time"),
    time("time"),

    // 热点相关参数
    hotspot_id("hotspot_id"),
    hotspot_title("hotspot_title"),
    index("index"),
    item_num("item_num"),
    relate_hotspot_id("relate_hotspot_id"),
    relate_hotspot_title("relate_hotspot_title"),

    // 广告相关参数
    splash_name("splash_name"),
    splash_url("splash_url"),
    splash_action("splash_action"),
    banner_name("banner_name"),
    banner_action("banner_action"),
    banner_url("banner_url"),
    btn_name("btn_name"),
    btn_url("btn_url"),
    recom_name("recom_name"),
    recom_url("recom_url"),

    // 数量参数
    img_count("img_count"),
    file_count("file_count"),
    tag_count("tag_count"),

    // 订单相关参数
    good_type("good_type"),
    content_type("content_type"),
    content_id("content_id"),
    content_title("content_title"),
    tag_list("tag_list"),
    is_first_pay("is_first_pay"),
    duration("duration"),
    product_type("product_type"),
    product_title("product_title"),
    pay_channel("pay_channel"),
    order_amount("order_amount"),
    order_actual_amount("order_actual_amount"),
    coupon_amount("coupon_amount"),
    order_coins("order_coins"),
    coupon_type("coupon_type"),
    remain_coins("remain_coins"),
    recharge_amount("recharge_amount"),
    recharge_coins("recharge_coins"),

    // 分享相关参数
    position("position"),
    share_action("share_action"),

    // 收藏和点赞相关参数
    is_collected("is_collected"),

    // 评论相关参数
    comment_click("comment_click"),
    comment_publish("comment_publish"),

    // 搜索相关参数
    click_position("click_position"),
    page_num("page_num"),
    query("query"),
    is_tag("is_tag"),
    filter_time("filter_time"),
    filter_circle("filter_circle"),
    filter_column("filter_column"),
    result_type("result_type"),
    course_num("course_num"),
    content_num("content_num"),
    tag_title("tag_title"),
    search_from("search_from"),
    source("source"),

    // 视图、投票与评论参数
    current_view("current_view"),       // 当前视图
    vote_option("vote_option"),         // 热点投票
    vote_sum("vote_sum"),               // 用户已投票数量
    target_type("target_type"),         // 评论对象
    is_reply("is_reply"),               // 是否评论回复
    replied_userid("replied_userid"),   // 回复栏内用户id

    // 其他
    refer_url("refer_url")              // 外链url
}
