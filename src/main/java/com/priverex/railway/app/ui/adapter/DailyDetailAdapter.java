/*
 * Feeds a read-only daily report screen as one RecyclerView list with three row kinds: a header
 * with section, title, date and bridge rows, one row per completion entry in mList, and a footer
 * with road rows. Positions run header at 0, entries at 1 to mList.size(), footer last, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all follow that mapping.
 * setCurrentDaily, setBridgeList and setRoadList may come in any order, and each stores its data
 * and redraws every row. Bridge and road rows are built by addDetailRows, and tapping one opens a
 * detail screen for that name and the report date.
 */
package com.priverex.railway.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.DailyInputInfoBean;
import com.priverex.railway.app.bean.DailyListItemBean;
import com.priverex.railway.app.ui.activity.DailyBridgeDetailActivity;
import com.priverex.railway.app.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报详情（只读）：头部为日报信息和桥梁，中间为各项完成量，底部为路基
 */
public class DailyDetailAdapter extends RecyclerView.Adapter {

    private static final int TYPE_ITEM_HEAD = 0;
    private static final int TYPE_ITEM_MORE = 1;
    private static final int TYPE_ITEM_FOOT = 2;

    private Context mContext;
    /**
     * Held by reference, not copied, so rows 1 to size read the caller's list directly and any
     * change to it needs a notify call from outside.
     */
    private List<DailyInputInfoBean> mList;
    private List<String> mBridgeList = new ArrayList<>();
    private List<String> mRoadList = new ArrayList<>();
    /**
     * Both start empty, so the header binds blank text until setCurrentDaily runs.
     */
    private String mSection = "";
    private String mDate = "";

    public DailyDetailAdapter(Context context, List<DailyInputInfoBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * The formatted date stored here is reused for the header title and for every bridge or road
     * detail click.
     */
    public void setCurrentDaily(DailyListItemBean bean) {
        mSection = bean.getBD();
        mDate = AppUtil.switchTime(bean.getTBSJ());
        notifyDataSetChanged();
    }

    /**
     * Copies the names into the adapter's own list, so later changes to the caller's list are not
     * seen until this is called again; a null list makes addAll throw.
     */
    public void setBridgeList(List<String> list) {
        mBridgeList.clear();
        mBridgeList.addAll(list);
        notifyDataSetChanged();
    }

    public void setRoadList(List<String> list) {
        mRoadList.clear();
        mRoadList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With three entries the count is 5: position 0 is the header, 1 to 3 are entries, and 4
        // equals mList.size() + 1, so it is the footer.
        if (position == 0) {
            return TYPE_ITEM_HEAD;
        }
        return position == mList.size() + 1 ? TYPE_ITEM_FOOT : TYPE_ITEM_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_ITEM_HEAD) {
            return new SimpleOneHolder(inflater.inflate(R.layout.layout_daily_create0, viewGroup, false));
        } else if (viewType == TYPE_ITEM_MORE) {
            return new SimpleTwoHolder(inflater.inflate(R.layout.layout_daily_detail1, viewGroup, false));
        }
        return new SimpleThreeHolder(inflater.inflate(R.layout.layout_daily_create2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int i) {
        // The holder class picks the branch; each holder class comes from exactly one view type in
        // onCreateViewHolder.
        if (vh instanceof SimpleOneHolder) {
            SimpleOneHolder holder = (SimpleOneHolder) vh;
            holder.mEtWorkName.setText(mSection);
            // The title is the formatted date with every '-' removed, followed by the section, and
            // the fields are disabled because this screen only shows data.
            holder.mEtDailyTitle.setText(mDate.replace("-", "") + mSection);
            holder.mTvDailyDate.setText(mDate);
            holder.mEtWorkName.setEnabled(false);
            holder.mEtDailyTitle.setEnabled(false);
            holder.mBtnAddBridge.setVisibility(View.GONE);
            addDetailRows(holder.mAreaBridge, mBridgeList, R.layout.layout_add_daily_bridge);
        } else if (vh instanceof SimpleTwoHolder) {
            SimpleTwoHolder holder = (SimpleTwoHolder) vh;
            // Entry rows sit after the header, so position i reads mList index i - 1, and below
            // mList.get(i - 2) is the previous entry and mList.get(i) the next one.
            DailyInputInfoBean item = mList.get(i - 1);
            // 与上一项分类相同则不显示分类标题
            String tagTitle = item.getSubTitleName();
            // For subtitles A, A, B: position 1 shows the title because i is 1, position 2 hides
            // it because it matches position 1, and position 3 shows it because B differs from A.
            boolean isFirst = i == 1 || !TextUtils.equals(tagTitle, mList.get(i - 2).getSubTitleName());
            holder.mAreaTitle.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            holder.mTvTagTitle.setText(tagTitle + mContext.getString(R.string.sub_detail_end));
            // 分类的最后一项显示备注
            boolean isLast = i == mList.size() || !TextUtils.equals(tagTitle, mList.get(i).getSubTitleName());
            // Same A, A, B: the remark shows at position 2 because the next entry is B and at
            // position 3 because i equals mList.size(), but not at position 1.
            holder.mAreaMark.setVisibility(isLast ? View.VISIBLE : View.GONE);
            holder.mEtMark.setText(item.getBZ());
            holder.mEtMark.setEnabled(false);
            // The label joins both item name parts, the literal text and the unit in parentheses;
            // a null part shows as the text null through string concatenation.
            holder.mTvName.setText(item.getXMMC2() + item.getXMMC3() + "完成量(" + item.getJLDW() + ")");
            holder.mTvValue.setText(item.getBRWC());
        } else if (vh instanceof SimpleThreeHolder) {
            SimpleThreeHolder holder = (SimpleThreeHolder) vh;
            // The footer layout's add and publish buttons are hidden, leaving only the road rows.
            holder.mBtnAddRoad.setVisibility(View.GONE);
            holder.mBtnPublish.setVisibility(View.GONE);
            addDetailRows(holder.mAreaRoadView, mRoadList, R.layout.layout_add_daily_road);
        }
    }

    /**
     * 桥梁/路基行，点击查看当日详情
     */
    private void addDetailRows(LinearLayout parent, List<String> names, int layoutId) {
        // Earlier rows are removed first, because every notifyDataSetChanged rebinds the header
        // and footer and the rows would otherwise pile up on each rebind.
        parent.removeAllViews();
        for (final String name : names) {
            View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            TextView tvName = view.findViewById(R.id.tv_b_name);
            tvName.setText(name);
            tvName.setEnabled(false);
            TextView detail = view.findViewById(R.id.tv_tag_detail);
            detail.setText("查看");
            // The listener reads the mDate field when tapped, not when the row was built, so it
            // passes whatever setCurrentDaily stored last.
            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DailyBridgeDetailActivity.open(mContext, name, mDate);
                }
            });
            parent.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        // Header and footer are always counted, so an empty mList still gives 2 rows, while a null
        // mList throws here.
        return mList.size() + 2;
    }

    public class SimpleOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_sub1_item1)
        EditText mEtWorkName;
        @BindView(R.id.et_sub1_item2)
        EditText mEtDailyTitle;
        @BindView(R.id.tv_sub1_item3)
        TextView mTvDailyDate;
        @BindView(R.id.area_bridge)
        LinearLayout mAreaBridge;
        @BindView(R.id.btn_add_bridge)
        TextView mBtnAddBridge;

        public SimpleOneHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SimpleTwoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area_sub_title)
        LinearLayout mAreaTitle;
        @BindView(R.id.tv_tag_name)
        TextView mTvTagTitle;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.et_mark)
        EditText mEtMark;
        @BindView(R.id.area_mark)
        LinearLayout mAreaMark;

        public SimpleTwoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class SimpleThreeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area_road)
        LinearLayout mAreaRoadView;
        @BindView(R.id.btn_add_road)
        TextView mBtnAddRoad;
        @BindView(R.id.btn_publish)
        Button mBtnPublish;

        public SimpleThreeHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
