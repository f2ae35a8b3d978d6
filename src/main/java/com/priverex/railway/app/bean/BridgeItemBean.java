/*
 * Bean with one string, XMMC2, read and written through a plain getter and setter.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class BridgeItemBean extends BaseBean {

    private String XMMC2;

    public String getXMMC2() {
        return XMMC2;
    }

    public void setXMMC2(String XMMC2) {
        this.XMMC2 = XMMC2;
    }
}
