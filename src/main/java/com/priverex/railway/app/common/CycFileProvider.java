package com.priverex.railway.app.common;

import android.support.v4.content.FileProvider;

/**
 * com.cyc.railway.app.FileProvider（人脸识别拍照）：一个 FileProvider 只能发布一个 authority，另用一个子类
 */
public class CycFileProvider extends FileProvider {
}
