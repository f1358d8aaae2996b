/*
 * Shows past feedback entries, each with its time, text and a nine-grid of attached images. The
 * user can open any image full-screen or delete the entry. Deletion goes through a confirm dialog
 * and then to the HelpHistoryPresenter given at construction, which receives the context and the
 * entry id as a string. The adapter itself does not remove the row.
 */
package com.cs.fangchuanchuan.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.ImagePagerActivity;
import com.cs.fangchuanchuan.bean.HelpHistoryBean;
import com.cs.fangchuanchuan.customview.NineGridView;
import com.cs.fangchuanchuan.presenter.HelpHistoryPresenter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;

/**
 * function:反馈历史
 */
public class FeedbackHistoryAdapter extends BaseQuickAdapter<HelpHistoryBean.DataBean, BaseViewHolder> {
    /**
     * Must be non-null, because confirming a deletion calls it.
     */
    HelpHistoryPresenter presenter;
    /**
     * Built once and shared by every row's grid adapter, so all thumbnails are center-cropped and
     * cross-faded the same way.
     */
    private final RequestOptions mRequestOptions = new RequestOptions()
            .centerCrop();

    private final DrawableTransitionOptions mDrawableTransitionOptions =
            DrawableTransitionOptions.withCrossFade();

    public FeedbackHistoryAdapter(HelpHistoryPresenter presenter) {
        super(R.layout.item_feedback_history, new ArrayList<>());
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HelpHistoryBean.DataBean item) {
        TextView feedback_time = baseViewHolder.getView(R.id.feedback_time);
        TextView feedback_content = baseViewHolder.getView(R.id.feedback_content);
        NineGridView nineGridView = baseViewHolder.getView(R.id.nine_grid_view);
        ImageView delete_feedback = baseViewHolder.getView(R.id.delete_feedback);
        feedback_time.setText(item.getAddtime());
        feedback_content.setText(item.getContent());
        // A new grid adapter is built on each bind, so a recycled row always shows the images of
        // the item now bound to it.
        NineImageAdapter nineImageAdapter = new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, item.getImages());
        nineGridView.setAdapter(nineImageAdapter);
        nineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int position, View view) {
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                // The grid reports the tapped image's index, which can serve as the start page
                // because the viewer receives the same image list.
                intent.putExtra("image_index", position);
                // The cast requires getImages() to return an ArrayList.
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) item.getImages());
                mContext.startActivity(intent);
            }
        });
        delete_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionSheetDialog(String.valueOf(item.getId()));
            }
        });
    }

    /**
     * The left button only closes the dialog. The right one closes it and then asks the presenter
     * to delete, so no request is sent unless the user confirms.
     */
    private void ActionSheetDialog(final String id) {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("确定要删除此反馈？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .btnText("取消", "确定")
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        presenter.deleteFeedbackList(mContext, id);
                    }
                });
    }
}
