/*
 * One point of a historical track, with longitude and latitude held as strings under upper-case
 * field names.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

/**
 * 历史轨迹点
 */
public class HistoryTrackBean extends BaseBean {

    private String LONGITUDE;
    private String LATITUDE;

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }
}
