/*
 * Drives the sale publishing screen under Robolectric against the Harness server. open signs in
 * and starts the form with a fromCommission flag. The publishing test takes the true path: it
 * fails once on a zero area, corrects it and publishes. It then checks each stored field in the
 * server's Store and finds the house on the home and find-house tabs of MainActivity. The other
 * test takes the false path and exercises the label and detail dialogs, the six-photo floor-plan
 * limit and an upload that cannot reach the server.
 */
package com.cs.fangchuanchuan.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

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

import server.Store;

import static com.cs.fangchuanchuan.Harness.addTile;
import static com.cs.fangchuanchuan.Harness.content;
import static com.cs.fangchuanchuan.Harness.info;
import static com.cs.fangchuanchuan.Harness.stored;
import static com.cs.fangchuanchuan.Harness.tap;
import static com.cs.fangchuanchuan.Harness.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    /**
     * Signs in first so the form is built with a token. The extra decides whether the service
     * intro is shown; with false the test later sees it GONE.
     */
    private static INeedSellActivity open(String mobile, boolean fromCommission) throws Exception {
        Harness.signIn(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), INeedSellActivity.class).putExtra("fromCommission", fromCommission);
        return Robolectric.buildActivity(INeedSellActivity.class, intent).setup().get();
    }

    @Test
    public void publishesAfterARefusedTryAndTheListingShows() throws Exception {
        INeedSellActivity f = open("13400000021", true);
        // Waits until vip_advantage holds these three lines before touching the form.
        Harness.waitFor(() -> Harness.text(f, R.id.vip_advantage).equals(
                "专业经纪人全程代办\n免费拍摄房源照片\n带看、议价、签约一站式服务"));
        // Area 0 is deliberate: the first tap on commission must be refused with the area-or-price
        // toast.
        Harness.fill(f, false, "西湖新房13400000021", "0");
        upload(f, f.findViewById(R.id.release_upload_property), true, content("deed.png"));
        ((EditText) f.findViewById(R.id.pre_sale)).setText("杭售许字2024第1号");
        f.findViewById(R.id.add_info).performClick();
        info("物业费", "3元/㎡");
        f.findViewById(R.id.commission).performClick();
        Harness.waitForToast("面积或价格填写错误");
        ((EditText) f.findViewById(R.id.house_area)).setText("90");
        // Lets pending work settle after the area edit before the second tap.
        Harness.run(10);
        f.findViewById(R.id.commission).performClick();
        Harness.waitForToast("成功");
        assertTrue(f.isFinishing());

        Store store = Harness.server().store;
        Store.House h = store.houses.get(store.houses.size() - 1);
        assertEquals(store.user("13400000021").id, h.owner);
        // Sale values differ from the rental ones: type 1 and ifpub 1, with contractimg empty.
        // certificateno is the text typed into pre_sale, and area is the corrected 90, not the
        // refused 0.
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
        // Only the extension is checked for the video, since its stored name is not fixed.
        assertTrue(h.get("video_file").endsWith(".mp4"));

        // The new listing must appear in the home tab's recommend list, open in
        // HouseDetailActivity with its title, and also be a row on the find-house tab.
        MainActivity main = Harness.main(0);
        tap(main.findViewById(R.id.for_recommend), "西湖新房13400000021");
        HouseDetailActivity detail = Harness.follow(HouseDetailActivity.class);
        Harness.waitFor(() -> Harness.text(detail, R.id.house_title).equals("西湖新房13400000021"));
        Harness.click(main.findViewById(R.id.jiankangweihu_layout));
        Harness.row(main.findViewById(R.id.find_house_list), "西湖新房13400000021");
    }

    @Test
    public void theDialogsAndTheFloorPlanLimitCheckTheInput() throws Exception {
        INeedSellActivity f = open("13400000022", false);
        tap("我知道了");
        // With fromCommission false, the service intro stays hidden once the prompt is dismissed.
        assertEquals(View.GONE, f.findViewById(R.id.service_intro).getVisibility());
        f.findViewById(R.id.add_house_label).performClick();
        // Confirming the label dialog with nothing typed must give 请填写标签.
        tap("确定");
        Harness.waitForToast("请填写标签");
        f.findViewById(R.id.add_info).performClick();
        info("", "");
        Harness.waitForToast("请填写名称");
        info("物业费", "");
        Harness.waitForToast("请填写内容");
        info("物业费", "3元/㎡");
        f.findViewById(R.id.add_info).performClick();
        info("取暖费", "3元/㎡");
        f.findViewById(R.id.add_info).performClick();
        info("取暖费", "3元/㎡");
        Harness.waitForToast("已填写该信息");
        assertEquals(2, ((RecyclerView) f.findViewById(R.id.add_info_list)).getAdapter().getItemCount());

        // Fills the floor-plan grid with exactly six images, which reaches the limit.
        upload(f, addTile(f, R.id.release_unit_type_photo), true, content("p1.png"), content("p2.png"), content("p3.png"),
                content("p4.png"), content("p5.png"), content("p6.png"));
        // Clears earlier toasts so the assertion below can only see the one raised by the tap.
        ShadowToast.reset();
        Harness.run(20);
        ((RecyclerView) f.findViewById(R.id.release_unit_type_photo)).getChildAt(6).findViewById(R.id.id_num).performClick();
        assertEquals("最多可选择6张图片", ShadowToast.getTextOfLatestToast());
        // With the server out of reach, a photo upload says it failed.
        System.setProperty("api.host", "http://127.0.0.1:9/");
        // The upload path is add tile, then the album choice, then a picked image, whose upload
        // must now report failure.
        Harness.click(addTile(f, R.id.release_upload_photo));
        tap("相册");
        Harness.pick(f, content("p7.png"));
        Harness.waitForToast("上传失败");
    }
}
