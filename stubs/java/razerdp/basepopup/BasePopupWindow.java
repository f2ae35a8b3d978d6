// 代替 BasePopup 2.x 的 razerdp.basepopup.BasePopupWindow，建在 android.widget.PopupWindow 上：
// 构造时同步调用 onCreateContentView() 并先测量内容（子类按 getMeasuredHeight() 做动画）；
// 返回键、点外部关闭走 PopupWindow.dismiss()，即子类重写的 dismiss()。没有背景蒙层，关闭时不播放退出动画。
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    private final Context mContext;
    // 无锚点显示时的位置：布局根节点的 layout_gravity，没有则居中
    private final int mGravity;
    private Animation mShowAnimation;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        View content = onCreateContentView();
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        mGravity = lp instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) lp).gravity != -1
                ? ((FrameLayout.LayoutParams) lp).gravity : Gravity.CENTER;
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        content.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        // 带一个父布局来解析，保留根节点的 layout_* 属性
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        // 没有背景蒙层，无需对齐
        return this;
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
        return this;
    }

    public BasePopupWindow setDismissAnimation(Animation dismissAnimation) {
        // 关闭时直接消失
        return this;
    }

    public void showPopupWindow() {
        Context context = mContext;
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        showAtLocation(((Activity) context).getWindow().getDecorView(), mGravity, 0, 0);
        startShowAnimation();
    }

    public void showPopupWindow(View anchorView) {
        showAsDropDown(anchorView);
        startShowAnimation();
    }

    private void startShowAnimation() {
        if (mShowAnimation != null) {
            getContentView().startAnimation(mShowAnimation);
        }
    }
}
