/*
 * Holds one progress item as a flat set of fields, each with a plain getter and setter. No
 * accessor converts, checks or combines values, so every read returns exactly what was last
 * written. Counts, RANK, STATUS and MODELID are ints, three quantity fields are doubles, and dates
 * and codes are strings. Fields whose sample value is null are typed Object. Unset ints and
 * doubles read 0, and unset references read null.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class ProgressItemBean extends BaseBean {
    /**
     * ID : 2017090900000124
     * NAME : 4标段东宝南铁2号大桥设计图纸（一）
     * ZHUANGSHU : -1.0
     * CHENGTAI : -1.0
     * DUNTAI : -1.0
     * RANK : 1.0
     * PARENTID :
     * PLANBEGINDATE :
     * REALBEGINDATE :
     * PLANENDDATE :
     * REALENDDATE :
     * STATUS : 1.0
     * PILEDIAMETER : null
     * PILELONG : null
     * CLASSALONG : null
     * CLASSAWIDE : null
     * CLASSAHIGH : null
     * CLASSBLONG : null
     * CLASSBWIDE : null
     * CLASSBHIGH : null
     * DUNDIANSHI : null
     * DUNHIGH : null
     * DUNALLHIGH : null
     * DUNGAOCHENG : null
     * MILEAGE : null
     * ALLLENGTH : null
     * MENUTYPE : null
     * POSITION :
     * EBSCODE :
     * BILLOFQUANTITIES : null
     * UNIT :
     * DECOMPOSITIONQUANTITY : -1.0
     * UNITPRICE : -1.0
     * OUTVALUE : -1.0
     * BIDSECTION :
     * WORKAREA :
     * WORKPOINT :
     * PNAME :
     * DELAYREASON :
     * SOLUTION :
     * FULLDATE :
     * MODELID : 0
     */

    private String ID;
    private String NAME;
    /**
     * ZHUANGSHU, CHENGTAI and DUNTAI are ints, so they read 0 when never set; their setters take
     * only int, so a caller holding a value such as -1.0 must convert it first.
     */
    private int ZHUANGSHU;
    private int CHENGTAI;
    private int DUNTAI;
    /**
     * RANK is an int here, while ProgressOptionItemBean keeps a field of the same name as a
     * double, so values moved between the two need a conversion.
     */
    private int RANK;
    /**
     * Stored as given; nothing here checks that it matches the ID of another item or that it is
     * non-empty.
     */
    private String PARENTID;
    /**
     * The four plan and real date fields are plain strings with no parsing, so nothing here checks
     * their format or that an end date comes after its begin date.
     */
    private String PLANBEGINDATE;
    private String REALBEGINDATE;
    private String PLANENDDATE;
    private String REALENDDATE;
    /**
     * STATUS is an int with no set of allowed values enforced; any int, negatives included, is
     * accepted.
     */
    private int STATUS;
    /**
     * PILEDIAMETER through MENUTYPE are typed Object, so each holds whatever was assigned, and
     * callers must test for null and the runtime type before reading it as a number or text.
     */
    private Object PILEDIAMETER;
    private Object PILELONG;
    private Object CLASSALONG;
    private Object CLASSAWIDE;
    private Object CLASSAHIGH;
    private Object CLASSBLONG;
    private Object CLASSBWIDE;
    private Object CLASSBHIGH;
    private Object DUNDIANSHI;
    private Object DUNHIGH;
    private Object DUNALLHIGH;
    private Object DUNGAOCHENG;
    private Object MILEAGE;
    private Object ALLLENGTH;
    private Object MENUTYPE;
    private String POSITION;
    private String EBSCODE;
    /**
     * BILLOFQUANTITIES is also Object, even though it sits between string fields, so it needs the
     * same type check on read.
     */
    private Object BILLOFQUANTITIES;
    private String UNIT;
    /**
     * DECOMPOSITIONQUANTITY, UNITPRICE and OUTVALUE are independent doubles. OUTVALUE is never
     * computed from the other two: setting quantity 10 and price 2.5 leaves OUTVALUE at its last
     * set value, or 0.0 by default, not 25.0.
     */
    private double DECOMPOSITIONQUANTITY;
    private double UNITPRICE;
    private double OUTVALUE;
    /**
     * BIDSECTION, WORKAREA, WORKPOINT and PNAME are free text, and no link between them is checked
     * here.
     */
    private String BIDSECTION;
    private String WORKAREA;
    private String WORKPOINT;
    private String PNAME;
    /**
     * DELAYREASON and SOLUTION are independent strings; neither is required when the other is set.
     */
    private String DELAYREASON;
    private String SOLUTION;
    /**
     * FULLDATE is another unparsed string, with no relation to the four date fields enforced.
     */
    private String FULLDATE;
    /**
     * MODELID is an int, so it reads 0 both when never set and when set to 0.
     */
    private int MODELID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     * Returns the stored int, 0 if setZHUANGSHU was never called.
     */
    public int getZHUANGSHU() {
        return ZHUANGSHU;
    }

    public void setZHUANGSHU(int ZHUANGSHU) {
        this.ZHUANGSHU = ZHUANGSHU;
    }

    public int getCHENGTAI() {
        return CHENGTAI;
    }

    public void setCHENGTAI(int CHENGTAI) {
        this.CHENGTAI = CHENGTAI;
    }

    public int getDUNTAI() {
        return DUNTAI;
    }

    public void setDUNTAI(int DUNTAI) {
        this.DUNTAI = DUNTAI;
    }

    public int getRANK() {
        return RANK;
    }

    /**
     * Accepts any int; no ordering or uniqueness of RANK across items is enforced here.
     */
    public void setRANK(int RANK) {
        this.RANK = RANK;
    }

    public String getPARENTID() {
        return PARENTID;
    }

    public void setPARENTID(String PARENTID) {
        this.PARENTID = PARENTID;
    }

    public String getPLANBEGINDATE() {
        return PLANBEGINDATE;
    }

    public void setPLANBEGINDATE(String PLANBEGINDATE) {
        this.PLANBEGINDATE = PLANBEGINDATE;
    }

    public String getREALBEGINDATE() {
        return REALBEGINDATE;
    }

    public void setREALBEGINDATE(String REALBEGINDATE) {
        this.REALBEGINDATE = REALBEGINDATE;
    }

    public String getPLANENDDATE() {
        return PLANENDDATE;
    }

    public void setPLANENDDATE(String PLANENDDATE) {
        this.PLANENDDATE = PLANENDDATE;
    }

    public String getREALENDDATE() {
        return REALENDDATE;
    }

    public void setREALENDDATE(String REALENDDATE) {
        this.REALENDDATE = REALENDDATE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * Returns the held reference itself, so a mutable object changed by the caller also changes
     * what this item holds.
     */
    public Object getPILEDIAMETER() {
        return PILEDIAMETER;
    }

    public void setPILEDIAMETER(Object PILEDIAMETER) {
        this.PILEDIAMETER = PILEDIAMETER;
    }

    public Object getPILELONG() {
        return PILELONG;
    }

    public void setPILELONG(Object PILELONG) {
        this.PILELONG = PILELONG;
    }

    public Object getCLASSALONG() {
        return CLASSALONG;
    }

    public void setCLASSALONG(Object CLASSALONG) {
        this.CLASSALONG = CLASSALONG;
    }

    public Object getCLASSAWIDE() {
        return CLASSAWIDE;
    }

    public void setCLASSAWIDE(Object CLASSAWIDE) {
        this.CLASSAWIDE = CLASSAWIDE;
    }

    public Object getCLASSAHIGH() {
        return CLASSAHIGH;
    }

    public void setCLASSAHIGH(Object CLASSAHIGH) {
        this.CLASSAHIGH = CLASSAHIGH;
    }

    public Object getCLASSBLONG() {
        return CLASSBLONG;
    }

    public void setCLASSBLONG(Object CLASSBLONG) {
        this.CLASSBLONG = CLASSBLONG;
    }

    public Object getCLASSBWIDE() {
        return CLASSBWIDE;
    }

    public void setCLASSBWIDE(Object CLASSBWIDE) {
        this.CLASSBWIDE = CLASSBWIDE;
    }

    public Object getCLASSBHIGH() {
        return CLASSBHIGH;
    }

    public void setCLASSBHIGH(Object CLASSBHIGH) {
        this.CLASSBHIGH = CLASSBHIGH;
    }

    public Object getDUNDIANSHI() {
        return DUNDIANSHI;
    }

    public void setDUNDIANSHI(Object DUNDIANSHI) {
        this.DUNDIANSHI = DUNDIANSHI;
    }

    public Object getDUNHIGH() {
        return DUNHIGH;
    }

    public void setDUNHIGH(Object DUNHIGH) {
        this.DUNHIGH = DUNHIGH;
    }

    public Object getDUNALLHIGH() {
        return DUNALLHIGH;
    }

    public void setDUNALLHIGH(Object DUNALLHIGH) {
        this.DUNALLHIGH = DUNALLHIGH;
    }

    public Object getDUNGAOCHENG() {
        return DUNGAOCHENG;
    }

    public void setDUNGAOCHENG(Object DUNGAOCHENG) {
        this.DUNGAOCHENG = DUNGAOCHENG;
    }

    public Object getMILEAGE() {
        return MILEAGE;
    }

    public void setMILEAGE(Object MILEAGE) {
        this.MILEAGE = MILEAGE;
    }

    public Object getALLLENGTH() {
        return ALLLENGTH;
    }

    public void setALLLENGTH(Object ALLLENGTH) {
        this.ALLLENGTH = ALLLENGTH;
    }

    public Object getMENUTYPE() {
        return MENUTYPE;
    }

    public void setMENUTYPE(Object MENUTYPE) {
        this.MENUTYPE = MENUTYPE;
    }

    public String getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public String getEBSCODE() {
        return EBSCODE;
    }

    public void setEBSCODE(String EBSCODE) {
        this.EBSCODE = EBSCODE;
    }

    public Object getBILLOFQUANTITIES() {
        return BILLOFQUANTITIES;
    }

    public void setBILLOFQUANTITIES(Object BILLOFQUANTITIES) {
        this.BILLOFQUANTITIES = BILLOFQUANTITIES;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    /**
     * Returns the stored double; it is not derived from any other field.
     */
    public double getDECOMPOSITIONQUANTITY() {
        return DECOMPOSITIONQUANTITY;
    }

    public void setDECOMPOSITIONQUANTITY(double DECOMPOSITIONQUANTITY) {
        this.DECOMPOSITIONQUANTITY = DECOMPOSITIONQUANTITY;
    }

    public double getUNITPRICE() {
        return UNITPRICE;
    }

    public void setUNITPRICE(double UNITPRICE) {
        this.UNITPRICE = UNITPRICE;
    }

    public double getOUTVALUE() {
        return OUTVALUE;
    }

    /**
     * Overwrites OUTVALUE directly; later changes to DECOMPOSITIONQUANTITY or UNITPRICE do not
     * update it.
     */
    public void setOUTVALUE(double OUTVALUE) {
        this.OUTVALUE = OUTVALUE;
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

    public String getWORKPOINT() {
        return WORKPOINT;
    }

    public void setWORKPOINT(String WORKPOINT) {
        this.WORKPOINT = WORKPOINT;
    }

    public String getPNAME() {
        return PNAME;
    }

    public void setPNAME(String PNAME) {
        this.PNAME = PNAME;
    }

    public String getDELAYREASON() {
        return DELAYREASON;
    }

    public void setDELAYREASON(String DELAYREASON) {
        this.DELAYREASON = DELAYREASON;
    }

    public String getSOLUTION() {
        return SOLUTION;
    }

    public void setSOLUTION(String SOLUTION) {
        this.SOLUTION = SOLUTION;
    }

    public String getFULLDATE() {
        return FULLDATE;
    }

    public void setFULLDATE(String FULLDATE) {
        this.FULLDATE = FULLDATE;
    }

    public int getMODELID() {
        return MODELID;
    }

    /**
     * Stores any int with no range check.
     */
    public void setMODELID(int MODELID) {
        this.MODELID = MODELID;
    }
}
