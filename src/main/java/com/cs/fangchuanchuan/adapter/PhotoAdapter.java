/*
 * Shows a grid of image URLs, each with a delete icon. Tapping an image opens a full-screen pager
 * at that index with the whole URL list; tapping the delete icon only reports the position to the
 * PhotoDeleteListener, which is left to change the data.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.ImagePagerActivity;
import com.cs.fangchuanchuan.inter.PhotoDeleteListener;
import com.cs.fangchuanchuan.util.ImageLoader;

import java.util.ArrayList;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    PhotoDeleteListener listener;
    public PhotoAdapter(PhotoDeleteListener listener) {
        super(R.layout.item_photo, new ArrayList<>());
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView photo       = helper.itemView.findViewById(R.id.photo);
        ImageView photoDelete = helper.itemView.findViewById(R.id.photo_delete);
        ImageLoader.defaultWith(mContext, item, photo);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ImagePagerActivity.class);
                // The position is read when the click happens, so it stays right after rows above
                // have been added or removed.
                intent.putExtra("image_index",helper.getAdapterPosition());
                // The cast works because the data list is an ArrayList, as the one the constructor
                // passes in is.
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) getData());
                mContext.startActivity(intent);
            }
        });
        photoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Nothing is removed here; the listener owns the deletion and any refresh that
                 // follows.
                 listener.onPhotoDelete(helper.getAdapterPosition());
            }

        });

    }
}
