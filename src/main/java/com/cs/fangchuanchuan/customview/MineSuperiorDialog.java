/*
 * Shows the user's inviter as a nickname and masked mobile number taken from an InviteBean, or a
 * fallback text when none is known, with a confirm button that closes the dialog. onCreate
 * inflates the layout, binds the two TextViews through ButterKnife, fills the name in init and
 * then wires the click handler. Only the invite constructor supplies data. The theme constructor
 * leaves invite null, so the fallback appears.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.bean.MyInfoBean;

public class MineSuperiorDialog extends Dialog implements View.OnClickListener {
    private Context context;
    int id;
    Activity activity;
    MyInfoBean.DataBean.InviteBean invite;

    @BindView(R.id.mine_superior_name)
    TextView mine_superior_name;

    @BindView(R.id.mine_superior_comfire)
    TextView mine_superior_comfire;




    public MineSuperiorDialog(Context context,  MyInfoBean.DataBean.InviteBean invite) {
        super(context);
        this.context = context;
        this.activity = activity;
        this.invite = invite;
    }


    public MineSuperiorDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }



    public void setId(int id){
        this.id = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_mine_superior, null);
        setContentView(v);
        // Must follow setContentView so the views exist, and precede init, which writes to them.
        ButterKnife.bind(this);
        init();

        mine_superior_comfire.setOnClickListener(this);
    }

    private void init(){
        if (invite!=null){
            if (invite.getNickname()!=null&&invite.getMobile()!=null){
                // Keeps the first three characters and everything from index 7, e.g. "abcdefghijk"
                // becomes "abc****hijk"; the number must have at least 7 characters or substring
                // throws.
                String mobile = invite.getMobile().substring(0, 3) +"****"+
                        invite.getMobile().substring(7, invite.getMobile().length());
                // Nickname and masked number go on separate lines.
                mine_superior_name.setText(invite.getNickname()+"\n"+mobile);
            }else {
                // Used when either the nickname or the mobile is null.
                mine_superior_name.setText("暂无上级");
            }
        }else {
            mine_superior_name.setText("暂无上级");
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.mine_superior_comfire){
            dismiss();
        }
    }
}
