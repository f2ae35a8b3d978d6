/*
 * Holds one notice record: identifiers, its text, two type labels, a level, a creation date, and
 * two numeric values, NOTICE and STATUS. Every accessor is a plain pass-through, so strings never
 * set read null while the two float fields read 0.0.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class NotifyBean extends BaseBean {
    /**
     * NOTICE : 2
     * SAFETYID : 1
     * NOTICEID : 1
     * NOTICECONTEXT : ss
     * NOTICETYPE1 : 轮询通知
     * STATUS : 1
     * USERID : 1
     * CREATEDATE :
     * LEVELS : 普通
     * NOTICETYPE2 : 通知
     */
    private float NOTICE;
    /**
     * NOTICETYPE2ID is not in the sample block and stays null until setNOTICETYPE2ID is called.
     */
    private String NOTICETYPE2ID;
    private String SAFETYID;
    private String NOTICEID;
    private String NOTICECONTEXT;
    private String NOTICETYPE1;
    private float STATUS;
    private String USERID;
    /**
     * CREATEDATE is text, empty in the sample, and is never parsed here.
     */
    private String CREATEDATE;
    private String LEVELS;
    private String NOTICETYPE2;

    public float getNOTICE() {
        return NOTICE;
    }

    public void setNOTICE(float NOTICE) {
        this.NOTICE = NOTICE;
    }

    public String getNOTICETYPE2ID() {
        return NOTICETYPE2ID;
    }

    public void setNOTICETYPE2ID(String NOTICETYPE2ID) {
        this.NOTICETYPE2ID = NOTICETYPE2ID;
    }

    public String getSAFETYID() {
        return SAFETYID;
    }

    public void setSAFETYID(String SAFETYID) {
        this.SAFETYID = SAFETYID;
    }

    public String getNOTICEID() {
        return NOTICEID;
    }

    public void setNOTICEID(String NOTICEID) {
        this.NOTICEID = NOTICEID;
    }

    public String getNOTICECONTEXT() {
        return NOTICECONTEXT;
    }

    public void setNOTICECONTEXT(String NOTICECONTEXT) {
        this.NOTICECONTEXT = NOTICECONTEXT;
    }

    public String getNOTICETYPE1() {
        return NOTICETYPE1;
    }

    public void setNOTICETYPE1(String NOTICETYPE1) {
        this.NOTICETYPE1 = NOTICETYPE1;
    }

    public float getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(float STATUS) {
        this.STATUS = STATUS;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public String getLEVELS() {
        return LEVELS;
    }

    public void setLEVELS(String LEVELS) {
        this.LEVELS = LEVELS;
    }

    public String getNOTICETYPE2() {
        return NOTICETYPE2;
    }

    public void setNOTICETYPE2(String NOTICETYPE2) {
        this.NOTICETYPE2 = NOTICETYPE2;
    }
}
