/*
 * Dialog for adding one name and content pair to a list owned by the caller. The caller passes in
 * three lists that must stay in step by index (display text, names and values) together with an
 * adapter. On confirm, the dialog rejects empty fields and any pair that is already present, then
 * appends to all three lists and passes the display list to CommonUtil.setListData. The view
 * fields are filled by ButterKnife in onCreate, so clearData and onClick work only after the
 * dialog has been created.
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
import com.cs.fangchuanchuan.activity.INeedRentActivity;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHouseInfoDialog extends Dialog implements View.OnClickListener {

    private Context context;

    @BindView(R.id.add_project_fee_close)
    ImageView add_project_fee_close;
    @BindView(R.id.project_name)
    EditText project_name;
    @BindView(R.id.project_fee)
    EditText project_fee;
    @BindView(R.id.add_project_fee_comfire)
    TextView add_project_fee_comfire;


    Map<String, Object> list = new HashMap<>();
    /**
     * The three lists are shared with the caller and kept aligned: index i of data is "key：value"
     * built from data_key[i] and data_value[i].
     */
    List<String> data;
    List<String> data_key;
    List<Object> data_value;
    INeedRentActivity.ProjectFeeAdapter projectFeeAdapter;

    private String projectName = "";
    private String projectFee = "";

    /**
     * This constructor leaves the lists and the adapter unset, so a confirm tap needs the other
     * constructor.
     */
    public AddHouseInfoDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Stores the caller's lists by reference, so everything the dialog appends is visible to the
     * caller and its adapter.
     */
    public AddHouseInfoDialog(Context context, INeedRentActivity.ProjectFeeAdapter projectFeeAdapter, List<String> data, List<String> data_key, List<Object> data_value) {
        super(context);
        this.context = context;
        this.data = data;
        this.data_key = data_key;
        this.data_value = data_value;
        this.projectFeeAdapter = projectFeeAdapter;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_add_project_fee, null);
        setContentView(view);
        // ButterKnife.bind must come after setContentView, because the binding looks views up in
        // the window's decor view.
        ButterKnife.bind(this);

        add_project_fee_comfire.setOnClickListener(this);
        add_project_fee_close.setOnClickListener(this);
    }

    /**
     * Resets both inputs; call it only after onCreate, because the fields are null until binding.
     */
    public void clearData() {
        project_fee.setText("");
        project_name.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_project_fee_comfire://确定
                // Only an exactly empty string is rejected, so a name made only of spaces passes.
                if (project_name.getText().toString().equals("")){
                   ToastUtils.showToast("请填写名称");
                   break;
                }else if (project_fee.getText().toString().equals("")){
                    ToastUtils.showToast("请填写内容");
                    break;
                }
                // Rejects the input only when the name and the fee match the same existing entry.
                boolean flag_value = false;
                // Walks data_value and reads data_key at the same index, which relies on both
                // lists having equal length. With an existing entry "water"/"30", input
                // "water"/"30" is rejected, while "water"/"40" is accepted.
                for (int i = 0;i<data_value.size();i++){
                    if (data_key.get(i).equals(project_name.getText().toString()) && data_value.get(i).equals(project_fee.getText().toString())){
                        flag_value = true;
                        break;
                    }
                }
                if (flag_value){
                    ToastUtils.showToast("已填写该信息");
                    break;
                }
                // Dismissing first does not lose the input, because the EditText contents can
                // still be read afterwards.
                dismiss();
                // Joins the name and value with a full-width colon to make the display text; the
                // other two lists store the raw parts.
                data.add(project_name.getText().toString() + "：" + project_fee.getText().toString());
                data_key.add(project_name.getText().toString());
                data_value.add(project_fee.getText().toString());
                CommonUtil.setListData(projectFeeAdapter, true, data, 0, 20, Code.NONE);

                // Records the last accepted pair; the duplicate check above uses the lists, not
                // these fields.
                projectFee = project_fee.getText().toString();
                projectName = project_name.getText().toString();

                break;
            case R.id.add_project_fee_close://取消
                dismiss();
                break;
            default:
                break;
        }
    }

}
