package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.priverex.railway.app.ui.activity.CarInfoActivity;
import com.priverex.railway.app.ui.activity.CarLocationActivity;
import com.priverex.railway.app.ui.activity.HistoryTrackActivity;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.LocationActivity;
import com.priverex.railway.app.ui.activity.PersonDetailActivity;
import com.priverex.railway.app.ui.activity.PersonLocationActivity;
import com.priverex.railway.app.ui.fragment.CarFragment;
import com.priverex.railway.app.ui.fragment.PersonFragment;
import com.priverex.railway.app.util.DateUtil;
import com.ycuwq.datepicker.date.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 人员、车辆定位与历史轨迹：登录 → 首页“地图” → 定位追踪
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocationJobsTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> texts(View view) {
        return TestSupport.texts(view);
    }

    /** 登录 → 首页宫格“地图” → 定位追踪 */
    static LocationActivity openLocation() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        assertTrue(TestSupport.waitFor(() -> home.findViewById(R.id.tv_home_grid5) != null));
        home.findViewById(R.id.tv_home_grid5).performClick();
        return TestSupport.openNext(home, LocationActivity.class);
    }

    /** 定位页里某个标签页（人员/车辆）的视图 */
    static View page(LocationActivity location, Class<? extends Fragment> type) {
        for (Fragment f : location.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** 列表各行的文字 */
    static String rows(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(texts(rv.getChildAt(i))).append(' ');
        }
        return sb.toString().trim();
    }

    /** 点开筛选框，弹出列表的各项 */
    static List<TextView> options(View filter) {
        filter.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView.Adapter adapter = ((RecyclerView) pop.getContentView().findViewById(R.id.rv_list)).getAdapter();
        List<TextView> list = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(filter.getContext()), 0);
            adapter.bindViewHolder(holder, i);
            list.add((TextView) holder.itemView.findViewById(R.id.tv_text));
        }
        pop.dismiss();
        return list;
    }

    /** 在筛选框里选一项（等到它出现在选项中） */
    static void choose(View filter, String value) throws Exception {
        assertTrue(value + " not offered", TestSupport.waitFor(() -> {
            for (TextView option : options(filter)) {
                if (value.equals(option.getText().toString())) {
                    ((View) option.getParent()).performClick();
                    return true;
                }
            }
            return false;
        }));
        idle();
    }

    /** 在地图上点一下该坐标 */
    static void tap(MapView map, LatLng p) {
        MapStatus status = map.getMap().getMapStatus();
        double scale = 256 * Math.pow(2, status.zoom) / 360;
        float x = (float) (map.getWidth() / 2.0 + (p.longitude - status.target.longitude) * scale);
        float y = (float) (map.getHeight() / 2.0 - (p.latitude - status.target.latitude) * scale
                / Math.cos(Math.toRadians(status.target.latitude)));
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** 地图上轨迹线颜色的像素数 */
    static int linePixels(MapView map) {
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int n = 0;
        for (int pixel : pixels) {
            n += pixel == 0xFF7099D0 ? 1 : 0;
        }
        return n;
    }

    static void assertTarget(MapView map, double lat, double lng) {
        LatLng target = map.getMap().getMapStatus().target;
        assertEquals(lat, target.latitude, 1e-6);
        assertEquals(lng, target.longitude, 1e-6);
    }

    /** 拨号界面收到的号码 */
    static String dialed() {
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().toString();
    }

    @Test
    public void locateWorkers() throws Exception {
        LocationActivity location = openLocation();
        View page = page(location, PersonFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() > 0));

        // 按标段、工区筛选：地图标记与底部列表只剩该工区的人
        choose(page.findViewById(R.id.tv_option1), "CYCZQ-2标");
        assertTrue(TestSupport.waitFor(() -> !rows(rv).contains("李娜")));
        choose(page.findViewById(R.id.tv_option2), "2标二工区");
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() == 2));
        page.findViewById(R.id.btn_close).performClick();
        idle();
        assertEquals("[陈静, 安全员, 在线] [刘洋, 混凝土工, 离线]", rows(rv));
        TestSupport.screenshot(location, "PersonFragment");

        // 点地图上刘洋的标记 → 人员位置页
        MapView map = page.findViewById(R.id.mapView);
        assertTarget(map, 28.899310, 111.968240);
        tap(map, new LatLng(28.897550, 111.966010));
        PersonLocationActivity person = TestSupport.openNext(location, PersonLocationActivity.class);
        assertTrue(texts(person.getWindow().getDecorView()).containsAll(Arrays.asList("刘洋", "混凝土工")));
        person.findViewById(R.id.btn_call).performClick();
        idle();
        assertEquals("tel:13807361005", dialed());

        // 人员信息 → 人员档案 → 定位：按身份证号取人员位置
        person.findViewById(R.id.btn_person_info).performClick();
        idle();
        PersonDetailActivity detail = TestSupport.openNext(person, PersonDetailActivity.class);
        assertTrue(TestSupport.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("刘洋")));
        detail.findViewById(R.id.btn_location).performClick();
        idle();
        PersonLocationActivity byCard = TestSupport.openNext(detail, PersonLocationActivity.class);
        MapView cardMap = byCard.findViewById(R.id.mapView);
        assertTrue(TestSupport.waitFor(() -> "刘洋".equals(((TextView) byCard.findViewById(R.id.tv_name)).getText().toString())));
        assertTarget(cardMap, 28.897550, 111.966010);
        TestSupport.screenshot(byCard, "PersonLocationActivity");
    }

    @Test
    public void locateVehicles() throws Exception {
        LocationActivity location = openLocation();
        location.mTabLayout.getTabAt(1).select();
        idle();
        View page = page(location, CarFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() == 3));
        page.findViewById(R.id.btn_close).performClick();
        idle();
        assertEquals("[湘J·A2301, 工程车, 运行中] [湘J·B5128, 工程车, 离线状态] [湘J·C0716, 特种车, 运行中]", rows(rv));
        TestSupport.screenshot(location, "CarFragment");

        // 点列表里的车 → 车辆位置页：地图以车为中心
        rv.getChildAt(0).performClick();
        CarLocationActivity car = TestSupport.openNext(location, CarLocationActivity.class);
        assertTrue(texts(car.getWindow().getDecorView()).containsAll(Arrays.asList("湘J·A2301", "运行中", "工程车")));
        assertTarget((MapView) car.findViewById(R.id.mapView), 28.90533, 111.97621);
        car.findViewById(R.id.btn_call).performClick();
        idle();
        assertEquals("tel:13807361003", dialed());

        // 车辆信息 → 呼叫司机
        car.findViewById(R.id.btn_car_info).performClick();
        idle();
        CarInfoActivity info = TestSupport.openNext(car, CarInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(
                Arrays.asList("湘J·A2301", "CYCZQ-2标", "2标一工区", "王强", "13807361003")));
        info.findViewById(R.id.btn_call).performClick();
        idle();
        assertEquals("tel:13807361003", dialed());
        TestSupport.screenshot(info, "CarInfoActivity");

        // 车辆的历史轨迹：今天三个点
        car.findViewById(R.id.btn_track).performClick();
        idle();
        HistoryTrackActivity track = TestSupport.openNext(car, HistoryTrackActivity.class);
        MapView map = track.findViewById(R.id.mapView);
        assertTrue(TestSupport.waitFor(() -> linePixels(map) > 0));
        assertTarget(map, 28.898800, 111.960100);
    }

    @Test
    public void replayTrack() throws Exception {
        LocationActivity location = openLocation();
        View page = page(location, PersonFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> rows(rv).contains("王强")));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains("王强")) {
                rv.getChildAt(i).performClick();
            }
        }
        PersonLocationActivity person = TestSupport.openNext(location, PersonLocationActivity.class);
        person.findViewById(R.id.btn_track).performClick();
        idle();
        HistoryTrackActivity track = TestSupport.openNext(person, HistoryTrackActivity.class);
        MapView map = track.findViewById(R.id.mapView);

        // 今天：折线经过当天的三个点，地图以第一个点为中心
        assertEquals(DateUtil.getNowDate("yyyy/MM/dd"), ((TextView) track.findViewById(R.id.tv_date)).getText().toString());
        assertTrue(TestSupport.waitFor(() -> linePixels(map) > 0));
        assertTarget(map, 28.901020, 111.970010);
        TestSupport.screenshot(track, "HistoryTrackActivity");

        // 选一个没有轨迹的日子：提示暂无历史轨迹，地图回到线路中心
        track.findViewById(R.id.rl_select).performClick();
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        ((DatePicker) dialog.findViewById(R.id.datePicker)).setDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(TestSupport.waitFor(() -> "暂无历史轨迹".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(DateUtil.format(day.getTime(), "yyyy-MM-dd"), ((TextView) track.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(0, linePixels(map));
        assertTarget(map, 28.85356302, 111.9381695);
    }
}
