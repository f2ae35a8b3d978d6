/*
 * Data for one GPS-tracked vehicle: identity and driver details, company and work-area fields, an
 * IMEI string, and the last position as LONGITUDE and LATITUDE with GPSCREATEDATE. Every accessor
 * is plain, with no defaults or checks. Unset String and Object fields read as null, while the two
 * doubles read 0.0. REGDATE, CARYALI, CARWENDU and CARPHOTO are typed Object, so their runtime
 * type depends on whatever set them. toString lists every field except DIRECTION, STATUS and TYPE.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

/**
 * desc:
 * GPS设备管理页面展示的数据bean
 */
public class CarItemBean extends BaseBean {

    /**
     * DIRECTION, STATUS and TYPE are declared apart from the rest and are left out of toString, so
     * logs from toString never show them.
     */
    private String DIRECTION;

    private String STATUS;

    private String TYPE;

    public String getDIRECTION() {
        return DIRECTION;
    }

    public void setDIRECTION(String DIRECTION) {
        this.DIRECTION = DIRECTION;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    private String ID;
    private String CARTYPE;
    private String CARNUMBER;
    private String BUYDATE;
    private String DRIVERNAME;
    private String DRIVERPHONE;
    /**
     * Typed Object: the getter returns whatever was stored, so a caller must check the runtime
     * type before casting.
     */
    private Object REGDATE;
    private Object CARYALI;
    private Object CARWENDU;
    private String CARPHOTOURL;
    private Object CARPHOTO;
    private String BIDSECTION;
    private String WORKAREA;
    private String COMPANY;
    private String IMEIS;
    /**
     * Primitive doubles default to 0.0, so a vehicle with no position reads as 0,0 and cannot be
     * told apart from a real zero coordinate.
     */
    private double LONGITUDE;
    private double LATITUDE;

    private String GPSCREATEDATE;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCARTYPE() {
        return CARTYPE;
    }

    public void setCARTYPE(String CARTYPE) {
        this.CARTYPE = CARTYPE;
    }

    public String getCARNUMBER() {
        return CARNUMBER;
    }

    public void setCARNUMBER(String CARNUMBER) {
        this.CARNUMBER = CARNUMBER;
    }

    public String getBUYDATE() {
        return BUYDATE;
    }

    public void setBUYDATE(String BUYDATE) {
        this.BUYDATE = BUYDATE;
    }

    public String getDRIVERNAME() {
        return DRIVERNAME;
    }

    public void setDRIVERNAME(String DRIVERNAME) {
        this.DRIVERNAME = DRIVERNAME;
    }

    public String getDRIVERPHONE() {
        return DRIVERPHONE;
    }

    public void setDRIVERPHONE(String DRIVERPHONE) {
        this.DRIVERPHONE = DRIVERPHONE;
    }

    public Object getREGDATE() {
        return REGDATE;
    }

    public void setREGDATE(Object REGDATE) {
        this.REGDATE = REGDATE;
    }

    public Object getCARYALI() {
        return CARYALI;
    }

    public void setCARYALI(Object CARYALI) {
        this.CARYALI = CARYALI;
    }

    public Object getCARWENDU() {
        return CARWENDU;
    }

    public void setCARWENDU(Object CARWENDU) {
        this.CARWENDU = CARWENDU;
    }

    public String getCARPHOTOURL() {
        return CARPHOTOURL;
    }

    public void setCARPHOTOURL(String CARPHOTOURL) {
        this.CARPHOTOURL = CARPHOTOURL;
    }

    public Object getCARPHOTO() {
        return CARPHOTO;
    }

    public void setCARPHOTO(Object CARPHOTO) {
        this.CARPHOTO = CARPHOTO;
    }

    public String getBIDSECTION() {
        return BIDSECTION;
    }

    public void setBIDSECTION(String BIDSECTION) {
        this.BIDSECTION = BIDSECTION;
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

    public String getIMEIS() {
        return IMEIS;
    }

    public void setIMEIS(String IMEIS) {
        this.IMEIS = IMEIS;
    }

    public double getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(double LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public double getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(double LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getGPSCREATEDATE() {
        return GPSCREATEDATE;
    }

    public void setGPSCREATEDATE(String GPSCREATEDATE) {
        this.GPSCREATEDATE = GPSCREATEDATE;
    }

    @Override
    public String toString() {
        // The doubles are quoted like the strings, e.g. LONGITUDE='116.4'. Object fields print
        // through their own toString, or as null.
        return "CarItemBean{" +
                "ID='" + ID + '\'' +
                ", CARTYPE='" + CARTYPE + '\'' +
                ", CARNUMBER='" + CARNUMBER + '\'' +
                ", BUYDATE='" + BUYDATE + '\'' +
                ", DRIVERNAME='" + DRIVERNAME + '\'' +
                ", DRIVERPHONE='" + DRIVERPHONE + '\'' +
                ", REGDATE=" + REGDATE +
                ", CARYALI=" + CARYALI +
                ", CARWENDU=" + CARWENDU +
                ", CARPHOTOURL='" + CARPHOTOURL + '\'' +
                ", CARPHOTO=" + CARPHOTO +
                ", BIDSECTION='" + BIDSECTION + '\'' +
                ", WORKAREA='" + WORKAREA + '\'' +
                ", COMPANY='" + COMPANY + '\'' +
                ", IMEIS='" + IMEIS + '\'' +
                ", LONGITUDE='" + LONGITUDE + '\'' +
                ", LATITUDE='" + LATITUDE + '\'' +
                ", GPSCREATEDATE='" + GPSCREATEDATE + '\'' +
                '}';
    }
}
