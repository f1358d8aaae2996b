/*
 * Dialog that collects one text label and adds it to a list shared with the caller. On confirm, a
 * non-empty label is appended to that list, the input is cleared, and
 * AddHouseLabelListener.refreshHouseLabel receives the same list before the dialog closes. Views
 * are bound in onCreate, so clearData and onClick work only after creation.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.inter.AddHouseLabelListener;
import com.cs.fangchuanchuan.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHouseLabelDialog extends Dialog implements View.OnClickListener {

    private Context context;

    @BindView(R.id.add_project_fee_close)
    ImageView add_project_fee_close;
    @BindView(R.id.project_name)
    EditText project_name;
    @BindView(R.id.add_project_fee_comfire)
    TextView add_project_fee_comfire;


    Map<String, Object> list = new HashMap<>();
    /**
     * Shared with the caller by reference; the dialog appends to it in place and does not copy it.
     */
    List<String> data;
    AddHouseLabelListener listener;

    /**
     * Leaves data and listener unset, so confirming a label needs the other constructor.
     */
    public AddHouseLabelDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public AddHouseLabelDialog(Context context, List<String> data, AddHouseLabelListener listener) {
        super(context);
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_add_house_label, null);
        setContentView(view);
        ButterKnife.bind(this);

        add_project_fee_comfire.setOnClickListener(this);
        add_project_fee_close.setOnClickListener(this);
    }

    public void clearData() {
        project_name.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_project_fee_comfire://确定
                // Only an exactly empty label is refused; duplicates and labels made only of
                // spaces are appended.
                if (project_name.getText().toString().equals("")) {
                    ToastUtils.showToast("请填写标签");
                    break;
                }
                    // Appends first and then clears the field, so the next time the dialog opens
                    // the input starts empty; the listener is then given the already-updated list.
                    data.add(project_name.getText().toString());
                    project_name.setText("");
                    listener.refreshHouseLabel(data);
                    dismiss();
                break;
            case R.id.add_project_fee_close://取消
                dismiss();
                break;
            default:
                break;
        }
    }

}
