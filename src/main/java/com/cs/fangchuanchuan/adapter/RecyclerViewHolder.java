/*
 * Row holder that caches views by id: the first getView for an id searches the item view and
 * stores the result, later calls return the stored view. A null result is not kept, so an absent
 * id is searched again each time.
 */
package com.cs.fangchuanchuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews;
    RecyclerViewHolder(View itemView) {
        super(itemView);
        mViews = new SparseArray<>();
    }
    View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
