/*
 * File helpers for captured images. createFile makes a file under a fixed folder on external
 * storage, and imageToBase64Header turns a local image path into a data URI while passing other
 * strings through.
 */
package com.priverex.railway.app.util;

import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileUtil {

    //拍照图片目录
    private static final String IMAGE_DIR = "CYC" + File.separator + "image";

    /**
     * 在图片目录下创建文件
     */
    public static File createFile(String fileName) {
        // Creates CYC/image under the external storage root on demand; createNewFile leaves an
        // existing file as is, and an IOException is only logged, so a File object is returned in
        // every case.
        File dir = new File(Environment.getExternalStorageDirectory(), IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            LogUtil.e("FileUtil", "createFile: " + e.getMessage());
        }
        return file;
    }

    /**
     * 本地图片转带头部的 base64（data:image/jpeg;base64,...），非本地文件（网络图片）原样返回
     */
    public static String imageToBase64Header(String path) {
        File file = new File(path);
        // Any path that is not an existing regular file, such as a URL, is returned unchanged, and
        // so is the path when reading fails.
        if (!file.isFile()) {
            return path;
        }
        try {
            // NO_WRAP keeps the base64 text on one line with no inserted line breaks.
            return "data:image/jpeg;base64," + Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtil.e("FileUtil", "imageToBase64Header: " + e.getMessage());
            return path;
        }
    }
}
