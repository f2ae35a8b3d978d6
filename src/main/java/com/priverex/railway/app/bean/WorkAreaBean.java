/*
 * Holds a single WORKAREA string on top of BaseBean, behind a plain getter and setter.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class WorkAreaBean extends BaseBean {
    private String WORKAREA;

    public String getWORKAREA() {
        return WORKAREA;
    }

    public void setWORKAREA(String WORKAREA) {
        this.WORKAREA = WORKAREA;
    }
}
