/*
 * Holds the text and an int icon value for one button on a function page, through plain getters
 * and setters.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

/**
 * 功能页的按钮
 */
public class ActionBean extends BaseBean {

    private String content;
    private int icon;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
