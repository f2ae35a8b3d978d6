/*
 * One question item with its result, detail and images. getImageList builds its result from the
 * comma-separated IMG string on every call and does not read the imageList field, so setImageList
 * does not affect what it returns. getRESULT and getDETAIL replace null with "1" and "" and store
 * those values, so reading them changes the object.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AiCheckQuestionListBean extends BaseBean {

    private String SIMG;
    private String IMG;
    private String DETAIL;
    private String RESULT;
    private String ID;
    private String PROJECT;
    private String METHOD;
    private List<Object> imageList;

    public List<Object> getImageList() {
        List<Object> list;
        // Empty IMG gives a new, mutable, empty ArrayList.
        if (EmptyUtil.isEmpty(IMG)) {
            list = new ArrayList<>();

        } else {
            // For example "a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]. split drops trailing empty
            // entries but keeps leading ones, so ",a.jpg" gives ["", "a.jpg"]. The list is
            // fixed-size and backed by a String[], so add throws UnsupportedOperationException and
            // setting a non-String throws ArrayStoreException.
            Object[] arr = IMG.split(",");
            list = Arrays.asList(arr);

        }

        return list;

    }

    public void setImageList(List<Object> imageList) {
        this.imageList = imageList;
    }

    public String getRESULT() {
        // Only null is checked, so an empty string is returned as is; the "1" default is stored in
        // the field.
        if (RESULT == null) {
            RESULT = "1";
        }
        return RESULT;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public String getIMG() {
        return IMG;
    }

    public void setIMG(String IMG) {
        this.IMG = IMG;
    }

    public String getSIMG() {
        return SIMG;
    }

    public void setSIMG(String SIMG) {
        this.SIMG = SIMG;
    }

    public String getDETAIL() {
        if (DETAIL == null) {
            DETAIL = "";
        }
        return DETAIL;
    }

    public void setDETAIL(String DETAIL) {
        this.DETAIL = DETAIL;
    }


    public String getPROJECT() {
        return PROJECT;
    }

    public void setPROJECT(String PROJECT) {
        this.PROJECT = PROJECT;
    }

    public String getMETHOD() {
        return METHOD;
    }

    public void setMETHOD(String METHOD) {
        this.METHOD = METHOD;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
