/*
 * Stops both the refresh and the load-more state of a RefreshLayout in one call.
 */
package app.ui.style

import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 结束刷新控件的状态
 */
fun RefreshLayout.finishLoading() {
    finishRefresh()
    finishLoadMore()
}
