/*
 * Shows a full-width dialog at the bottom of the screen with two share targets. Both send the same
 * link: the stored registration URL followed by the stored invite code. One target goes through
 * WechatShareManager, fetched in onCreate, and the other through ShareFileUtils. Either way the
 * dialog dismisses after the share call returns.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.manager.WechatShareManager;
import com.cs.fangchuanchuan.util.ShareFileUtils;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Obtained in onCreate rather than in the constructor; the clicks that use it can only happen
     * after that.
     */
    private WechatShareManager mShareManager;
    public ShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    /**
     * Found by id in onCreate rather than through ButterKnife.
     */
    LinearLayout share_pengyouquan,share_chat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareManager = WechatShareManager.getInstance(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        setContentView(root);
        share_pengyouquan = root.findViewById(R.id.share_pengyouquan);
        share_chat = root.findViewById(R.id.share_chat);
        // 获取Dialog布局参数
        getWindow().setGravity(Gravity.BOTTOM);
        // Bottom gravity together with the full display width set below makes the window span the
        // screen from edge to edge along its foot.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only the width is overridden; the height keeps whatever the layout and theme give it.
        params.width = display.getWidth() ;
        // 将属性设置给窗体
        getWindow().setAttributes(params);
        //动画
        this.getWindow().setWindowAnimations(R.style.mystyle);//设置窗口弹出动画

        share_pengyouquan.setOnClickListener(this);
        share_chat.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_pengyouquan://分享到朋友圈
                // The link is plain string concatenation, e.g. a stored URL ending in "code=" and
                // an invite code "AB12" give "...code=AB12".
                WechatShareManager.ShareContentText shareContent = mShareManager.getShareContentText(SharedPreferencesManager.getValue("fangchuanchuanregister_url")+
                        SharedPreferencesManager.getValue("fangchuanchuaninvite_code"));
                // Wraps the link in a text content object and shares it through the manager before
                // closing.
                mShareManager.shareByWebchat(shareContent, 1);
                dismiss();
                break;
            case R.id.share_chat://分享到微信会话
                // Sends the same link as the other branch, but through ShareFileUtils instead of
                // the manager.
                ShareFileUtils.shareWechatFriend(context,SharedPreferencesManager.getValue("fangchuanchuanregister_url")+
                        SharedPreferencesManager.getValue("fangchuanchuaninvite_code"));
                dismiss();
                break;
            default:
                break;
        }
    }
}
