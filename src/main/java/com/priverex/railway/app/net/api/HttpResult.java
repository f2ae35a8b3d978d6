/*
 * Generic wrapper for the shared response shape, holding a success flag, a code, two message
 * strings and typed data.
 */
package com.priverex.railway.app.net.api;

import com.priverex.railway.app.util.EmptyUtil;

/**
 * 接口返回的统一结构：{"success":true,"code":"200","msg":"","resultMsg":"","data":...}
 */
public class HttpResult<T> {

    private Boolean success;//请求状态，没有该字段时直接取数据
    private String code;
    private String msg;
    private String resultMsg;
    private T data;

    public Boolean getSuccess() {
        return success;
    }

    public boolean isReturnSuccess() {
        // Boolean.TRUE.equals treats a missing flag, which is null, as false instead of throwing
        // on unboxing.
        return Boolean.TRUE.equals(success);
    }

    public boolean hasData() {
        // Whether the data counts as empty is decided by EmptyUtil, not by a plain null check.
        return !EmptyUtil.isEmpty(data);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getData() {
        return data;
    }
}
