// Stand-in for FlycoDialog (com.flyco.dialog): only what the app calls.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * An alert with a content text and a row of buttons (two by default: 取消 and 确定). Button i calls
 * listener i, read when it is tapped; a button without a listener dismisses the dialog.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends Dialog {

    /**
     * Any count is accepted here, and buttons past the given texts get empty labels. The library
     * takes only one to three buttons and throws for other counts.
     */
    protected int btnNum = 2;
    protected int contentGravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    protected int[] btnTextColors = {};
    private String content = "";
    private String[] btnTexts = {"取消", "确定"};
    private OnBtnClickL[] listeners = {};

    public BaseAlertDialog(Context context) {
        super(context);
        // No title bar is drawn at all, whereas the library's alert shows a title above the
        // content by default.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("unchecked")
    public T content(String content) {
        this.content = content;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return (T) this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView text = new TextView(context);
        text.setText(content);
        text.setTextSize(15);
        text.setTextColor(0xff333333);
        text.setGravity(contentGravity);
        text.setPadding(pad, pad, pad, pad);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setText(i < btnTexts.length ? btnTexts[i] : "");
            button.setTextSize(15);
            button.setTextColor(i < btnTextColors.length ? btnTextColors[i] : 0xff1695e7);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, pad, 0, pad);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(pad * 18, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
