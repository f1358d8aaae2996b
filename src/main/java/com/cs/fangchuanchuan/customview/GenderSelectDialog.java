/*
 * Bottom-sheet dialog for choosing a gender, reporting the choice as a numeric code through
 * genderSelectListener. onCreate inflates the layout, looks up the two choice rows and the cancel
 * row, stretches the window to full width at the bottom with a style's animations, and routes all
 * three clicks to onClick. The man row reports 1 and the woman row reports 2, each followed by
 * dismissal. Cancel dismisses without a callback.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cs.fangchuanchuan.R;

public class GenderSelectDialog extends Dialog implements View.OnClickListener {

    private Context context;

    LinearLayout man_ll;
    ImageView man_icon;
    LinearLayout woman_ll;
    ImageView woman_icon;
    LinearLayout select_dialog_cancel;

    /**
     * Last chosen code, 1 or 2; stays 0 if the dialog is cancelled.
     */
    private int sex;
    /**
     * Must be non-null before a choice row is tapped, because onClick calls it directly; only the
     * listener constructor sets it.
     */
    genderSelectListener selectListener;

    /**
     * Receives 1 for the man row or 2 for the woman row.
     */
    public interface genderSelectListener {
        void genderSelect(int Sex);
    }

    public GenderSelectDialog(Context context, genderSelectListener selectListener) {
        super(context);
        this.context = context;
        this.selectListener = selectListener;
    }


    public GenderSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_gander_select, null);
        setContentView(v);
        man_ll = v.findViewById(R.id.man_ll);
        man_icon = v.findViewById(R.id.man_icon);
        woman_ll = v.findViewById(R.id.woman_ll);
        woman_icon = v.findViewById(R.id.woman_icon);
        select_dialog_cancel = v.findViewById(R.id.select_dialog_cancel);

        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();

        //宽度铺满屏幕
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width = d.getWidth();
        getWindow().setAttributes(params);
        // The enter and exit animations come from the mystyle style resource.
        getWindow().setWindowAnimations(R.style.mystyle);//设置窗口弹出动画

        man_ll.setOnClickListener(this);
        woman_ll.setOnClickListener(this);
        select_dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.man_ll:

                sex = 1;
                // The callback runs before dismiss, so the listener sees the choice while the
                // dialog is still showing.
                selectListener.genderSelect(1);
                dismiss();
                break;
            case R.id.woman_ll:

                sex = 2;
                selectListener.genderSelect(2);
                dismiss();
                break;
            case R.id.select_dialog_cancel:

                // Cancel closes without notifying the listener.
                dismiss();
                break;
        }
    }
}
