/*
 * One exam record: batch, date, score and address as strings, plus a qualification flag as an int.
 * Only the score getter changes what it returns, and it never writes to the field.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;
import com.priverex.railway.app.util.EmptyUtil;

public class ExamItemBean extends BaseBean {

    private String EXAMINATIONBATCH;
    private String EXAMINATIONDATE;
    private String EXAMINATIONSCORES;
    /**
     * Primitive int, so a missing value reads 0 rather than null.
     */
    private int ISQUALIFIED;
    private String EXAMADDRESS;

    public String getEXAMINATIONBATCH() {
        return EXAMINATIONBATCH;
    }

    public void setEXAMINATIONBATCH(String EXAMINATIONBATCH) {
        this.EXAMINATIONBATCH = EXAMINATIONBATCH;
    }

    public String getEXAMINATIONDATE() {
        return EXAMINATIONDATE;
    }

    public void setEXAMINATIONDATE(String EXAMINATIONDATE) {
        this.EXAMINATIONDATE = EXAMINATIONDATE;
    }

    public String getEXAMINATIONSCORES() {
        // An empty score reads as "0", but unlike the write-back getters elsewhere the field keeps
        // its original value, so a later setEXAMINATIONSCORES or a serializer still sees the raw
        // value.
        return EmptyUtil.isEmpty(EXAMINATIONSCORES) ? "0" : EXAMINATIONSCORES;
    }

    public void setEXAMINATIONSCORES(String EXAMINATIONSCORES) {
        this.EXAMINATIONSCORES = EXAMINATIONSCORES;
    }

    public int getISQUALIFIED() {
        return ISQUALIFIED;
    }

    public void setISQUALIFIED(int ISQUALIFIED) {
        this.ISQUALIFIED = ISQUALIFIED;
    }

    public String getEXAMADDRESS() {
        return EXAMADDRESS;
    }

    public void setEXAMADDRESS(String EXAMADDRESS) {
        this.EXAMADDRESS = EXAMADDRESS;
    }
}
