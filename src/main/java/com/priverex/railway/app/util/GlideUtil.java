/*
 * Thin Glide wrappers that load a URL string or a Bitmap into an ImageView, plus a variant that
 * crops to a circle; Glide.with ties each request to the given Context's lifecycle.
 */
package com.priverex.railway.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadCircleCropTransformImage(Context context, String url, ImageView imageView) {
        // circleCropTransform scales to fill and clips to a circle centered in the image.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
