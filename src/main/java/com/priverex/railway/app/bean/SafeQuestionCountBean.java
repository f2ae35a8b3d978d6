/*
 * Daily counts of safety problems: a list of rows, each holding a date string and three int
 * counters whose meanings are noted beside the fields.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

import java.util.List;

/**
 * 安全问题每日统计
 */
public class SafeQuestionCountBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The counters are primitive ints, so a counter missing from the data reads as 0 rather than
     * null.
     */
    public static class DataBean extends BaseBean {

        private String TIME;//yyyy-MM-dd
        private int W;//未解决
        private int Y;//已解决
        private int Z;//问题总数

        public String getTIME() {
            return TIME;
        }

        public int getW() {
            return W;
        }

        public int getY() {
            return Y;
        }

        public int getZ() {
            return Z;
        }
    }
}
