/*
 * Gives every screen a shared lifecycle: onCreate locks portrait, tints the status bar, inflates
 * layoutId, binds views, registers with AppManager and finally calls initData. onDestroy reverses
 * the binding and the registration. onResume and onPause report page state to analytics. The
 * loading dialog is created in setWindowParams, so an override of it that skips super leaves
 * mLoadingDialog unset, and showLoading or hideLoading then throws. The title helpers look up
 * pageTitleLayout and titleName on every call and do nothing when the layout lacks them.
 */
package com.priverex.railway.app.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.annotation.ColorRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife
import butterknife.Unbinder

import com.priverex.railway.app.R
import com.priverex.railway.app.ui.dialog.LoadingDialog
import com.priverex.railway.app.util.EmptyUtil
import com.priverex.railway.app.util.LogUtil
import com.priverex.railway.app.util.ToastUtils
import com.priverex.railway.app.util.UIUtils
import com.umeng.analytics.MobclickAgent

/**
 * @Description Activity的基类
 */
abstract class BaseActivity : SimpleBaseActivity() {

    /**
     * Read during onCreate, before initData runs, so it must not depend on state that initData
     * sets.
     */
    abstract val layoutId: Int

    /**
     * Runs last in onCreate, after views are bound and the loading dialog exists, so bound fields
     * and showLoading are usable here.
     */
    abstract fun initData()

    private lateinit var mUnBinder: Unbinder
    private lateinit var mPageTitleLayout: RelativeLayout
    private lateinit var mPageTitle: TextView

    private lateinit var mLoadingDialog: LoadingDialog

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//强制为竖屏
        // The tint is applied twice: white here before any content exists, then colorPrimary at
        // the end of setup, which sets the final colour.
        UIUtils.translucentBar(this, ContextCompat.getColor(this, R.color.white))
        setWindowParams()
        setContentView(LayoutInflater.from(this).inflate(layoutId, null))
        // Must follow setContentView so the views to bind already exist.
        mUnBinder = ButterKnife.bind(this)
        AppManager.getAppManager().addActivity(this)
        setStatueBarColor(R.color.colorPrimary)

        this.initData()
    }

    /**
     * Runs before setContentView. Overrides must call super or the loading dialog is never
     * created.
     */
    open fun setWindowParams() {
        initLoadingDialog()
    }

    /**
     * 初始化Loading对话框
     */
    private fun initLoadingDialog() {
        mLoadingDialog = LoadingDialog(this)
    }

    /**
     * 显示对话框
     */
    open fun showLoading() {
        showLoading("正在加载...")
    }

    /**
     * 带描述的加载对话框
     *
     * @param title 描述文本
     */
    open fun showLoading(title: String) {
        // The same dialog instance is reused, so the title from the last call stays until it is
        // changed again.
        mLoadingDialog.setTitle(title)
        mLoadingDialog.show()
    }

    /**
     * 隐藏加载对话框
     */
    open fun hideLoading() {
        mLoadingDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    /**
     * 设置页面标题
     *
     * @param id 标题资源
     */
    fun setPageTitle(@StringRes id: Int) {
        val pageTitle = resources.getString(id)
        setPageTitle(pageTitle)
    }

    /**
     * 设置页面标题
     *
     * @param title 标题
     */
    fun setPageTitle(title: String) {
        // The safe casts with early return skip the call when either view is missing or of another
        // type. The lateinit fields are reassigned on every call, so they always refer to the
        // current layout.
        mPageTitleLayout = findViewById<View>(R.id.pageTitleLayout) as? RelativeLayout ?: return
        mPageTitle = findViewById<View>(R.id.titleName) as? TextView ?: return
        if (!EmptyUtil.isEmpty(mPageTitle)) {
            if (!EmptyUtil.isEmpty(mPageTitleLayout)) {
                mPageTitle.text = title
                mPageTitleLayout.visibility= View.VISIBLE
            }
        }
    }

    /**
     * 隐藏页面标题
     */
    fun hidePageTitle() {
        mPageTitleLayout = findViewById<View>(R.id.pageTitleLayout) as? RelativeLayout ?: return
        mPageTitle = findViewById<View>(R.id.titleName) as? TextView ?: return
        if (!EmptyUtil.isEmpty(mPageTitle)) {
            if (!EmptyUtil.isEmpty(mPageTitleLayout)) {
                mPageTitleLayout.visibility= View.GONE
            }
        }
    }

    /**
     * 显示页面标题
     */
    fun showPageTitle() {
        mPageTitleLayout = findViewById<View>(R.id.pageTitleLayout) as? RelativeLayout ?: return
        mPageTitle = findViewById<View>(R.id.titleName) as? TextView ?: return
        if (!EmptyUtil.isEmpty(mPageTitle)) {
            if (!EmptyUtil.isEmpty(mPageTitleLayout)) {
                mPageTitleLayout.visibility= View.VISIBLE
            }
        }
    }

    /**
     * 判断页面标题是否显示
     */
    fun isShowPageTitle(): Boolean {
        mPageTitleLayout = findViewById<View>(R.id.pageTitleLayout) as? RelativeLayout ?: return false
        mPageTitle = findViewById<View>(R.id.titleName) as? TextView ?: return false
        if (!EmptyUtil.isEmpty(mPageTitle)) {
            if (!EmptyUtil.isEmpty(mPageTitleLayout)) {
                // isShown is true only if the layout and all its ancestors are visible and
                // attached to a window. It can therefore be false right after showPageTitle,
                // before the activity is on screen.
                return mPageTitleLayout.isShown
            }
        }
        return false
    }

    /**
     * 设置状态栏颜色
     *
     * @param color 颜色资源
     */
    fun setStatueBarColor(@ColorRes color: Int) {
        // Lets a subclass replace the colorPrimary tint that onCreate applies.
        UIUtils.translucentBar(this, ContextCompat.getColor(this, color))
    }

    /**
     * Toast提示
     *
     * @param msg 提示的内容
     */
    fun showToast(msg: String) {
        // Empty messages are dropped without showing a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bound view references after the activity is destroyed.
        mUnBinder.unbind()
        // Removes the activity from AppManager so it no longer tracks a finished activity.
        AppManager.getAppManager().removeActivity(this)
    }

    /**
     * 返回
     */
    fun pageBack(view: View) {
        // The public signature taking a View makes this usable as an android:onClick handler in
        // layouts. It logs the clicked view and then finishes the activity.
        LogUtil.e("te", view.toString())
        finish()
    }
}
