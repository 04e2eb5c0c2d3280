// Stand-in for SmartRefreshLayout 1.1's OnRefreshLoadMoreListener (not served on Maven Central).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
