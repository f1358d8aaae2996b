/*
 * Checks that the help screen, opened from the mine tab, shows its questions under group headings.
 * It also checks that tapping a question opens a web view loaded with that answer's HTML.
 */
package com.cs.fangchuanchuan.activity;

import android.webkit.WebView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help, from 客户反馈 on the mine tab: the questions by group; a question opens its answer. */
@RunWith(RobolectricTestRunner.class)
public class HelpListActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
        // The city is set in a static field before any screen is built.
        SplashActivity.city = "北京";
    }

    @Test
    public void showsTheQuestionsByGroupAndOpensAnAnswer() throws Exception {
        Harness.signIn("13200000301");
        Harness.mine().findViewById(R.id.customer_feedback).performClick();
        HelpListActivity help = Harness.follow(HelpListActivity.class);
        // The appearance of one group heading shows the list has loaded; the second heading is
        // then checked without waiting.
        Harness.waitFor(() -> find(help.getWindow().getDecorView(), "房源发布") != null);
        assertTrue(find(help.getWindow().getDecorView(), "账号问题") != null);
        tap(help.getWindow().getDecorView(), "2.忘记密码怎么办？");

        CommonWebViewActivity answer = Harness.follow(CommonWebViewActivity.class);
        WebView web = answer.findViewById(R.id.web_view);
        // The answer is loaded as data with a base URL rather than as a URL, so the shadow's last
        // loaded data holds the HTML itself.
        assertEquals("<p>在登录页点击忘记密码，通过短信验证码重置。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
