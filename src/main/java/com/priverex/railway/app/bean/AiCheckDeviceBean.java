/*
 * Pairs one InfoBean header with a list of AiCheckQuestionListBean items. In InfoBean, the getters
 * for DIMENSION, LONGITUDE and ADDRESS swap a value that EmptyUtil reports as empty for
 * placeholder text. They store that text back in the field, so the first read changes the object.
 * The other getters return fields exactly as set. isEdit derives an editable flag from ISDIMENSION
 * alone.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.Constants;
import com.priverex.railway.app.base.BaseBean;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

public class AiCheckDeviceBean extends BaseBean {

    private InfoBean info;
    /**
     * Holds null until set; the getter returns the list unchanged, so callers must check for null.
     */
    private List<AiCheckQuestionListBean> pro;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<AiCheckQuestionListBean> getPro() {
        return pro;
    }

    public void setPro(List<AiCheckQuestionListBean> pro) {
        this.pro = pro;
    }

    /**
     * Static nested class, so it needs no AiCheckDeviceBean instance and can be built on its own.
     */
    public static class InfoBean {

        private String TASK_NAME;
        private String USERNAME;
        private String BID;//派工表ID
        private String ID;//答案ID
        private String ISDIMENSION;
        private String PROGRAM;
        private String INSPECTION_RES;//0为防护
        private String FREQUENCY;

        private String DIMENSION;


        private String WORK_AREA;
        private String LONGITUDE;


        private String ADDRESS;

        public String getINSPECTION_RES() {
            return INSPECTION_RES;
        }

        public void setINSPECTION_RES(String INSPECTION_RES) {
            this.INSPECTION_RES = INSPECTION_RES;
        }

        public String getDIMENSION() {
            // The placeholder "无" is written into the field, so from now on the field itself holds
            // it and its original empty value is gone.
            if (EmptyUtil.isEmpty(DIMENSION)) {
                DIMENSION = "无";
            }
            return DIMENSION;
        }

        public void setDIMENSION(String DIMENSION) {
            this.DIMENSION = DIMENSION;
        }

        public String getLONGITUDE() {
            // Same write-back default as getDIMENSION: an empty LONGITUDE becomes "无" in the
            // field.
            if (EmptyUtil.isEmpty(LONGITUDE)) {
                LONGITUDE = "无";
            }

            return LONGITUDE;
        }

        public void setLONGITUDE(String LONGITUDE) {
            this.LONGITUDE = LONGITUDE;
        }

        public String getADDRESS() {
            // An empty ADDRESS is replaced by "无位置信息" and stored, so later reads of the field see
            // the placeholder.
            if (EmptyUtil.isEmpty(ADDRESS)) {
                ADDRESS = "无位置信息";
            }
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getISDIMENSION() {
            return ISDIMENSION;
        }

        public void setISDIMENSION(String ISDIMENSION) {
            this.ISDIMENSION = ISDIMENSION;
        }

        public String getTASK_NAME() {
            return TASK_NAME;
        }

        public void setTASK_NAME(String TASK_NAME) {
            this.TASK_NAME = TASK_NAME;
        }

        public String getFREQUENCY() {
            return FREQUENCY;
        }

        public void setFREQUENCY(String FREQUENCY) {
            this.FREQUENCY = FREQUENCY;
        }

        public String getWORK_AREA() {
            return WORK_AREA;
        }

        public void setWORK_AREA(String WORK_AREA) {
            this.WORK_AREA = WORK_AREA;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getBID() {
            return BID;
        }

        public void setBID(String BID) {
            this.BID = BID;
        }

        public String getPROGRAM() {
            return PROGRAM;
        }

        public void setPROGRAM(String PROGRAM) {
            this.PROGRAM = PROGRAM;
        }

        public boolean isEdit() {

            // ISDIMENSION is the argument to equals, so a null ISDIMENSION yields false instead of
            // a NullPointerException, given a non-null constant.
            if (Constants.AiCheckStatus.STATUS_UNCHECKED.equals(ISDIMENSION)) {
                return true;
            }

            return false;
        }
    }


}
