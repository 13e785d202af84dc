// Stand-in for SmartRefreshLayout 1.x (not served by the registry): the handle a layout gives its header and
// footer in onInitialized. The project's header and footer use none of its members, so it has none.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
