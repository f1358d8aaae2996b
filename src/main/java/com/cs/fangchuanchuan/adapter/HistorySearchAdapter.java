/*
 * Shows a list of search-history strings in a RecyclerView, one row per string with a text label
 * and a delete icon. The caller supplies the backing list and two callbacks: a tap on the delete
 * icon reports a row index to the delete listener, and a tap elsewhere on the row reports its
 * index to the click listener. addHistoryData appends to the contents and updateHistoryData
 * replaces them, and each then refreshes the whole list.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.customview.CheckableLayout;
import com.cs.fangchuanchuan.inter.HistorySearchDeleteListener;

import java.util.ArrayList;
import java.util.List;

public class HistorySearchAdapter  extends RecyclerView.Adapter<HistorySearchAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, so both refer to the same object and
     * changes made through add or update are visible to the caller.
     */
    private List<String> mListData = new ArrayList<>();
    HistorySearchDeleteListener listener;
    private com.cs.fangchuanchuan.inter.OnItemClickListener clickListener;

    public HistorySearchAdapter(Context mContext,List<String> mListData,HistorySearchDeleteListener listener,com.cs.fangchuanchuan.inter.OnItemClickListener clickListener) {
        this.mContext = mContext;
        this.mListData = mListData;
        this.listener=listener;
        this.clickListener=clickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void addHistoryData(List<String> list) {
        // Null or empty input is ignored, and no refresh runs.
        if (list != null && list.size() > 0) {
            mListData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clearing first means the list ends up holding exactly the given items. datas must be
     * non-null.
     */
    public void updateHistoryData(List<String> datas) {
        mListData.clear();
        mListData.addAll(datas);
        notifyDataSetChanged();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when null was passed to the constructor.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_search, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.typeTv.setText(mListData.get(position));


        holder.alive_type_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound.
                listener.onHistorySearchDelete(position);

            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time, so it reflects the holder's current place in the
                // adapter.
                clickListener.OnItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mListData != null ? mListData.size() : 0 ;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeTv;
        ImageView alive_type_del;
        CheckableLayout rootLayout ;
        public ViewHolder(View itemView) {
            super(itemView);
            typeTv = (TextView) itemView.findViewById(R.id.alive_type_tv);
            alive_type_del = (ImageView) itemView.findViewById(R.id.alive_type_del);
            rootLayout=(CheckableLayout) itemView.findViewById(R.id.root_layout);
        }
    }
}
