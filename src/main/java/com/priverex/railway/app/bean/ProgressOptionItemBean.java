/*
 * Holds one selectable progress option through plain accessors, plus a toString that prints every
 * field. Unlike ProgressItemBean, RANK and STATUS are doubles here and the four date fields are
 * typed Object.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class ProgressOptionItemBean extends BaseBean {
    /**
     * FILLINSTATE : 0
     * ID : 2017090900000017
     * NAME : 刍议小净距隧洞群工程掘进施工关键技术
     * RANK : 2.0
     * PARENTID : 2017070400000085
     * PLANBEGINDATE : null
     * REALBEGINDATE : null
     * PLANENDDATE : null
     * REALENDDATE : null
     * STATUS : 1.0
     */

    private String FILLINSTATE;
    private String ID;
    private String NAME;
    /**
     * RANK and STATUS are doubles, so a value set as 2 reads back, and prints in toString, as 2.0.
     */
    private double RANK;
    private String PARENTID;
    /**
     * The date fields are Object, so toString prints whatever their own toString returns, or null
     * when unset.
     */
    private Object PLANBEGINDATE;
    private Object REALBEGINDATE;
    private Object PLANENDDATE;
    private Object REALENDDATE;
    private double STATUS;

    public String getFILLINSTATE() {
        return FILLINSTATE;
    }

    public void setFILLINSTATE(String FILLINSTATE) {
        this.FILLINSTATE = FILLINSTATE;
    }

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

    public double getRANK() {
        return RANK;
    }

    public void setRANK(double RANK) {
        this.RANK = RANK;
    }

    public String getPARENTID() {
        return PARENTID;
    }

    public void setPARENTID(String PARENTID) {
        this.PARENTID = PARENTID;
    }

    public Object getPLANBEGINDATE() {
        return PLANBEGINDATE;
    }

    public void setPLANBEGINDATE(Object PLANBEGINDATE) {
        this.PLANBEGINDATE = PLANBEGINDATE;
    }

    public Object getREALBEGINDATE() {
        return REALBEGINDATE;
    }

    public void setREALBEGINDATE(Object REALBEGINDATE) {
        this.REALBEGINDATE = REALBEGINDATE;
    }

    public Object getPLANENDDATE() {
        return PLANENDDATE;
    }

    public void setPLANENDDATE(Object PLANENDDATE) {
        this.PLANENDDATE = PLANENDDATE;
    }

    public Object getREALENDDATE() {
        return REALENDDATE;
    }

    public void setREALENDDATE(Object REALENDDATE) {
        this.REALENDDATE = REALENDDATE;
    }

    public double getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(double STATUS) {
        this.STATUS = STATUS;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, one field at a time. The FILLINSTATE, ID, NAME and
        // PARENTID fields are wrapped in single quotes and the others are not. A null field prints
        // as null, so an unset ID shows as ID='null' while an unset PLANBEGINDATE shows as
        // PLANBEGINDATE=null.
        return "ProgressOptionItemBean{" +
                "FILLINSTATE='" + FILLINSTATE + '\'' +
                ", ID='" + ID + '\'' +
                ", NAME='" + NAME + '\'' +
                ", RANK=" + RANK +
                ", PARENTID='" + PARENTID + '\'' +
                ", PLANBEGINDATE=" + PLANBEGINDATE +
                ", REALBEGINDATE=" + REALBEGINDATE +
                ", PLANENDDATE=" + PLANENDDATE +
                ", REALENDDATE=" + REALENDDATE +
                ", STATUS=" + STATUS +
                '}';
    }
}
