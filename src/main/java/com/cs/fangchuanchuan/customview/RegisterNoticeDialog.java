/*
 * Shows a registration notice dialog that cannot be cancelled. Its size comes from the screen
 * height, and it holds a web view for the notice plus a protocol line with two tappable ranges.
 * Each range asks the supplied LoginPresenter for a config entry under its own key. The agree
 * button hands control back through AgreeRegisterListener. The disagree button closes the dialog
 * and finishes the activity passed in as context. ButterKnife injects the views in onCreate, so
 * they exist only once the dialog has first been shown.
 */
package com.cs.fangchuanchuan.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.presenter.LoginPresenter;

public class RegisterNoticeDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for inflation, resources, the presenter calls and the finish on disagree; that last
     * step casts it to Activity, so it must be one.
     */
    private Context context;
    @BindView(R.id.argee_regsiter)
    TextView argee_regsiter;
    @BindView(R.id.dont_argee_regsiter)
    TextView dont_argee_regsiter;
    @BindView(R.id.register_notice_content)
    WebView register_notice_content;
    @BindView(R.id.user_protocol)
    TextView user_protocol;
    @BindView(R.id.register_notice_scroll)
    ScrollView register_notice_scroll;
    AgreeRegisterListener listener;
    Intent intent = new Intent();
   LoginPresenter presenter;

   /**
    * Implemented by the caller to go on with registration; the dialog does not dismiss itself
    * before calling it.
    */
   public interface AgreeRegisterListener {
       void argeeRegsiter();
   }
    /**
     * Leaves listener and presenter unset; only the three-argument constructor supplies them.
     */
    public RegisterNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    public RegisterNoticeDialog(@NonNull Context context, AgreeRegisterListener listener,LoginPresenter presenter) {
        super(context);
        this.context = context;
        this.listener=listener;
        this.presenter=presenter;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_register_notice, null);
        setContentView(rootView);
        // Must come after setContentView, because the generated binding looks the views up in the
        // window's decor view and throws if one is missing.
        ButterKnife.bind(this);
        // With cancel disabled, back presses and outside taps do nothing, so the user has to
        // choose one of the two buttons.
        setCancelable(false);
        dont_argee_regsiter.setOnClickListener(this);
        argee_regsiter.setOnClickListener(this);
        // 获取Dialog布局参数
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();
        // Divides before multiplying, so the remainder is dropped: a 1920 pixel display gives 192
        // * 7 = 1344.
        params.height = display.getHeight() / 10 * 7;
        // 将属性设置给窗体
        getWindow().setAttributes(params);
        // The cast assumes the dialog was built with an Activity context.
        Activity a = (Activity) register_notice_scroll.getContext();
        int he = a.getWindowManager().getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams para = register_notice_scroll.getLayoutParams();
        // Sets the scrolling notice to four tenths of the screen height, e.g. 768 pixels on a 1920
        // pixel display.
        para.height = he / 10 * 4;
        register_notice_scroll.setLayoutParams(para);
        // A plain WebViewClient keeps page navigation inside this view instead of handing links to
        // another app.
        register_notice_content.setWebViewClient(new WebViewClient());
        WebSettings settings = register_notice_content.getSettings();
        settings.setJavaScriptEnabled(true);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // The spans below use fixed character offsets, so they line up only with the wording the
        // layout gives this text.
        spannable.append(user_protocol.getText().toString());

        // Tapping the first range asks the presenter for the entry keyed "privacy " and the second
        // for "user_tagreement"; updateDrawState keeps the link colour but drops the default
        // underline.
        ClickableSpan click =new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.getConfig(context,"privacy ");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                //这一行设置颜色.
                ds.setColor(ds.linkColor);
                //这句设置下划线
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan click2 =new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.getConfig(context,"user_tagreement");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //这一行设置颜色.
                ds.setColor(ds.linkColor);
                //这句设置下划线
                ds.setUnderlineText(false);


            }
        };
        // End offsets are exclusive, so this span covers characters 5 to 10 and the second covers
        // 12 to 17, leaving character 11 plain between them.
        spannable.setSpan(click, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_protocol.setText(spannable);
        //设置点击的具体范围  这里可以设置多个
        spannable.setSpan(click2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_protocol.setText(spannable);

        //设置具体的颜色
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4848")), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both click ranges are also painted #FD4848 through ForegroundColorSpan.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4848")), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod passes touches on the text to the ClickableSpan under them; without
        // it neither range would respond.
        user_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        //得先设置这句设置了才能点击
        user_protocol.setText(spannable);
        user_protocol.setHighlightColor(context.getResources().getColor(R.color.transparent));  //设置点击后的颜色为透明，否则会一直出现高亮
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dont_argee_regsiter:
                // Dismissing first detaches the dialog's window before its activity is finished.
                dismiss();
                ((Activity) context).finish();
                break;
            case R.id.argee_regsiter:
                listener.argeeRegsiter();
                break;
        }
    }
}
