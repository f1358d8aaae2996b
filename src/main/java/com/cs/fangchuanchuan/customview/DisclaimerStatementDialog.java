package com.cs.fangchuanchuan.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.cs.fangchuanchuan.R;

/**
 * The disclaimer, shown once its text has come from the server; 知道了 closes it.
 */
public class DisclaimerStatementDialog extends Dialog {
    private TextView content;

    public DisclaimerStatementDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disclaimer_statement);
        content = findViewById(R.id.disclaimer_content);
        findViewById(R.id.disclaimer_ok).setOnClickListener(v -> dismiss());
    }

    /** Called after show(); the text may hold HTML. */
    public void setContent(String text) {
        content.setText(Html.fromHtml(text));
    }
}
