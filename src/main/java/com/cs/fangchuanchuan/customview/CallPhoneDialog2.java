/*
 * Variant of the customer service call dialog that shows and dials a number passed in by the
 * caller. In onCreate it falls back to the stored number when that number is null or empty.
 * Confirm runs the CALL_PHONE permission check; if the permission is granted, it places the call
 * and dismisses. Cancel only dismisses.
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
public class CallPhoneDialog2 extends Dialog implements View.OnClickListener{
    private Context context;
    @BindView(R.id.call_phone_comfire)
    TextView call_phone_comfire;
    @BindView(R.id.call_phone_cancle)
    TextView call_phone_cancle;
    @BindView(R.id.phone)
    TextView phone_tv;
    /**
     * Only the three-argument constructor sets this, and both the permission check and
     * startActivity use it.
     */
    Activity activity;
    /**
     * Defaults to empty. The constructor may overwrite it with null; onCreate then sets the stored
     * customer service number it shows.
     */
    String phone = "";


    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // Dials the phone field, the number the dialog shows.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" +  phone);
            intent.setData(data);
            activity.startActivity(intent);
            dismiss();
        }

        @Override
        public void forbitPermissons() {
            Toast.makeText(context, "权限不通过!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The number is stored as given, even null. It is resolved only in onCreate, so a null number
     * becomes the stored one once the dialog is shown.
     */
    public CallPhoneDialog2(Activity activity, Context context, String phone) {
        super(context);
        this.context=context;
        this.activity=activity;
        this.phone=phone;

    }

    /**
     * This constructor leaves phone at "" and activity null. onCreate will show the stored number,
     * but confirming has no activity to use.
     */
    public CallPhoneDialog2(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(context).inflate(
                R.layout.dialog_kefu_phone_tip2, null);
        setContentView(v);
        ButterKnife.bind(this);
        // A null or empty number shows and dials the stored customer service number instead.
        if(phone==null||phone.equals("")){
            phone = SharedPreferencesManager.getValue("fangchuanchuankefu_phone");
            phone_tv.setText(phone);
        }else{
            phone_tv.setText(phone);
        }
        call_phone_comfire.setOnClickListener(this);
        call_phone_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.call_phone_comfire:
                // 检查权限
                String[] mPermissionList = new String[] {Manifest.permission.CALL_PHONE};
                // PermissionsUtils reports the outcome through permissionsResult.
                PermissionsUtils.getInstance().chekPermissions(activity, mPermissionList, permissionsResult);
                break;
            case R.id.call_phone_cancle:
               // Unlike CallPhoneDialog, cancelling here never finishes the activity.
               dismiss();
               break;
        }
    }



}
