/*
 * Carries three counters, aq, zl and db, each as a string whose sample value is 0; getters and
 * setters store and return them unchanged, and a counter never set reads null rather than 0.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class HomeQuestionBean extends BaseBean {

    /**
     * aq : 0
     * zl : 0
     * db : 0
     */

    private String aq;
    private String zl;
    private String db;

    public String getAq() {
        return aq;
    }

    public void setAq(String aq) {
        this.aq = aq;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getDb() {
        return db;
    }

    public void setDb(String db) {
        this.db = db;
    }
}
