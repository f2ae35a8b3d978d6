/*
 * Holds one user's profile as fourteen string fields, one per uppercase key, each with a plain
 * getter and setter. Nothing is parsed or checked: dates stay as text, a field never set returns
 * null, and each setter replaces the value outright. Accessor order differs from field order,
 * which has no effect on behavior.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

/**
 * 用户扩展信息
 */
public class LoginBean extends BaseBean {

    private String BIDSECTION;//标段
    private String USERID;//id
    private String LEADERTELEPHONE;//部门负责人电话
    private String LEADERUSER;//部门负责人
    private String CERTNUMBR;//身份证号
    private String TELEPHONE;//电话
    private String COMPANY;//公司
    /**
     * PHOTOURL is returned exactly as stored; no base address or path is added here.
     */
    private String PHOTOURL;//头像地址
    private String EXAMNAME;//姓名
    private String WORKAREA;//部室
    private String WORKTYPE;//岗位
    /**
     * TYPES is a free string with no set of allowed values defined in this class, so callers that
     * branch on it must handle unexpected text and null.
     */
    private String TYPES;//用户类型
    /**
     * ENTRYDATE and QUITDATE are raw text with no format enforced, so nothing here checks that one
     * precedes the other.
     */
    private String ENTRYDATE;//进场日期
    private String QUITDATE;//退场日期

    public String getBIDSECTION() {
        return BIDSECTION;
    }

    public void setBIDSECTION(String BIDSECTION) {
        this.BIDSECTION = BIDSECTION;
    }

    public String getTYPES() {
        return TYPES;
    }

    public void setTYPES(String TYPES) {
        this.TYPES = TYPES;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getEXAMNAME() {
        return EXAMNAME;
    }

    public void setEXAMNAME(String EXAMNAME) {
        this.EXAMNAME = EXAMNAME;
    }

    public String getWORKTYPE() {
        return WORKTYPE;
    }

    public void setWORKTYPE(String WORKTYPE) {
        this.WORKTYPE = WORKTYPE;
    }

    public String getWORKAREA() {
        return WORKAREA;
    }

    public void setWORKAREA(String WORKAREA) {
        this.WORKAREA = WORKAREA;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

    public String getTELEPHONE() {
        return TELEPHONE;
    }

    public void setTELEPHONE(String TELEPHONE) {
        this.TELEPHONE = TELEPHONE;
    }

    public String getCERTNUMBR() {
        return CERTNUMBR;
    }

    public void setCERTNUMBR(String CERTNUMBR) {
        this.CERTNUMBR = CERTNUMBR;
    }

    public String getLEADERUSER() {
        return LEADERUSER;
    }

    public void setLEADERUSER(String LEADERUSER) {
        this.LEADERUSER = LEADERUSER;
    }

    public String getLEADERTELEPHONE() {
        return LEADERTELEPHONE;
    }

    public void setLEADERTELEPHONE(String LEADERTELEPHONE) {
        this.LEADERTELEPHONE = LEADERTELEPHONE;
    }

    public String getENTRYDATE() {
        return ENTRYDATE;
    }

    public void setENTRYDATE(String ENTRYDATE) {
        this.ENTRYDATE = ENTRYDATE;
    }

    public String getQUITDATE() {
        return QUITDATE;
    }

    public void setQUITDATE(String QUITDATE) {
        this.QUITDATE = QUITDATE;
    }

    public String getPHOTOURL() {
        return PHOTOURL;
    }

    public void setPHOTOURL(String PHOTOURL) {
        this.PHOTOURL = PHOTOURL;
    }
}
