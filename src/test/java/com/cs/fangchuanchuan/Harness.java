package com.cs.fangchuanchuan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.DeviceGeocoder;
import com.cs.fangchuanchuan.activity.MainActivity;
import com.cs.fangchuanchuan.activity.MapActivity;
import com.cs.fangchuanchuan.activity.LoginActivity;
import com.cs.fangchuanchuan.base.BaseMvpFragment;
import com.cs.fangchuanchuan.util.SharedPreferencesManager;
import com.next.easytitlebar.view.EasyTitleBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import server.Store;
import server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the replacement server, started once and set as api.host; a wait that runs
 * the main looper (and its clock) while requests run on their own threads; finding, tapping and
 * dragging what shows; the screen that the app opens next; picked files; a user signed in and
 * MainActivity on a tab; the houses and the release form that several tests use.
 */
public final class Harness {
    private static StubServer server;

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("api.host", server.url());
        // ButterKnife takes no click until a task it posts sets this again; a test that ends right after a click drops that task.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        return server;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            run(10);
        }
    }

    /** Runs the main looper for about this long, its clock with it. */
    public static void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until a toast with this text has shown. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Waits for the next screen the app starts, checks its class and starts it. */
    public static <T extends Activity> T follow(Class<T> screen) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    /** The next Intent the app started (not started here), or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next Intent the app started, which must be for this screen. */
    public static Intent next(Class<? extends Activity> screen) {
        Intent i = next();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A user with this mobile and password on the server, logged in on the device. */
    public static Store.User signIn(String mobile) throws Exception {
        Store store = server().store;
        synchronized (store) {
            Store.User user = store.user(mobile);
            if (user == null) {
                user = store.addUser(mobile);
                store.setPassword(user, "secret1");
            }
            SharedPreferencesManager.setValue("fangchuanchuantoken", store.issueToken(user));
            return user;
        }
    }

    // ---- what shows, and the user's fingers ----

    /** The first view under root that matches, or null. */
    public static View find(View root, Predicate<View> p) {
        if (p.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), p);
            if (v != null) return v;
        }
        return null;
    }

    /** The first TextView under root that shows exactly this text, or null. */
    public static TextView find(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The item of the list that shows this text, once it shows. */
    public static View row(ViewGroup list, String text) throws Exception {
        waitFor(() -> find(list, text) != null);
        View v = find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** The titles of the house rows a list shows. */
    public static List<String> titles(RecyclerView list) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.house_name);
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    /** Taps the view and lets the app handle it. */
    public static void click(View v) throws Exception {
        v.performClick();
        run(20);
    }

    /** Taps the text under root once it shows: the nearest view from it up that takes clicks, or its item in a list. */
    public static void tap(View root, String text) throws Exception {
        waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof ViewGroup && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int i = list.getPositionForView(v);
            list.performItemClick(v, i, list.getItemIdAtPosition(i));
        } else {
            v.performClick();
        }
        run(20);
    }

    /** The showing dialog, the latest first, that shows this text, once there is one. */
    public static Dialog dialog(String text) throws Exception {
        Dialog[] shown = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null) shown[0] = d;
            return shown[0] != null;
        });
        return shown[0];
    }

    /** Taps this text (a button, an item) in the dialog in front that shows it. */
    public static void tap(String text) throws Exception {
        tap(dialog(text).getWindow().getDecorView(), text);
    }

    /** A finger drag by (dx, dy) pixels from the middle of the view. */
    public static void drag(View v, float dx, float dy) throws Exception {
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        run(50);
    }

    /** Scrolls this view to y while the device's language is this one. */
    public static void scrollUnder(Locale locale, View v, int y) {
        Locale device = Locale.getDefault();
        Locale.setDefault(locale);
        try {
            v.scrollTo(0, y);
        } finally {
            Locale.setDefault(device);
        }
    }

    // ---- picked files ----

    /** A small PNG image that ends with its name. */
    private static byte[] png(String name) throws Exception {
        return (new String(Files.readAllBytes(Paths.get("stubs/server/images/avatar.png")), StandardCharsets.ISO_8859_1) + " " + name)
                .getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A file:// Uri of the image written on the device, as a camera hands over. */
    public static Uri file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), png(name));
        return Uri.fromFile(f);
    }

    /** A content:// Uri of the image, as a gallery hands over. */
    public static Uri content(String name) throws Exception {
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + name);
        byte[] b = png(name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(b));
        return uri;
    }

    /** Answers the camera (with a file:// Uri) or the gallery (with content:// Uris) the screen has just started. */
    public static void pick(Activity screen, Uri... uris) throws Exception {
        run(20);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("file".equals(uris[0].getScheme()) ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT, started.intent.getAction());
        Intent data = new Intent().setData(uris[0]);
        if (uris.length > 1) data.setClipData(ClipData.newRawUri("", uris[0]));
        for (int i = 1; i < uris.length; i++) data.getClipData().addItem(new ClipData.Item(uris[i]));
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    /** The names of the images the server keeps behind these URLs (comma-separated), each checked byte for byte. */
    public static String stored(String urls) throws Exception {
        StringBuilder b = new StringBuilder();
        for (String url : urls.split(",")) {
            byte[] kept = server().store.files.get(url.replace(server().url(), ""));
            String s = new String(kept, StandardCharsets.ISO_8859_1), name = s.substring(s.lastIndexOf(' ') + 1);
            assertArrayEquals(png(name), kept);
            b.append(b.length() > 0 ? " " : "").append(name);
        }
        return b.toString();
    }

    // ---- signed in ----

    /** The login screen, its agreement once accepted. */
    public static LoginActivity login() {
        SharedPreferencesManager.setValue("isFirst", false);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** MainActivity (a token stored) once it has stored the profile from membercenter, then on the tab of this button (0: home). */
    public static MainActivity main(int tab) throws Exception {
        SharedPreferencesManager.setValue("fangchuanchuansm_status", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !SharedPreferencesManager.getValue("fangchuanchuansm_status").isEmpty());
        if (tab != 0) click(main.findViewById(tab));
        return main;
    }

    /** Signs in, a VIP or not, in this real-name state on the server, and opens MainActivity. */
    public static MainActivity main(String mobile, boolean vip, String provestatus) throws Exception {
        Store.User user = signIn(mobile);
        user.vipEnd = vip ? System.currentTimeMillis() + Store.DAY : 0;
        user.provestatus = provestatus;
        return main(0);
    }

    /** MainActivity on the mine tab, once it shows the profile. */
    public static MainActivity mine() throws Exception {
        MainActivity main = main(R.id.message_layout);
        waitFor(() -> main.findViewById(R.id.mine_inivte_code) != null && !text(main, R.id.mine_inivte_code).isEmpty());
        return main;
    }

    /** The one tab MainActivity shows. */
    public static Fragment tab(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseMvpFragment && !f.isHidden()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    // ---- houses ----

    /** A house of this owner, this old, with these fields, put straight into the server's store. */
    public static Store.House house(Store.User owner, long age, String... kv) throws Exception {
        Store store = server().store;
        Store.House h = new Store.House();
        synchronized (store) {
            h.id = ++store.seq;
            h.owner = owner.id;
            h.time = System.currentTimeMillis() - age;
            for (int i = 0; i < kv.length; i += 2) h.f.put(kv[i], kv[i + 1]);
            store.houses.add(h);
        }
        return h;
    }

    /** A listing's detail screen (sale or rent) for this id, once it shows the listing or a toast. */
    public static <T extends Activity> T detail(Class<T> screen, String id) throws Exception {
        T a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id)).setup().get();
        waitFor(() -> !text(a, R.id.house_title).isEmpty() || ShadowToast.shownToastCount() > 0);
        return a;
    }

    /**
     * Twelve new houses (type 1) in 苏州, once per run, 01 the oldest: k = 1..12 has area 40+10k ㎡, 50k 万
     * (unit price 500000k/(40+10k)), (k%3+1)室, 南北 when even else 南, 精装 when k%3 == 0 else 简装,
     * 姑苏区 for k ≤ 4 else 工业园区.
     */
    public static void suzhou() throws Exception {
        Store store = server().store;
        Store.User owner;
        synchronized (store) {
            if (store.user("13600000099") != null) return;
            owner = store.addUser("13600000099");
        }
        for (int k = 1; k <= 12; k++) {
            house(owner, 12 - k, "type", "1", "title", String.format("苏州新房%02d", k), "name", "沈先生", "mobile", "13600000099",
                    "area", String.valueOf(40 + 10 * k), "allprice", String.valueOf(50 * k), "price", String.valueOf(Math.round(500000.0 * k / (40 + 10 * k))),
                    "housetype", (k % 3 + 1) + "室1厅1厨1卫", "orientation", k % 2 == 0 ? "南北" : "南", "trimstate", k % 3 == 0 ? "精装" : "简装",
                    "city_id", "苏州市", "area_id", k <= 4 ? "姑苏区" : "工业园区", "address", "人民路" + k + "号", "images", server().url() + "images/house1.png", "label", "近地铁");
        }
    }

    // ---- the map and the release forms ----

    public static Address address(String name, String line, double lat) {
        Address a = new Address(Locale.CHINA);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        a.setAdminArea("浙江省");
        a.setLocality("杭州市");
        a.setSubLocality("西湖区");
        a.setPostalCode("330106");
        a.setLatitude(lat);
        a.setLongitude(120.13);
        return a;
    }

    /** Puts the device at a fix whose surroundings the geocoder knows. */
    public static void locate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(DeviceGeocoder.get(app)).setFromLocation(Arrays.asList(
                address("文三大厦", "西湖区文三路100号", 30.28), address("黄龙体育中心", "西湖区黄龙路1号", 30.27)));
    }

    /** Fills a sale (or rent) form field by field, each field after verifity's toast for it. */
    public static void fill(Activity f, boolean rent, String title, String area) throws Exception {
        tap("我知道了");
        check(f, "请输入标题", R.id.title, title);
        check(f, "请输入姓名", R.id.contact_name, "王先生");
        check(f, "请输入手机号", R.id.contact_phone, "13400009999");
        check(f, "请选择位置", 0, null);
        locate();
        click(f.findViewById(R.id.house_address_view));
        MapActivity map = follow(MapActivity.class);
        tap(map.findViewById(R.id.rv), "文三大厦");
        ((EasyTitleBar) map.findViewById(R.id.map_titleBar)).getRightLayout(0).performClick();
        shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivityForResult().intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("浙江省 杭州市 西湖区", text(f, R.id.house_address));
        assertEquals("文三大厦", text(f, R.id.wuye_address));
        ((EditText) f.findViewById(R.id.wuye_address)).setText("");
        check(f, rent ? "请输入具体地址" : "请输入物业地址", R.id.wuye_address, "文三路100号");
        check(f, "请输入楼层", R.id.floor, "12");
        check(f, "请输入门牌号", R.id.house_number, "1203");
        check(f, "请输入梯户", R.id.tihu, "2梯4户");
        check(f, "请输入房屋面积", R.id.house_area, area);
        check(f, "请选择发布类型", R.id.release_type_view, rent ? "长租" : "新房");
        check(f, "请选择户型", 0, null);
        click(f.findViewById(R.id.house_unit_type_view));
        Dialog picker = dialog("取消");
        ((NumberPicker) picker.findViewById(R.id.pick_level1)).setValue(2);
        ((NumberPicker) picker.findViewById(R.id.pick_level2)).setValue(1);
        tap("确定");
        assertEquals("3室1厅0卫0阳台", text(f, R.id.house_unit_type));
        check(f, "请选择装修状态", R.id.house_decoration_view, "精装");
        check(f, "请选择房屋朝向", R.id.house_direction_view, "南北");
        check(f, rent ? "请输入期望租金" : "请输入房屋总价", R.id.house_total_money, rent ? "4500" : "300");
        if (rent) check(f, "请选择出租方式", R.id.rent_way_view, "整租");
        check(f, "请输入看房方式", R.id.look_house_time, "随时看房");
        check(f, "请上传视频", 0, null);
        Uri video = Uri.parse("content://gallery.test/video/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(video,
                new ByteArrayInputStream("\0\0\0\u0018ftypmp42 video".getBytes(StandardCharsets.ISO_8859_1)));
        upload(f, f.findViewById(R.id.release_upload_video), false, video);
        check(f, "请上传房屋照片", 0, null);
        upload(f, addTile(f, R.id.release_upload_photo), true, content("room1.png"), content("room2.png"));
        check(f, "请上传户型图", 0, null);
        upload(f, addTile(f, R.id.release_unit_type_photo), true, content("plan.png"));
        check(f, "请选择房屋标签", 0, null);
        click(f.findViewById(R.id.add_house_label));
        ((TextView) dialog("添加房屋标签").findViewById(R.id.project_name)).setText("带露台");
        tap("确定");
        tap(f.findViewById(R.id.house_label), "近地铁");
        tap(f.findViewById(R.id.house_label), "带露台");
        check(f, rent ? "产权证明和租房协议二者选其一" : "产权证明和售房合同二者选其一", 0, null);
    }

    /** Taps release and expects verifity's toast; then fills the field of this id: types the value or picks it from the list it opens. */
    private static void check(Activity f, String toast, int id, String value) throws Exception {
        click(f.findViewById(R.id.release));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        View field = id == 0 ? null : f.findViewById(id);
        if (field instanceof EditText) {
            ((EditText) field).setText(value);
        } else if (field != null) {
            click(field);
            tap(value);
        }
    }

    /** The tile of a form's photo grid that adds photos. */
    public static View addTile(Activity f, int grid) throws Exception {
        run(20);
        return ((RecyclerView) f.findViewById(grid)).getChildAt(0).findViewById(R.id.id_num);
    }

    /** Opens a picker with this view (through the 相册 sheet or not), answers it with the files and waits for their upload. */
    public static void upload(Activity f, View open, boolean sheet, Uri... files) throws Exception {
        int shown = ShadowToast.shownToastCount();
        click(open);
        if (sheet) tap("相册");
        pick(f, files);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** Fills the house-info dialog in front and confirms it. */
    public static void info(String name, String content) throws Exception {
        Dialog d = dialog("添加房屋信息");
        ((TextView) d.findViewById(R.id.project_name)).setText(name);
        ((TextView) d.findViewById(R.id.project_fee)).setText(content);
        tap("确定");
    }
}
