/*
 * Two-outcome callback: onGranted takes nothing, and onDenied receives the denied names.
 */
package com.priverex.railway.app.common.listener;

import java.util.List;

public interface OnPermissionListener {

    void onGranted();

    void onDenied(List<String> deniedList);
}
