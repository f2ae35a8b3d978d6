/*
 * Holds one WORKAREA string. CommonData drops items whose WORKAREA is empty and collects the
 * others as names. toString quotes the field, so a null value prints as WORKAREA='null'.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class WorkAreaItemBean extends BaseBean {
    private String WORKAREA;

    public String getWORKAREA() {
        return WORKAREA;
    }

    public void setWORKAREA(String WORKAREA) {
        this.WORKAREA = WORKAREA;
    }

    @Override
    public String toString() {
        return "WorkAreaItemBean{" +
                "WORKAREA='" + WORKAREA + '\'' +
                '}';
    }
}
