/*
 * Backs a photo-upload grid of picked media files with one trailing "add" tile while fewer than
 * maxCount photos are held. Rows bind either the placeholder tile or a photo thumbnail with a
 * delete icon; clicks go to the OnRItemClickListener with the position and whether the add tile
 * was hit. Deleting or dragging through the ItemTouchHelperAdapter methods edits mItems directly,
 * and setPhotoNum lets a caller attach a counter label refreshed on delete.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.helper.ItemTouchHelperAdapter;
import com.cs.fangchuanchuan.helper.ItemTouchHelperViewHolder;
import com.cs.fangchuanchuan.helper.OnStartDragListener;
import com.cs.fangchuanchuan.util.ImageLoader;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
    private final List<LocalMedia> mItems = new ArrayList<>();
    private       Context          context;
    /**
     * Set on each click to whether the add tile was the one tapped, then passed to the listener.
     */
    private       boolean          isLast  = false;
    private final OnStartDragListener mDragStartListener;
    private TextView photoNum;
    int maxCount;
    public RecyclerListAdapter(Context context, OnStartDragListener dragStartListener, int maxCount) {
        this.context = context;
        mDragStartListener = dragStartListener;
        this.maxCount = maxCount;
    }

    /**
     * Replaces all photos, unlike refresh below, which appends.
     */
    public void setData(List<LocalMedia> data) {
        mItems.clear();
        mItems.addAll(data);
        notifyDataSetChanged();
    }
    public void setPhotoNum(TextView photoNum){
        this.photoNum=photoNum;
    }
    public void refresh(List<LocalMedia> data) {
        mItems.addAll(data);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return mItems;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_photo, parent, false);
        return new ItemViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // Position equal to the photo count is the add tile: with maxCount 4 and 2 photos there
        // are 3 rows, and row 2 shows the upload image with no delete icon.
        if (holder.getAdapterPosition()==mItems.size()){
            holder.handleView.setImageResource(R.mipmap.dingdanxiangqing_shangchangzhaopian);
            holder.del_iv.setVisibility(View.GONE);
        }else {
            ImageLoader.defaultWith(context,mItems.get(position).getPath(), holder.handleView);
            holder.del_iv.setVisibility(View.VISIBLE);
        }
        holder.handleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.getAdapterPosition()==mItems.size()){
                    isLast=true;
                }else {
                    isLast=false;
                }
                // The listener is called unchecked, so it must be set before any tile can be
                // clicked.
                onRItemClickListener.OnRItemClick(holder.getAdapterPosition(), isLast);
            }
        });
        holder.del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemDismiss(holder.getAdapterPosition());
            }
        });
    }
    @Override
    public void onItemDismiss(int position) {
        // Position comes from the delete icon's click, so it indexes a real photo and never the
        // add tile, which hides its delete icon.
        mItems.remove(position);
        if (photoNum!=null) {
            photoNum.setText("上传图片：" + mItems.size() + "/4");//设置提示
        }
        // A full refresh is used because the row count may not change: at 4 of 4 photos there are
        // 4 rows, and after one delete there are 3 photos plus the add tile, still 4 rows, but the
        // last row must be rebound as the add tile.
        notifyDataSetChanged();

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A drop onto the add tile's position is ignored, so the tile stays last; true is returned
        // either way.
        if (toPosition != mItems.size()) {
            if (fromPosition < toPosition) {
                // Adjacent swaps shift the items in between by one: moving from 0 to 2 in [a, b,
                // c] swaps (0,1) then (1,2) and gives [b, c, a].
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mItems, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mItems, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        // The add tile is left out only when the list holds exactly maxCount photos.
        if(mItems.size() == maxCount){
            return mItems.size();
        }else{
            return mItems .size()+ 1;
        }
    }

    /**
     * Holds the thumbnail, which also takes clicks, and its delete icon; the drag select and clear
     * callbacks make no visual change.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        public  ImageView delete_iv;
        public final ImageView del_iv;
        public final ImageView handleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            del_iv =  itemView.findViewById(R.id.del_iv);
            handleView = itemView.findViewById(R.id.id_num);
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
        }
    }

    public interface OnRItemClickListener {
         void OnRItemClick(int position,boolean isLast);
    }

    private OnRItemClickListener onRItemClickListener;

    public void setOnRItemClickListener(OnRItemClickListener listener) {
        this.onRItemClickListener = listener;
    }



}
