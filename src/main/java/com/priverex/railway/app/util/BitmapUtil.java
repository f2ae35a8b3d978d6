/*
 * File and bitmap helpers for image upload and video previews. createFile prepares an empty file
 * together with its parent directories. compress writes a bitmap as JPEG, lowering quality in
 * steps of 10 to meet a size limit. getVideoThumbnail takes a frame from a local file or a remote
 * URL and scales it to the requested size.
 */
package com.priverex.railway.app.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    public static void createFile(File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Any existing file is removed first, so createNewFile starts from an empty file.
        deleteFile(file);
        try {
            file.createNewFile();
        } catch (IOException e) {
            LogUtil.e(TAG, "createFile: " + e.getMessage());
        }
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * 质量压缩到 200KB 以内后写入文件
     */
    public static void qualityCompress(Bitmap bitmap, File file) {
        compress(bitmap, file, 200, 20);
    }

    /**
     * JPEG 质量从 100 递减，直到不超过 kbMax 或质量降到 qualityMin
     */
    static boolean compress(Bitmap bitmap, File file, int kbMax, int qualityMin) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // With a limit of 200 KB and a floor of 20, quality steps 100, 90 and so on down to 20 at
        // most; a JPEG still over the limit at the floor is written anyway.
        while (out.size() > kbMax * 1024 && quality - 10 >= qualityMin) {
            quality -= 10;
            // reset() discards the larger attempt, so only the last encoding is written to the
            // file.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            out.writeTo(fos);
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "compress: " + e.getMessage());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 视频缩略图（本地文件或网络地址），获取失败返回 null
     */
    public static Bitmap getVideoThumbnail(String url, int width, int height, int kind) {
        Bitmap bitmap = null;
        if (EmptyUtil.isEmpty(url)) {
            return null;
        }
        // A path to an existing file uses ThumbnailUtils; anything else, such as an http URL, goes
        // through MediaMetadataRetriever with an empty header map.
        if (new File(url).isFile()) {
            bitmap = ThumbnailUtils.createVideoThumbnail(url, kind);
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(url, new HashMap<String, String>());
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                LogUtil.e(TAG, "getVideoThumbnail: " + e.getMessage());
            } finally {
                try {
                    // release() is attempted in every case, so the retriever is freed even after
                    // an error.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (bitmap != null) {
            // OPTIONS_RECYCLE_INPUT recycles the full-size frame, so only the returned scaled
            // bitmap may be used.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }
}
