/*
 * Dialog for adding one project name and fee to lists owned by the caller: a display list, a name
 * list and a value list, kept aligned by index. Confirm rejects empty fields and a pair equal to
 * the last one this dialog accepted, then appends to all three lists and passes the display list
 * with the adapter to CommonUtil.setListData. It remembers only the last accepted pair in
 * projectName and projectFee, so the duplicate check looks back a single entry. Views are bound in
 * onCreate, so clearData and onClick work only after creation.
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
import com.cs.fangchuanchuan.activity.INeedSellActivity;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.util.CommonUtil;
import com.cs.fangchuanchuan.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProjectFeeDialog extends Dialog implements View.OnClickListener {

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
    List<String> data;
    List<String> data_key;
    List<Object> data_value;
    INeedSellActivity.ProjectFeeAdapter projectFeeAdapter;

    /**
     * Last accepted pair; both start empty, and since empty input is refused first, the initial
     * values never match.
     */
    private String projectName = "";
    private String projectFee = "";

    public AddProjectFeeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Keeps the caller's lists and adapter by reference, so appends show up on the caller's side.
     */
    public AddProjectFeeDialog(Context context, INeedSellActivity.ProjectFeeAdapter projectFeeAdapter, List<String> data, List<String> data_key, List<Object> data_value) {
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
        ButterKnife.bind(this);

        add_project_fee_comfire.setOnClickListener(this);
        add_project_fee_close.setOnClickListener(this);
    }

    public void clearData() {
        project_fee.setText("");
        project_name.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_project_fee_comfire://确定
                if (project_name.getText().toString().equals("")){
                   ToastUtils.showToast("请填写名称");
                   break;
                }else if (project_fee.getText().toString().equals("")){
                    ToastUtils.showToast("请填写内容");
                    break;
                }else if (projectName.equals(project_name.getText().toString()) && projectFee.equals(project_fee.getText().toString())) {
                    ToastUtils.showToast("已填写该信息");
                    break;
                }
                dismiss();
                // The display entry is "name：fee" with a full-width colon; the name and fee are
                // also stored separately at the same index.
                data.add(project_name.getText().toString( ) + "：" + project_fee.getText().toString());
                data_key.add(project_name.getText().toString());
                data_value.add(project_fee.getText().toString());
                CommonUtil.setListData(projectFeeAdapter, true, data, 0, 20, Code.NONE);

                // Updated only after a successful append, so the next confirm is checked against
                // this entry.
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
