/*
 * Bean with three strings, BD, TBSJ and BZ, through plain accessors; unlike DailyInputInfoBean, it
 * leaves a null BZ as null.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class DailyNewsBean extends BaseBean {

    private String BD;
    private String TBSJ;
    private String BZ;

    public String getBD() {
        return BD;
    }

    public void setBD(String BD) {
        this.BD = BD;
    }

    public String getTBSJ() {
        return TBSJ;
    }

    public void setTBSJ(String TBSJ) {
        this.TBSJ = TBSJ;
    }

    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }
}
