/*
 * Sortable list item whose compareTo orders items only by TBSJ: each time is converted with
 * AppUtil.switchTime and the order is decided by DateUtil.compare. BD plays no part in the
 * ordering.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;

public class DailyListItemBean extends BaseBean implements Comparable<DailyListItemBean> {

    private String BD;
    private String TBSJ;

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

    @Override
    public int compareTo(DailyListItemBean o) {

        String date1 = AppUtil.switchTime(getTBSJ());
        String date2 = AppUtil.switchTime(o.getTBSJ());
        // Returns 1 when compare(own, other) holds, and -1 when compare(other, own) holds. The
        // first test is checked first, so if both held the result would be 1. When neither holds,
        // the result is 0 and a sort treats the items as tied.
        if (DateUtil.compare(date1, date2)) {
            return 1;
        } else if (DateUtil.compare(date2, date1)) {
            return -1;
        } else {
            return 0;
        }
    }
}
