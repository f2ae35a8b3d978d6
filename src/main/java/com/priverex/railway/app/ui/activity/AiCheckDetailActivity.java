/*
 * Shows one inspection record and, when it may be edited, lets the user set an overall result and
 * a result per question, type reasons, attach compressed camera photos and submit. loadData asks
 * AiCheckViewModel for the record either by id or through the QR lookup. The LiveData observers
 * then fill mAiQuestionList, reset mPageType from the server's edit flag, and call initPageType,
 * refreshData and setQuestionView in that order. setQuestionView inflates one row per question,
 * and initListView appends one image adapter and one image list per row, so mAiQuestionList,
 * mImageAdapterList and mSuperImageList share indexes. Photos flow through takePhotoPrepare,
 * takePhoto, onActivityResult and saveBitmap, and submitInfo packs location, statuses and
 * dealReportList output into mReportAiCheckBean.
 */
package com.priverex.railway.app.ui.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.base.SimpleBaseActivity;
import com.priverex.railway.app.bean.AiCheckDeviceBean;
import com.priverex.railway.app.bean.AiCheckQuestionListBean;
import com.priverex.railway.app.bean.AiCheckTodayBean;
import com.priverex.railway.app.bean.ReportAiCheckBean;
import com.priverex.railway.app.bean.SimpleResult;
import com.priverex.railway.app.common.listener.OnPermissionListener;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.adapter.ImageListAdapter;
import com.priverex.railway.app.ui.viewmodel.AiCheckViewModel;
import com.priverex.railway.app.util.BitmapUtils;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.FileUtil;
import com.priverex.railway.app.util.GsonUtil;
import com.priverex.railway.app.util.LogUtil;
import com.priverex.railway.app.util.MapUtil;
import com.priverex.railway.app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AiCheckDetailActivity extends BaseActivity {

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_DATA = "extra_data";
    /**
     * Page modes held in mPageType. EDIT is also the default when EXTRA_TYPE is absent. QR only
     * selects the loading call, because both observers replace it with EDIT or DETAIL once data
     * arrives.
     */
    public static final int TYPE_ACTIVITY_EDIT = 0;
    public static final int TYPE_ACTIVITY_DETAIL = 1;
    public static final int TYPE_ACTIVITY_QR = 2;

    @BindView(R.id.tv_section)
    TextView mSectionText;
    @BindView(R.id.tv_work_point)
    TextView mWorkPointText;
    @BindView(R.id.tv_device_num)
    TextView mDeviceNumText;
    @BindView(R.id.tv_device_rate)
    TextView mDeviceRate;
    @BindView(R.id.tv_location_tip)
    TextView mLocationTip;
    @BindView(R.id.area_get_location)
    View mLocationView;
    @BindView(R.id.tv_location)
    TextView mLocationText;
    @BindView(R.id.btn_ai_status_yes)
    Button mBtnAiStatusYes;
    @BindView(R.id.btn_ai_status_no)
    Button mBtnAiStatusNo;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.area_question)
    LinearLayout mAreaQuestion;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.area_location_info)
    LinearLayout mAreaLocationInfo;
    private String mId;
    private String mLng;
    private String mLat;
    /**
     * 页面操作类型
     */
    private int mPageType;
    /**
     * Overall result sent as inspectionRes, holding one of the two status codes below; refreshData
     * overwrites it from the record and falls back to normal when the server value is empty.
     */
    private String mAiCheckStatus = STATUS_DEVICE_NORMAL;// 巡检项目状态
    private static final String STATUS_DEVICE_NORMAL = "1";
    private static final String STATUS_DEVICE_FAIL = "2";
    /**
     * One inner list per question row, in row order, holding image entries whose toString is a
     * file path; deletions and new photos change these lists, and dealReportList uploads from
     * them.
     */
    private List<List<Object>> mSuperImageList = new ArrayList<>();
    /**
     * Runs parallel to mSuperImageList: the adapter at position k was given parent index k, so its
     * tap callbacks report k.
     */
    private List<ImageListAdapter> mImageAdapterList = new ArrayList<>();
    /**
     * Lets onActivityResult tell the camera result apart from other results.
     */
    private static final int REQUEST_CODE_CAMERA = 16;
    //图片文件（原文件和压缩文件）
    File imageFile, imageCompressFile;
    //图片原文件路径和压缩文件路径
    String mImageFilePath, mImageCompressPath;
    /**
     * Row whose add-photo cell was tapped last; saveBitmap appends the compressed photo to this
     * row when the camera returns.
     */
    private int mCurrentImageIndex;
    /**
     * Rebuilt from scratch by dealReportList on each submit.
     */
    private List<ReportAiCheckBean.JsonTBean> mReportList = new ArrayList<>();
    /**
     * Created once in initView. The reverse-geocode callback fills its address asynchronously, and
     * submitInfo fills the remaining fields.
     */
    private ReportAiCheckBean mReportAiCheckBean;
    private AiCheckViewModel mViewModel;
    private AiCheckTodayBean.ListBean mCurrentData;
    private List<AiCheckQuestionListBean> mAiQuestionList = new ArrayList<>();

    /**
     * 获取布局ID
     *
     * @return 返回当前布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_check_detail;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

        // initViewModel must register its observers before loadData fires the request, so that the
        // response is delivered to them.
        initView();
        initViewModel();
        loadData();
    }

    /**
     * 初始化View
     */
    private void initView() {

        mId = getIntent().getStringExtra(EXTRA_ID);
        // The open variants put no EXTRA_TYPE, so those pages start in edit mode until the
        // server's edit flag says otherwise.
        mPageType = getIntent().getIntExtra(EXTRA_TYPE, TYPE_ACTIVITY_EDIT);
        mCurrentData = (AiCheckTodayBean.ListBean) getIntent().getSerializableExtra(EXTRA_DATA);
        mReportAiCheckBean = new ReportAiCheckBean();

        setPageTitle(R.string.aiCheck_detail_title);
        // In edit mode this already runs setLocation, so coordinates show before details load; QR
        // mode matches no case and leaves the layout as inflated.
        initPageType();
    }

    /**
     * Reads mPageType, which the observers may change after a response, so callers see the
     * server-decided mode.
     */
    private boolean isEdit() {

        return mPageType == TYPE_ACTIVITY_EDIT;
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(AiCheckViewModel.class);
        mViewModel.getSubmitInfoLiveData().observe(this, new Observer<SimpleResult>() {
            @Override
            public void onChanged(@Nullable SimpleResult result) {

                // The loading dialog is dismissed even for an empty result; only a non-empty
                // result returns RESULT_OK to a caller that used open(Activity, String, int).
                hideLoading();
                if (!EmptyUtil.isEmpty(result)) {
                    ToastUtil.showShort("提交巡检信息成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        mViewModel.getGetAiCheckDetailLiveData().observe(this, new Observer<AiCheckDeviceBean>() {
            @Override
            public void onChanged(@Nullable AiCheckDeviceBean aiCheckDetailBean) {
                if (!EmptyUtil.isEmpty(aiCheckDetailBean)) {
                    // Clearing first keeps only the latest response's questions. The server flag
                    // overrides the requested mode; for example, an EDIT launch of a record that
                    // is not editable becomes DETAIL, which hides submit.
                    mAiQuestionList.clear();
                    mAiQuestionList.addAll(aiCheckDetailBean.getPro());
                    if (aiCheckDetailBean.getInfo().isEdit()) {// 可编辑的话，进编辑页面，否则进详情页面
                        mPageType = TYPE_ACTIVITY_EDIT;
                    } else {
                        mPageType = TYPE_ACTIVITY_DETAIL;
                    }

                    // initPageType has to run before refreshData and setQuestionView, because both
                    // read mPageType to decide which buttons are hidden and whether inputs are
                    // enabled.
                    initPageType();
                    refreshData(aiCheckDetailBean.getInfo());
                    setQuestionView();
                }
            }
        });

        mViewModel.getGetAiCheckInfoByQrLiveData().observe(this, new Observer<AiCheckDeviceBean>() {
            @Override
            public void onChanged(@Nullable AiCheckDeviceBean aiCheckDetailBean) {
                // Same handling as the detail observer; only the request that produced the data
                // differs.
                if (!EmptyUtil.isEmpty(aiCheckDetailBean)) {
                    mAiQuestionList.clear();
                    mAiQuestionList.addAll(aiCheckDetailBean.getPro());
                    if (aiCheckDetailBean.getInfo().isEdit()) {// 可编辑的话，进编辑页面，否则进详情页面
                        mPageType = TYPE_ACTIVITY_EDIT;
                    } else {
                        mPageType = TYPE_ACTIVITY_DETAIL;
                    }

                    initPageType();
                    refreshData(aiCheckDetailBean.getInfo());
                    setQuestionView();
                }
            }
        });
    }

    /**
     * EDIT shows submit, enables the location area, shows the tip and starts a location lookup;
     * DETAIL hides and disables them.
     */
    private void initPageType() {
        switch (mPageType) {
            case TYPE_ACTIVITY_EDIT:
                mBtnSubmit.setVisibility(View.VISIBLE);
                mLocationView.setEnabled(true);
                mLocationTip.setVisibility(View.VISIBLE);
                setLocation();
                break;
            case TYPE_ACTIVITY_DETAIL:
                mBtnSubmit.setVisibility(View.GONE);
                mLocationView.setEnabled(false);
                mLocationTip.setVisibility(View.GONE);
                break;
        }
    }

    private void initListView(RecyclerView mImageRecyclerView, List<Object> list) {
        // Copies the bean's images into a fresh list, which is then stored in mSuperImageList, so
        // deletions and new photos change this list rather than the bean's.
        List<Object> imageList = new ArrayList<>();
        imageList.addAll(list);
        ImageListAdapter imageAdapter = new ImageListAdapter(this, imageList);
        imageAdapter.setOnTakePhotoParentClickListener(new ImageListAdapter.OnTakePhotoParentClickListener() {
            @Override
            public void onClick(int parentIndex, int index) {
                // parentIndex comes from setParentIndex below and identifies the row; the position
                // inside the row is not needed to take a photo.
                mCurrentImageIndex = parentIndex;
                takePhotoPrepare();
            }
        });

        imageAdapter.setOnTakePhotoParentDeleteListener(new ImageListAdapter.OnTakePhotoParentClickListener() {
            @Override
            public void onClick(int parentIndex, int index) {
                // Removing from the same list held in mSuperImageList leaves the photo out of the
                // upload; the bounds check skips, for example, index 3 on a three-item list.
                if (!EmptyUtil.isEmpty(imageList)) {
                    if (index < imageList.size()) {

                        imageList.remove(index);
                        imageAdapter.notifyRemove(index);
                    }
                }
            }
        });

        // Four columns with vertical scrolling and nested scrolling turned off, so the grid moves
        // with the page scroll instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mImageRecyclerView.setLayoutManager(layoutManager);
        mImageRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mImageRecyclerView.setAdapter(imageAdapter);
        mImageRecyclerView.setHasFixedSize(true);
        mImageRecyclerView.setNestedScrollingEnabled(false);
        imageAdapter.isAdd(mPageType == TYPE_ACTIVITY_EDIT);
        // The adapter is added before setParentIndex, so size() - 1 is its own position; the third
        // row gets 2, matching the slot its list takes in mSuperImageList on the next line.
        mImageAdapterList.add(imageAdapter);
        imageAdapter.setParentIndex(mImageAdapterList.size() - 1);
        mSuperImageList.add(imageList);
    }

    private void loadData() {
        // With no id nothing is requested and the page stays empty; EDIT and DETAIL share the
        // lookup by id.
        if (!EmptyUtil.isEmpty(mViewModel) && !EmptyUtil.isEmpty(mId)) {
            switch (mPageType) {
                case TYPE_ACTIVITY_EDIT:
                case TYPE_ACTIVITY_DETAIL:
                    mViewModel.getAiCheckDetail(mId);
                    break;
                case TYPE_ACTIVITY_QR:
                    mViewModel.getAiCheckDetailByQr(mId);
                    break;
            }
        }
    }

    private void setQuestionView() {
        // Drops earlier rows so that a repeated response does not stack duplicate question rows.
        mAreaQuestion.removeAllViews();
        if (!EmptyUtil.isEmpty(mAiQuestionList)) {

            for (int i = 0; i < mAiQuestionList.size(); i++) {
                final AiCheckQuestionListBean bean = mAiQuestionList.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.layout_ai_check_question, null);
                TextView mTvQuestionTitle = view.findViewById(R.id.tv_question_title);
                TextView mTvQuestion1 = view.findViewById(R.id.tv_check_question1);
                TextView mTvQuestion2 = view.findViewById(R.id.tv_check_question2);
                final Button mBtnNormal = view.findViewById(R.id.btn_status_yes);
                final Button mBtnFail = view.findViewById(R.id.btn_status_no);
                final EditText mReasonText = view.findViewById(R.id.tv_reason);
                final LinearLayout mAreaDetail = view.findViewById(R.id.area_detail);
                RecyclerView mImageRecyclerView = view.findViewById(R.id.recyclerView);

                // Question numbers start at 1: row i = 0 formats as 1.
                mTvQuestionTitle.setText(String.format(getString(R.string.aiCheck_detail_sub_question), i + 1));
                mTvQuestion1.setText(bean.getPROJECT());
                mTvQuestion2.setText(bean.getMETHOD());

                // Clicks write the result code straight into the question bean, which
                // dealReportList reads at submit; setDeviceStatus then recolors the buttons and
                // shows or hides the reason and photo area.
                mBtnNormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.setRESULT(STATUS_DEVICE_NORMAL);
                        setDeviceStatus(bean, mBtnNormal, mBtnFail, mAreaDetail);
                    }
                });

                mBtnFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bean.setRESULT(STATUS_DEVICE_FAIL);
                        setDeviceStatus(bean, mBtnNormal, mBtnFail, mAreaDetail);
                    }
                });

                // Initial paint taken from the RESULT the bean already carries.
                setDeviceStatus(bean, mBtnNormal, mBtnFail, mAreaDetail);

                mReasonText.setText(bean.getDETAIL());
                if (isEdit()) {
                    mReasonText.setEnabled(true);
                    // Places the cursor after the existing reason text; this needs getDETAIL to be
                    // non-null, since its length is read.
                    mReasonText.setSelection(bean.getDETAIL().length());
                    // The watcher exists only in edit mode and copies every change into the bean's
                    // DETAIL, so submit needs no separate read of the field.
                    mReasonText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                            bean.setDETAIL(editable.toString());
                        }
                    });
                } else {
                    mReasonText.setEnabled(false);
                }

                // Called in row order, so row i's adapter and image list land at index i in the
                // shared lists.
                initListView(mImageRecyclerView, bean.getImageList());
                mAreaQuestion.addView(view);
            }
        }
    }

    /**
     * 拍照权限申请
     */
    private void takePhotoPrepare() {
        // Capture starts only after the camera permission is granted; on denial a toast is shown
        // and no list changes.
        requestRuntimePermission(SimpleBaseActivity.PERMISSIONS_CAMERA, new OnPermissionListener() {
            @Override
            public void onGranted() {
                takePhoto();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtil.showShort(R.string.permission_tip);
            }
        });
    }

    /**
     * 拍照功能
     */
    private void takePhoto() {
        // No photo is taken when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // One timestamp names both files, pairing the original with its compressed copy, whose
        // name differs only by a leading underscore.
        long timeMillis = System.currentTimeMillis();
        String fileName = "CYC_" + timeMillis + ".jpg";
        String fileCompressName = "_CYC_" + timeMillis + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageFile = FileUtil.createFile(fileName);
        imageCompressFile = FileUtil.createFile(fileCompressName);
        // Paths are kept in fields because the camera answers later through onActivityResult, and
        // saveBitmap reads them from there.
        mImageFilePath = imageFile.getPath();
        mImageCompressPath = imageCompressFile.getPath();
        Uri imageUri;
        // Before Android N a file Uri is passed; from N on, a content Uri from FileProvider with
        // authority package name plus ".FileProvider" is used, since exposing file Uris to another
        // app fails there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imageUri = Uri.fromFile(imageFile);
        } else {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", imageFile);
        }
        // 让相机把照片保存到指定路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void refreshData(AiCheckDeviceBean.InfoBean bean) {
        if (!EmptyUtil.isEmpty(bean)) {

            mSectionText.setText(bean.getBID());
            mWorkPointText.setText(bean.getWORK_AREA());
            // Appends the counting unit to the device count.
            mDeviceNumText.setText(bean.getPROGRAM() + "个");
            mDeviceRate.setText(bean.getFREQUENCY());
            // Overall status clicks only update mAiCheckStatus and the highlight; the value is
            // read at submit.
            mBtnAiStatusYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAiCheckStatus = STATUS_DEVICE_NORMAL;
                    setAiCheckStatus(mAiCheckStatus, mBtnAiStatusYes, mBtnAiStatusNo);
                }
            });
            mBtnAiStatusNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAiCheckStatus = STATUS_DEVICE_FAIL;
                    setAiCheckStatus(mAiCheckStatus, mBtnAiStatusYes, mBtnAiStatusNo);
                }
            });

            // An empty server result defaults to normal, so a fresh record starts with the normal
            // button highlighted.
            mAiCheckStatus = EmptyUtil.isEmpty(bean.getINSPECTION_RES()) ? STATUS_DEVICE_NORMAL : bean.getINSPECTION_RES();
            setAiCheckStatus(mAiCheckStatus, mBtnAiStatusYes, mBtnAiStatusNo);

            // Detail mode shows the address and coordinates stored in the record; edit mode shows
            // the current position from setLocation instead.
            if (!isEdit()) {
                mTvLocationAddress.setText(bean.getADDRESS());
                mLocationText.setText("经度：" + bean.getLONGITUDE() + " 纬度：" + bean.getDIMENSION());
                mAreaLocationInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes the last coordinates kept by LoginManager, shows them at once and asks MapUtil for an
     * address, which the callback stores in mReportAiCheckBean; the coordinates themselves are
     * copied at submit.
     */
    private void setLocation() {
        mLng = LoginManager.getInstance().getLng();
        mLat = LoginManager.getInstance().getLat();

        if (!EmptyUtil.isEmpty(mLng) && !EmptyUtil.isEmpty(mLat)) {
            // parseDouble throws on non-numeric text, so the stored values must be decimal
            // numbers; LatLng takes latitude first.
            double lng = Double.parseDouble(mLng);
            double lat = Double.parseDouble(mLat);
            MapUtil.getAddressByPoint(new LatLng(lat, lng), new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    String address;
                    // A null result or a search error yields fallback text, which is still stored
                    // and later submitted as the address.
                    if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {

                        address = reverseGeoCodeResult.getAddress();

                    } else {
                        address = "未检索到定位地址";
                    }
                    // The address label is written only in edit mode, so the record's own address
                    // stays in detail mode, while the location block is shown and the tip hidden
                    // either way.
                    if (isEdit()) {
                        mTvLocationAddress.setText(address);
                    }
                    mAreaLocationInfo.setVisibility(View.VISIBLE);
                    mLocationTip.setVisibility(View.GONE);
                    mReportAiCheckBean.setAddress(address);
                    // The coder is released after every answer; each setLocation call starts a new
                    // lookup.
                    MapUtil.coderDestroy();
                }
            });
        }
        // Coordinates are displayed right away without waiting for the geocode answer.
        setLocation(mLng, mLat);
    }

    private void setLocation(String lng, String lat) {
        if (!EmptyUtil.isEmpty(mLng) && !EmptyUtil.isEmpty(mLat)) {
            mLocationText.setText("经度：" + lng + " 纬度：" + lat);
        }
    }

    @OnClick({R.id.btn_submit, R.id.area_get_location})
    public void onBindClick(View v) {
        // A location tap refreshes only in edit mode; initPageType also disables the area in
        // detail mode.
        switch (v.getId()) {
            case R.id.btn_submit:// 提交巡检结果
                submitInfo();
                break;
            case R.id.area_get_location:// 获取定位
                if (isEdit()) {
                    setLocation();
                }
                break;
        }
    }

    public void setDeviceStatus(AiCheckQuestionListBean status, TextView mBtnNormal, TextView mBtnFail, View mAreaDetail) {
        // RESULT is compared with equals, so it must be non-null; a code matching neither status
        // leaves the row as it is. In detail mode the unselected button is hidden so that only the
        // recorded answer remains, and only a failed result opens the reason and photo area.
        if (status.getRESULT().equals(STATUS_DEVICE_NORMAL)) {
            mBtnNormal.setBackgroundColor(getResources().getColor(R.color.login_blue));
            mBtnFail.setBackgroundColor(getResources().getColor(R.color.login_edit_text_hint_gray));
            mAreaDetail.setVisibility(View.GONE);
            if (mPageType == TYPE_ACTIVITY_DETAIL) {
                mBtnFail.setVisibility(View.GONE);
            }
        } else if (status.getRESULT().equals(STATUS_DEVICE_FAIL)) {
            mBtnNormal.setBackgroundColor(getResources().getColor(R.color.login_edit_text_hint_gray));
            mBtnFail.setBackgroundColor(getResources().getColor(R.color.colorRed2));
            mAreaDetail.setVisibility(View.VISIBLE);
            if (mPageType == TYPE_ACTIVITY_DETAIL) {
                mBtnNormal.setVisibility(View.GONE);
            }
        }
    }

    public void setAiCheckStatus(String status, TextView mBtnNormal, TextView mBtnFail) {
        // An empty status is painted as normal; an unknown non-empty code changes nothing.
        if (EmptyUtil.isEmpty(status)) {
            status = STATUS_DEVICE_NORMAL;
        }
        if (STATUS_DEVICE_NORMAL.equals(status)) {
            mBtnNormal.setBackgroundColor(getResources().getColor(R.color.login_blue));
            mBtnFail.setBackgroundColor(getResources().getColor(R.color.login_edit_text_hint_gray));
            if (mPageType == TYPE_ACTIVITY_DETAIL) {
                mBtnFail.setVisibility(View.GONE);
            }
        } else if (STATUS_DEVICE_FAIL.equals(status)) {
            mBtnNormal.setBackgroundColor(getResources().getColor(R.color.login_edit_text_hint_gray));
            mBtnFail.setBackgroundColor(getResources().getColor(R.color.colorRed2));
            if (mPageType == TYPE_ACTIVITY_DETAIL) {
                mBtnNormal.setVisibility(View.GONE);
            }
        }
    }

    private void submitInfo() {

        // Coordinates are whatever setLocation last read from LoginManager and may be empty if
        // none were stored.
        mReportAiCheckBean.setId(mId);
        mReportAiCheckBean.setLongitude(mLng);
        mReportAiCheckBean.setDimension(mLat);
        mReportAiCheckBean.setInspectionRes(mAiCheckStatus);

        dealReportList();
        mReportAiCheckBean.setJsonT(mReportList);

        showLoading("正在提交,请耐心等待...");

        // The JSON string only goes to the log; the bean object itself is what is passed to the
        // view model.
        String result = GsonUtil.gsonStringDisableEscaping(mReportAiCheckBean);
        LogUtil.e("json", result);
        // The answer arrives through the submit LiveData observer, which hides the loading dialog
        // and finishes the page.
        mViewModel.submitAiCheckInfo(mReportAiCheckBean);
    }

    public void dealReportList() {

        // Clearing first keeps repeated submits from duplicating items.
        mReportList.clear();
        if (!EmptyUtil.isEmpty(mAiQuestionList)) {
            for (int i = 0; i < mAiQuestionList.size(); i++) {
                AiCheckQuestionListBean bean = mAiQuestionList.get(i);
                ReportAiCheckBean.JsonTBean item = new ReportAiCheckBean.JsonTBean();
                item.setId(bean.getID());
                item.setDetail(bean.getDETAIL());
                item.setResult(bean.getRESULT());

                List<String> resultList = new ArrayList<>();
                // Index i is taken to be the image list setQuestionView built for question i.
                List<Object> list = mSuperImageList.get(i);
                for (Object o : list) {
                    // Each entry's string form is a file path turned into base64 with a header; a
                    // row with two photos gives two strings in that item's img.
                    resultList.add(FileUtil.imageToBase64Header(o.toString()));
                }
                item.setImg(resultList);
                mReportList.add(item);
            }
        }
    }

    /**
     * Compresses the captured original into the paired file with a 200 KB cap and quality setting
     * 20. Only after compression finishes is the compressed path appended to row
     * mCurrentImageIndex and that row's adapter notified, so a failed compression adds nothing and
     * shows the error text.
     */
    private void saveBitmap(Intent data) {
        //压缩图片
        BitmapUtils.compressFile(new BitmapUtils.CompressFileBean.Builder()
                .setFileSource(mImageFilePath)
                .setFileCompressed(mImageCompressPath)
                .setKb_max(200)
                .setQuality_max(20)
                .build(), new BitmapUtils.CompressFileCallback() {
            @Override
            public void onCompressFileFinished(File file, Bitmap bitmap) {

                mSuperImageList.get(mCurrentImageIndex).add(mImageCompressPath);
                mImageAdapterList.get(mCurrentImageIndex).notifyInserted();
            }

            @Override
            public void onCompressFileFailed(String e) {
                ToastUtil.showShort(e);
            }
        });
    }

    /**
     * 跳转回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled captures and other request codes fall through without touching any image list.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            saveBitmap(data);
        }
    }

    /**
     * 打开详情页面
     *
     * @param context 当前活动的活动页面
     */
    public static void open(Activity context, String id, int requestCode) {

        // Started for a result so the caller gets RESULT_OK after a successful submit; without
        // EXTRA_TYPE the page begins in edit mode.
        Intent intent = new Intent(context, AiCheckDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开详情页面
     *
     * @param context 当前活动的活动页面
     * @param id      数据ID
     */
    public static void open(Context context, String id) {

        // Plain start from any Context; the caller receives no result and the page begins in edit
        // mode.
        Intent intent = new Intent(context, AiCheckDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    /**
     * 打开详情页面
     *
     * @param context 当前活动的活动页面
     */
    public static void openQr(Context context, String id) {

        // Marks the launch as QR so loadData sends the id to getAiCheckDetailByQr instead of
        // getAiCheckDetail.
        Intent intent = new Intent(context, AiCheckDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TYPE, TYPE_ACTIVITY_QR);
        context.startActivity(intent);
    }


}
