/*
 * Serializable base type for the app's data beans; toString keeps Object's default form.
 */
package com.priverex.railway.app.base;

import java.io.Serializable;

public class BaseBean implements Serializable {

    @Override
    public String toString() {
        return super.toString();
    }
}
