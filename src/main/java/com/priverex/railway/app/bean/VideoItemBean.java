/*
 * Carries one video record as string fields, from ID and VIDEONAME through SERIALNUMBER and
 * CHANNELNO, plus a REMARK typed as Object. Each accessor only reads or writes its own field, with
 * no checks or conversion, so values keep whatever form the caller set, null included.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class VideoItemBean extends BaseBean {
    private String ID;
    private String VIDEONAME;
    private String VIDEOURL;
    /**
     * CREATEDATE is plain text, so comparing two records by it compares characters, not time,
     * unless it is parsed first.
     */
    private String CREATEDATE;
    private String VIDEOTYPE;
    /**
     * LONGITUDE and LATITUDE are strings while SimpleLatLng takes doubles, so they must be parsed
     * first; Double.parseDouble throws on null or non-numeric text.
     */
    private String LONGITUDE;
    private String LATITUDE;
    /**
     * Typed as Object, so the setter accepts any value and a reader must check its type before
     * casting.
     */
    private Object REMARK;
    private String SECTION;
    private String WORKAREA;
    private String VIDEOIMAGE;
    private String SERIALNUMBER;
    private String CHANNELNO;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVIDEONAME() {
        return VIDEONAME;
    }

    public void setVIDEONAME(String VIDEONAME) {
        this.VIDEONAME = VIDEONAME;
    }

    public String getVIDEOURL() {
        return VIDEOURL;
    }

    public void setVIDEOURL(String VIDEOURL) {
        this.VIDEOURL = VIDEOURL;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public String getVIDEOTYPE() {
        return VIDEOTYPE;
    }

    public void setVIDEOTYPE(String VIDEOTYPE) {
        this.VIDEOTYPE = VIDEOTYPE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public Object getREMARK() {
        return REMARK;
    }

    public void setREMARK(Object REMARK) {
        this.REMARK = REMARK;
    }

    public String getSECTION() {
        return SECTION;
    }

    public void setSECTION(String SECTION) {
        this.SECTION = SECTION;
    }

    public String getWORKAREA() {
        return WORKAREA;
    }

    public void setWORKAREA(String WORKAREA) {
        this.WORKAREA = WORKAREA;
    }

    public String getVIDEOIMAGE() {
        return VIDEOIMAGE;
    }

    public void setVIDEOIMAGE(String VIDEOIMAGE) {
        this.VIDEOIMAGE = VIDEOIMAGE;
    }

    public String getSERIALNUMBER() {
        return SERIALNUMBER;
    }

    public void setSERIALNUMBER(String SERIALNUMBER) {
        this.SERIALNUMBER = SERIALNUMBER;
    }

    public String getCHANNELNO() {
        return CHANNELNO;
    }

    public void setCHANNELNO(String CHANNELNO) {
        this.CHANNELNO = CHANNELNO;
    }
}
