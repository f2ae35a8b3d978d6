/*
 * Lists progress entries in a RecyclerView with their parent and own names, a status label, a
 * completion date and an action label. onBindViewHolder picks the label texts and colours from
 * STATUS. setData refills the caller's list in place and redraws. Taps go to an optional
 * OnItemClicklistener with the position and bean.
 */
package com.priverex.railway.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.ProgressItemBean;
import com.priverex.railway.app.common.listener.OnItemClicklistener;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

public class ProgressListDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Shared with the caller: setData clears and refills this same object.
     */
    private List<ProgressItemBean> mList;

    private OnItemClicklistener mListener;

    public void setOnItemClickListener(OnItemClicklistener listener) {
        mListener = listener;
    }

    public ProgressListDetailAdapter(Context context, List<ProgressItemBean> list) {
        mContext = context;
        mList = list;
    }

    public void setData(List<ProgressItemBean> list) {
        // A list EmptyUtil reports as empty is ignored rather than clearing the rows.
        if (!EmptyUtil.isEmpty(list)) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_progress_list_detail, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final ProgressItemBean item = mList.get(position);

            holder.mPNameText.setText(item.getPNAME());
            holder.mNameText.setText(item.getNAME());

            // STATUS 1 and 2 both hide the date and offer 填报 in blue. They differ only in the
            // status text and its colour: grey for 1, red for 2.
            if (item.getSTATUS() == 1) {
                holder.mStatusText.setText("未开工");
                // The date is hidden on every non-completed bind, because a reused holder may
                // still be showing a date from a completed item.
                holder.mDateText.setVisibility(View.GONE);

                holder.mStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.text_999));

                holder.mMoreText.setText("填报");
                holder.mMoreText.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue2));

            } else if (item.getSTATUS() == 2) {
                holder.mStatusText.setText("正在进行");
                holder.mDateText.setVisibility(View.GONE);

                holder.mStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));

                holder.mMoreText.setText("填报");
                holder.mMoreText.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlue2));

            } else if (item.getSTATUS() == 3) {
                holder.mStatusText.setText("已完工");
                // Only status 3 shows the date, formatted by AppUtil.switchTime from FULLDATE. It
                // also switches the action to 查看 in a lighter grey.
                holder.mDateText.setVisibility(View.VISIBLE);
                holder.mDateText.setText(AppUtil.switchTime(item.getFULLDATE()));

                holder.mStatusText.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));

                holder.mMoreText.setText("查看");
                holder.mMoreText.setTextColor(ContextCompat.getColor(mContext, R.color.text_AAA));

            } else {
                // Any other status, such as 0 or 4, clears the label and shows 查看. The status text
                // colour is not set here, so it keeps whatever colour the reused holder last had.
                holder.mStatusText.setText("");
                holder.mDateText.setVisibility(View.GONE);

                holder.mMoreText.setText("查看");
                holder.mMoreText.setTextColor(ContextCompat.getColor(mContext, R.color.text_AAA));
            }

            // A fresh listener is set on every bind, so a reused holder reports its current
            // position and bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return EmptyUtil.isEmpty(mList) ? 0 : mList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_content)
        View mContentView;

        @BindView(R.id.tv_name)
        TextView mNameText;
        @BindView(R.id.tv_pname)
        TextView mPNameText;
        @BindView(R.id.tv_status)
        TextView mStatusText;
        @BindView(R.id.tv_date)
        TextView mDateText;
        @BindView(R.id.tv_more)
        TextView mMoreText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
