// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): only what the app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout handed to the listeners; the app calls nothing on it.
 */
public interface RefreshLayout {
}
