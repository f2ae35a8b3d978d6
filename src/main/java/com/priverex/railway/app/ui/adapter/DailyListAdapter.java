/*
 * Shows the list of daily reports, one row per DailyListItemBean with its section and formatted
 * date. Row taps and delete taps go out through two optional listeners set by the host, and a tap
 * does nothing while its listener is unset. The adapter keeps the caller's list and never changes
 * it, so after a delete the caller must remove the item and notify the adapter.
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
import com.priverex.railway.app.bean.DailyListItemBean;
import com.priverex.railway.app.ui.listener.ItemViewOnClickListener;
import com.priverex.railway.app.ui.listener.OnSwipeItemClickListener;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

/**
 * 施工日报列表，点击查看详情，可删除
 */
public class DailyListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<DailyListItemBean> mList;
    private ItemViewOnClickListener mItemListener;
    private OnSwipeItemClickListener mSwipeListener;

    public DailyListAdapter(Context context, List<DailyListItemBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemViewOnClickListener(ItemViewOnClickListener listener) {
        this.mItemListener = listener;
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        this.mSwipeListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daily_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof SimpleViewHolder) {
            SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
            final DailyListItemBean bean = mList.get(position);
            holder.mSectionText.setText(bean.getBD());
            // The date goes through AppUtil.switchTime, the same call DailyDetailAdapter uses for
            // its header date.
            holder.mDateText.setText(AppUtil.switchTime(bean.getTBSJ()));
            // Both listeners capture the position and bean of this bind and are replaced whenever
            // the row is rebound; the listener fields are read at tap time, so a listener set
            // after binding still receives taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onClickItem(position);
                    }
                }
            });
            holder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSwipeListener != null) {
                        mSwipeListener.onDelete(position, bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when EmptyUtil.isEmpty judges the list empty, so size() is read only
        // otherwise.
        return !EmptyUtil.isEmpty(mList) ? mList.size() : 0;
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_section)
        TextView mSectionText;
        @BindView(R.id.tv_date)
        TextView mDateText;
        @BindView(R.id.btn_delete)
        TextView mDeleteBtn;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
