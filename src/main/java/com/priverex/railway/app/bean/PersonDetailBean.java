/*
 * Holds one person's detail record as uppercase string fields plus a numeric STATE, with
 * pass-through accessors. Its one derived accessor, getLaborContractStr, turns the raw
 * LABORCONTRACT code into display text, so callers need not test the code themselves.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class PersonDetailBean extends BaseBean {

    private String BIDSECTION;
    private String SEX;
    private String COMPANY;
    private String WORKAREA;
    private String LEADERTELEPHONE;
    /**
     * STATE is a double, so a state never set reads 0.0 and a whole-number state such as 1 is held
     * as 1.0.
     */
    private double STATE;
    private String LEADERUSER;
    private String ENTRYDATE;
    private String QUITDATE;
    private String CERTNUMBR;
    private String TELEPHONE;
    private String PHOTOURL;
    /**
     * PAYOFF and LABORCONTRACT are stored as raw strings; only LABORCONTRACT is interpreted, and
     * only by getLaborContractStr.
     */
    private String PAYOFF;
    private String EXAMNAME;
    private String WORKTYPE;
    private String LABORCONTRACT;

    public String getLABORCONTRACT() {
        return LABORCONTRACT;
    }

    //劳动合同签订状态文字，"0" 表示已签订
    public String getLaborContractStr(){
        // The null check comes first and yields 未知; without it a null code would fall through to
        // 未签订, since "0".equals(null) is false.
        if(LABORCONTRACT==null){
            return "未知";
        }
        // Calling equals on the literal keeps this line null-safe. The match is exact, so "0"
        // gives 已签订 while " 0", "00" or "1" fall through.
        if("0".equals(LABORCONTRACT)){
            return "已签订";
        }
        // Any other non-null code ends here, including an empty string; for example "1" returns
        // 未签订.
        return "未签订";
    }

    /**
     * Nothing is cached, so setting a new code changes what getLaborContractStr returns on its
     * next call.
     */
    public void setLABORCONTRACT(String LABORCONTRACT) {
        this.LABORCONTRACT = LABORCONTRACT;
    }

    public String getPAYOFF() {
        return PAYOFF;
    }

    public void setPAYOFF(String PAYOFF) {
        this.PAYOFF = PAYOFF;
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

    public String getWORKTYPE() {
        return WORKTYPE;
    }

    public void setWORKTYPE(String WORKTYPE) {
        this.WORKTYPE = WORKTYPE;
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

    public String getQUITDATE() {
        return QUITDATE;
    }

    public void setQUITDATE(String QUITDATE) {
        this.QUITDATE = QUITDATE;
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
}
