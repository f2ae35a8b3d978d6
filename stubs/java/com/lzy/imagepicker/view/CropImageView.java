// 代替 lzy ImagePicker 的 com.lzy.imagepicker.view.CropImageView：app 只用到裁剪框形状 Style。
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        /**
         * The library also has CIRCLE.
         */
        RECTANGLE
    }
}
