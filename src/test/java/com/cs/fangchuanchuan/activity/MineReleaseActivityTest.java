package com.cs.fangchuanchuan.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static com.cs.fangchuanchuan.activity.MapActivityTest.rowOf;
import static com.cs.fangchuanchuan.activity.ReleaseActivityTest.find;
import static com.cs.fangchuanchuan.activity.ReleaseActivityTest.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** My releases: my listings ten a page, and deleting one of mine after its confirm. */
@RunWith(RobolectricTestRunner.class)
public class MineReleaseActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
    }

    public static Store.House house(Store.User owner, String title, long age) throws Exception {
        Store.House h = new Store.House();
        Store store = Harness.server().store;
        synchronized (store) {
            h.id = ++store.seq;
            h.owner = owner.id;
            h.time = System.currentTimeMillis() - age;
            h.f.put("title", title);
            h.f.put("type", "3");
            h.f.put("price", "3000");
            h.f.put("ifpub", "1");
            store.houses.add(h);
        }
        return h;
    }

    static void dragUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void pagesMyListingsAndDeletesOneAfterItsConfirm() throws Exception {
        Store.User me = Harness.signIn("13400000041");
        house(Harness.signIn("13400000042"), "别人的房源", 0);
        Store.House newest = null, next = null;
        for (int i = 1; i <= 11; i++) {
            next = newest;
            newest = house(me, "我的房源" + i, (12 - i) * 60000L);
        }
        Harness.signIn("13400000041");
        MineReleaseActivity a = Robolectric.buildActivity(MineReleaseActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.mine_release);
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 10);
        rowOf(list, "我的房源11");
        list.scrollToPosition(9);
        Harness.run(20);
        dragUp(a.findViewById(R.id.mine_release_refresh));
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        rowOf(list, "我的房源1");

        list.scrollToPosition(0);
        rowOf(list, "我的房源11").findViewById(R.id.delete).performClick();
        tap("取消");
        assertNotNull(Harness.server().store.house(String.valueOf(newest.id)));
        rowOf(list, "我的房源11").findViewById(R.id.delete).performClick();
        tap("确定");
        Harness.waitForToast("删除成功");
        assertNull(Harness.server().store.house(String.valueOf(newest.id)));
        Harness.waitFor(() -> list.getAdapter().getItemCount() == 10 && find(list, "我的房源11") == null);

        Harness.server().store.houses.remove(next);
        rowOf(list, "我的房源10").findViewById(R.id.delete).performClick();
        tap("确定");
        Harness.waitForToast("房源不存在");
    }

    @Test
    public void withNoListingsTheEmptyViewOpensThePublishGate() throws Exception {
        Harness.signIn("13400000043");
        MineReleaseActivity a = Robolectric.buildActivity(MineReleaseActivity.class).setup().get();
        Harness.waitFor(() -> find(a.findViewById(R.id.mine_release), "去发布") != null);
        find(a.findViewById(R.id.mine_release), "去发布").performClick();
        Harness.follow(ReleaseActivity.class);
    }
}
