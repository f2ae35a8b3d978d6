/*
 * Lists progress items in a RecyclerView, one row per ProgressItemBean, showing its name and three
 * counts with fixed suffixes. The list object comes from the caller, and setData refills that same
 * object in place, then redraws all rows. Row taps pass the position and bean to the listener set
 * through setOnItemClickListener, when there is one.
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
import com.priverex.railway.app.bean.ProgressItemBean;
import com.priverex.railway.app.common.listener.OnItemClicklistener;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

public class ProgressListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy, so setData also changes the list the caller
     * holds.
     */
    private List<ProgressItemBean> mList;

    private OnItemClicklistener mListener;

    public void setOnItemClickListener(OnItemClicklistener listener) {
        mListener = listener;
    }

    public ProgressListAdapter(Context context, List<ProgressItemBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * A list that EmptyUtil reports as empty leaves the current rows unchanged, so this method
     * never reduces the adapter to zero rows.
     */
    public void setData(List<ProgressItemBean> list) {
        if (!EmptyUtil.isEmpty(list)) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_progress_list, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final ProgressItemBean item = mList.get(position);

            holder.mNameText.setText(item.getNAME());
            // Each count is shown with its unit appended, so a ZHUANGSHU of 12 shows as 12桩.
            holder.mText1View.setText(item.getZHUANGSHU() + "桩");
            holder.mText2View.setText(item.getCHENGTAI() + "承台");
            holder.mText3View.setText(item.getDUNTAI() + "墩台");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing. The position passed is the one
                    // this row was bound at.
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
        @BindView(R.id.tv_item_text1)
        TextView mText1View;
        @BindView(R.id.tv_item_text2)
        TextView mText2View;
        @BindView(R.id.tv_item_text3)
        TextView mText3View;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
