/*
 * Opens About Us from the mine tab after signing in, and checks that the WebView is loaded with
 * the "about" text from the server's seed config.
 */
package com.cs.fangchuanchuan.activity;

import android.webkit.WebView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** About us, from the mine tab: the "about" text of get_service. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAboutText() throws Exception {
        // The expected text is read from the seed data, so the check follows whatever the seed
        // holds.
        String about = Harness.server().store.seed.getAsJsonObject("config").get("about").getAsString();
        SplashActivity.city = "北京";
        Harness.signIn("13200000601");
        Harness.mine().findViewById(R.id.about_us).performClick();
        AboutUsActivity screen = Harness.follow(AboutUsActivity.class);
        WebView web = screen.findViewById(R.id.about_us_content);
        // The content is loaded asynchronously, so the test polls until the shadow WebView has
        // recorded a loadDataWithBaseURL call before it compares the data.
        Harness.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(about, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
