/*
 * Retrofit converter factory that turns each response body into the requested type with one shared
 * Gson instance, reading from the body's character stream. It supplies response converters only.
 */
package com.priverex.railway.app.net.retrofit;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 解析返回数据（请求参数都是 QueryMap / RequestBody / Part，由 Retrofit 自带转换）
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final Gson mGson = new Gson();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // The target type is captured for each call method, so a single converter class serves
        // every return type.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // 解析失败抛出 JsonParseException，由 CallbackObserver 提示数据解析失败
                    return mGson.fromJson(value.charStream(), type);
                } finally {
                    // Closing in finally releases the body whether parsing succeeds or throws, and
                    // any parse exception still reaches the caller.
                    value.close();
                }
            }
        };
    }
}
