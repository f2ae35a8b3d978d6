/*
 * Pairs a WORKTYPE string with an int COUNT through plain accessors; COUNT reads 0 until set and
 * accepts any int, negatives included.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class UserTypeNumberBean extends BaseBean {
    /**
     * WORKTYPE : 人员类型
     * COUNT : 数量
     */

    private String WORKTYPE;
    private int COUNT;

    public String getWORKTYPE() {
        return WORKTYPE;
    }

    public void setWORKTYPE(String WORKTYPE) {
        this.WORKTYPE = WORKTYPE;
    }

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }
}
