/*
 * Serves as the base for the app's dialogs. It inflates the layout passed to the constructor, then
 * sizes, places and animates the dialog window from that layout's own root attributes. Subclasses
 * call super.onCreate first and then find their views. They use unCancel or canCancel to control
 * whether back and outside touches close the dialog.
 */
package com.priverex.railway.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.priverex.railway.app.R;
import com.priverex.railway.app.util.GravityUtil;

/**
 * 对话框基类
 */

public class FreeDialog extends Dialog {

    private final int mLayoutId;
    private boolean mIsBottomShow;

    public FreeDialog(Context context, int layoutId) {
        super(context, R.style.FreeDialog);
        mLayoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        //布局加载器
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against a FrameLayout without attaching keeps the root's layout_width,
        // layout_height and layout_gravity, which come back as FrameLayout.LayoutParams.
        FrameLayout root = new FrameLayout(context);
        View view = inflater.inflate(mLayoutId, root, false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        setContentView(view);
        //拿到Dialog的Window,修改Window的属性
        Window window = getWindow();
        //获取Window的LayoutParams
        WindowManager.LayoutParams windowParams = window.getAttributes();
        //一旦设置了LayoutParams,就一定要显示的设置Window的大小
        windowParams.width = layoutParams.width;
        // Values pass through as they are, so match_parent in the layout gives -1 and the window
        // fills that dimension.
        windowParams.height = layoutParams.height;
        int gravity = layoutParams.gravity;
        // A root without layout_gravity is shown at the bottom of the screen.
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            gravity = Gravity.BOTTOM;
        }
        windowParams.gravity = gravity;
        // The enter and exit animation style depends on whether GravityUtil finds vertical
        // centering in the final gravity.
        if (GravityUtil.hasCenterVerticalGravity(gravity)) {
            windowParams.windowAnimations = R.style.FreeDialogAnimationFromDownParent50;
        } else {
            windowParams.windowAnimations = R.style.FreeDialogAnimationFromDownSelf100;
        }

        window.setAttributes(windowParams);
    }

    /**
     * findViewById 方法
     *
     * @param id id值
     * @param <T>
     * @return
     */
    public <T extends View> T findViewByID(int id) {
        return findViewById(id);
    }


    public static <T extends View> T findViewByID(View view, int id) {
        return view.findViewById(id);
    }

    public void unCancel() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void canCancel() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
