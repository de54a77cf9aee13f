/*
 * Stands for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x).
 * A small replacement written from the app's calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);

    ViewGroup getLayout();
}
