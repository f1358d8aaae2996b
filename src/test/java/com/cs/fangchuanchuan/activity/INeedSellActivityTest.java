package com.cs.fangchuanchuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cs.fangchuanchuan.Harness;
import com.cs.fangchuanchuan.R;
import com.cs.fangchuanchuan.fragment.HomePageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import server.Store;

import static com.cs.fangchuanchuan.activity.ReleaseActivityTest.find;
import static com.cs.fangchuanchuan.activity.ReleaseActivityTest.pick;
import static com.cs.fangchuanchuan.activity.ReleaseActivityTest.png;
import static com.cs.fangchuanchuan.activity.ReleaseActivityTest.shown;
import static com.cs.fangchuanchuan.activity.ReleaseActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sale form: every field, picker, dialog and upload, verifity's checks, then house_add. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class INeedSellActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.server();
        SplashActivity.city = "杭州";
        HomePageFragment.city = "杭州";
    }

    static void type(Activity f, int id, String text) {
        ((TextView) f.findViewById(id)).setText(text);
    }

    /** Taps the release button and expects verifity's toast for the first missing field. */
    static void check(Activity f, String toast) throws Exception {
        Harness.run(10);
        f.findViewById(R.id.release).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        Harness.run(10);
    }

    /** Taps this item of the list in the dialog in front. */
    static void choose(String item) throws Exception {
        View row = shown(item);
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Harness.run(20);
    }

    /** Opens a picker with this view, plays it with the files and waits for their upload. */
    static void upload(Activity f, View open, boolean sheet, Uri... files) throws Exception {
        int shown = ShadowToast.shownToastCount();
        open.performClick();
        if (sheet) choose("相册");
        pick(f, files);
        Harness.waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** Types into a field of the dialog in front. */
    static void dialog(String label, int id, String text) throws Exception {
        ((TextView) shown(label).getRootView().findViewById(id)).setText(text);
    }

    static void info(String name, String content) throws Exception {
        dialog("添加房屋信息", R.id.project_name, name);
        dialog("添加房屋信息", R.id.project_fee, content);
        tap("确定");
    }

    static View addTile(Activity f, int grid) throws Exception {
        Harness.run(20);
        return ((RecyclerView) f.findViewById(grid)).getChildAt(0).findViewById(R.id.id_num);
    }

    /** Fills a sale (or rent) form field by field, each time checking verifity's toast first. */
    static void fill(Activity f, boolean rent, String title, String area) throws Exception {
        tap("我知道了");
        check(f, "请输入标题");
        type(f, R.id.title, title);
        check(f, "请输入姓名");
        type(f, R.id.contact_name, "王先生");
        check(f, "请输入手机号");
        type(f, R.id.contact_phone, "13400009999");
        check(f, "请选择位置");
        MapActivityTest.place(f);
        assertEquals("浙江省 杭州市 西湖区", ((TextView) f.findViewById(R.id.house_address)).getText().toString());
        assertEquals("文三大厦", ((TextView) f.findViewById(R.id.wuye_address)).getText().toString());
        type(f, R.id.wuye_address, "");
        check(f, rent ? "请输入具体地址" : "请输入物业地址");
        type(f, R.id.wuye_address, "文三路100号");
        check(f, "请输入楼层");
        type(f, R.id.floor, "12");
        check(f, "请输入门牌号");
        type(f, R.id.house_number, "1203");
        check(f, "请输入梯户");
        type(f, R.id.tihu, "2梯4户");
        check(f, "请输入房屋面积");
        type(f, R.id.house_area, area);
        check(f, "请选择发布类型");
        f.findViewById(R.id.release_type_view).performClick();
        choose(rent ? "长租" : "新房");
        check(f, "请选择户型");
        f.findViewById(R.id.house_unit_type_view).performClick();
        View picker = shown("取消").getRootView();
        ((NumberPicker) picker.findViewById(R.id.pick_level1)).setValue(2);
        ((NumberPicker) picker.findViewById(R.id.pick_level2)).setValue(1);
        tap("确定");
        assertEquals("3室1厅0卫0阳台", ((TextView) f.findViewById(R.id.house_unit_type)).getText().toString());
        check(f, "请选择装修状态");
        f.findViewById(R.id.house_decoration_view).performClick();
        choose("精装");
        check(f, "请选择房屋朝向");
        f.findViewById(R.id.house_direction_view).performClick();
        choose("南北");
        check(f, rent ? "请输入期望租金" : "请输入房屋总价");
        type(f, R.id.house_total_money, rent ? "4500" : "300");
        if (rent) {
            check(f, "请选择出租方式");
            f.findViewById(R.id.rent_way_view).performClick();
            choose("整租");
        }
        check(f, "请输入看房方式");
        type(f, R.id.look_house_time, "随时看房");
        check(f, "请上传视频");
        Uri video = Uri.parse("content://gallery.test/video/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(video,
                new ByteArrayInputStream("\0\0\0\u0018ftypmp42 video".getBytes(StandardCharsets.ISO_8859_1)));
        upload(f, f.findViewById(R.id.release_upload_video), false, video);
        check(f, "请上传房屋照片");
        upload(f, addTile(f, R.id.release_upload_photo), true, png("room1.png"), png("room2.png"));
        check(f, "请上传户型图");
        upload(f, addTile(f, R.id.release_unit_type_photo), true, png("plan.png"));
        check(f, "请选择房屋标签");
        f.findViewById(R.id.add_house_label).performClick();
        dialog("添加房屋标签", R.id.project_name, "带露台");
        tap("确定");
        find(f.findViewById(R.id.house_label), "近地铁").performClick();
        find(f.findViewById(R.id.house_label), "带露台").performClick();
        check(f, rent ? "产权证明和租房协议二者选其一" : "产权证明和售房合同二者选其一");
    }

    static INeedSellActivity open(String mobile, boolean fromCommission) throws Exception {
        Harness.signIn(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), INeedSellActivity.class).putExtra("fromCommission", fromCommission);
        return Robolectric.buildActivity(INeedSellActivity.class, intent).setup().get();
    }

    @Test
    public void publishesAfterARefusedTryAndTheListingShows() throws Exception {
        INeedSellActivity f = open("13400000021", true);
        Harness.waitFor(() -> ((TextView) f.findViewById(R.id.vip_advantage)).getText().toString().equals(
                "专业经纪人全程代办\n免费拍摄房源照片\n带看、议价、签约一站式服务"));
        fill(f, false, "西湖新房13400000021", "0");
        upload(f, f.findViewById(R.id.release_upload_property), true, png("deed.png"));
        type(f, R.id.pre_sale, "杭售许字2024第1号");
        f.findViewById(R.id.add_info).performClick();
        info("物业费", "3元/㎡");
        f.findViewById(R.id.commission).performClick();
        Harness.waitForToast("面积或价格填写错误");
        type(f, R.id.house_area, "90");
        Harness.run(10);
        f.findViewById(R.id.commission).performClick();
        Harness.waitForToast("成功");
        assertTrue(f.isFinishing());

        Store store = Harness.server().store;
        Store.House h = store.houses.get(store.houses.size() - 1);
        assertEquals(store.user("13400000021").id, h.owner);
        String[] fields = {"title", "西湖新房13400000021", "name", "王先生", "mobile", "13400009999", "floor", "12",
                "doornum", "1203", "ladderdoor", "2梯4户", "area", "90", "housetype", "3室1厅0卫0阳台", "trimstate", "精装",
                "orientation", "南北", "allprice", "300", "lookway", "随时看房", "label", "近地铁,带露台", "ifpub", "1",
                "type", "1", "province_id", "浙江省", "city_id", "杭州市", "area_id", "西湖区", "address", "文三路100号",
                "logandlat", "30.28,120.13", "certificateno", "杭售许字2024第1号", "contractimg", "",
                "details", "[{\"title\":\"物业费\",\"intro\":\"3元/㎡\"}]"};
        for (int i = 0; i < fields.length; i += 2) assertEquals(fields[i], fields[i + 1], h.get(fields[i]));
        assertEquals("room1.png room2.png", stored(h.get("images")));
        assertEquals("plan.png", stored(h.get("housetypeimages")));
        assertEquals("deed.png", stored(h.get("zhengmingimg")));
        assertTrue(h.get("video_file").endsWith(".mp4"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapActivityTest.row(main.findViewById(R.id.for_recommend), "西湖新房13400000021");
        HouseDetailActivity detail = Harness.follow(HouseDetailActivity.class);
        Harness.waitFor(() -> ((TextView) detail.findViewById(R.id.house_title)).getText().toString().equals("西湖新房13400000021"));
        main.findViewById(R.id.jiankangweihu_layout).performClick();
        Harness.waitFor(() -> find(main.findViewById(R.id.find_house_list), "西湖新房13400000021") != null);
    }

    /** The names of the uploaded files behind these URLs, as the server keeps them. */
    static String stored(String urls) throws Exception {
        StringBuilder b = new StringBuilder();
        for (String url : urls.split(",")) {
            String kept = new String(Harness.server().store.files.get(url.substring(Harness.server().url().length())), StandardCharsets.ISO_8859_1);
            b.append(b.length() > 0 ? " " : "").append(kept.substring(kept.lastIndexOf(' ') + 1));
        }
        return b.toString();
    }

    @Test
    public void theDialogsAndTheFloorPlanLimitCheckTheInput() throws Exception {
        INeedSellActivity f = open("13400000022", false);
        tap("我知道了");
        assertEquals(View.GONE, f.findViewById(R.id.service_intro).getVisibility());
        f.findViewById(R.id.add_house_label).performClick();
        tap("确定");
        Harness.waitForToast("请填写标签");
        f.findViewById(R.id.add_info).performClick();
        info("", "");
        Harness.waitForToast("请填写名称");
        info("物业费", "");
        Harness.waitForToast("请填写内容");
        info("物业费", "3元/㎡");
        Harness.run(10);
        f.findViewById(R.id.add_info).performClick();
        info("物业费", "5元/㎡");
        Harness.waitForToast("已填写该信息");
        assertEquals(1, ((RecyclerView) f.findViewById(R.id.add_info_list)).getAdapter().getItemCount());

        upload(f, addTile(f, R.id.release_unit_type_photo), true, png("p1.png"), png("p2.png"), png("p3.png"),
                png("p4.png"), png("p5.png"), png("p6.png"));
        ShadowToast.reset();
        Harness.run(20);
        ((RecyclerView) f.findViewById(R.id.release_unit_type_photo)).getChildAt(6).findViewById(R.id.id_num).performClick();
        assertEquals("最多可选择6张图片", ShadowToast.getTextOfLatestToast());
    }
}
