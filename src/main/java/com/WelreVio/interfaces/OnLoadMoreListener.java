/*
 * Callback interface with one no-argument method, onLoadMore, for implementors to supply.
 */
package com.WelreVio.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
