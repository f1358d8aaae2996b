/*
 * Checks sending feedback from the help list. It covers the refusal of empty text and adding
 * images from the album and from the camera until the grid is full. It then checks the record
 * stored after submit, and the server's refusal of blank text. Images are supplied through
 * Harness.pick as content and file URIs, and the stored image list is compared by file name
 * through Harness.stored.
 */
package com.cs.fangchuanchuan.activity;

import android.support.v7.widget.RecyclerView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static com.cs.fangchuanchuan.Harness.content;
import static com.cs.fangchuanchuan.Harness.file;
import static com.cs.fangchuanchuan.Harness.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Send feedback, from the help list: the text is required; up to 3 images are uploaded, then add_feedback. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Harness.server().store;
    }

    /** Taps the last tile, the one that adds images. */
    private void addImages(HelpFeedbackActivity screen, String source) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.upload_photo);
        // Pending work runs first, so the grid's last holder exists before it is fetched.
        Harness.run(50);
        // While fewer than three images are chosen, the last adapter position is the tile that
        // adds more.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.id_num).performClick();
        Harness.tap(source);
    }

    @Test
    public void sendsTheTextWithThreeImages() throws Exception {
        Store.User user = Harness.signIn("13200000401");
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class).setup().get();
        help.findViewById(R.id.help_feedback).performClick();
        HelpFeedbackActivity screen = Harness.follow(HelpFeedbackActivity.class);
        screen.findViewById(R.id.commit_feedback).performClick();
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());

        // Two album images plus one camera image reach the limit of three.
        addImages(screen, "本地相册");
        pick(screen, content("1.png"), content("2.png"));
        addImages(screen, "拍照");
        pick(screen, file("3.png"));
        Harness.run(50);
        RecyclerView grid = screen.findViewById(R.id.upload_photo);
        assertEquals(3, grid.getAdapter().getItemCount()); // no tile to add a fourth
        screen.help_feedback_content.setText("地图打不开");
        screen.findViewById(R.id.commit_feedback).performClick();
        Harness.waitForToast("提交成功");
        assertTrue(screen.isFinishing());

        // The newest feedback is the last entry in the store's list.
        Store.Feedback f = store.feedback.get(store.feedback.size() - 1);
        assertEquals(user.id, f.uid);
        assertEquals("地图打不开", f.content);
        assertEquals("1.png 2.png 3.png", Harness.stored(f.images));
    }

    @Test
    public void staysOpenWhenTheServerRefusesBlankText() throws Exception {
        Harness.signIn("13200000402");
        HelpFeedbackActivity screen = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        // Whitespace passes the screen's own empty check, which gives "请输入意见". The refusal
        // expected here therefore comes from the server, and the screen must stay open.
        screen.help_feedback_content.setText("   ");
        screen.findViewById(R.id.commit_feedback).performClick();
        Harness.waitForToast("请输入反馈内容");
        assertFalse(screen.isFinishing());
    }
}
