/*
 * Drives the location-tracking screens end to end under Robolectric. Each test logs in, opens the
 * location activity from the home grid and then walks through the person, vehicle and
 * history-track pages. The static helpers read the map object's recorded state by reflection: its
 * private overlay list, its marker-click listeners and its camera target. This lets the assertions
 * check what the app put on the map rather than pixels. Steps that start asynchronous work are
 * followed by idle() or a TestSupport wait before the next assertion, so the order of click, idle
 * and assertion matters.
 */
package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.priverex.railway.app.bean.PersonItemBean;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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

    /**
     * Runs every task already posted to the main looper. Clicks that start activities or swap
     * fragments post their work there, so an assertion made without this would still see the state
     * from before the click.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 登录 → 首页宫格“地图” → 定位追踪 */
    static LocationActivity openLocation() throws Exception {
        HomeActivity home = TestSupport.login("zhangwei", "cyc123456");
        // The home grid is filled in after login, so wait until the map cell exists before
        // clicking it. Otherwise findViewById returns null and the click throws.
        assertTrue(TestSupport.waitFor(() -> home.findViewById(R.id.tv_home_grid5) != null));
        home.findViewById(R.id.tv_home_grid5).performClick();
        return TestSupport.openNext(home, LocationActivity.class);
    }

    /** 定位页里某个标签页（人员/车辆）的视图 */
    static View page(LocationActivity location, Class<? extends Fragment> type) {
        // Scans only the fragments currently attached to the activity. The first one of the
        // requested type wins, so if two fragments share a class, only the first is ever returned.
        for (Fragment f : location.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails with the simple class name when no fragment matches, for example when the vehicle
        // tab was never selected and its fragment was never added.
        throw new AssertionError(type.getSimpleName());
    }

    /** 列表各行的文字 */
    static String rows(RecyclerView rv) {
        StringBuilder sb = new StringBuilder();
        // Reads laid-out child views, not adapter items, so rows scrolled off screen never appear
        // in the result.
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each row becomes the string form of its text list, e.g. "[name, role, status]". Rows
            // are joined by single spaces, and trim drops the trailing one.
            sb.append(TestSupport.texts(rv.getChildAt(i))).append(' ');
        }
        return sb.toString().trim();
    }

    /** 替身地图（com.baidu.mapapi.map）记下的包内字段，如 BaiduMap 的 mOverlays、mMarkerClickListeners、mTarget */
    static Object kept(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses. The field
        // must be declared directly on that class, or this throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        // The fields are not public, so access must be opened first. field.get then returns the
        // live value, so changes the app makes later are seen on the next call.
        field.setAccessible(true);
        return field.get(owner);
    }

    /** 地图记下的某类覆盖物（标记、折线） */
    static <T extends Overlay> List<T> overlays(MapView map, Class<T> type) throws Exception {
        List<T> list = new ArrayList<>();
        // Filtering with isInstance keeps the map's own order, so markers come back in the order
        // they were added. Passing Overlay itself matches every entry, which the track test uses
        // to check that the map is empty.
        for (Object overlay : (List<?>) kept(map.getMap(), "mOverlays")) {
            if (type.isInstance(overlay)) {
                list.add(type.cast(overlay));
            }
        }
        return list;
    }

    /** 地图上各标记所带人员的姓名 */
    static List<String> markedPeople(MapView map) throws Exception {
        List<String> names = new ArrayList<>();
        for (Marker marker : overlays(map, Marker.class)) {
            // Every marker is expected to carry a person bean under "extra_marker_bean" in its
            // extra info. A marker without one throws here rather than being skipped.
            names.add(((PersonItemBean) marker.getExtraInfo().getSerializable("extra_marker_bean")).getEXAMNAME());
        }
        return names;
    }

    /** 点地图上某人的标记：交给 app 设在地图上的标记点击监听 */
    static void tap(MapView map, String name) throws Exception {
        // markedPeople and overlays(Marker) walk the same list in the same order, so index i in
        // the names matches index i in the markers.
        int i = markedPeople(map).indexOf(name);
        assertTrue(name + " not on the map", i >= 0);
        Marker marker = overlays(map, Marker.class).get(i);
        // Mimics the map's own dispatch: listeners are offered the marker in registration order,
        // and the first that returns true consumes it.
        for (Object listener : (List<?>) kept(map.getMap(), "mMarkerClickListeners")) {
            if (((BaiduMap.OnMarkerClickListener) listener).onMarkerClick(marker)) {
                return;
            }
        }
        // Reached only when no listener returned true, meaning the app did not handle the tap on
        // this marker.
        throw new AssertionError(name + " not taken");
    }

    static void assertTarget(MapView map, double lat, double lng) throws Exception {
        // Reads the last camera target set on the map. Each axis is compared with a tolerance of
        // 1e-6 degrees.
        LatLng target = (LatLng) kept(map.getMap(), "mTarget");
        assertEquals(lat, target.latitude, 1e-6);
        assertEquals(lng, target.longitude, 1e-6);
    }

    /**
     * Person tab: section and work-area filters narrow the list, and the markers and map target
     * follow the filter. Tapping a marker opens the person page, and the profile's locate button
     * looks the person up by ID card. An unknown card leaves the track button inert. Going back to
     * all sections restores the full list.
     */
    @Test
    public void locateWorkers() throws Exception {
        LocationActivity location = openLocation();
        View page = page(location, PersonFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv_list);
        TextView area = page.findViewById(R.id.tv_option2);
        // The first load lists every section's people. Waiting for a name from outside section 2
        // proves that this load has arrived before filtering starts.
        assertTrue(TestSupport.waitFor(() -> rows(rv).contains("李娜")));

        // 按标段筛选：工区选项随标段（服务端的空首行当“全部工区”）；选工区：离场人员不在其中
        TestSupport.pick(page.findViewById(R.id.tv_option1), "CYCZQ-2标");
        // Filtering answers asynchronously, so wait until that name leaves the list before reading
        // the work-area options that arrive with the new section.
        assertTrue(TestSupport.waitFor(() -> !rows(rv).contains("李娜")));
        assertEquals("[全部工区, 2标一工区, 2标二工区]", TestSupport.options(area).toString());
        TestSupport.pick(area, "2标一工区");
        assertTrue(TestSupport.waitFor(() -> !rows(rv).contains("陈静")));
        // Three rows remain for the first work area, and the offline worker is still listed
        // alongside the online ones.
        assertEquals("[张伟, 技术员, 在线] [王强, 钢筋工, 在线] [黄涛, 架子工, 离线]", rows(rv));

        // 地图标记与底部列表只剩该工区的人
        TestSupport.pick(area, "2标二工区");
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() == 2));
        page.findViewById(R.id.btn_close).performClick();
        idle();
        // The rows and the marker names come from the same filtered result, so both list the same
        // two people in the same order.
        assertEquals("[陈静, 安全员, 在线] [刘洋, 混凝土工, 离线]", rows(rv));
        MapView map = page.findViewById(R.id.mapView);
        assertEquals(Arrays.asList("陈静", "刘洋"), markedPeople(map));
        assertTarget(map, 28.899310, 111.968240);

        // 点地图上刘洋的标记 → 人员位置页
        tap(map, "刘洋");
        // tap() went through the app's own marker listener, so the next started activity must be
        // the person location page for the tapped worker.
        PersonLocationActivity person = TestSupport.openNext(location, PersonLocationActivity.class);
        assertTrue(TestSupport.texts(person.getWindow().getDecorView()).containsAll(Arrays.asList("刘洋", "混凝土工")));
        person.findViewById(R.id.btn_call).performClick();
        idle();
        // The call button starts a dial with a tel: URI holding the worker's phone number.
        assertEquals("tel:13807361005", TestSupport.dialed());

        // 人员信息 → 人员档案 → 定位：按身份证号取人员位置
        person.findViewById(R.id.btn_person_info).performClick();
        idle();
        PersonDetailActivity detail = TestSupport.openNext(person, PersonDetailActivity.class);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(detail.getWindow().getDecorView()).contains("刘洋")));
        detail.findViewById(R.id.btn_location).performClick();
        idle();
        PersonLocationActivity byCard = TestSupport.openNext(detail, PersonLocationActivity.class);
        MapView cardMap = byCard.findViewById(R.id.mapView);
        assertTrue(TestSupport.waitFor(() -> "刘洋".equals(((TextView) byCard.findViewById(R.id.tv_name)).getText().toString())));
        // Looked up by ID card, the map centers on a position returned for that card, which
        // differs from the marker position checked earlier.
        assertTarget(cardMap, 28.897550, 111.966010);
        // 查无此卡号的人：轨迹按钮不动作
        PersonLocationActivity.open(detail, "430000199001010000");
        PersonLocationActivity nobody = TestSupport.openNext(detail, PersonLocationActivity.class);
        // All pending answers must finish before the button is pressed, so the page has already
        // handled the empty lookup result.
        assertTrue(TestSupport.waitForAnswers());
        // Drops earlier starts queued on the application, so the null check below sees only what
        // the track button might start.
        shadowOf(nobody.getApplication()).clearNextStartedActivities();
        TestSupport.click(nobody.findViewById(R.id.btn_track));
        assertNull(shadowOf(nobody).getNextStartedActivity());

        // 回到全部标段：工区条件清空，全部人员回来
        TestSupport.pick(page.findViewById(R.id.tv_option1), "全部标段");
        // A person outside section 2 reappearing is enough to show that the section and area
        // filters were both reset.
        assertTrue(TestSupport.waitFor(() -> rows(rv).contains("李娜")));
    }

    /**
     * Vehicle tab: the full list, the section filter, the vehicle location page with its call
     * button, the info page with the driver call, and the vehicle's history track.
     */
    @Test
    public void locateVehicles() throws Exception {
        LocationActivity location = openLocation();
        // The vehicle fragment is only added once its tab is selected, and idle lets that
        // transaction run. Without both steps, page() would throw.
        location.mTabLayout.getTabAt(1).select();
        idle();
        View page = page(location, CarFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> rv.getChildCount() == 3));
        page.findViewById(R.id.btn_close).performClick();
        idle();
        assertEquals("[湘J·A2301, 工程车, 运行中] [湘J·B5128, 工程车, 离线状态] [湘J·C0716, 特种车, 运行中]", rows(rv));

        // 按标段筛选：工区选项随标段；全部标段的列表里也有 2标的车，等 1标的车不在了才是 2标的结果
        TestSupport.pick(page.findViewById(R.id.tv_option1), "CYCZQ-2标");
        // The all-sections list already contains section 2's vehicles, so the only sign that the
        // filtered answer arrived is the other section's vehicle leaving.
        assertTrue(TestSupport.waitFor(() -> !rows(rv).contains("湘J·C0716")));
        assertEquals("[湘J·A2301, 工程车, 运行中] [湘J·B5128, 工程车, 离线状态]", rows(rv));
        assertEquals("[全部工区, 2标一工区, 2标二工区]", TestSupport.options(page.findViewById(R.id.tv_option2)).toString());

        // 点列表里的车 → 车辆位置页：地图以车为中心
        rv.getChildAt(0).performClick();
        CarLocationActivity car = TestSupport.openNext(location, CarLocationActivity.class);
        assertTrue(TestSupport.texts(car.getWindow().getDecorView()).containsAll(Arrays.asList("湘J·A2301", "运行中", "工程车")));
        assertTarget((MapView) car.findViewById(R.id.mapView), 28.90533, 111.97621);
        car.findViewById(R.id.btn_call).performClick();
        idle();
        // This call button and the one on the info page below both dial the same number, the
        // driver's.
        assertEquals("tel:13807361003", TestSupport.dialed());

        // 车辆信息 → 呼叫司机
        car.findViewById(R.id.btn_car_info).performClick();
        idle();
        CarInfoActivity info = TestSupport.openNext(car, CarInfoActivity.class);
        assertTrue(TestSupport.texts(info.getWindow().getDecorView()).containsAll(
                Arrays.asList("湘J·A2301", "CYCZQ-2标", "2标一工区", "王强", "13807361003")));
        info.findViewById(R.id.btn_call).performClick();
        idle();
        assertEquals("tel:13807361003", TestSupport.dialed());

        // 车辆的历史轨迹：今天三个点连成一条折线
        car.findViewById(R.id.btn_track).performClick();
        idle();
        HistoryTrackActivity track = TestSupport.openNext(car, HistoryTrackActivity.class);
        MapView map = track.findViewById(R.id.mapView);
        // The polyline appearing signals that the track answer arrived. The three markers and the
        // map target are checked only after that.
        assertTrue(TestSupport.waitFor(() -> overlays(map, Polyline.class).size() == 1));
        assertEquals(3, overlays(map, Marker.class).size());
        assertTarget(map, 28.898800, 111.960100);
    }

    /**
     * Person history track: today's route with its points and center, then a date three days back
     * that has no track, which clears the map and recenters it.
     */
    @Test
    public void replayTrack() throws Exception {
        LocationActivity location = openLocation();
        View page = page(location, PersonFragment.class);
        RecyclerView rv = page.findViewById(R.id.rv_list);
        assertTrue(TestSupport.waitFor(() -> rows(rv).contains("王强")));
        // Rows are matched by text because the worker's row index depends on sort order. Every
        // matching row is clicked, so a duplicate name would start two activities.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (TestSupport.texts(rv.getChildAt(i)).contains("王强")) {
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
        assertTrue(TestSupport.waitFor(() -> overlays(map, Polyline.class).size() == 1));
        // The polyline's mPoints holds its vertices. A count of three shows one line through all
        // of the day's points, not one line per segment.
        assertEquals(3, ((List<?>) kept(overlays(map, Polyline.class).get(0), "mPoints")).size());
        assertEquals(3, overlays(map, Marker.class).size());
        assertTarget(map, 28.901020, 111.970010);

        // 选一个没有轨迹的日子：提示暂无历史轨迹，地图回到线路中心
        track.findViewById(R.id.rl_select).performClick();
        // The date dialog is shown on the looper, so idle lets it appear before getLatestDialog
        // picks it up.
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // The year, month and day are read back from the calendar after the add, because near a
        // month start the add rolls into the previous month. Calendar.MONTH is zero-based, hence
        // the +1 for the picker.
        day.add(Calendar.DAY_OF_MONTH, -3);
        ((DatePicker) dialog.findViewById(R.id.datePicker)).setDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(TestSupport.waitFor(() -> "暂无历史轨迹".equals(ShadowToast.getTextOfLatestToast())));
        // For a picked date, the label uses DateUtil.ONLY_DAY rather than the yyyy/MM/dd pattern
        // used for today.
        assertEquals(DateUtil.format(day.getTime(), DateUtil.ONLY_DAY), ((TextView) track.findViewById(R.id.tv_date)).getText().toString());
        // Overlay.class matches every overlay, so the earlier polyline and all three markers must
        // have been removed.
        assertTrue(overlays(map, Overlay.class).isEmpty());
        // With no track, the target is a fixed route center rather than one of the track's points.
        assertTarget(map, 28.85356302, 111.9381695);
    }
}
