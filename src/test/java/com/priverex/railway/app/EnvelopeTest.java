package com.priverex.railway.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.priverex.railway.app.bean.AppUpdateBean;
import com.priverex.railway.app.bean.BannerBean;
import com.priverex.railway.app.net.api.HttpResult;
import com.priverex.railway.app.net.retrofit.CallbackObserver;
import com.priverex.railway.app.net.retrofit.ResponseConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * 返回结构 {"success","code","msg","data"} 经 ResponseConverterFactory 解析后由 CallbackObserver 分派的规则
 */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {

    private static final Type UPDATE = new TypeToken<HttpResult<AppUpdateBean>>() { }.getType();
    private static final Type BANNERS = new TypeToken<HttpResult<List<BannerBean>>>() { }.getType();

    @Test
    public void successWithDataDeliversTheData() {
        Recorder<AppUpdateBean> r = deliver(UPDATE, "{\"success\":true,\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"apkVersionNumber\":2}}");
        assertTrue(r.success);
        assertEquals(2, r.data.getApkVersionNumber());
    }

    @Test
    public void successWithoutDataDeliversEmptyOrNull() {
        Recorder<List<BannerBean>> empty = deliver(BANNERS, "{\"success\":true,\"code\":\"200\",\"msg\":\"成功\",\"data\":[]}");
        assertTrue(empty.success && empty.data.isEmpty());
        Recorder<List<BannerBean>> none = deliver(BANNERS, "{\"success\":true,\"code\":\"204\",\"data\":[]}");
        assertTrue(none.success);
        assertNull(none.data);
        // 没有 success 字段：直接取数据
        Recorder<AppUpdateBean> plain = deliver(UPDATE, "{\"data\":{\"apkVersionNumber\":3}}");
        assertEquals(3, plain.data.getApkVersionNumber());
    }

    @Test
    public void failureShowsTheServersMessage() {
        Recorder<AppUpdateBean> r = deliver(UPDATE, "{\"success\":false,\"code\":\"400\",\"msg\":\"用户名或密码错误\",\"data\":null}");
        assertEquals("用户名或密码错误", r.error);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("请先登录", deliver(UPDATE, "{\"success\":false,\"msg\":\"x\",\"resultMsg\":\"请先登录\"}").error);
        // 数据和 bean 的类型不符：解析失败
        assertEquals("数据解析失败", deliver(UPDATE, "{\"success\":true,\"data\":{\"apkVersionNumber\":\"二\"}}").error);
    }

    private static <T> Recorder<T> deliver(Type type, String json) {
        Recorder<T> recorder = new Recorder<>();
        Observable.fromCallable(() -> {
            @SuppressWarnings("unchecked")
            HttpResult<T> result = (HttpResult<T>) ResponseConverterFactory.create().responseBodyConverter(type, null, null)
                    .convert(ResponseBody.create(MediaType.parse("application/json"), json));
            return result;
        }).subscribe(recorder);
        return recorder;
    }

    private static class Recorder<T> extends CallbackObserver<T> {
        boolean success;
        T data;
        String error;

        @Override
        protected void onHandleSuccess(T t) {
            success = true;
            data = t;
        }

        @Override
        protected void onHandleError(String message) {
            super.onHandleError(message);
            error = message;
        }
    }
}
