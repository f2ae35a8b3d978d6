/*
 * Update-check data: a version number, a name, content text, a download link and a boolean flag,
 * each with a plain getter and setter.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class AppUpdateBean extends BaseBean {

    /**
     * Primitive, so it reads 0 when never set, and apkYesOrNo reads false, never null.
     */
    private int apkVersionNumber;
    private String apkName;
    private String apkContent;
    private String apkDownloadLink;
    private boolean apkYesOrNo;

    public int getApkVersionNumber() {
        return apkVersionNumber;
    }

    public void setApkVersionNumber(int apkVersionNumber) {
        this.apkVersionNumber = apkVersionNumber;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public String getApkContent() {
        return apkContent;
    }

    public void setApkContent(String apkContent) {
        this.apkContent = apkContent;
    }

    public String getApkDownloadLink() {
        return apkDownloadLink;
    }

    public void setApkDownloadLink(String apkDownloadLink) {
        this.apkDownloadLink = apkDownloadLink;
    }

    /**
     * The boolean accessor is named get..., not is...; any code that looks the property up by name
     * must use this form.
     */
    public boolean getApkYesOrNo() {
        return apkYesOrNo;
    }

    public void setApkYesOrNo(boolean apkYesOrNo) {
        this.apkYesOrNo = apkYesOrNo;
    }
}
