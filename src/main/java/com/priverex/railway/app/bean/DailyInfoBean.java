/*
 * Bean with three strings, ID, NARRATE and TIMES, each with a plain getter and setter; none is
 * defaulted, so unset fields read as null.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class DailyInfoBean extends BaseBean {

    private String ID;
    private String NARRATE;
    private String TIMES;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNARRATE() {
        return NARRATE;
    }

    public void setNARRATE(String NARRATE) {
        this.NARRATE = NARRATE;
    }

    public String getTIMES() {
        return TIMES;
    }

    public void setTIMES(String TIMES) {
        this.TIMES = TIMES;
    }
}
