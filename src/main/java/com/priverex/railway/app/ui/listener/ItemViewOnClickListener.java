/*
 * Callback contract for reporting which list item was clicked, by position.
 */
package com.priverex.railway.app.ui.listener;

public interface ItemViewOnClickListener {
    void onClickItem(int position);
}
