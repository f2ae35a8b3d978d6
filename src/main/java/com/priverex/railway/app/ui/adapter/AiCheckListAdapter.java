/*
 * Shows AI check task beans in a RecyclerView, using one row layout for every position and binding
 * each row's title, frequency, program count and start-time text through a ButterKnife holder. A
 * row tap opens the record screen for that task's name. getItemCount caps the list at one row when
 * mIsSimple is true.
 */
package com.priverex.railway.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.AiCheckTodayBean;
import com.priverex.railway.app.ui.activity.AiCheckRecordActivity;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

/**
 * AI巡检适配器
 */
public class AiCheckListAdapter extends RecyclerView.Adapter {

    private List<AiCheckTodayBean.ListBean> mList;

    private Context mContext;

    private boolean mIsSimple;

    public AiCheckListAdapter(Context context, List<AiCheckTodayBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every position gets the same layout, so the view type argument is not used.
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ai_check_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SimpleViewHolder) {
            SimpleViewHolder item = (SimpleViewHolder) viewHolder;
            // The title joins task name, bid and work area, with two spaces between each.
            final AiCheckTodayBean.ListBean bean = mList.get(i);
            // 标题
            item.mTitleText.setText(bean.getTaskName() + "  " + bean.getBid() + "  " + bean.getWorkArea());
            // 位置
            item.mLocationText.setText(bean.getFrequency());
            // 巡检次数
            item.mStatusText.setText("巡检" + bean.getProgram() + "次");
            // setTaskStartTime below sets this text again and also picks its color.
            item.mDateText.setText(bean.getTaskStartTime());
            // 日期
            setTaskStartTime(bean.getTaskStartTime(), item.mDateText);
            // item监听
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AiCheckRecordActivity.open(mContext, bean.getTaskName());
                }
            });
        }
    }

    /**
     * 设置日期
     */
    private void setTaskStartTime(String status, TextView textView) {
        // Colors by comparing the text with two status words: green for the completed label, red
        // for the in-progress label, and grey for anything else, null included, since equals is
        // called on the constants.
        if ("已完成".equals(status)) {
            textView.setTextColor(mContext.getColor(R.color.colorGreen));
        } else if ("进行中".equals(status)) {
            textView.setTextColor(mContext.getColor(R.color.colorRed));
        } else {
            textView.setTextColor(mContext.getColor(R.color.colorGrey));
        }
        textView.setText(status);
    }

    /**
     * 设置地点
     */
    private void setLocation(TextView textView, String location) {
        // arr stays null unless the text is non-empty and contains a comma, and only an exact pair
        // is used: "116.4,39.9" gives lng 116.4 and lat 39.9, while "1,2,3", or "1," (split drops
        // the trailing empty part), leaves the view unchanged.
        String[] arr = null;
        if (!EmptyUtil.isEmpty(location) && location.contains(",")) {
            arr = location.split(",");
        }
        if (arr != null && arr.length == 2) {
            setLocation(textView, arr[0], arr[1]);
        }
    }

    /**
     * 设置地点
     *
     * @param lng 经度
     * @param lat 纬度
     */
    private void setLocation(TextView textView, String lng, String lat) {
        // If either coordinate is empty, the no-location message is shown instead of a longitude
        // and latitude line.
        if (EmptyUtil.isEmpty(lng) || EmptyUtil.isEmpty(lat)) {
            textView.setText("暂无位置");
        } else {
            textView.setText("经度：" + lng + " " + "纬度：" + lat);
        }
    }

    public void setStatus(TextView textView, String status) {
        // Codes 1 and 3 both show green and code 2 shows red; any other code leaves text and color
        // as they were, and status must be non-null because equals is called on it.
        if (status.equals("1")) {
            textView.setText("正常");
            textView.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
        } else if (status.equals("2")) {
            textView.setText("异常");
            textView.setTextColor(mContext.getResources().getColor(R.color.colorRed));
        } else if (status.equals("3")) {
            textView.setText("已处理");
            textView.setTextColor(mContext.getResources().getColor(R.color.colorGreen));
        }
    }


    @Override
    public int getItemCount() {
        // In simple mode at most one row shows: 3 items give 1, 1 item gives 1, and an empty or
        // null list gives 0. Otherwise every item is counted.
        if (mIsSimple) {
            if (!EmptyUtil.isEmpty(mList)) {
                if (mList.size() >= 2) {
                    return 1;
                } else {
                    return mList.size();
                }
            }
            return 0;
        } else {
            return !EmptyUtil.isEmpty(mList) ? mList.size() : 0;
        }
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTitleText;
        @BindView(R.id.tv_location)
        TextView mLocationText;
        @BindView(R.id.tv_status)
        TextView mStatusText;
        @BindView(R.id.tv_date)
        TextView mDateText;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through this holder's generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
