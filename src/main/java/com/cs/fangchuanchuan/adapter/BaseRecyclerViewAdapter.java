/*
 * Inflates mLayoutId for every row and hands each row's item and position to onBindData, taking
 * the row count from mData. mData is the list the caller passed in, kept as that same reference,
 * so update and any change made through getData alter the caller's list too; direct changes need a
 * notify call afterwards.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over one row layout; subclasses bind each item in onBindData.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected Context mContext;
    private List<T> mData;
    private int mLayoutId;

    public BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T t, int position);

    /**
     * refresh true replaces the items with list (first page); false appends list (later pages).
     */
    public void update(List<T> list, boolean refresh) {
        if (refresh) {
            mData.clear();
        }
        // With refresh false an empty list changes nothing but still redraws; with refresh true it
        // empties the adapter.
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }
}
