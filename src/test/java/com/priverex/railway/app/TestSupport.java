/*
 * Shared plumbing for the Robolectric UI tests. A static RxJava hook wraps every CallbackObserver
 * subscriber so its request is counted in PENDING, which waitForAnswers polls; waitFor itself just
 * idles the main looper and sleeps until a condition holds. login ties these together: it starts
 * the Python server on the proxy port and resets the login singleton, the pending set and
 * ButterKnife's click switch. It then drives the login screen and builds the home screen from the
 * intent that screen started. The remaining helpers read visible text, pick popup options,
 * simulate drags and draw the window to a PNG.
 */
package com.priverex.railway.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.net.retrofit.CallbackObserver;
import com.priverex.railway.app.ui.activity.HomeActivity;
import com.priverex.railway.app.ui.activity.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * 测试公用：启动后台服务的替代品（stubs/server/server.py，每个 JVM 一次，应用经代理设置访问它），
 * 等待异步请求的结果，读出屏幕上的文字，把屏幕画成 PNG
 */
public final class TestSupport {

    private TestSupport() {
    }

    // 应用的请求都以 CallbackObserver 收尾（observeOn 主线程）：记下已发出、还没在主线程答复完的请求
    private static final Set<Observer<?>> PENDING = Collections.synchronizedSet(new HashSet<Observer<?>>());

    static {
        // Installed once, when the class is first loaded. Only CallbackObserver subscribers are
        // wrapped; every other observer passes through unchanged.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) ->
                observer instanceof CallbackObserver ? new Answered<>(observer) : observer);
    }

    /**
     * Forwards every event to the wrapped observer. A request leaves PENDING only on onError or
     * onComplete, so one disposed without a terminal event stays pending until login clears the
     * set.
     */
    private static final class Answered<T> implements Observer<T> {
        private final Observer<T> mActual;

        Answered(Observer<T> actual) {
            mActual = actual;
            PENDING.add(this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            mActual.onSubscribe(d);
        }

        @Override
        public void onNext(T t) {
            mActual.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            PENDING.remove(this);
            mActual.onError(e);
        }

        @Override
        public void onComplete() {
            PENDING.remove(this);
            mActual.onComplete();
        }
    }

    public static synchronized void startServer() throws Exception {
        // The port comes from the http.proxyPort system property; if that property is missing,
        // parseInt throws before anything starts.
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        // If something already listens on the port, no new process is started.
        if (isUp(port)) {
            return;
        }
        String script = System.getProperty("server.script", "stubs/server/server.py");
        // Output and errors go together to one log file in the temp directory. The script path can
        // be overridden with the server.script property.
        final Process process = new ProcessBuilder("python3", script, String.valueOf(port))
                .redirectErrorStream(true)
                .redirectOutput(new File(System.getProperty("java.io.tmpdir"), "railway-server.log"))
                .start();
        // The server process is destroyed when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 100 times at 100 ms intervals, about 10 seconds, and returns without error
        // even if the port never opens.
        for (int i = 0; i < 100 && !isUp(port); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean isUp(int port) {
        // Tries a 200 ms connect to localhost; any failure, whether a refusal or a timeout, counts
        // as down.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** 从启动页登录（用户名、密码），返回登录后打开的首页 */
    public static HomeActivity login(String userName, String password) throws Exception {
        startServer();
        LoginManager.getInstance().logout(); // 单例在同一测试沙箱里保留上一次登录的缓存
        PENDING.clear(); // 上一个测试没答复完的请求
        enableClicks();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(userName);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // 已启动界面的记录是全应用一张表（后进先出）：清掉此前的记录（如上一个首页的定位权限申请），只认登录打开的首页
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        login.findViewById(R.id.btn_login).performClick();
        // Peeks rather than takes, so the intent stays queued until it is confirmed as the home
        // screen; the take below then removes it.
        if (!waitFor(() -> isHome(shadowOf(login).peekNextStartedActivity()))) {
            throw new AssertionError("login did not open the home screen");
        }
        Intent next = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private static boolean isHome(Intent intent) {
        return intent != null && intent.getComponent() != null
                && HomeActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    /** ButterKnife 的点击防抖是静态开关，上一个测试未执行的恢复消息会让它一直关着：不经 login 就点按钮的测试先调用它 */
    public static void enableClicks() throws Exception {
        // Sets ButterKnife's private static enabled field by reflection, so this depends on the
        // field keeping that name.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** 打开下一个被启动的界面（如列表项、按钮跳转的目标） */
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        // Consumes the next intent started by that activity, so two calls for one click fail. A
        // missing intent or a different class raises an AssertionError that shows what was found.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** 点击后运行主线程消息：ButterKnife 的点击防抖要等主线程执行它的消息后才接受下一次点击 */
    public static void click(View view) {
        view.performClick();
        // Running the looper here executes the debounce's posted re-enable, so the next click is
        // accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 运行主线程消息，直到条件成立（最多 10 秒） */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // Each round idles the looper before testing the condition, so a condition that is already
        // true still runs pending messages once. Exceptions thrown by the condition propagate to
        // the caller.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** 运行主线程消息，直到界面发出的请求（连同答复引出的请求）都已答复并交到界面（最多 10 秒）：
     *  先后几次筛选的答复可能乱序到达，后到的旧答复会盖掉新的 */
    public static boolean waitForAnswers() throws Exception {
        return waitFor(PENDING::isEmpty);
    }

    /** 手指在下拉刷新控件上拖动 dy 再松开：dy > 0 从顶部往下拉（刷新），dy < 0 往上拉（加载更多） */
    public static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        // A downward pull starts at y = 10 and an upward one at 10 - dy, so y never drops below
        // 10. For dy = -300 the finger moves from 310 through 160 to 10, with 50 ms between events
        // at x = 100.
        int from = dy > 0 ? 10 : 10 - dy;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, from + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, from + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, from + dy, 0));
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** 点开筛选框，弹出列表的各项（由适配器绑定，不依赖屏幕高度），看完关掉 */
    private static List<TextView> optionViews(View filter) {
        // Clicking the filter is what opens its popup, and the application's latest popup is taken
        // to be this filter's.
        filter.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<TextView> list = new ArrayList<>();
        if (pop == null || !pop.isShowing()) {
            return list; // 还没有选项：不弹出
        }
        RecyclerView.Adapter adapter = ((RecyclerView) pop.getContentView().findViewById(R.id.rv_list)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created with view type 0 and bound straight from the adapter into a
            // throwaway parent, so options that would be off-screen are still read.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(filter.getContext()), 0);
            adapter.bindViewHolder(holder, i);
            list.add((TextView) holder.itemView.findViewById(R.id.tv_text));
        }
        // Dismissed so the next call opens a fresh popup. The returned views belong to the rows
        // bound above, not to the popup's own list.
        pop.dismiss();
        return list;
    }

    /** 筛选框弹出的选项文字 */
    static List<String> options(View filter) {
        List<String> list = new ArrayList<>();
        for (TextView option : optionViews(filter)) {
            list.add(option.getText().toString());
        }
        return list;
    }

    /** 筛选框：等到弹出的选项里有 value 就点它，再等界面发出的请求都已答复 */
    static void pick(View filter, String value) throws Exception {
        // Reopens the filter on each round until the value is offered, since options can arrive
        // from the server later.
        boolean offered = waitFor(() -> {
            for (TextView option : optionViews(filter)) {
                if (value.equals(option.getText().toString())) {
                    ((View) option.getParent()).performClick();
                    return true;
                }
            }
            return false;
        });
        // The message tells apart an option that never appeared from one that was chosen but whose
        // requests did not finish.
        if (!offered || !waitForAnswers()) {
            throw new AssertionError(value + (offered ? " chosen, answers pending" : " not offered"));
        }
    }

    /** 拨号界面收到的号码 */
    static String dialed() {
        // Consumes the next entry in the application-wide started-activity queue, which must be a
        // dial intent, and returns its data URI as a string.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (dial == null || !Intent.ACTION_DIAL.equals(dial.getAction())) {
            throw new AssertionError("no dial: " + dial);
        }
        return dial.getData().toString();
    }

    /** 屏幕上所有可见的文字 */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped along with everything under it. Empty texts are left out, and
        // texts are collected depth-first, parent before children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A window not yet laid out has zero size, and the minimum of 1 keeps createBitmap from
        // rejecting it.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory. Missing parent directories are created,
        // and an existing file is overwritten.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
