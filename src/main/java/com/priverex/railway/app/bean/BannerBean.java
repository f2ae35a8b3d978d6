/*
 * Bean for one photo URL; toString prints it in quotes, e.g. BannerBean{PHOTOURL='x.png'}, and a
 * null URL prints as 'null'.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class BannerBean extends BaseBean {

    private String PHOTOURL;

    public String getPHOTOURL() {
        return PHOTOURL;
    }

    public void setPHOTOURL(String PHOTOURL) {
        this.PHOTOURL = PHOTOURL;
    }

    @Override
    public String toString() {
        return "BannerBean{" +
                "PHOTOURL='" + PHOTOURL + '\'' +
                '}';
    }
}
