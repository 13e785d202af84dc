package com.evvomex.net.base.viewmodel

/**
 * 通知UI更新，例如：弹框显示等
 */
interface ViewBehavior {
    /**
     * 提示
     */
    fun showToast(map: Map<String, Any>)

    /**
     * 跳转页面
     */
    fun navigateTo(page: Any?)

    /**
     * 关闭页面
     */
    fun finish(arg: Any?)

    /**
     * 关闭页面
     */
    fun backPress(arg: Any?)

    /**
     * 刷新处理
     */
    fun refreshFinish(refreshOrLoad: Int = 0)

    /**
     * 加载列表但无数据
     */
    fun showEmptyUI(isShow: Boolean)

    /**
     * 显示加载中
     */
    fun showLoadingUI(isShow: Boolean)

    /**
     * 弹框提示
     */
    fun dialogTip(content: String, rightBtn: (() -> Unit)? = null)

    /**
     * 确认弹框提示
     */
    fun dialogSure(content: String,
                   rightBtn: () -> Unit,
                   leftBtn: (() -> Unit)? = null)
}
