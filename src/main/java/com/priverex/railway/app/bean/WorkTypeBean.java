/*
 * Holds a single WORKTYPE string on top of BaseBean, behind a plain getter and setter.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class WorkTypeBean extends BaseBean {
    private String WORKTYPE;

    public String getWORKTYPE() {
        return WORKTYPE;
    }

    public void setWORKTYPE(String WORKTYPE) {
        this.WORKTYPE = WORKTYPE;
    }
}
