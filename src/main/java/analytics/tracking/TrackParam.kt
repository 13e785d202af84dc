package analytics.tracking

/**
 * The key does not always equal the constant name: id uses "yc_id", nameKey uses "name" and
 * valueKey uses "value". Read the string from key rather than from name. valueOf("yc_id") throws
 * IllegalArgumentException, and valueOf("name") or valueOf("value") fails the same way because no
 * constant has those names.
 */
enum class TrackParam(val key: String) {
    is_first_time_today("is_first_time_today"),   // 参数 app启动当天是否第一次打开 0-否，1-是
    enter_from("enter_from"),   // app启动来源
    is_new_install("is_new_install"),  // app新安装标识 0-非新安装，1-新安装
    position("position"), // 连续Tab点击事件：当前点击位置
    current_version("current_version"),  // 版本号
    option("option"),   // 需要更新的操作    是 字符串
    link("link"),  // Push跳转链接
    tab_name("tab_name"), // tab名字
    current_page("current_page"), // 当前页面
    id("yc_id"),  // Banner id
    title("title"),     // Banner title
    rank("rank"),    // Banner 第x位
    url("url"),   // Banner url
    unread_cnt("unread_cnt"),  // 未读消息数
    type("type"),  // 服务卡片类型
    isBest("isBest"),  // 贴子是否为精华贴
    isTop("isTop"),  // 贴子是否置顶
    content_type("content_type"), // item 类表 feed/album
    role_type("role_type"),   // 是否用户 普通用户、admin、老师。
    circle_id("circle_id"),      // 圈子链接的唯一标识
    option_id("option_id"), // 操作选项
    option_title("option_title"),   // 操作选项名称
    option_type("option_type"),  // 操作选项类别
    tag_id("tag_id"),    // tag id
    tag_Name("tag_Name"), // tag 名称
    tab_id("tab_id"),  // Tab分类栏唯一标识
    content("content"), // 位置边界
    nameKey("name"),    // 板块名称
    content_id("content_id"),  // 帖子ID
    circle_title("circle_title"),  // 圈子名称
    praise("praise"),   // 点赞数
    fav("fav"),    // 点心数
    current_plate("current_plate"),  // 当前所在圈子板块 recommend、rec
    course_id("course_id"), // 课程ID
    course_title("course_title"),   // 课程名称
    platform("platform"), // 课程来源 inner 应用内 out外部链接
    inView("inView"), // 课程是否滑动到用户视线  0-否，1-是
    action("action"), // 动作 enter/freeselect  进入页面/动作导致滑动结束
    valueKey("value"), // 对应 enterType
    price("price"), // 价格
    img_count("img_count"),
    file_count("file_count"),
    tag_count("tag_count"),
    is_owned("is_owned"),
    duration("duration"),   // 周期
    is_on_trial("is_on_trial"),   // 是否试听 0-否，1-是
    method("method"),        // 登录方式
    related_title("related_title"),  // 相关课程的名称标题
    related_id("related_id"), // 相关课程的id
    expand("expand"),
    channel("channel"),   // 课程来源 vip page /couresItem/meBar
    product_type("product_type"),
    product_title("product_title"),
    product_id("product_id"),
    amount("amount"),
    pay_channel("pay_channel"),
    coupon_amount("coupon_amount"),
    coupon_type("coupon_type"),
    result("result"),    // 结果  success 和 failed

}
