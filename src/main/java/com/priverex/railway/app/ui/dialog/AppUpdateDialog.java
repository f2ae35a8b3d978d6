/*
 * Shows an app update prompt whose title, text and cancel button come from an AppUpdateBean. The
 * constructor only stores the bean. onCreate binds the views and then applies the bean, and
 * setAppUpdateBean can replace it later. The OK button opens the bean's download link in whatever
 * app handles it and then closes the dialog. A forced update hides Cancel and blocks closing by
 * back or an outside touch.
 */
package com.priverex.railway.app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.AppUpdateBean;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.ToastUtil;

import java.text.SimpleDateFormat;

/**
 * 升级提示
 */

public class AppUpdateDialog extends FreeDialog {
    @BindView(R.id.tv_title)
    TextView mTextTitle;
    @BindView(R.id.tv_content)
    TextView mTextContent;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;

    private Context mContext;
    private AppUpdateBean mAppUpdateBean;

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static String TAG = AppUpdateDialog.class.getSimpleName();


    public AppUpdateDialog(Context context, final AppUpdateBean bean) {
        super(context, R.layout.dialog_app_update);
        mContext = context;
        mAppUpdateBean = bean;
    }

    /**
     * 设置提示内容
     *
     * @param mAppUpdateBean
     */
    public void setAppUpdateBean(AppUpdateBean mAppUpdateBean) {
        // The bean is stored even when empty, so a later OK press then shows the error toast
        // instead of opening a link.
        this.mAppUpdateBean = mAppUpdateBean;
        if (!EmptyUtil.isEmpty(mAppUpdateBean)) {
            // String.format fills the placeholder of dialog_update_title with the APK name.
            setTextTitle(String.format(mContext.getString(R.string.dialog_update_title), mAppUpdateBean.getApkName()));
            setContentText(mAppUpdateBean.getApkContent());
            if (mAppUpdateBean.getApkYesOrNo()) {
                // 强制更新
                mBtnCancel.setVisibility(View.GONE);
                unCancel();
            } else {
                mBtnCancel.setVisibility(View.VISIBLE);
                canCancel();
            }
        }
    }

    public void setTextTitle(String title) {
        // The view is null until ButterKnife.bind runs in onCreate, so calls made earlier change
        // nothing.
        if (!EmptyUtil.isEmpty(mTextTitle)) {
            mTextTitle.setText(title);
        }
    }

    public void setContentText(String content) {
        if (!EmptyUtil.isEmpty(mTextContent)) {
            mTextContent.setText(content);
        }
    }

    private void initView() {
        mTextTitle = findViewByID(R.id.tv_title);
        mTextContent = findViewByID(R.id.tv_content);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onBindClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // Both the bean and its link must be non-empty, or nothing is launched.
                if (!EmptyUtil.isEmpty(mAppUpdateBean) && !EmptyUtil.isEmpty(mAppUpdateBean.getApkDownloadLink())) {
                    Uri uri = Uri.parse(mAppUpdateBean.getApkDownloadLink());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                } else {
                    ToastUtil.showShort("更新地址错误！");
                }
                // Runs in both branches, so the dialog closes after OK even for a forced update.
                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, which sets the content view, because the views are looked up
        // in the window's decor view.
        ButterKnife.bind(this);
        // Applies the bean given to the constructor now that the views exist.
        setAppUpdateBean(mAppUpdateBean);
        initView();
    }
}
