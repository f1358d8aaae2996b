/*
 * Bottom dialog that shows a title over a plain text list. A tapped option is copied as text into
 * a caller-supplied TextView, and the dialog then closes. The views are found in onCreate, so the
 * dialog has to be shown before it is filled.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;

import java.util.List;

/**
 * Bottom list of options under a title. setData is called after show(); the tapped option is
 * written into the target TextView and the dialog closes.
 */
public class CommonChooseDialog extends Dialog {
    private TextView title;
    private ListView list;

    public CommonChooseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_choose);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title = findViewById(R.id.choose_title);
        list = findViewById(R.id.choose_list);
    }

    /**
     * title and list are assigned only in onCreate, which runs on the first show(), so calling
     * this earlier meets null views. Example: tapping position 2 of [a, b, c] writes c into
     * target.
     */
    public void setData(String titleText, final TextView target, final List<String> options) {
        title.setText(titleText);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, options));
        list.setOnItemClickListener((parent, view, position, id) -> {
            target.setText(options.get(position));
            dismiss();
        });
    }
}
