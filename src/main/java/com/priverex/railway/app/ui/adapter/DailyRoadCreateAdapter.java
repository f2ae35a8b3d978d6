/*
 * Builds the data-entry list for DailyInputInfoBean rows and writes the user's edits straight back
 * into those beans. Every row uses one layout. onBindViewHolder shows a group header only where
 * getItemSubTitleName changes from the previous row, labels the value field with getXMMC4 and
 * getJLDW, and keeps the value EditText in step with getBRWC/setBRWC. Only the last row shows a
 * remark area, and its text is read from and saved to the first bean's BZ.
 */
package com.priverex.railway.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.DailyInputInfoBean;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.List;

/**
 * 日常-录入Adapter
 */
public class DailyRoadCreateAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The caller's list, changed in place by the watchers below; getItemCount reads its size
     * directly.
     */
    private List<DailyInputInfoBean> mList;

    public DailyRoadCreateAdapter(Context context, List<DailyInputInfoBean> list){
        super();
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 定义布局类型
     */
    public static class ItemType{
        public static final int TYPE_ITEM_MORE = 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one holder pool.
        return ItemType.TYPE_ITEM_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_daily_create1, viewGroup, false);
        return new SimpleTwoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder,final int position) {
        if (viewHolder instanceof SimpleTwoHolder){
            SimpleTwoHolder viewHold = (SimpleTwoHolder) viewHolder;
            DailyInputInfoBean currentBean = mList.get(position);
            DailyInputInfoBean preBean = null;
            if (position >= 1){
                preBean = mList.get(position - 1);
            }
            String titleFirst;
            // Row 0 has no predecessor and takes its own group name; a later row takes its name
            // only when it differs from the previous row's, so names A, A, B give headers on rows
            // 0 and 2. The previous name must be non-null because equals is called on it.
            if (EmptyUtil.isEmpty(preBean)){
                titleFirst = currentBean.getItemSubTitleName();
            } else {
                String preFirst = preBean.getItemSubTitleName();
                String currentFirst = currentBean.getItemSubTitleName();
                if (preFirst.equals(currentFirst)){
                    titleFirst = "";
                } else {
                    titleFirst = currentFirst;
                }
            }
            if (EmptyUtil.isEmpty(titleFirst)){
                viewHold.mTvTagTitle.setVisibility(View.GONE);
            } else {
                viewHold.mTvTagTitle.setVisibility(View.VISIBLE);
            }
            // The text is set even when the header is hidden, so a recycled holder never keeps
            // another row's title.
            viewHold.mTvTagTitle.setText(titleFirst + "详情");
            // 最后一条数据展示备注区域
            DailyInputInfoBean nextBean = null;
            if (position + 1 < mList.size()){
                nextBean = mList.get(position + 1);
            }
            // nextBean stays null only on the last row, which is the one that shows the remark
            // area.
            if (EmptyUtil.isEmpty(nextBean)){
                viewHold.mAreaMark.setVisibility(View.VISIBLE);
            } else {
                viewHold.mAreaMark.setVisibility(View.GONE);
            }
            if (EmptyUtil.isEmpty(nextBean)){
                // The old remark watcher is detached first, because setText notifies text
                // listeners and would send this text through that watcher.
                if (viewHold.mMarkWatcher != null){
                    viewHold.mEtMark.removeTextChangedListener(viewHold.mMarkWatcher);
                }
                // The remark belongs to the whole list and is kept in item 0's BZ whichever row
                // displays it; BZ must be non-null for the length call, and the cursor is placed
                // at its end.
                viewHold.mEtMark.setText(mList.get(0).getBZ());
                viewHold.mEtMark.setSelection(mList.get(0).getBZ().length());
                viewHold.mMarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (!EmptyUtil.isEmpty(mList)){
                            mList.get(0).setBZ(editable.toString());
                        }
                    }
                };
                viewHold.mEtMark.addTextChangedListener(viewHold.mMarkWatcher);
            }
            String subTitle4 = currentBean.getXMMC4();
            viewHold.mTvName.setText(subTitle4 + "完成量(" + currentBean.getJLDW() + ")");
            // A recycled holder still carries the watcher of the bean it showed before; removing
            // that watcher first stops the next setText from copying this row's value into that
            // other bean.
            if (viewHold.mTextWatcher != null){
                viewHold.mEtValue.removeTextChangedListener(viewHold.mTextWatcher);
            }
            viewHold.mEtValue.setText(currentBean.getBRWC());
            viewHold.mEtValue.setSelection(currentBean.getBRWC().length());
            viewHold.mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    currentBean.setBRWC(editable.toString());
                }
            };
            viewHold.mEtValue.addTextChangedListener(viewHold.mTextWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class SimpleTwoHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_tag_name)
        TextView mTvTagTitle;
        @BindView(R.id.area_parent)
        LinearLayout mParentView;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.et_value)
        EditText mEtValue;
        @BindView(R.id.et_mark)
        EditText mEtMark;
        @BindView(R.id.area_mark)
        LinearLayout mAreaMark;
        /**
         * The watchers are kept on the holder so that the next bind can detach them before it
         * reuses the EditTexts.
         */
        private TextWatcher mTextWatcher;
        TextWatcher mMarkWatcher;

        public SimpleTwoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
