/*
 * Holds one person's record as plain fields, most of them text, with a getter and setter for each
 * field. Fields whose sample value can be null are typed Object. Every accessor reads or writes
 * its field directly, except getLONGITUDE and getLATITUDE. Those two turn the stored text into a
 * double and fall back to 0 when the text is empty or can't be parsed. Each instance keeps its own
 * state and no call order is needed; a field never set stays null, or 0.0 for the double fields.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;
import com.priverex.railway.app.util.EmptyUtil;

public class PersonItemBean extends BaseBean {
    /**
     * ID : 1a04932e-bf9b-43a0-9b83-b431a4c16a9f
     * EXAMFACEINFO : null
     * WORKTYPE : 管理人员
     */

    private String ID;
    /**
     * Field names keep their exact upper-case spelling, and each getter and setter name is built
     * from it, so renaming a field means renaming its accessors too.
     */
    private String EXAMNAME;
    private String CERTNUMBR;
    /**
     * Typed Object rather than String, so whatever is assigned is held as is; callers must test
     * for null and check the runtime type before using it.
     */
    private Object EXAMFACEINFO;
    private String WORKTYPE;

    private Object PHOTOIMG;
    private Object CODE;
    private String SEX;
    private String COMPANY;
    private String BIDSECTION;
    private String WORKAREA;
    /**
     * STATE is a double, so it reads 0.0 until set, and a whole number such as 3 comes back as
     * 3.0.
     */
    private double STATE;
    /**
     * ENTRYDATE and CREATEDATE are plain strings with no parsing or format check, while QUITDATE
     * is typed Object.
     */
    private String ENTRYDATE;
    private Object QUITDATE;
    private String CREATEDATE;
    private String TELEPHONE;
    private String PHOTOURL;
    private String CODEURL;
    private String LEADERUSER;
    private String LEADERTELEPHONE;
    /**
     * ORDERID is a double like STATE, so it defaults to 0.0 and any ordering by it compares
     * doubles, not text.
     */
    private double ORDERID;
    private String IMEI;
    /**
     * LONGITUDE and LATITUDE are stored as text and converted only when read, so their setters
     * accept any string, including one that is not a number.
     */
    private String LONGITUDE;
    private String LATITUDE;
    private String GPSCREATEDATE;
    /**
     * TEMPERATURE through ALTITUDE stay strings with no numeric conversion, unlike LONGITUDE and
     * LATITUDE; callers must parse them themselves.
     */
    private String TEMPERATURE;
    private String HUMIDITY;
    private String POSTURE;
    private String BATTERYTEMP;
    private String FIXEDBY;
    private String BATTERYLEVEL;
    private String CHARGING;
    private String ALTITUDE;
    private Object DUTY;
    private String ACRONYM;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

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

    public Object getEXAMFACEINFO() {
        return EXAMFACEINFO;
    }

    public void setEXAMFACEINFO(Object EXAMFACEINFO) {
        this.EXAMFACEINFO = EXAMFACEINFO;
    }

    public String getWORKTYPE() {
        return WORKTYPE;
    }

    public void setWORKTYPE(String WORKTYPE) {
        this.WORKTYPE = WORKTYPE;
    }

    public Object getPHOTOIMG() {
        return PHOTOIMG;
    }

    public void setPHOTOIMG(Object PHOTOIMG) {
        this.PHOTOIMG = PHOTOIMG;
    }

    public Object getCODE() {
        return CODE;
    }

    public void setCODE(Object CODE) {
        this.CODE = CODE;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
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

    /**
     * Returns the stored double unchanged, 0.0 if setSTATE was never called.
     */
    public double getSTATE() {
        return STATE;
    }

    public void setSTATE(double STATE) {
        this.STATE = STATE;
    }

    public String getENTRYDATE() {
        return ENTRYDATE;
    }

    public void setENTRYDATE(String ENTRYDATE) {
        this.ENTRYDATE = ENTRYDATE;
    }

    public Object getQUITDATE() {
        return QUITDATE;
    }

    public void setQUITDATE(Object QUITDATE) {
        this.QUITDATE = QUITDATE;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public String getTELEPHONE() {
        return TELEPHONE;
    }

    public void setTELEPHONE(String TELEPHONE) {
        this.TELEPHONE = TELEPHONE;
    }

    public String getPHOTOURL() {
        return PHOTOURL;
    }

    public void setPHOTOURL(String PHOTOURL) {
        this.PHOTOURL = PHOTOURL;
    }

    public String getCODEURL() {
        return CODEURL;
    }

    public void setCODEURL(String CODEURL) {
        this.CODEURL = CODEURL;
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

    public double getORDERID() {
        return ORDERID;
    }

    public void setORDERID(double ORDERID) {
        this.ORDERID = ORDERID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    /**
     * Converts the stored text on every call. When EmptyUtil.isEmpty reports it empty the result
     * is 0; otherwise Double.parseDouble decides, so "116.39" gives 116.39. Any exception from
     * parsing, such as the NumberFormatException for "abc", is caught and also gives 0, so callers
     * can't tell missing or bad text from a real 0 coordinate.
     */
    public double getLONGITUDE() {
        try {
            if (EmptyUtil.isEmpty(LONGITUDE)) {
                return 0;
            } else {
                return Double.parseDouble(LONGITUDE);
            }
        } catch (Exception e) {
            // The stack trace goes to standard error and the method still returns normally;
            // nothing is rethrown to the caller.
            e.printStackTrace();
            return 0;
        }

    }

    /**
     * Takes a String while getLONGITUDE returns a double, so reading and writing this property use
     * different types; the text is only checked when it is read.
     */
    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    /**
     * Same conversion as getLONGITUDE, applied to LATITUDE: empty text gives 0, "39.9" gives 39.9,
     * and text that fails to parse has its exception printed and gives 0.
     */
    public double getLATITUDE() {
        try {
            if (EmptyUtil.isEmpty(LATITUDE)) {
                return 0;
            } else {
                return Double.parseDouble(LATITUDE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Stores the text unchecked; a bad value shows up only as 0 from getLATITUDE.
     */
    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getGPSCREATEDATE() {
        return GPSCREATEDATE;
    }

    public void setGPSCREATEDATE(String GPSCREATEDATE) {
        this.GPSCREATEDATE = GPSCREATEDATE;
    }

    public String getTEMPERATURE() {
        return TEMPERATURE;
    }

    public void setTEMPERATURE(String TEMPERATURE) {
        this.TEMPERATURE = TEMPERATURE;
    }

    public String getHUMIDITY() {
        return HUMIDITY;
    }

    public void setHUMIDITY(String HUMIDITY) {
        this.HUMIDITY = HUMIDITY;
    }

    public String getPOSTURE() {
        return POSTURE;
    }

    public void setPOSTURE(String POSTURE) {
        this.POSTURE = POSTURE;
    }

    public String getBATTERYTEMP() {
        return BATTERYTEMP;
    }

    public void setBATTERYTEMP(String BATTERYTEMP) {
        this.BATTERYTEMP = BATTERYTEMP;
    }

    public String getFIXEDBY() {
        return FIXEDBY;
    }

    public void setFIXEDBY(String FIXEDBY) {
        this.FIXEDBY = FIXEDBY;
    }

    public String getBATTERYLEVEL() {
        return BATTERYLEVEL;
    }

    public void setBATTERYLEVEL(String BATTERYLEVEL) {
        this.BATTERYLEVEL = BATTERYLEVEL;
    }

    public String getCHARGING() {
        return CHARGING;
    }

    public void setCHARGING(String CHARGING) {
        this.CHARGING = CHARGING;
    }

    public String getALTITUDE() {
        return ALTITUDE;
    }

    public void setALTITUDE(String ALTITUDE) {
        this.ALTITUDE = ALTITUDE;
    }

    public Object getDUTY() {
        return DUTY;
    }

    public void setDUTY(Object DUTY) {
        this.DUTY = DUTY;
    }

    public String getACRONYM() {
        return ACRONYM;
    }

    public void setACRONYM(String ACRONYM) {
        this.ACRONYM = ACRONYM;
    }
}
