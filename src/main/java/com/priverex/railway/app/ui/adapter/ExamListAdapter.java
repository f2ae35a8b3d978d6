/*
 * Shows exam results in a RecyclerView, one row per ExamItemBean. Each row shows the score, exam
 * name, pass or fail state and time, and tapping a row opens the detail screen for that row's
 * item. setData replaces the contents of the list held by the adapter and chooses a simple mode,
 * which caps the displayed rows at one. getItemCount applies that cap, and onBindViewHolder fills
 * rows from the same list by position.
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
import com.priverex.railway.app.bean.ExamItemBean;
import com.priverex.railway.app.ui.activity.ExamDetailActivity;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

/**
 * 考试列表
 */

public class ExamListAdapter extends RecyclerView.Adapter {

    /**
     * This is the list object passed to the constructor, not a copy. setData clears and refills
     * it, so the caller's list changes too, and the constructor argument must be a mutable list.
     */
    private List<ExamItemBean> mList;     // 显示数据

    private Context mContext;
    /**
     * When true, at most the first item is shown. It is only changed by setData.
     */
    private boolean mIsSimple;

    public ExamListAdapter(Context mContext, List<ExamItemBean> list) {
        this.mContext = mContext;
        mList = list;
    }

    /**
     * Shortcut that always turns simple mode off.
     */
    public void setData(List<ExamItemBean> list) {
        setData(list, false);
    }

    public void setData(List<ExamItemBean> list, boolean simple) {
        mList.clear();
        mList.addAll(list);
        mIsSimple = simple;
        // Redraws every row, because both the contents and the item count may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every row inflates the same layout. Passing false leaves
        // attaching the row to the RecyclerView.
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exam_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleViewHolder) {
            SimpleViewHolder simpleHolder = (SimpleViewHolder) holder;
            final ExamItemBean item = mList.get(position);
            simpleHolder.mScoreText.setText(item.getEXAMINATIONSCORES());
            simpleHolder.mNameText.setText(item.getEXAMINATIONBATCH());
            // Only the value 1 counts as a pass. Any other value, including 0 or an unexpected
            // code, takes the red "不合格" (failed) branch.
            if (item.getISQUALIFIED() == 1) {
                simpleHolder.mScoreText.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen2));
                simpleHolder.mScoreHintText.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen2));
                simpleHolder.mExamOkText.setText("合格");
                simpleHolder.mExamOkText.setBackgroundResource(R.drawable.shape_view_frame_green);
            } else {
                simpleHolder.mScoreText.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed2));
                simpleHolder.mScoreHintText.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed2));
                simpleHolder.mExamOkText.setText("不合格");
                simpleHolder.mExamOkText.setBackgroundResource(R.drawable.shape_view_frame_red);
            }
            // Converts the raw exam date using the DateUtil.ALL_TIME pattern and puts a fixed
            // label in front of it.
            simpleHolder.mTimeText.setText("考试时间：" + AppUtil.switchTime(DateUtil.ALL_TIME, item.getEXAMINATIONDATE()));
            // The listener is replaced on every bind, and it captures the final item of this
            // position. A recycled row therefore opens the item it currently shows.
            simpleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ExamDetailActivity.open(mContext, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Simple mode: an empty or null list gives 0, one item gives 1, and five items still give
        // 1. Normal mode gives the list size, or 0 when the list is empty.
        return mIsSimple ? (EmptyUtil.isEmpty(mList) ? 0 : (mList.size() >= 2 ? 1 : mList.size())) :
                (EmptyUtil.isEmpty(mList) ? 0 : mList.size());
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_score)
        TextView mScoreText;
        @BindView(R.id.tv_score_hint)
        TextView mScoreHintText;
        @BindView(R.id.tv_name)
        TextView mNameText;
        @BindView(R.id.tv_exam_ok)
        TextView mExamOkText;
        @BindView(R.id.tv_time)
        TextView mTimeText;

        public SimpleViewHolder(@NonNull View view) {
            super(view);
            // Must run after super so that itemView exists. It fills all five fields, or throws if
            // the layout lacks one.
            ButterKnife.bind(this, view);
        }
    }

}
