// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): only what the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that inflates one item layout and binds each item through convert. An optional
 * header takes adapter position 0; an optional empty view shows (after the header) while the data
 * is empty. Item clicks report the data index, not counting the header.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int ITEM = 0;
    private static final int HEADER = 1;
    private static final int EMPTY = 2;

    protected Context mContext;
    private final int layoutResId;
    private List<T> data;
    private View headerView;
    private View emptyView;
    private OnItemClickListener onItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void setHeaderView(View header) {
        headerView = header;
        notifyDataSetChanged();
    }

    /**
     * Unlike the library, whose addHeaderView stacks each new view below the headers already
     * added, this stub replaces the one header.
     */
    public void addHeaderView(View header) {
        setHeaderView(header);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The header is counted even while the empty view shows. The library by default hides the
        // header in that state unless header-and-empty is turned on.
        return headerCount() + (data.isEmpty() && emptyView != null ? 1 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER;
        }
        return data.isEmpty() ? EMPTY : ITEM;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == ITEM) {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        } else {
            view = viewType == HEADER ? headerView : emptyView;
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        final K holder = (K) new BaseViewHolder(view);
        if (viewType == ITEM) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - headerCount();
                    if (onItemClickListener != null && position >= 0) {
                        onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == ITEM) {
            convert(holder, data.get(position - headerCount()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
