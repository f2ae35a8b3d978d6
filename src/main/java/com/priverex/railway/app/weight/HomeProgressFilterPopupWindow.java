/*
 * Shows a date-range filter popup with five mutually exclusive checkboxes. The first four report a
 * fixed range to an OnFilterListener and close the popup: today as the end date, today as the
 * start date, the current week, or the current month. The fifth box reveals a custom area whose
 * start and end rows open DateSelectDialog. The constructor stores the preselected checkbox id and
 * custom dates, then initView checks the matching box before it attaches any listener. Every check
 * change passes through clearStatus, which unchecks the other boxes and dismisses the popup unless
 * the custom box was chosen.
 */
package com.priverex.railway.app.weight;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.ui.dialog.DateSelectDialog;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HomeProgressFilterPopupWindow extends BasePopupWindow {

    private final String TAG = getClass().getSimpleName();
    private View view;
    private int height;
    private Context mContext;
    /**
     * View id of the checkbox to preselect; View.NO_ID selects the first box instead.
     */
    private int mCheckBoxId;
    /**
     * Custom range dates, cleared in initView unless the custom box was preselected and set again
     * by each dialog pick; both must be non-empty before a custom range is confirmed.
     */
    private String mStartDateStr;
    private String mEndDateStr;
    @BindView(R.id.cb_date1)
    CheckBox mCheckBox1;
    @BindView(R.id.cb_date2)
    CheckBox mCheckBox2;
    @BindView(R.id.cb_date3)
    CheckBox mCheckBox3;
    @BindView(R.id.cb_date4)
    CheckBox mCheckBox4;
    @BindView(R.id.cb_date5)
    CheckBox mCheckBox5;
    @BindView(R.id.ll_custom_date)
    View mCustomDateView;
    @BindView(R.id.ll_start_date)
    View mStartDateView;
    @BindView(R.id.ll_end_date)
    View mEndDateView;
    @BindView(R.id.tv_start_date)
    TextView mStartDateText;
    @BindView(R.id.tv_end_date)
    TextView mEndDateText;
    /**
     * The five boxes in layout order; clearStatus and initCheckBox treat index 0 as the default
     * and index 4 as the custom option.
     */
    private List<CheckBox> mCheckBoxList;
    private OnFilterListener mOnFilterListener;

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.layout_popup_progress_filter);
        ButterKnife.bind(this, view);
        LogUtil.d(TAG, "onCreate");
        return view;
    }

    /**
     * initView reads the bound views, so the content view must already be created and bound when
     * it runs; id should be one of the five checkbox ids or View.NO_ID.
     */
    public HomeProgressFilterPopupWindow(Context context, int id, String startDate, String endDate) {
        super(context);
        mContext = context;
        mCheckBoxId = id;
        mStartDateStr = startDate;
        mEndDateStr = endDate;
        initView();
    }

    private void initView() {
        LogUtil.d(TAG, "initView");
        mCheckBoxList = new ArrayList<>();
        mCheckBoxList.add(mCheckBox1);
        mCheckBoxList.add(mCheckBox2);
        mCheckBoxList.add(mCheckBox3);
        mCheckBoxList.add(mCheckBox4);
        mCheckBoxList.add(mCheckBox5);
        // 根据id，初始化checkbox
        initCheckBox(mCheckBoxId);
        setAlignBackground(true);

        // checkbox1事件初始化
        mCheckBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // clearStatus runs first, so the popup is already dismissed when the listener
                // hears of the choice; an uncheck (b false) sends nothing.
                clearStatus(mCheckBox1);
                if (mOnFilterListener != null && b) {
                    // Sends an empty begin date and today's date as the end; the second box sends
                    // the same pair reversed.
                    mOnFilterListener.onConfirm("", DateUtil.getNowDate(DateUtil.ONLY_DAY));
                    mOnFilterListener.onCallback(mCheckBox1.getText().toString(), mCheckBox1.getId());
                }
            }
        });
        // checkbox2事件初始化
        mCheckBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                clearStatus(mCheckBox2);
                if (mOnFilterListener != null && b) {
                    mOnFilterListener.onConfirm(DateUtil.getNowDate(DateUtil.ONLY_DAY), "");
                    mOnFilterListener.onCallback(mCheckBox2.getText().toString(), mCheckBox2.getId());
                }
            }
        });
        // checkbox3事件初始化
        mCheckBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                clearStatus(mCheckBox3);
                if (mOnFilterListener != null && b) {
                    // Week bounds as computed by DateUtil; the fourth box sends month bounds the
                    // same way.
                    mOnFilterListener.onConfirm(DateUtil.getFirstDayOfWeek(), DateUtil.getLastDayOfWeek());
                    mOnFilterListener.onCallback(mCheckBox3.getText().toString(), mCheckBox3.getId());
                }
            }
        });
        // checkbox4事件初始化
        mCheckBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                clearStatus(mCheckBox4);
                if (mOnFilterListener != null && b) {
                    mOnFilterListener.onConfirm(DateUtil.getFirstDayDateOfMonth(), DateUtil.getLastDayDateOfMonth());
                    mOnFilterListener.onCallback(mCheckBox4.getText().toString(), mCheckBox4.getId());

                }
            }
        });
        // checkbox5事件初始化
        mCheckBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                clearStatus(mCheckBox5);
                // Only toggles the custom area, and the range is confirmed later from
                // showDateDialog; unchecking this box, including when clearStatus checks another
                // box, hides the area again.
                mCustomDateView.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        // Custom dates are shown only when the custom box is preselected; otherwise they are
        // cleared, so a new custom range needs both dates to be picked again.
        if (mCheckBoxId == R.id.cb_date5) {
            mStartDateText.setText(mStartDateStr);
            mEndDateText.setText(mEndDateStr);
        } else {
            mStartDateStr = "";
            mEndDateStr = "";
        }
    }

    /**
     * Each row opens the dialog seeded with the date currently shown in its own text view,
     * trimmed.
     */
    @OnClick({R.id.ll_start_date, R.id.ll_end_date})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ll_start_date:
                showDateDialog(R.id.ll_start_date, mStartDateText.getText().toString().trim());
                break;
            case R.id.ll_end_date:
                showDateDialog(R.id.ll_end_date, mEndDateText.getText().toString().trim());
                break;
        }
    }

    /**
     * resId decides which end of the range the picked date fills. After each pick, the range is
     * confirmed and the popup closed only when both dates are non-empty; e.g. picking a start date
     * while the end is still empty just updates the start label.
     */
    private void showDateDialog(int resId, String beforeDate) {
        new DateSelectDialog(mContext, new DateSelectDialog.OnDateSelectChangeListener() {
            @Override
            public void onDataChange(String date) {
                switch (resId) {
                    case R.id.ll_start_date:
                        mStartDateStr = date;
                        mStartDateText.setText(date);
                        break;
                    case R.id.ll_end_date:
                        mEndDateStr = date;
                        mEndDateText.setText(date);
                        break;
                }
                if (mOnFilterListener != null && !EmptyUtil.isEmpty(mStartDateStr) && !EmptyUtil.isEmpty(mEndDateStr)) {
                    mOnFilterListener.onConfirm(mStartDateStr, mEndDateStr);
                    mOnFilterListener.onCallback(mCheckBox5.getText().toString(), mCheckBox5.getId());
                    dismiss();
                }
            }
        }, beforeDate).show();
    }

    /**
     * 重置checkbox的状态
     *
     * @param mCheckBox checkbox 1-5
     */
    private void clearStatus(CheckBox mCheckBox) {
        // Acts only when the box became checked, so the false callbacks caused by unchecking the
        // others return at once. Boxes are matched by label text rather than id, and re-checking
        // an already checked box fires no new event.
        if (mCheckBox.isChecked()) {
            for (CheckBox cb : mCheckBoxList) {
                if (cb.getText().toString().equals(mCheckBox.getText().toString())) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
            }
            // 自定义选项不关闭窗口，其他选项直接关闭
            if (!mCheckBoxList.get(4).getText().toString().equals(mCheckBox.getText().toString())) {
                dismiss();
            }
        }
    }

    // 初始化获取到的id的状态
    private void initCheckBox(int id) {
        // Checks the first box whose view id matches; an id that matches none and is not
        // View.NO_ID leaves every box unchecked.
        for (CheckBox cb : mCheckBoxList) {
            if (cb.getId() == id) {
                cb.setChecked(true);
                break;
            }
        }
        // 如果没选中，则设置默认状态
        if (id == View.NO_ID) {
            mCheckBoxList.get(0).setChecked(true);
        }
        // 如果是自定义则显示自定义布局
        if (mCheckBoxList.get(4).isChecked()) {
            mCustomDateView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPopupWindow() {
        // The animation is rebuilt before each show so it uses the current measured height.
        setShowAnimation(getMyShowAnimation());
        super.showPopupWindow();
    }

    @Override
    public void showPopupWindow(View v) {
        setShowAnimation(getMyShowAnimation());
        super.showPopupWindow(v);
    }

    @Override
    public void dismiss() {
        setDismissAnimation(getMyDismissAnimation());
        super.dismiss();
    }

    public Animation getMyShowAnimation() {
        // Height is 0 if the content has not been measured yet, and then the slide covers no
        // distance. Example: a height of 480 starts the content 480 px above its place and moves
        // it down over 360 ms.
        height = view.getMeasuredHeight();  //获取view的高度，也就是弹出菜单的高度

        TranslateAnimation animation = new TranslateAnimation(0, 0, -height, 0);          //位移动画
        animation.setDuration(360);
        return animation;
    }

    public Animation getMyDismissAnimation() {
        height = view.getMeasuredHeight();

        // Reverse of the show slide: ends one full height above, e.g. 0 to -480 px.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -height);            //y轴向上位移
        animation.setDuration(360);
        return animation;
    }

    /**
     * Without a listener, the fixed choices still dismiss the popup but report nothing, and custom
     * picks never dismiss it.
     */
    public void setOnFilterListener(OnFilterListener listener) {
        mOnFilterListener = listener;
    }

    /**
     * onConfirm gets the begin and end date strings, one of which is empty for the first two
     * boxes. onCallback gets the chosen box's label and view id, which can be passed back as the
     * constructor id to reopen the popup with the same choice.
     */
    public interface OnFilterListener {
        void onConfirm(String bDate, String eDate);

        void onCallback(String name, int id);
    }
}
