/*
 * Adapter for the image-picker library: its ImageLoader callback is answered by loading the path
 * as a local File with Glide, tied to the activity's lifecycle.
 */
package com.priverex.railway.app.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * ImagePicker 的图片加载器，用 Glide 加载本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // overrideOf decodes at the width and height the picker asks for rather than at the view's
        // size.
        Glide.with(activity)
                .load(new File(path))
                .apply(RequestOptions.overrideOf(width, height))
                .into(imageView);
    }
}
