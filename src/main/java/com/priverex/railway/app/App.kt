/*
 * Sets up process-wide services once when the application process starts: the image picker,
 * analytics, QR scanner, crash handler, map SDK and notification channels, in the order onCreate
 * calls them. The configured picker, scanner config and application context are kept in
 * companion-object lateinit fields, so other code can reach them statically. Those fields are
 * assigned only inside onCreate, and reading one before that throws
 * UninitializedPropertyAccessException.
 */
package com.priverex.railway.app

import android.app.Application
import android.arch.lifecycle.ViewModelProvider
import android.content.Context
import android.graphics.Color
import android.support.multidex.MultiDex

import cn.bertsir.zbar.QrConfig
import cn.bertsir.zbar.QrManager

import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.priverex.railway.app.notification.NotificationChannels
import com.priverex.railway.app.util.GlideImageLoader
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.view.CropImageView
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class App : Application() {

  override fun onCreate() {
    super.onCreate()
    // Assigned before the init calls below, so appContext is already set while they run.
    appContext = applicationContext
    // 初始化 MultiDex 兼容包
    MultiDex.install(this)
    ViewModelProvider.AndroidViewModelFactory.getInstance(this)
    initImagePicker()
    initUmeng()
    initQRCodeConfig()
    AppCrashHandler.getInstance().init()
    initBaiduMap()

    NotificationChannels.createAllNotificationChannels(this)
  }

  private fun initImagePicker() {
    // Settings go onto the shared singleton, so every later picker launch uses them.
    mImagePicker = ImagePicker.getInstance()
    mImagePicker.imageLoader = GlideImageLoader()   //设置图片加载器
    mImagePicker.isShowCamera = true  //显示拍照按钮
    mImagePicker.isSaveRectangle = true //是否按矩形区域保存
    mImagePicker.focusWidth = 800   //裁剪框的宽度。单位像素
    mImagePicker.focusHeight = 800  //裁剪框的高度。单位像素
    mImagePicker.outPutX = 1000//保存文件的宽度。单位像素
    mImagePicker.outPutY = 1000//保存文件的高度。单位像素
    mImagePicker.isCrop = false        //不进行裁剪
    mImagePicker.style =
      CropImageView.Style.RECTANGLE//裁剪框的形状

    // A limit of 1 together with single mode lets each pick return exactly one image.
    mImagePicker.selectLimit = 1//最大选择图片数量
    mImagePicker.isMultiMode = false   //单选
  }

  private fun initUmeng() {
    UMConfigure.init(
      this,
      "YOUR_UMENG_APP_KEY",
      "channel_my_self",
      UMConfigure.DEVICE_TYPE_PHONE, null
    )
    // Lets the analytics SDK record uncaught exceptions as well as AppCrashHandler, which is set
    // up later in onCreate.
    MobclickAgent.setCatchUncaughtExceptions(true)
    MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL)
  }


  fun initBaiduMap() {
    SDKInitializer.initialize(this)
    // Map SDK calls made after this use the BD09LL latitude/longitude coordinate system.
    SDKInitializer.setCoordType(CoordType.BD09LL)
  }

  private fun initQRCodeConfig() {
    mQrConfig = QrConfig.Builder()
      .setDesText("请将二维码/条码放入框中\n即可自动扫描")//识别区域说明文字
      .setShowDes(true)//显示识别区域说明文字
      .setShowLight(true)//显示闪光灯按钮
      .setShowTitle(true)//显示标题
      .setShowAlbum(true)//显示相册按钮
      .setCornerColor(Color.parseColor("#212841"))//设置扫描框颜色
      .setLineColor(Color.parseColor("#212841"))//设置扫描线颜色
      .setLineSpeed(3 * 1000)//设置扫描线速度
      .setScanType(3)//设置扫码类型
      .setScanViewType(1)//设置扫描框类型
      .setCustombarcodeformat(25)//设置自定义解码格式（自定义解码格式的时候才生效）
      .setPlaySound(true)//是否扫描成功后bi~的一声
      .setDingPath(R.raw.beep)//扫描成功提示音
      .setIsOnlyCenter(true)//是否只识别框内区域
      .setTitleText("扫一扫")//设置标题文字
      .setTitleBackgroudColor(Color.parseColor("#212841"))//设置状态栏颜色
      .setTitleTextColor(Color.parseColor("#FFFFFF"))//设置Title文字颜色
      .create()

    // The built config is stored in mQrConfig and also handed to the QrManager singleton, so scans
    // started elsewhere use these settings.
    QrManager.getInstance()
      .init(mQrConfig)
  }

  companion object {
    lateinit var mImagePicker: ImagePicker
    lateinit var mQrConfig: QrConfig
    lateinit var appContext: Context
  }
}
