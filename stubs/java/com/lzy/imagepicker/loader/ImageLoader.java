// 代替 lzy ImagePicker 的 com.lzy.imagepicker.loader.ImageLoader：选图界面用它显示本地图片。
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
