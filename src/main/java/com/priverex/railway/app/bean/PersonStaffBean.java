/*
 * Holds the five string fields EXAMNAME, CERTNUMBR, WORKTYPE, PHOTOURL and ACRONYM, using the same
 * names PersonItemBean uses, each with a plain getter and setter that do no conversion.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class PersonStaffBean extends BaseBean {

    /**
     * WORKTYPE : 管理人员
     * PHOTOURL : 
     */

    private String EXAMNAME;
    private String CERTNUMBR;
    private String WORKTYPE;
    /**
     * PHOTOURL is kept exactly as given; an empty or null value is not replaced with anything
     * here.
     */
    private String PHOTOURL;
    private String ACRONYM;

    public String getEXAMNAME() {
        return EXAMNAME;
    }

    public void setEXAMNAME(String EXAMNAME) {
        this.EXAMNAME = EXAMNAME;
    }

    public String getCERTNUMBR() {
        return CERTNUMBR;
    }

    public void setCERTNUMBR(String CERTNUMBR) {
        this.CERTNUMBR = CERTNUMBR;
    }

    public String getWORKTYPE() {
        return WORKTYPE;
    }

    public void setWORKTYPE(String WORKTYPE) {
        this.WORKTYPE = WORKTYPE;
    }

    public String getPHOTOURL() {
        return PHOTOURL;
    }

    public void setPHOTOURL(String PHOTOURL) {
        this.PHOTOURL = PHOTOURL;
    }

    public String getACRONYM() {
        return ACRONYM;
    }

    public void setACRONYM(String ACRONYM) {
        this.ACRONYM = ACRONYM;
    }
}
