/*
 * One row of daily progress input. Fields marked with Gson's @Expose carry the data, while
 * tempBRWC and tempBZ have no annotation and no accessors here. Several getters normalize on read
 * and store the result. A null BRWC, BZ, XMMC1, XMMC2 or XMMC3 becomes "", an XMMC4 that EmptyUtil
 * reports as empty becomes "", and "m3" in JLDW becomes "m³". getSubTitleName and
 * getItemSubTitleName build display titles from the XMMC fields.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;
import com.priverex.railway.app.util.EmptyUtil;
import com.google.gson.annotations.Expose;

public class DailyInputInfoBean extends BaseBean {
    /**
     * xmmc4/1	设计桩号/项目名称
     * tbdw	填报单位
     * tbsj	填报时间
     * cjsj	创建时间
     * jldw	设计量单位
     * sjzs     设计总数
     * brwc     当日完成
     * bzwc     本周完成
     * bywc     本月完成
     * kl       剩余库存
     * bfb      累计完成百分比
     * px       排序（主要针对灌注桩主动脉才有）
     * xmmc2    补录用页面显示选项命名
     * bm       编码
     * bd		部位（本项目只针对灌注桩）
     */

    @Expose

    private String CJSJ;
    @Expose
    private String XMMC1;
    @Expose
    private String XMMC2;
    @Expose
    private String XMMC4;
    @Expose
    private String XMMC3;
    @Expose
    private String TBDW;
    @Expose
    private String JLDW;
    @Expose
    private String SJZS;
    @Expose
    private String BZ;
    @Expose
    private String BRWC;
    @Expose
    private String BZWC;
    @Expose
    private String BYWC;
    @Expose
    private String KL;
    @Expose
    private String BFB;
    /**
     * Primitive float, so an absent value reads 0.0 rather than null.
     */
    @Expose
    private float PX;
    @Expose
    private String TBSJ;
    @Expose
    private String BD;
    @Expose
    private String BM;

    //以下字段不需要上传
    private String tempBRWC;
    private String tempBZ;

    public String getBM() {
        return BM;
    }

    public void setBM(String BM) {
        this.BM = BM;
    }


    public String getBD() {

        return BD;
    }

    public void setBD(String BD) {
        this.BD = BD;
    }

    public String getJLDW() {

        // The non-empty check also guards against null before contains. The replacement is written
        // back, so e.g. "m3" stays "m³" after the first call. As a regex, "m3" matches only that
        // literal text.
        if (!EmptyUtil.isEmpty(JLDW) && JLDW.contains("m3")) {
            JLDW = JLDW.replaceAll("m3", "m³");
        }

        return JLDW;
    }

    public void setJLDW(String JLDW) {
        this.JLDW = JLDW;
    }

    public String getSJZS() {
        return SJZS;
    }

    public void setSJZS(String SJZS) {
        this.SJZS = SJZS;
    }

    public String getBRWC() {
        // A null is replaced by "" and stored, so the field is no longer null after this call.
        if (BRWC == null) BRWC = "";
        return BRWC;
    }

    public void setBRWC(String BRWC) {
        this.BRWC = BRWC;
    }

    public String getBZWC() {
        return BZWC;
    }

    public void setBZWC(String BZWC) {
        this.BZWC = BZWC;
    }

    public String getBYWC() {
        return BYWC;
    }

    public void setBYWC(String BYWC) {
        this.BYWC = BYWC;
    }

    public String getKL() {
        return KL;
    }

    public void setKL(String KL) {
        this.KL = KL;
    }

    public String getBFB() {
        return BFB;
    }

    public void setBFB(String BFB) {
        this.BFB = BFB;
    }


    public float getPX() {
        return PX;
    }

    public void setPX(float PX) {
        this.PX = PX;
    }

    public String getTBSJ() {
        return TBSJ;
    }

    public void setTBSJ(String TBSJ) {
        this.TBSJ = TBSJ;
    }


    public String getBZ() {
        if (BZ == null) BZ = "";
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }

    public String getCJSJ() {

        return CJSJ;
    }

    public void setCJSJ(String CJSJ) {
        this.CJSJ = CJSJ;
    }

    public String getXMMC1() {
        if (XMMC1 == null) XMMC1 = "";
        return XMMC1;
    }

    public void setXMMC1(String XMMC1) {
        this.XMMC1 = XMMC1;
    }

    public String getXMMC2() {
        if (XMMC2 == null) XMMC2 = "";
        return XMMC2;
    }

    public void setXMMC2(String XMMC2) {
        this.XMMC2 = XMMC2;
    }

    public String getXMMC3() {
        if (XMMC3 == null) XMMC3 = "";
        return XMMC3;
    }

    public void setXMMC3(String XMMC3) {
        this.XMMC3 = XMMC3;
    }


    public String getXMMC4() {
        // Uses EmptyUtil rather than a null check, so any value it reports as empty is replaced by
        // "" and stored.
        if (EmptyUtil.isEmpty(XMMC4)) XMMC4 = "";
        return XMMC4;
    }

    public void setXMMC4(String XMMC4) {
        this.XMMC4 = XMMC4;
    }

    public String getTBDW() {

        return TBDW;
    }

    public void setTBDW(String TBDW) {

        this.TBDW = TBDW;
    }

    public String getSubTitleName() {
        // getXMMC3 never returns null, so the test turns on whether EmptyUtil reports XMMC3 as
        // empty. For example, XMMC3 "" gives XMMC1, while XMMC3 "A" gives XMMC2. Both branches go
        // through the defaulting getters, so the result is never null, and null fields become ""
        // as a side effect.
        if (EmptyUtil.isEmpty(getXMMC3())) {
            return getXMMC1();
        }
        return getXMMC2();
    }

    public String getItemSubTitleName() {
        // Returns XMMC3, or "" once a null field has been defaulted.
        return getXMMC3();
    }
}
