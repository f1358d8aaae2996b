/*
 * Shows identity choices as tappable rows labelled with each item's name. Items with id 1 or 2
 * open a real-name verification prompt whose confirm button opens a web page. Any other id returns
 * to the main screen with a find-house flag and closes the current screen.
 */
package com.cs.fangchuanchuan.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.activity.CommonWebViewActivity;
import com.cs.fangchuanchuan.activity.MainActivity;
import com.cs.fangchuanchuan.bean.IdentityBean;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;

public class IdentityAdapter extends BaseQuickAdapter<IdentityBean.DataBean, BaseViewHolder> {

    public IdentityAdapter() {
        super(R.layout.item_identity, new ArrayList<IdentityBean.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, final IdentityBean.DataBean item) {
        LinearLayout linearLayout = helper.getView(R.id.i_need_lease);
        TextView textView = helper.getView(R.id.i_need_lease_text);

        textView.setText(item.getName());


        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only ids 1 and 2 lead to the verification prompt.
                if (item.getId() == 1|| item.getId() == 2){
                    ActionSheetDialog();
                }else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    // The extra key is spelled "ciickFindHouse", and the receiving screen must
                    // read that same key.
                    intent.putExtra("ciickFindHouse", true);
                    mContext.startActivity(intent);
                    ((Activity)mContext).finish();
                }
            }
        });


    }


    private void ActionSheetDialog() {
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content("实名认证后可发布消息")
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
                        // Dismisses the prompt before opening the web page.
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setClass(mContext, CommonWebViewActivity.class);
                        // The URL is the stored "fangchuanchuanbuyer_url" value with "?token=" and
                        // the current token appended as a query parameter.
                        intent.putExtra("url", SharedPreferencesManager.getValue("fangchuanchuanbuyer_url") + "?token=" + SharedPreferencesManager.getToken());
                        intent.putExtra("title", "实名认证");
                        mContext.startActivity(intent);
                    }
                });
    }

}
