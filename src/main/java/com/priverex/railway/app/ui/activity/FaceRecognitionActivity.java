/*
 * Identifies a person from a camera photo. Pressing the check button asks for storage and camera
 * permissions and then opens the camera, which writes into mOutputImage. onActivityResult decodes
 * that file, compresses it into mCompressImage, shows an uncancelable dialog with the photo and
 * uploads the compressed path through FaceViewModel. The upload observer closes the dialog, then
 * opens PersonDetailActivity with the returned certificate number or shows a toast, and deletes
 * both image files.
 */
package com.priverex.railway.app.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.PeopleFaceDetailBean;
import com.priverex.railway.app.common.listener.OnPermissionListener;
import com.priverex.railway.app.ui.dialog.FreeDialog;
import com.priverex.railway.app.ui.viewmodel.FaceViewModel;
import com.priverex.railway.app.util.BitmapUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FaceRecognitionActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to recognize the camera's answer.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 1;  //启动相机的请求码
    /**
     * Full-size camera output; it is created before capture and deleted after each upload result.
     */
    private File mOutputImage;
    /**
     * Compressed copy that is actually uploaded; deleted together with mOutputImage.
     */
    private File mCompressImage;
    private Uri photoUri;
    /**
     * Kept as a field so the upload observer and onDestroy can close it.
     */
    private FreeDialog mLoadingDialog;  //加载人脸动画对话框

    private FaceViewModel mViewModel;

    private String[] requestPermission = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};


    @Override
    public int getLayoutId() {
        return R.layout.activity_face_recognition;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.face_recognition_title);
        // Both paths sit under the "cyic" folder on external storage, which is why storage
        // permissions are requested along with the camera.
        mOutputImage = new File(Environment.getExternalStorageDirectory(),"cyic/output_image.jpg");
        mCompressImage = new File(Environment.getExternalStorageDirectory(),"cyic/compress_image.jpg");
        initViewModel();

    }
    /**
     * 初始化ViewModel
     */
    private void initViewModel(){
        mViewModel = ViewModelProviders.of(this).get(FaceViewModel.class);

        mViewModel.getUpLoadFaceLiveData().observe(this, new Observer<PeopleFaceDetailBean>() {
            @Override
            public void onChanged(@Nullable PeopleFaceDetailBean upLoadFaceBeans) {
                // The dialog was opened in showLoading before the upload, so it is closed first.
                if (mLoadingDialog != null) {
                    mLoadingDialog.cancel();
                }
                // A missing bean or a bean without info counts as no match and only shows the
                // toast.
                if (EmptyUtil.isEmpty(upLoadFaceBeans)
                        ||EmptyUtil.isEmpty(upLoadFaceBeans.getInfo())){
                    ToastUtil.showShort(R.string.people_none);
                }else{
                    //获取证件号跳转详情页
                    String certnum = upLoadFaceBeans.getInfo().getCertnumbr();
                    PersonDetailActivity.open(FaceRecognitionActivity.this,certnum);
                }
                // Both temporary images are removed after a match and after a miss alike.
                BitmapUtil.deleteFile(mOutputImage);
                BitmapUtil.deleteFile(mCompressImage);
            }
        });

    }

    @OnClick({R.id.btn_check})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                // The camera opens only after all three permissions are granted; a denial shows a
                // hint and nothing else happens.
                requestRuntimePermission(requestPermission, new OnPermissionListener() {
                    @Override
                    public void onGranted() {
                        toCamera();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermission) {
                        ToastUtil.showShort(R.string.permission_tip);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 打开相机
     */
    private void toCamera(){
        // The file must exist before its URI is handed to the camera app.
        BitmapUtil.createFile(mOutputImage);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Before Android N a plain file URI works. From N on, passing file URIs to another app is
        // refused, so a FileProvider content URI with a read grant is used instead. The authority
        // must match the provider declared for packageName + ".FileProvider".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
            photoUri = Uri.fromFile(mOutputImage);
        }else {
            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider",mOutputImage);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // EXTRA_OUTPUT makes the camera write the full image to the file instead of returning a
        // thumbnail in the result Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
        startActivityForResult(intent,REQUEST_CODE_TAKE_PICTURE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TAKE_PICTURE){
            // The file is read back through a file URI in this app's own process;
            // try-with-resources closes the stream.
            try (InputStream in = getContentResolver().openInputStream(Uri.fromFile(mOutputImage))) {
                Bitmap pic = BitmapFactory.decodeStream(in);

                //压缩
                BitmapUtil.qualityCompress(pic,mCompressImage);
                //调用弹出动画
                showLoading(pic);
                //上传压缩后的图片进行比对
                mViewModel.getUpLoadFace(mCompressImage.getPath());

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 显示加载提示框
     */
    public void showLoading(final Bitmap bitmap) {
        // The dialog's views exist only after onCreate, so the photo is set there.
        mLoadingDialog = new FreeDialog(this, R.layout.dialog_face_recognition) {
            private ImageView mImageView;
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                mImageView = findViewByID(R.id.iv_face);
                mImageView.setImageBitmap(bitmap);
            }
        };
        // The dialog cannot be dismissed by the user; only the upload observer or onDestroy closes
        // it.
        mLoadingDialog.unCancel();
        mLoadingDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a dialog that is still open so it does not outlive the activity window.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
        mLoadingDialog = null;
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, FaceRecognitionActivity.class);
        context.startActivity(intent);
    }
}
