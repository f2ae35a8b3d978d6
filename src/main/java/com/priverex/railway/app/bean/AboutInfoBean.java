/*
 * Bean holding a single string, AboutData, with a plain getter and setter.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class AboutInfoBean extends BaseBean {

    private String AboutData;

    public String getAboutData() {
        return AboutData;
    }

    public void setAboutData(String AboutData) {
        this.AboutData = AboutData;
    }
}
