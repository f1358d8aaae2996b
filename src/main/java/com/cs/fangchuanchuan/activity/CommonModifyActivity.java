/*
 * Edits a single text value described by the starting intent's extras: title, hint, current text,
 * maximum length and a result type. Save rejects blank input, then sends the trimmed text through
 * UpdateUserInfoPresenter.updateUserName with the stored token. A success reply returns the text
 * to the caller and closes the screen; any other code shows the server's message.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.base.BaseMvpActivity;
import com.cs.fangchuanchuan.bean.CommentStringCodeResult;
import com.cs.fangchuanchuan.code.Code;
import com.cs.fangchuanchuan.presenter.UpdateUserInfoPresenter;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.cs.fangchuanchuan.util.StatusBarUtil;
import com.cs.fangchuanchuan.util.ToastUtils;
import com.cs.fangchuanchuan.view.MineUserInfoVew;
import com.google.gson.Gson;
import com.next.easytitlebar.view.EasyTitleBar;

/**
 * Edits one text field (the nickname) and saves it on the server. On success it returns
 * result code "commonType" with the new "commonText".
 */
public class CommonModifyActivity extends BaseMvpActivity<UpdateUserInfoPresenter> implements MineUserInfoVew {
    EasyTitleBar common_modify_titleBar;
    EditText common_modify_input;
    String commonHint;
    int commonType;

    @Override
    protected UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return 2;
    }

    @Override
    protected void loadViewLayout() {
        // The hint is read before the layout is set. bindViews shows it in the input, and the save
        // check reuses it as the toast for empty input.
        commonHint = getIntent().getStringExtra("commonHint");
        // The type defaults to 0. upateUserInfoSuccess later uses it as the result code instead of
        // RESULT_OK, so the caller tells edits apart by this value.
        commonType = getIntent().getIntExtra("commonType", 0);
        setContentView(R.layout.activity_common_modify);
        common_modify_titleBar = findViewById(R.id.common_modify_titleBar);
        common_modify_input = findViewById(R.id.common_modify_input);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this, true);
        common_modify_titleBar.setTitle(getIntent().getStringExtra("commonTitle"));
        common_modify_input.setHint(commonHint);
        // The input is limited to commonMaxCount characters, or 15 when the extra is absent.
        common_modify_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getIntent().getIntExtra("commonMaxCount", 15))});
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String text = getIntent().getStringExtra("commonText");
        if (text != null) {
            common_modify_input.setText(text);
            // Places the cursor after the prefilled text.
            common_modify_input.setSelection(common_modify_input.length());
        }
    }

    @Override
    protected void setListener() {
        common_modify_titleBar.getLeftLayout().setOnClickListener(v -> finish());
        findViewById(R.id.common_modify_save).setOnClickListener(v -> {
            // Whitespace-only input trims to "" and is refused, with the hint shown as the toast.
            String text = common_modify_input.getText().toString().trim();
            if (text.equals("")) {
                ToastUtils.showToast(commonHint);
                return;
            }
            mvpPresenter.updateUserName(this, SharedPreferencesManager.getToken(), text);
        });
    }

    @Override
    public void upateUserInfoSuccess(String data) {
        CommentStringCodeResult bean = new Gson().fromJson(data, CommentStringCodeResult.class);
        // The code is compared as a string here, matching CommentStringCodeResult.
        if (bean.getCode().equals(Code.RESPONSE_SUCCESS_STRING_CODE)) {
            Intent intent = new Intent();
            // The text is read and trimmed again from the input when the reply arrives, rather
            // than kept from the save click.
            intent.putExtra("commonText", common_modify_input.getText().toString().trim());
            // For example, a caller that passed commonType 2 sees resultCode 2 in its
            // onActivityResult, together with the "commonText" extra.
            setResult(commonType, intent);
            finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void upateUserInfoFailed() {
        ToastUtils.showToast("保存失败");
    }
}
