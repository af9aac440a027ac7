package com.WelreVio.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;
    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Called at most once per scroll event, and only while not loading and not on the last page.
     */
    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount(); // current visible items
        int totalItemCount = layoutManager.getItemCount(); // total items loaded in list
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Load more once the end of the list is visible and at least getTotalPageCount() items are loaded
        if (!isLoading() && !isLastPage()) {
            // Example: 5 visible rows starting at position 15 with 20 loaded gives 20 >= 20, so
            // the next page loads. A position of -1 means nothing is laid out yet, so no load
            // happens.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount &&
                    firstVisibleItemPosition >= 0 &&
                    totalItemCount >= getTotalPageCount()) {
                loadMoreItems();
            }
        }
    }

}
