/*
 * Shows notification rows built from NotifyBean. Each row shows the first type as its title, the
 * content joined to the second type with '->', and the formatted creation time. The title colour
 * follows the status field, and a tap hands the row position to an optional listener set by the
 * host.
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
import com.priverex.railway.app.bean.NotifyBean;
import com.priverex.railway.app.ui.listener.ItemViewOnClickListener;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

/**
 * 消息通知列表
 */
public class NotifyListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<NotifyBean> mList;
    private ItemViewOnClickListener mListener;

    public NotifyListAdapter(Context context, List<NotifyBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemViewOnClickListener(ItemViewOnClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_notify_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof SimpleViewHolder) {
            SimpleViewHolder item = (SimpleViewHolder) viewHolder;
            NotifyBean bean = mList.get(position);
            item.mTitleText.setText(bean.getNOTICETYPE1());
            // Content X and second type Y show as X->Y, and a null part shows as null.
            item.mContentText.setText(bean.getNOTICECONTEXT() + "->" + bean.getNOTICETYPE2());
            // 未读消息标题标红
            item.mTitleText.setTextColor(mContext.getColor(bean.getSTATUS() == 0F ? R.color.colorRed : R.color.colorGrey));
            // The creation time uses AppUtil.switchDateTime, not the switchTime the daily lists
            // use.
            item.mDateText.setText(AppUtil.switchDateTime(bean.getCREATEDATE()));
            // The tap passes the position captured at this bind, and mListener is read at tap
            // time, so a listener set later still applies.
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickItem(position);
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

        @BindView(R.id.tv_title)
        TextView mTitleText;
        @BindView(R.id.tv_date)
        TextView mDateText;
        @BindView(R.id.tv_content)
        TextView mContentText;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
