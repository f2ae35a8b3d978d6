/*
 * Shows a list of DailyNewsBean records as a vertical timeline of message cards. The constructor
 * keeps the caller's list, and onCreateViewHolder inflates the same item layout for every row.
 * onBindViewHolder fills the title, date and content from the bean at that position and switches
 * the connector lines above and below each card. SimpleViewHolder gets its views through
 * ButterKnife when it is built.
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
import com.priverex.railway.app.bean.DailyNewsBean;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

/**
 * 日常-记录Adapter
 */
public class DailyInfoAdapter extends RecyclerView.Adapter{

    /**
     * The caller's list, read by position on every bind, so any change to it must be followed by a
     * notify call on this adapter.
     */
    private List<DailyNewsBean> mList;
    private Context mContext;

    public DailyInfoAdapter(Context context, List<DailyNewsBean> list){
        super();
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_today_message, viewGroup, false);
        return new SimpleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SimpleViewHolder){
            SimpleViewHolder viewHold = (SimpleViewHolder) viewHolder;
            DailyNewsBean newsBean = mList.get(position);
            // The top connector is hidden on the first row and the bottom one on the last, so the
            // line runs only between cards: with 3 rows, row 0 shows only the bottom line, row 1
            // shows both and row 2 shows only the top; with 1 row both stay hidden.
            if (position == 0){
                viewHold.mLineTop.setVisibility(View.INVISIBLE);
                viewHold.mLineBottom.setVisibility(mList.size() == 1 ? View.INVISIBLE : View.VISIBLE);
            } else if (position == mList.size() - 1){
                viewHold.mLineTop.setVisibility(View.VISIBLE);
                viewHold.mLineBottom.setVisibility(View.INVISIBLE);
            } else {
                viewHold.mLineTop.setVisibility(View.VISIBLE);
                viewHold.mLineBottom.setVisibility(View.VISIBLE);
            }
            viewHold.mTvTitle.setText(newsBean.getBD());
            // The raw getTBSJ value is reformatted by AppUtil.switchTime using the
            // DateUtil.ALL_TIME constant.
            viewHold.mTvDate.setText(AppUtil.switchTime(DateUtil.ALL_TIME, newsBean.getTBSJ()));
            viewHold.mTvContent.setText(newsBean.getBZ());
        }
    }

    @Override
    public int getItemCount() {
        return EmptyUtil.isEmpty(mList) ? 0 : mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_message_title)
        TextView mTvTitle;
        @BindView(R.id.tv_message_date)
        TextView mTvDate;
        @BindView(R.id.tv_message_content)
        TextView mTvContent;
        @BindView(R.id.line_top)
        View mLineTop;
        @BindView(R.id.line_bottom)
        View mLineBottom;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
