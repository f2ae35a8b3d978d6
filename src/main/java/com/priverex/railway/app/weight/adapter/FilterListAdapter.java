/*
 * Shows a single-choice list of strings, marking with a check icon and highlight colour each row
 * whose text equals the current value. The current value is set from outside with setCurrentValue
 * or by tapping a row. A tap updates the value, reports the position and text to the
 * OnCheckItemListener and redraws all rows. Rows are matched by text, so duplicate strings are
 * checked together.
 */
package com.priverex.railway.app.weight.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.R;

import java.util.ArrayList;
import java.util.List;

public class FilterListAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself rather than a copy; a null list becomes an empty one, giving
     * zero rows.
     */
    private List<String> mData;
    private Context mContext;
    /**
     * Compared with equals on every bind, so it must never be null.
     */
    private String mCurrentValue = "";
    private OnCheckItemListener onCheckItemListener;

    public FilterListAdapter(Context context, List<String> data) {
        this.mContext = context;
        if (data == null) {
            mData = new ArrayList<>();
        } else {
            mData = data;
        }
    }

    public void setOnCheckItemListener(OnCheckItemListener onCheckItemListener) {
        this.onCheckItemListener = onCheckItemListener;
    }

    public void setCurrentValue(String value) {
        mCurrentValue = value;
        // Redraws every row because both the previously checked row and the new one may change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_list_filter, viewGroup, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SimpleViewHolder) {
            SimpleViewHolder simpleViewHolder = (SimpleViewHolder) viewHolder;
            final String item = mData.get(position);
            simpleViewHolder.mTvContent.setText(item);
            if (mCurrentValue.equals(item)) {
                simpleViewHolder.mIvCheck.setVisibility(View.VISIBLE);
                simpleViewHolder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.filter_list_check));
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so a row has the same layout
                // whether checked or not.
                simpleViewHolder.mIvCheck.setVisibility(View.INVISIBLE);
                simpleViewHolder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            simpleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps change nothing, not even the check mark.
                    if (onCheckItemListener != null) {
                        // Tapping the already checked row is ignored. The value changes before the
                        // callback, so the listener sees the new state; for example, with current
                        // "B", tapping row 0 "A" sets "A", calls onCheckItem(0, "A") and redraws.
                        if (!mCurrentValue.equals(item)) {
                            mCurrentValue = item;
                            onCheckItemListener.onCheckItem(position, item);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView mTvContent;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCheckItemListener {
        void onCheckItem(int position, String value);
    }
}
