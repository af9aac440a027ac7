// Stand-in for the sticky-header decoration library's StickyHeaderAdapter (the library is not served
// here): the adapter tells which group (header id) each position belongs to, and makes and binds the
// group headers.
package org.mym.ui.decoration.library;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<HH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    HH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(HH holder, int position);
}
