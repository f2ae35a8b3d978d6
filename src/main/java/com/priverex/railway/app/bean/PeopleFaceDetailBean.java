/*
 * Wraps a single person record in the info field. The record holds personal and employment
 * details, a face-data string, an order and a state, a device identifier with position and sensor
 * readings, and image and code references. The outer class only holds and returns that one
 * InfoBean reference, while the nested InfoBean carries every value through pass-through
 * accessors. InfoBean implements Serializable, so a whole record can be written out and restored
 * as one object.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

import java.io.Serializable;

public class PeopleFaceDetailBean extends BaseBean {

    /**
     * Null until setInfo runs; getInfo returns that same object, so edits made through it are seen
     * by every holder of this bean.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static and Serializable, with only String, int and long fields, so each field serializes
     * directly. No serialVersionUID is declared, so the default identifier is computed from the
     * class shape. Adding, removing or retyping a field therefore makes earlier serialized forms
     * fail to read back.
     */
    public static class InfoBean implements Serializable {

        private String id;
        private String examname;
        private String sex;
        private String company;
        private String bidsection;
        private String duty;
        private String entrydate;
        private String quitdate;
        private String leaderuser;
        private String leadertelephone;
        private String photourl;
        private String certnumbr;
        private String worktype;
        private String workarea;
        /**
         * examfaceinfo is a plain string; any face data it carries is neither decoded nor checked
         * here.
         */
        private String examfaceinfo;
        /**
         * orderid and state are primitive ints, so a value never set reads 0 and cannot be told
         * apart from an explicit 0.
         */
        private int orderid;
        private int state;
        /**
         * imei and the fields after it through altitude are device and position readings kept as
         * text. longitude and latitude must be parsed before any arithmetic, and a missing reading
         * is null rather than 0.
         */
        private String imei;
        private String longitude;
        private String latitude;
        private String gpscreatedate;
        private String temperature;
        private String humidity;
        private String posture;
        private String batterytemp;
        private String fixedby;
        private String batterylevel;
        private String charging;
        private String altitude;
        /**
         * createdate is a long while gpscreatedate, entrydate and quitdate are strings, so dates
         * here use two representations and must be converted to one form before comparing.
         */
        private long createdate;
        /**
         * photoimg, photourl, code and codeurl are independent strings; setting one never fills
         * another.
         */
        private String photoimg;
        private String code;
        private String telephone;
        private String codeurl;

        /**
         * Accessors follow a different order from the fields above; each getter returns its field
         * unchanged and each setter overwrites it.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExamname() {
            return examname;
        }

        public void setExamname(String examname) {
            this.examname = examname;
        }

        public String getCertnumbr() {
            return certnumbr;
        }

        public void setCertnumbr(String certnumbr) {
            this.certnumbr = certnumbr;
        }

        public String getExamfaceinfo() {
            return examfaceinfo;
        }

        public void setExamfaceinfo(String examfaceinfo) {
            this.examfaceinfo = examfaceinfo;
        }

        public String getWorktype() {
            return worktype;
        }

        public void setWorktype(String worktype) {
            this.worktype = worktype;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getBidsection() {
            return bidsection;
        }

        public void setBidsection(String bidsection) {
            this.bidsection = bidsection;
        }

        public String getWorkarea() {
            return workarea;
        }

        public void setWorkarea(String workarea) {
            this.workarea = workarea;
        }

        /**
         * Returns the raw int; this class assigns no meaning to particular state values.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getEntrydate() {
            return entrydate;
        }

        public void setEntrydate(String entrydate) {
            this.entrydate = entrydate;
        }

        public String getQuitdate() {
            return quitdate;
        }

        public void setQuitdate(String quitdate) {
            this.quitdate = quitdate;
        }

        /**
         * Returns the stored long as is; 0 means either that the value was never set or that it
         * was set to 0.
         */
        public long getCreatedate() {
            return createdate;
        }

        public void setCreatedate(long createdate) {
            this.createdate = createdate;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getPhotourl() {
            return photourl;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public String getCodeurl() {
            return codeurl;
        }

        public void setCodeurl(String codeurl) {
            this.codeurl = codeurl;
        }

        public String getLeaderuser() {
            return leaderuser;
        }

        public void setLeaderuser(String leaderuser) {
            this.leaderuser = leaderuser;
        }

        public String getLeadertelephone() {
            return leadertelephone;
        }

        public void setLeadertelephone(String leadertelephone) {
            this.leadertelephone = leadertelephone;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getGpscreatedate() {
            return gpscreatedate;
        }

        public void setGpscreatedate(String gpscreatedate) {
            this.gpscreatedate = gpscreatedate;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getPosture() {
            return posture;
        }

        public void setPosture(String posture) {
            this.posture = posture;
        }

        public String getBatterytemp() {
            return batterytemp;
        }

        public void setBatterytemp(String batterytemp) {
            this.batterytemp = batterytemp;
        }

        public String getFixedby() {
            return fixedby;
        }

        public void setFixedby(String fixedby) {
            this.fixedby = fixedby;
        }

        public String getBatterylevel() {
            return batterylevel;
        }

        public void setBatterylevel(String batterylevel) {
            this.batterylevel = batterylevel;
        }

        public String getCharging() {
            return charging;
        }

        public void setCharging(String charging) {
            this.charging = charging;
        }

        public String getAltitude() {
            return altitude;
        }

        public void setAltitude(String altitude) {
            this.altitude = altitude;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getPhotoimg() {
            return photoimg;
        }

        public void setPhotoimg(String photoimg) {
            this.photoimg = photoimg;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
