/*
 * Shows a tip dialog inflated from dialog_release_tip that cannot be cancelled and closes only
 * through its confirm button. ButterKnife injects that button in onCreate, and the click handler
 * dismisses the dialog.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;

public class ReleaseTipDialog extends Dialog implements View.OnClickListener {
    private Context context;
    @BindView(R.id.btn_comfire)
    TextView btn_comfire;

    public ReleaseTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    boolean flag;
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Keeps the activity apart from the context used for the dialog and for inflation.
     */
    public ReleaseTipDialog(@NonNull Activity activity, Context context) {
        super(context);
        this.context = context;
        this.activity = activity;
    }
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_release_tip, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        // Back presses and outside taps are ignored, leaving btn_comfire as the only way to close
        // the dialog.
        setCancelable(false);
        btn_comfire.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comfire:
                dismiss();
                break;
        }
    }
}
