/*
 * Checks only the vertical bits: Gravity.CENTER passes, TOP | CENTER_HORIZONTAL does not.
 */
package com.priverex.railway.app.util;

import android.view.Gravity;

public class GravityUtil {

    public static boolean hasCenterVerticalGravity(int gravity) {
        return (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
    }
}
