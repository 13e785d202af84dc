// Stand-in for SmartRefreshLayout 1.x (not served by the registry): the states the layout passes to its header and footer.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /**
     * The library also has ReleaseToRefresh, RefreshReleased, RefreshFinish, LoadFinish and the
     * canceled states.
     */
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToLoad,
    LoadReleased,
    Refreshing,
    Loading
}
