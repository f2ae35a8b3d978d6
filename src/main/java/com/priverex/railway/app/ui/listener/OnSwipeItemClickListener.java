/*
 * Callback contract for deleting a swiped list item, given its position and object.
 */
package com.priverex.railway.app.ui.listener;

public interface OnSwipeItemClickListener {
    /**
     * 删除
     */
    void onDelete(int position,Object object);

}
