/*
 * Shows a list of DailyInputInfoBean entries as editable rows and writes the user's edits back
 * into those same beans. Every position uses one view type and one holder. onBindViewHolder looks
 * at the neighbouring entries: a group title is shown only where it differs from the previous
 * entry's title, and the remark area appears only on the last row. The remark text is read from
 * and stored on the first entry of the list. The caller's list is kept by reference, so after
 * editing the beans hold the entered values.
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

public class DailyBridgeCreateAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Shared with the caller, not copied; edits typed in the rows change these beans directly.
     */
    private List<DailyInputInfoBean> mList;

    public static class ItemType {
        public static final int TYPE_ITEM_MORE = 1;
    }

    public DailyBridgeCreateAdapter(Context context, List<DailyInputInfoBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {

        // Only one kind of row exists, so every position maps to the same layout.
        return ItemType.TYPE_ITEM_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        switch (viewType) {
            // Any view type falls through to the same layout and holder.
            default:
            case ItemType.TYPE_ITEM_MORE:

                view = LayoutInflater.from(mContext).inflate(R.layout.layout_daily_create1, viewGroup, false);

                return new SimpleTwoHolder(view);
        }
    }

    public class SimpleTwoHolder extends RecyclerView.ViewHolder {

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
         * Watchers currently attached to mEtValue and mEtMark, kept so that a recycled holder can
         * detach them before it is rebound.
         */
        TextWatcher mTextWatcher;
        TextWatcher mMarkWatcher;

        public SimpleTwoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof SimpleTwoHolder) {
            SimpleTwoHolder holder = (SimpleTwoHolder) viewHolder;

            // 填写数据
            final DailyInputInfoBean currentBean = mList.get(position);
            DailyInputInfoBean preBean = null;
            if (position >= 1) {
                preBean = mList.get(position - 1);
            }
            // 检测前面一个数据与当前数据的项目分类名称是否一样？一样则大项目分类不显示
            String tagTitle;
            // Position 0 has no previous entry, so its title is always kept; later positions blank
            // the title when it equals the previous one. Example: titles A, A, B show A at 0,
            // nothing at 1 and B at 2.
            if (EmptyUtil.isEmpty(preBean)) {
                tagTitle = currentBean.getItemSubTitleName();
            } else {
                String preTagTitle = preBean.getItemSubTitleName();
                tagTitle = currentBean.getItemSubTitleName();

                if (preTagTitle.equals(tagTitle)) {
                    tagTitle = "";
                }
            }
            // 项目分类名称为空不显示
            if (EmptyUtil.isEmpty(tagTitle)) {
                // The suffix is still appended to a blank title, so hiding the view is what keeps
                // a lone suffix from showing.
                holder.mTvTagTitle.setVisibility(View.GONE);
            } else {
                holder.mTvTagTitle.setVisibility(View.VISIBLE);
            }
            // 项目分类名称
            holder.mTvTagTitle.setText(tagTitle + "详情");

            // 是否显示备注
            DailyInputInfoBean nextBean = null;
            // Only the last row has no next entry. With three entries, position 2 gives 3 < 3,
            // which is false, so only that row shows the remark area.
            if (position + 1 < mList.size()) {
                nextBean = mList.get(position + 1);
            }
            if (EmptyUtil.isEmpty(nextBean)) {
                holder.mAreaMark.setVisibility(View.VISIBLE);
            } else {
                holder.mAreaMark.setVisibility(View.GONE);
            }
            if (EmptyUtil.isEmpty(nextBean)) {
                // Detaching the previous remark watcher first keeps watchers from piling up on the
                // same EditText across rebinds.
                if (holder.mMarkWatcher != null) {
                    holder.mEtMark.removeTextChangedListener(holder.mMarkWatcher );
                }
                // The remark always comes from the first entry, whichever row shows it, and the
                // new watcher stores edits back on that entry too.
                holder.mEtMark.setText(mList.get(0).getBZ());
                // Puts the cursor at the end of the restored text.
                holder.mEtMark.setSelection(mList.get(0).getBZ().length());
                holder.mMarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Guards against the list being emptied after binding, since get(0) would
                        // then throw.
                        if (!EmptyUtil.isEmpty(mList)) {
                            mList.get(0).setBZ(s.toString());
                        }
                    }
                };
                holder.mEtMark.addTextChangedListener(holder.mMarkWatcher);
            }

            // 项目分类小标题
            String subTitle4 = currentBean.getXMMC4();
            // The label joins the entry's XMMC4 and JLDW values around the fixed text.
            holder.mTvName.setText(subTitle4 + "完成量(" + currentBean.getJLDW() + ")");

            // 实际完成
            if (holder.mTextWatcher != null) {
                holder.mEtValue.removeTextChangedListener(holder.mTextWatcher);
            }
            holder.mEtValue.setText(currentBean.getBRWC());
            holder.mEtValue.setSelection(currentBean.getBRWC().length());
            holder.mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // currentBean is final and captured here, so each watcher writes only to the
                    // entry it was bound for.
                    currentBean.setBRWC(s.toString());
                }
            };
            holder.mEtValue.addTextChangedListener(holder.mTextWatcher);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is read live from the shared list.
        return mList.size();
    }
}
