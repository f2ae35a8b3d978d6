package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.priverex.railway.app.data.MapPointData;
import com.priverex.railway.app.data.SimpleLatLng;
import com.priverex.railway.app.ui.activity.LocationActivity;
import com.priverex.railway.app.ui.activity.PersonLocationActivity;
import com.priverex.railway.app.ui.fragment.CarFragment;
import com.priverex.railway.app.ui.fragment.PersonFragment;
import com.priverex.railway.app.util.MapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位页依赖的规则：坐标顺序、线路数据、逆地理编码、筛选联动、错误提示
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocationRulesTest {

    @Test
    public void coordinatesAreLongitudeFirstAndStationsLieOnTheLine() {
        LatLng p = new SimpleLatLng(111.690177, 29.080642).deal();
        assertEquals(29.080642, p.latitude, 0);
        assertEquals(111.690177, p.longitude, 0);

        // 线路点的范围包住各站点和地图中心点
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng q : MapPointData.getLatLngList()) {
            minLat = Math.min(minLat, q.latitude);
            maxLat = Math.max(maxLat, q.latitude);
            minLng = Math.min(minLng, q.longitude);
            maxLng = Math.max(maxLng, q.longitude);
        }
        List<LatLng> stations = new ArrayList<>(MapPointData.getStationLatLngList());
        assertEquals(stations.size(), MapPointData.getStationIconList().length);
        assertEquals(stations.size(), MapPointData.getStationNameList().length);
        stations.add(MapPointData.getCenterPoint());
        for (LatLng s : stations) {
            assertTrue(s.latitude + "," + s.longitude, s.latitude >= minLat - 0.01 && s.latitude <= maxLat + 0.01
                    && s.longitude >= minLng - 0.01 && s.longitude <= maxLng + 0.01);
        }
    }

    /** 逆地理编码：新的检索替掉未答复的旧检索，coderDestroy 后不再回调 */
    @Test
    public void onlyTheLatestAddressLookupIsAnswered() {
        final List<String> answers = new ArrayList<>();
        MapUtil.getAddressByPoint(new LatLng(28.9, 111.9), listener("first", answers));
        MapUtil.getAddressByPoint(new LatLng(28.9, 111.9), listener("second", answers));
        LocationJobsTest.idle();
        assertEquals("[second:RESULT_NOT_FOUND:null]", answers.toString());

        MapUtil.getAddressByPoint(new LatLng(28.9, 111.9), listener("third", answers));
        MapUtil.coderDestroy();
        LocationJobsTest.idle();
        assertEquals(1, answers.size());
    }

    private static OnGetGeoCoderResultListener listener(final String name, final List<String> answers) {
        return new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                answers.add(name + ":" + result.error + ":" + result.getAddress());
            }
        };
    }

    /** 筛选框弹出的选项文字 */
    private static String offered(View filter) {
        List<String> list = new ArrayList<>();
        for (TextView option : LocationJobsTest.options(filter)) {
            list.add(option.getText().toString());
        }
        return list.toString();
    }

    /** 工区选项：服务端的空首行当“全部工区”；换标段时工区条件清空，列表随之刷新 */
    @Test
    public void workAreaFollowsTheSection() throws Exception {
        LocationActivity location = LocationJobsTest.openLocation();
        View people = LocationJobsTest.page(location, PersonFragment.class);
        View cars = LocationJobsTest.page(location, CarFragment.class);
        RecyclerView rv = people.findViewById(R.id.rv_list);
        TextView area = people.findViewById(R.id.tv_option2);
        assertTrue(TestSupport.waitFor(() -> LocationJobsTest.rows(rv).contains("李娜")));

        LocationJobsTest.choose(people.findViewById(R.id.tv_option1), "CYCZQ-2标");
        assertTrue(TestSupport.waitFor(() -> !LocationJobsTest.rows(rv).contains("李娜")));
        assertEquals("[全部工区, 2标一工区, 2标二工区]", offered(area));
        RecyclerView carList = cars.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> LocationJobsTest.rows(carList).contains("湘J·C0716")));
        LocationJobsTest.choose(cars.findViewById(R.id.tv_option1), "CYCZQ-2标");
        // 全部标段的列表里也有 2标的车：等 1标的车不在了，才是 2标的结果（工区选项先于它到）
        assertTrue(TestSupport.waitFor(() -> !LocationJobsTest.rows(carList).contains("湘J·C0716")));
        assertTrue(LocationJobsTest.rows(carList).contains("湘J·B5128"));
        assertEquals("[全部工区, 2标一工区, 2标二工区]", offered(cars.findViewById(R.id.tv_option2)));

        // 选工区：离场人员不在其中
        LocationJobsTest.choose(area, "2标一工区");
        TestSupport.waitFor(() -> !LocationJobsTest.rows(rv).contains("陈静"));
        assertEquals("[张伟, 技术员, 在线] [王强, 钢筋工, 在线] [黄涛, 架子工, 离线]", LocationJobsTest.rows(rv));

        // 回到全部标段：工区条件清空，全部人员回来
        LocationJobsTest.choose(people.findViewById(R.id.tv_option1), "全部标段");
        assertTrue(TestSupport.waitFor(() -> LocationJobsTest.rows(rv).contains("李娜")));
    }

    /** 按身份证号打开却查无此人：提示服务端消息，页面不显示人员 */
    @Test
    public void unknownIdCardShowsTheServerMessage() throws Exception {
        TestSupport.startServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonLocationActivity.open(host, "430000000000000000");
        PersonLocationActivity page = TestSupport.openNext(host, PersonLocationActivity.class);
        assertTrue(TestSupport.waitFor(() -> "未找到该人员信息".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
    }
}
