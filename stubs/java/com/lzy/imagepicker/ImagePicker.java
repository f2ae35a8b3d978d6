// 代替 lzy ImagePicker 的 com.lzy.imagepicker.ImagePicker：单例，保存 App 设置的选图参数
// （Kotlin 按属性读写，所以每项都有 getter 和 setter）。
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {

    private static ImagePicker sInstance;
    private ImageLoader mImageLoader;
    /**
     * Every option here starts as false, 0 or null until the app sets it, unlike the library's
     * picker, which starts with its own defaults such as multi-select mode on, the camera item
     * shown and cropping on.
     */
    private boolean mShowCamera;
    private boolean mSaveRectangle;
    private int mFocusWidth;
    private int mFocusHeight;
    private int mOutPutX;
    private int mOutPutY;
    private boolean mCrop;
    private CropImageView.Style mStyle;
    private int mSelectLimit;
    private boolean mMultiMode;

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return mShowCamera;
    }

    public void setShowCamera(boolean showCamera) {
        mShowCamera = showCamera;
    }

    public boolean isSaveRectangle() {
        return mSaveRectangle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        mSaveRectangle = saveRectangle;
    }

    public int getFocusWidth() {
        return mFocusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        mFocusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return mFocusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        mFocusHeight = focusHeight;
    }

    public int getOutPutX() {
        return mOutPutX;
    }

    public void setOutPutX(int outPutX) {
        mOutPutX = outPutX;
    }

    public int getOutPutY() {
        return mOutPutY;
    }

    public void setOutPutY(int outPutY) {
        mOutPutY = outPutY;
    }

    public boolean isCrop() {
        return mCrop;
    }

    public void setCrop(boolean crop) {
        mCrop = crop;
    }

    public CropImageView.Style getStyle() {
        return mStyle;
    }

    public void setStyle(CropImageView.Style style) {
        mStyle = style;
    }

    public int getSelectLimit() {
        return mSelectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        mSelectLimit = selectLimit;
    }

    public boolean isMultiMode() {
        return mMultiMode;
    }

    public void setMultiMode(boolean multiMode) {
        mMultiMode = multiMode;
    }
}
