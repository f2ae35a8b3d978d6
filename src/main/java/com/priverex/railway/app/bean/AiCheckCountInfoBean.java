/*
 * Bean with three strings, ZS, ZC and YC, each with a plain getter and setter and no defaults, so
 * unset fields read as null.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class AiCheckCountInfoBean extends BaseBean {

    private String ZS;
    private String ZC;
    private String YC;

    public String getZS() {
        return ZS;
    }

    public void setZS(String ZS) {
        this.ZS = ZS;
    }

    public String getZC() {
        return ZC;
    }

    public void setZC(String ZC) {
        this.ZC = ZC;
    }

    public String getYC() {
        return YC;
    }

    public void setYC(String YC) {
        this.YC = YC;
    }
}
