/*
 * Overall totals of safety and quality problems, with the three counts held as strings and
 * readable only through getters.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

/**
 * 安全质量问题总数
 */
public class SafeQuestionInfoBean extends BaseBean {

    private String W;//未解决
    private String Y;//已解决
    private String Z;//问题总数

    public String getW() {
        return W;
    }

    public String getY() {
        return Y;
    }

    public String getZ() {
        return Z;
    }
}
