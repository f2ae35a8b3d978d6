/*
 * Feeds a RecyclerView with AI inspection history rows from a list of ListBean. Each row is
 * inflated from item_ai_check_list into a SimpleViewHolder. onBindViewHolder fills it with the
 * title, coordinates or a no-location text, status and a formatted date, and makes a tap open the
 * detail screen. The list is held by reference, so changes to it show after the adapter is
 * notified.
 */
package com.priverex.railway.app.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.Constants;
import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.AiCheckHistoryBean;
import com.priverex.railway.app.ui.activity.AiCheckDetailActivity;
import com.priverex.railway.app.ui.activity.AiCheckRecordActivity;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

/**
 * AI巡检记录适配器
 */
public class AiCheckHistoryAdapter extends RecyclerView.Adapter {

    private List<AiCheckHistoryBean.ListBean> mList;

    /**
     * Used both for inflating rows and as the launcher passed to AiCheckDetailActivity.open.
     */
    private Activity mContext;

    public AiCheckHistoryAdapter(Activity context, List<AiCheckHistoryBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it; the RecyclerView adds it itself.
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ai_check_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only one holder type is created, so this check passes for every holder this adapter
        // makes.
        if (viewHolder instanceof SimpleViewHolder) {
            SimpleViewHolder item = (SimpleViewHolder) viewHolder;
            final AiCheckHistoryBean.ListBean bean = mList.get(i);
            // 标题
            item.mTitleText.setText(bean.getTaskName() + "  " + bean.getBid() + "  " + bean.getWorkArea());
            // 位置
            if (EmptyUtil.isEmpty(bean.getLongitude()) || EmptyUtil.isEmpty(bean.getDimension())) {
                item.mLocationText.setText("暂无位置");
            } else {
                item.mLocationText.setText("经度：" + bean.getLongitude() + " " + "纬度：" + bean.getDimension());
            }
            // 巡检状态
            Constants.AiCheckStatus.getStatusByCode(bean.getIsdimension(), bean.getInspectionRes(), item.mStatusText);
            // 日期
            item.mDateText.setText(AppUtil.switchDateTime(bean.getCreateTime()));
            // A new listener is set on every bind, so a recycled row opens the detail for its
            // current bean, captured as final above.
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AiCheckDetailActivity.open(mContext, bean.getId(), AiCheckRecordActivity.CODE_REQUEST_DETAIL);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever EmptyUtil deems the list empty, so onBindViewHolder is not
        // asked for positions in it.
        return !EmptyUtil.isEmpty(mList) ? mList.size() : 0;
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
            // Fills the four @BindView fields from this row's view through the matching
            // ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
