/*
 * Shows ProgressItemBean entries as rows with a combined project name and an overdue status label,
 * and reports taps to an optional OnItemClicklistener. setData replaces the rows in the list
 * object the adapter already holds and refreshes the whole view. onBindViewHolder builds the name
 * from getPNAME and getNAME and picks the label text and color from getSTATUS.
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
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

/**
 * 延期分项适配器
 */
public class DelayProjectListAdapter extends RecyclerView.Adapter{
    /**
     * The same list object that was given to the constructor; setData clears and refills it, so
     * the caller's list changes too.
     */
    private List<ProgressItemBean> mList;
    private Context mContext;
    private OnItemClicklistener mListener;

    public DelayProjectListAdapter(Context context, List<ProgressItemBean> list){
        super();
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClicklistener listener){
        mListener = listener;
    }

    public void setData(List<ProgressItemBean> list){
        // An argument that EmptyUtil.isEmpty reports as empty leaves the current rows untouched
        // and skips the refresh.
        if (!EmptyUtil.isEmpty(list)){
            mList.clear();
            mList.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_delay_project_list, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ItemViewHolder){
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            final ProgressItemBean itemBean = mList.get(position);
            String projectName;
            // When both parts are present the name is "P - N" for getPNAME P and getNAME N; with
            // only getPNAME, that value is shown alone; otherwise getNAME is used as is.
            if (!EmptyUtil.isEmpty(itemBean.getPNAME()) && !EmptyUtil.isEmpty(itemBean.getNAME())){
                projectName = itemBean.getPNAME() + " - " + itemBean.getNAME();
            } else if (!EmptyUtil.isEmpty(itemBean.getPNAME())){
                projectName = itemBean.getPNAME();
            } else {
                projectName = itemBean.getNAME();
            }
            holder.mNameText.setText(projectName);
            // Status 4 gets the "超期已完成" label in colorOrange2; every other status value gets
            // "超期未完成" in colorRed.
            if (itemBean.getSTATUS() == 4) {
                holder.mTextView.setText("超期已完成");
                holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange2));
            } else {
                holder.mTextView.setText("超期未完成");
                holder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so setOnItemClickListener may be called
                    // after rows are bound; with no listener, a tap does nothing.
                    if (mListener != null){
                        mListener.onItemClick(position, itemBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return EmptyUtil.isEmpty(mList) ? 0 : mList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView mNameText;
        @BindView(R.id.tv_item_text)
        TextView mTextView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
