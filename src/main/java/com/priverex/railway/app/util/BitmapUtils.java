/*
 * Compresses an image file off the main thread. A worker thread decodes the source at a reduced
 * sample size and passes the bitmap to BitmapUtil.compress with the limits from a
 * CompressFileBean. It then posts success or failure through a main-looper Handler, so the
 * callback runs on the UI thread.
 */
package com.priverex.railway.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class BitmapUtils {

    //解码时的最大边长
    private static final int MAX_SIZE = 1280;

    /**
     * 后台压缩图片文件，主线程回调
     */
    public static void compressFile(final CompressFileBean bean, final CompressFileCallback callback) {
        // Bound to the main looper, so the result is delivered on the UI thread whichever thread
        // calls compressFile.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeFile(bean.fileSource);
                final File file = new File(bean.fileCompressed);
                // A failed decode yields null and short-circuits to failure without writing the
                // file; qualityMax is passed as the quality floor.
                final boolean success = bitmap != null && BitmapUtil.compress(bitmap, file, bean.kbMax, bean.qualityMax);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onCompressFileFinished(file, bitmap);
                        } else {
                            callback.onCompressFileFailed("图片压缩失败：" + bean.fileSource);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until the longer side is at most 1280: for 4000×3000 the longer side goes 4000,
        // 2000, then 1000, so sampleSize ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    public static class CompressFileBean {

        private String fileSource;
        private String fileCompressed;
        private int kbMax;//压缩后不超过的大小（KB）
        private int qualityMax;//最低压缩质量

        public static class Builder {

            private final CompressFileBean mBean = new CompressFileBean();

            public Builder setFileSource(String fileSource) {
                mBean.fileSource = fileSource;
                return this;
            }

            public Builder setFileCompressed(String fileCompressed) {
                mBean.fileCompressed = fileCompressed;
                return this;
            }

            public Builder setKb_max(int kbMax) {
                mBean.kbMax = kbMax;
                return this;
            }

            public Builder setQuality_max(int qualityMax) {
                mBean.qualityMax = qualityMax;
                return this;
            }

            /**
             * Returns the same instance the setters wrote to, so setters called after build()
             * still change it.
             */
            public CompressFileBean build() {
                return mBean;
            }
        }
    }

    public interface CompressFileCallback {

        void onCompressFileFinished(File file, Bitmap bitmap);

        void onCompressFileFailed(String e);
    }
}
