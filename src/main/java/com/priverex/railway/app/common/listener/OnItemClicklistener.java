/*
 * Callback taking an int position and an item of type T.
 */
package com.priverex.railway.app.common.listener;

public interface OnItemClicklistener<T> {

    void onItemClick(int position, T t);
}
