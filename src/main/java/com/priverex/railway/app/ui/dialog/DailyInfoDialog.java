/*
 * Displays one DailyInfoBean as a message title and a formatted time. The OK button closes it, and
 * because it is cancelable, back or an outside touch does too. The views are filled in onCreate,
 * so the bean passed to the constructor is the one shown.
 */
package com.priverex.railway.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.DailyInfoBean;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;

public class DailyInfoDialog extends FreeDialog {

    private DailyInfoBean mBean;

    private TextView mTitleText, mDateText;

    public DailyInfoDialog(Context context, DailyInfoBean dailyInfoBean) {
        super(context, R.layout.dialog_daily_info);
        mBean = dailyInfoBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        mTitleText = findViewByID(R.id.tv_message_title);
        mDateText = findViewByID(R.id.tv_message_date);
        // Needs a non-null bean, since its getters are called directly.
        mTitleText.setText(mBean.getNARRATE());
        mDateText.setText(AppUtil.switchTime(DateUtil.ALL_TIME, mBean.getTIMES()));
        canCancel();
    }


    @OnClick(R.id.btn_ok)
    public void onBindClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.btn_ok:
                // cancel() also runs any cancel listener before the dialog closes, unlike
                // dismiss().
                cancel();
                break;
        }
    }
}
