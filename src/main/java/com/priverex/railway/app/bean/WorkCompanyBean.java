/*
 * Holds one company name string under an upper-case field, with a single getter.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class WorkCompanyBean extends BaseBean {
    private String COMPANY;

    public String getCOMPANY() {
        return COMPANY;
    }
}
