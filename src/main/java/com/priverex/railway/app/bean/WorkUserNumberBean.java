/*
 * Carries two strings, UserNumber and AllUserNumber, through plain getters and setters that accept
 * any string, including null. Nothing parses them or checks one against the other.
 */
package com.priverex.railway.app.bean;

import com.priverex.railway.app.base.BaseBean;

public class WorkUserNumberBean extends BaseBean {

    private String UserNumber;
    private String AllUserNumber;

    public String getUserNumber() {
        return UserNumber;
    }

    public void setUserNumber(String UserNumber) {
        this.UserNumber = UserNumber;
    }

    public String getAllUserNumber() {
        return AllUserNumber;
    }

    public void setAllUserNumber(String AllUserNumber) {
        this.AllUserNumber = AllUserNumber;
    }
}
