/*
 * Activity base that requests runtime permissions and reports the outcome to a single listener.
 * Permissions already held are filtered out. If none are missing, the listener is told granted at
 * once and no system dialog appears. The listener stays in a field until the system result
 * arrives, and each new request replaces the earlier listener.
 */
package com.priverex.railway.app.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.priverex.railway.app.common.listener.OnPermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description Activity的基础类：运行时权限申请
 */
public class SimpleBaseActivity extends AppCompatActivity {

    //拍照权限
    public static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Fixed request code, used to recognise this class's own result in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;

    private OnPermissionListener mPermissionListener;

    /**
     * 申请运行时权限
     *
     * @param permissions 权限
     * @param listener    授权结果监听
     */
    public void requestRuntimePermission(String[] permissions, OnPermissionListener listener) {
        mPermissionListener = listener;
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        // An empty permissions array also lands here and counts as granted straight away.
        if (deniedList.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, deniedList.toArray(new String[0]), REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, or results arriving with no listener set, are ignored.
        if (requestCode != REQUEST_CODE_PERMISSION || mPermissionListener == null) {
            return;
        }
        List<String> deniedList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permissions[i]);
            }
        }
        // An empty grantResults array, as when the request is interrupted, is reported as denied
        // with an empty list. Example: CAMERA granted and WRITE_EXTERNAL_STORAGE refused gives
        // onDenied with [WRITE_EXTERNAL_STORAGE].
        if (deniedList.isEmpty() && grantResults.length > 0) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(deniedList);
        }
    }
}
