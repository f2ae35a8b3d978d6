/*
 * Body for submitting an inspection result. It holds the task id, the longitude and latitude, an
 * overall result code, an address, and a list of per-item entries. Each entry has its own id,
 * detail text, result and pictures. The class exposes setters only, so callers fill it in and
 * nothing here reads it back.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

import java.util.List;

/**
 * 提交巡检结果
 */
public class ReportAiCheckBean extends BaseBean {

    private String id;
    private String longitude;
    private String dimension;//纬度
    private String inspectionRes;//1 正常 2 异常
    private String address;
    private List<JsonTBean> jsonT;

    public void setId(String id) {
        this.id = id;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setInspectionRes(String inspectionRes) {
        this.inspectionRes = inspectionRes;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setJsonT(List<JsonTBean> jsonT) {
        this.jsonT = jsonT;
    }

    /**
     * One entry per checked item; img takes pictures that have already been encoded as strings,
     * not file paths.
     */
    public static class JsonTBean extends BaseBean {

        private String id;
        private String detail;
        private String result;
        private List<String> img;//base64 图片

        public void setId(String id) {
            this.id = id;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
