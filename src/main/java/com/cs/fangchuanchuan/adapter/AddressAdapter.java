/*
 * Shows map search results (PoiItem) as a list with one row marked selected, and records the title
 * and coordinates of the row the user taps. A tap stores that row's adapter position and redraws
 * the rows so only that row shows the check image. The title, latitude and longitude are then held
 * in fields that the caller reads back through the getters.
 */
package com.cs.fangchuanchuan.adapter;

import android.view.View;
import android.widget.ImageView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;

import java.util.ArrayList;

public class AddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public String selectedAddress;
    private double lat;
    private double lng;

    public AddressAdapter() {
        super(R.layout.item_maplocation_msg, new ArrayList<>());
    }


    /**
     * 设置选中的item
     */
    public void setClickPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    /**
     * Index of the marked row. As an int field it starts at 0, so the first result shows as
     * selected before any tap, while the address and coordinates stay null and 0.0 until a row is
     * tapped.
     */
    int position;

    @Override
    protected void convert(BaseViewHolder viewHolder, final PoiItem item) {
        viewHolder.setText(R.id.tvTitle, item.getTitle());
        viewHolder.setText(R.id.tvContent, item.getSnippet());
        ImageView ivSelected = viewHolder.itemView.findViewById(R.id.ivSelected);
        // Both branches set the visibility because rows are recycled. Without the GONE branch, a
        // view reused from the marked row would keep its check image.
        if (position == viewHolder.getAdapterPosition()) {
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            ivSelected.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickPosition(viewHolder.getAdapterPosition());
                notifyDataSetChanged();
                setSelectedAddress(item.getTitle());
                setLat(item.getLatLonPoint().getLatitude());
                setLng(item.getLatLonPoint().getLongitude());
            }
        });
    }

   public String getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
