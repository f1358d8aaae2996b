/*
 * Confirmation dialog that shows the customer service number stored under fangchuanchuankefu_phone
 * and can dial it. On confirm it asks PermissionsUtils for CALL_PHONE. If the permission is
 * granted, the callback starts an ACTION_CALL intent from the stored activity and dismisses; if it
 * is denied, it only shows a toast. Cancel dismisses the dialog and, when flag is true, also
 * finishes the activity.
 */
package com.cs.fangchuanchuan.customview;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.util.PermissionsUtils;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;

/**
 * 客服电话
 * 提示dialog，确定或取消操作
 */
public class CallPhoneDialog extends Dialog implements View.OnClickListener{
    private Context context;
    @BindView(R.id.call_phone_comfire)
    TextView call_phone_comfire;
    @BindView(R.id.call_phone_cancle)
    TextView call_phone_cancle;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * When true, cancelling also finishes the activity given to the constructor.
     */
    boolean flag;
    /**
     * Only the (Activity, Context) constructor sets this. The permission check, the call and the
     * finish on cancel all use it.
     */
    Activity activity;


    /**
     * Receives the outcome of the CALL_PHONE check. The number is read from preferences again at
     * call time, not taken from the text on screen.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // ACTION_CALL places the call directly rather than opening the dialer, which is why
            // CALL_PHONE is checked first.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" +  SharedPreferencesManager.getValue("fangchuanchuankefu_phone"));
            intent.setData(data);
            activity.startActivity(intent);
            dismiss();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(context, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    public CallPhoneDialog(Activity activity,Context context) {
        super(context);
        this.context=context;
        this.activity=activity;
    }

    public CallPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder searches the dialog
        // window's decor view for the three ids.
        View v = LayoutInflater.from(context).inflate(
                R.layout.dialog_kefu_phone_tip, null);
        setContentView(v);
        ButterKnife.bind(this);
        call_phone_comfire.setOnClickListener(this);
        call_phone_cancle.setOnClickListener(this);
        phone.setText("有疑问请拨打客服电话\n\n"+SharedPreferencesManager.getValue("fangchuanchuankefu_phone"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.call_phone_comfire:
                // 检查权限
                String[] mPermissionList = new String[] {Manifest.permission.CALL_PHONE};
                // The dialog stays open until the callback either dials and dismisses or shows the
                // denial toast.
                PermissionsUtils.getInstance().chekPermissions(activity, mPermissionList, permissionsResult);
                break;
            case R.id.call_phone_cancle:
               dismiss();
                if(flag){
                    activity.finish();
                }
               break;
        }
    }



}
