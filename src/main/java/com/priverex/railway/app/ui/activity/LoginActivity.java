/*
 * Signs a user in from two text fields and opens the home screen on success. login checks both
 * trimmed fields and hands a key-value map to LoginViewModel. The answer comes back through the
 * LiveData observer set up in initData. The first entry of a non-empty list goes to dealResult,
 * which stores the token and user info, opens HomeActivity on tab 0 and closes this screen. The
 * btn_private button opens a web-view dialog.
 */
package com.priverex.railway.app.ui.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.base.BaseActivity;
import com.priverex.railway.app.bean.LoginBean;
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.net.api.ApiConstants;
import com.priverex.railway.app.ui.dialog.WebViewDialog;
import com.priverex.railway.app.ui.viewmodel.LoginViewModel;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;
import com.priverex.railway.app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    private final String TAG = getClass().getSimpleName();
    private LoginViewModel mModel;
    private WebViewDialog mWebViewDialog;
    @BindView(R.id.et_user_name) EditText mUserNameEdit;
    @BindView(R.id.et_password) EditText mPasswordEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        initView();
        initViewModel();
    }

    private void initView() {
        setStatueBarColor(R.color.colorPrimary);
    }

    private void initViewModel() {
        mModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        mModel.getLoginLiveData().observe(this, new Observer<List<LoginBean>>() {
            @Override
            public void onChanged(@Nullable List<LoginBean> result) {
                // Null or empty lists are ignored, so the screen stays as it is; an exception
                // while handling the first entry is printed and dropped.
                if (result == null || result.size() <= 0) return;
                try {
                    LogUtil.d(TAG, "Login success");
                    LoginBean bean = result.get(0);
                    if (bean != null) {
                        dealResult(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.btn_private})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_private:
                showPrivateDialog();
                break;
            default:
                break;
        }
    }

    private void showPrivateDialog() {
        // The dialog is built once and reused for later taps.
        if (mWebViewDialog == null) {
            mWebViewDialog = new WebViewDialog(this, ApiConstants.APP_PRIVATE);
        }
        mWebViewDialog.show();
    }

    private void login() {
        String userName = mUserNameEdit.getText().toString().trim();
        String password = mPasswordEdit.getText().toString().trim();
        // The checks run on trimmed text, so input made only of spaces counts as empty. The user
        // name is checked first, so only one toast appears.
        if (EmptyUtil.isEmpty(userName)) {
            ToastUtil.showShort(R.string.login_user_name_empty);
            return;
        }

        if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showShort(R.string.login_password_empty);
            return;
        }

        // The trimmed values are sent under the keys USERCODE and PASSWORD.
        Map<String, String> map = new HashMap<>();
        map.put("USERCODE", userName);
        map.put("PASSWORD", password);
        mModel.login(map);
    }

    private void dealResult(LoginBean bean) {
        ToastUtil.showShort(R.string.login_success);
        // USERID is stored as the token before the user info is saved and before HomeActivity
        // opens, so the home screen's login checks already pass.
        LoginManager.getInstance().setToken(bean.getUSERID());
        LoginManager.getInstance().saveUserInfo(bean);
        //登录成功跳去到首页
        HomeActivity.open(this, 0);
        // finish removes the login screen, so pressing back on the home screen does not return
        // here.
        finish();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets callers that are not activities start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
