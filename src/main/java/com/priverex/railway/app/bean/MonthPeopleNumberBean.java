/*
 * Pairs a month kept as a string with a people count kept as an int; because PeopleNumber is
 * primitive, a count never set reads 0, indistinguishable from a real zero.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class MonthPeopleNumberBean extends BaseBean {

    /**
     * Month : 7
     * PeopleNumber : 0
     */

    private String Month;
    private int PeopleNumber;

    public String getMonth() {
        return Month;
    }

    public void setMonth(String Month) {
        this.Month = Month;
    }

    public int getPeopleNumber() {
        return PeopleNumber;
    }

    public void setPeopleNumber(int PeopleNumber) {
        this.PeopleNumber = PeopleNumber;
    }
}
