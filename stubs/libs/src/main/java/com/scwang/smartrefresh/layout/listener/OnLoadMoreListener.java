// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener):
// the 1.x name of the served 2.x listener (com.scwang.smart.refresh.layout.listener.OnLoadMoreListener),
// so a 1.x listener is accepted wherever the 2.x layouts take one.
package com.scwang.smartrefresh.layout.listener;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
}
