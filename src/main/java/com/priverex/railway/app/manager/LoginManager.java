/*
 * Process-wide login state. One lazily created instance loads the saved token and user info from
 * SharedPreferences when it is built and keeps them in memory, and each setter writes to both
 * places. The login, admin and section checks read only the in-memory copies. It also keeps the
 * latest longitude and latitude in memory only; LocationService writes these and other code reads
 * them. logout clears the token, the user info and the shared CommonData.
 */
package com.priverex.railway.app.manager;

import com.google.gson.Gson;
import com.priverex.railway.app.App;
import com.priverex.railway.app.Constants;
import com.priverex.railway.app.bean.LoginBean;
import com.priverex.railway.app.data.CommonData;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GsonUtil;
import com.priverex.railway.app.util.SharedUserUtils;

/**
 * 登录信息管理：token 与用户信息保存在 SharedPreferences，内存中保留一份
 */
public class LoginManager {

    //用户类型：管理员
    private static final String TYPE_ADMIN = "1";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LoginManager instance;

    private volatile String mToken;
    private volatile LoginBean mUserInfo;
    //最近一次定位的经纬度
    private volatile String mLng;
    private volatile String mLat;

    private LoginManager() {
        mToken = SharedUserUtils.getString(App.appContext, Constants.USER_TOKEN);
        String json = SharedUserUtils.getString(App.appContext, Constants.USER_INFO);
        if (!EmptyUtil.isEmpty(json)) {
            // User info is restored only when non-empty JSON was saved; otherwise it stays null
            // and isLogin returns false.
            mUserInfo = new Gson().fromJson(json, LoginBean.class);
        }
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public void setToken(String token) {
        mToken = token;
        SharedUserUtils.putString(App.appContext, Constants.USER_TOKEN, token);
    }

    public String getToken() {
        return mToken;
    }

    public void saveUserInfo(LoginBean bean) {
        mUserInfo = bean;
        // A null bean is stored as null rather than as JSON text.
        SharedUserUtils.putString(App.appContext, Constants.USER_INFO, bean == null ? null : GsonUtil.toJsonString(bean));
    }

    public LoginBean getUserInfo() {
        return mUserInfo;
    }

    public boolean isLogin() {
        // Both a non-empty token and user info are needed to count as logged in.
        return !EmptyUtil.isEmpty(mToken) && mUserInfo != null;
    }

    /**
     * @param page 需要登录的页面
     */
    public boolean isLogin(int page) {
        // The page argument is not used, so the result always matches isLogin().
        return isLogin();
    }

    public boolean isAdmin() {
        // Reading the volatile field once into a local keeps a concurrent logout from nulling it
        // between the null check and getTYPES.
        LoginBean bean = mUserInfo;
        return bean != null && TYPE_ADMIN.equals(bean.getTYPES());
    }

    /**
     * 用户所属标段，未登录时为空字符串
     */
    public String getSection() {
        LoginBean bean = mUserInfo;
        // Example: no user info gives "", and a user whose BIDSECTION is null also gives "".
        return bean == null || bean.getBIDSECTION() == null ? "" : bean.getBIDSECTION();
    }

    public void setLng(String lng) {
        mLng = lng;
    }

    public void setLat(String lat) {
        mLat = lat;
    }

    public String getLng() {
        return mLng;
    }

    public String getLat() {
        return mLat;
    }

    public void logout() {
        // Both stored values are cleared before the shared data, so isLogin is already false while
        // CommonData is being cleared.
        setToken(null);
        saveUserInfo(null);
        CommonData.getInstance().clear();
    }
}
