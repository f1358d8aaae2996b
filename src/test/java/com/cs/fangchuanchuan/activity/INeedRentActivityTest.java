/*
 * Drives the rental publishing screen under Robolectric against the server that Harness starts.
 * One test fills the form and uploads a contract image. It adds one detail entry and publishes,
 * then reads the newest house out of the server's Store to check each saved field, and finds the
 * listing in My Releases. The other test walks the detail dialog through its empty-field and
 * duplicate refusals. setUp sets the static SplashActivity.city before any activity is built, so
 * every form starts in the same city.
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
import org.robolectric.annotation.Config;

import server.Store;

import static com.cs.fangchuanchuan.Harness.content;
import static com.cs.fangchuanchuan.Harness.find;
import static com.cs.fangchuanchuan.Harness.info;
import static com.cs.fangchuanchuan.Harness.stored;
import static com.cs.fangchuanchuan.Harness.tap;
import static com.cs.fangchuanchuan.Harness.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rental form: as the sale form, with rent, lease way and the rental contract. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class INeedRentActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
        SplashActivity.city = "杭州";
    }

    @Test
    public void publishesARentalThatShowsInMyReleases() throws Exception {
        Harness.signIn("13400000031");
        INeedRentActivity f = Robolectric.buildActivity(INeedRentActivity.class).setup().get();
        // The title carries the signed-in number so the listing can later be picked out by text
        // among other tests' houses. The images, house type, labels and 4500 rent asserted below
        // are not typed here and are expected to come from fill.
        Harness.fill(f, true, "整租一居13400000031", "60");
        upload(f, f.findViewById(R.id.release_upload_contract), true, content("lease.png"));
        f.findViewById(R.id.add_info).performClick();
        info("押金", "押一付三");
        // Publishing is judged by a toast containing 成功 and by the form closing itself.
        f.findViewById(R.id.release).performClick();
        Harness.waitForToast("成功");
        assertTrue(f.isFinishing());

        Store store = Harness.server().store;
        // The last entry of store.houses is taken as the one just published, which relies on the
        // store appending new houses.
        Store.House h = store.houses.get(store.houses.size() - 1);
        assertEquals(store.user("13400000031").id, h.owner);
        // Flat name/value pairs: the rental form is expected to send type 3 and ifpub 2, and to
        // leave allprice and zhengmingimg empty. details is the JSON array of the dialog's
        // title/intro entries.
        String[] fields = {"type", "3", "leaseway", "整租", "price", "4500", "allprice", "", "ifpub", "2", "area", "60",
                "housetype", "3室1厅0卫0阳台", "label", "近地铁,带露台", "zhengmingimg", "",
                "details", "[{\"title\":\"押金\",\"intro\":\"押一付三\"}]"};
        // Steps by two through the pairs and passes the field name as the assert message, so a
        // failure names the field.
        for (int i = 0; i < fields.length; i += 2) assertEquals(fields[i], fields[i + 1], h.get(fields[i]));
        // Image fields go through stored, which must yield the uploaded names in upload order,
        // joined by a space.
        assertEquals("room1.png room2.png", stored(h.get("images")));
        assertEquals("lease.png", stored(h.get("contractimg")));

        MineReleaseActivity mine = Robolectric.buildActivity(MineReleaseActivity.class).setup().get();
        // Harness.row looks up the row holding this title in the My Releases list; the 4500 rent
        // must also be shown there.
        Harness.row(mine.findViewById(R.id.mine_release), "整租一居13400000031");
        assertNotNull(find(mine.findViewById(R.id.mine_release), "4500"));
    }

    @Test
    public void theInfoDialogRefusesAnEmptyFieldAndARepeat() throws Exception {
        Harness.signIn("13400000032");
        INeedRentActivity f = Robolectric.buildActivity(INeedRentActivity.class).setup().get();
        // Dismisses the dialog with this button before the form is used.
        tap("我知道了");
        f.findViewById(R.id.add_info).performClick();
        info("", "");
        Harness.waitForToast("请填写名称");
        // No add_info click comes between the rejected tries, so the dialog must stay open after
        // each refusal and take a corrected entry.
        info("押金", "");
        Harness.waitForToast("请填写内容");
        info("押金", "押一付三");
        f.findViewById(R.id.add_info).performClick();
        info("物业费", "押一付三");
        f.findViewById(R.id.add_info).performClick();
        // Same title as the first entry, so it must be refused even though the content is shared
        // with the second entry too.
        info("押金", "押一付三");
        Harness.waitForToast("已填写该信息");
        // Only 押金 and 物业费 made it in: the two empty tries and the repeat added nothing.
        assertEquals(2, ((RecyclerView) f.findViewById(R.id.add_info_list)).getAdapter().getItemCount());
    }
}
