// Stand-in for SmartRefreshLayout 1.0.x (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing here, while SmartRefreshLayout's RefreshLayout declares finishRefresh,
 * finishLoadmore and more.
 */
public interface RefreshLayout {
}
