// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a video renderer; this one plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.FrameLayout;

/**
 * Shows the thumb view it is given with a back button (top left) and a full-screen button
 * (bottom right) over it, and keeps the URL and title it would play.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final TextView backButton;
    private final TextView fullscreenButton;
    private View thumbImageView;
    private String url;
    private String title;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = button("<", Gravity.TOP | Gravity.LEFT);
        fullscreenButton = button("全屏", Gravity.BOTTOM | Gravity.RIGHT);
    }

    private TextView button(String text, int gravity) {
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(pad, pad, pad, pad);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    }
}
