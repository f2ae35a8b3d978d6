/*
 * Drives a screen for filling in a daily report. It has a header row with work name, title, date
 * and a growing set of bridge rows, one row per DailyInputInfoBean with a quantity and a remark
 * field, and a footer with a growing set of road rows plus a publish button. Edits in the entry
 * rows are written straight back into the beans through text watchers. Bridge and road rows are
 * kept in mBridgeViewList and mRoadViewList; tapping a row's name records its index and opens a
 * bottom list popup whose pick writes the name into that row. Names already in the activity's
 * mBridgeMap or mRoadMap are refused by the popups, and for such a name a row's detail tap opens
 * the create screen with the stored entry instead of the bare name.
 */
package com.priverex.railway.app.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.priverex.railway.app.manager.LoginManager;
import com.priverex.railway.app.ui.activity.DailyBridgeCreateActivity;
import com.priverex.railway.app.ui.activity.DailyCreateActivity;
import com.priverex.railway.app.ui.activity.DailyRoadCreateActivity;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.DateUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.ToastUtil;
import com.priverex.railway.app.weight.PopupWindowBottomList;

import java.util.ArrayList;
import java.util.List;

public class DailyCreateAdapter extends RecyclerView.Adapter {
    /**
     * Typed as DailyCreateActivity because the adapter reads its mBridgeMap and mRoadMap and
     * passes it to the create screens.
     */
    private DailyCreateActivity mContext;
    private List<DailyInputInfoBean> mList;
    private View.OnClickListener mPublishListener;
    /**
     * Bridge rows in the header's container, in on-screen order; rebuilt from the container on
     * each add tap and read by the bridge popup through mIndexBridge.
     */
    public List<View> mBridgeViewList = new ArrayList<>();
    public List<View> mRoadViewList = new ArrayList<>();
    /**
     * Choices shown by the bridge popup; setBridgeList clears and refills this same instance
     * instead of replacing it, so the reference handed to the popup in showBridgePop stays the
     * adapter's list.
     */
    private List<String> mBridgeList = new ArrayList<>();
    private List<String> mRoadList = new ArrayList<>();
    /**
     * Position in mBridgeViewList of the row whose name was last tapped; the bridge pick callback
     * writes into that row.
     */
    private int mIndexBridge;
    private int mIndexRoad;

    private PopupWindowBottomList mBridgePop;
    private PopupWindowBottomList mRoadPop;

    /**
     * View types: header at position 0, entry rows in between, footer (TYPE_ITEM_JI) at the last
     * position.
     */
    public static class ItemType {
        /**
         * 日报详情
         */
        public static final int TYPE_ITEM_DAILY_DETAIL = 0;
        /**
         * 更多
         */
        public static final int TYPE_ITEM_MORE = 1;
        public static final int TYPE_ITEM_JI = 2;
    }

    public DailyCreateAdapter(DailyCreateActivity context, List<DailyInputInfoBean> list) {

        this.mContext = context;
        this.mList = list;
    }

    /**
     * With three beans, position 0 is the header, positions 1 to 3 are entries and position 4 is
     * the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ItemType.TYPE_ITEM_DAILY_DETAIL;
        }
        if (position == mList.size() + 1) {
            return ItemType.TYPE_ITEM_JI;
        }
        return ItemType.TYPE_ITEM_MORE;
    }

    public void setPublishListener(View.OnClickListener publishListener) {
        mPublishListener = publishListener;
    }


    /**
     * Replaces the bridge choices and rebinds every row, which also refreshes the header's hints.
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than the first two falls through to the footer layout.
        if (viewType == ItemType.TYPE_ITEM_DAILY_DETAIL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_daily_create0, viewGroup, false);
            return new SimpleOneHolder(view);
        } else if (viewType == ItemType.TYPE_ITEM_MORE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_daily_create1, viewGroup, false);
            return new SimpleTwoHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_daily_create2, viewGroup, false);
            return new SimpleThreeHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int i) {
        if (vh instanceof SimpleOneHolder) {
            SimpleOneHolder holder = (SimpleOneHolder) vh;

            // The title is the current date as yyyyMMdd directly followed by the login section
            // name; the work name field gets the section name alone.
            String dailyTitle = DateUtil.getNowDate("yyyyMMdd") + LoginManager.getInstance().getSection();
            String dailyDate = DateUtil.getNowDate("yyyy-MM-dd");
            holder.mEtWorkName.setText(LoginManager.getInstance().getSection());
            holder.mEtDailyTitle.setText(dailyTitle);
            holder.mTvDailyDate.setText(dailyDate);

            // Rows whose current name already has an entry in mBridgeMap get the update hint, the
            // others the write hint, so each rebind reflects entries added on the bridge screen.
            for (View v : mBridgeViewList) {
                TextView detail = v.findViewById(R.id.tv_tag_detail);
                TextView tvName = v.findViewById(R.id.tv_b_name);
                String value = AppUtil.getText(tvName);
                if (mContext.mBridgeMap.containsKey(value)) {
                    detail.setHint(mContext.getString(R.string.hint_update));
                } else {
                    detail.setHint(mContext.getString(R.string.hint_write));
                }
            }

            // Adding a row first rebuilds mBridgeViewList from the container's children, so the
            // list matches the rows actually on screen before the new one is appended.
            holder.mBtnAddBridge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBridgeViewList.clear();
                    for (int n = 0; n < holder.mAreaBridge.getChildCount(); n++) {
                        View view = holder.mAreaBridge.getChildAt(n);
                        mBridgeViewList.add(view);
                    }

                    // Inflated without a parent so it can be added to the container below.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_daily_bridge, null);

                    TextView tvName = view.findViewById(R.id.tv_b_name);
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup's pick callback reads mIndexBridge; a row that is not
                            // found in the list falls back to the last index.
                            showBridgePop(tvName.getText().toString());
                            // remember which row the picked bridge belongs to
                            int index = mBridgeViewList.indexOf(view);
                            mIndexBridge = index >= 0 ? index : mBridgeViewList.size() - 1;
                        }
                    });

                    TextView detail = view.findViewById(R.id.tv_tag_detail);
                    detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A row needs a chosen bridge before its detail can be opened. An
                            // existing entry in mBridgeMap is passed on for editing, otherwise
                            // only the name, together with the bridge request code.
                            String name = AppUtil.getText(tvName);
                            if (EmptyUtil.isEmpty(name)) {
                                ToastUtil.showShort("请选择桥梁");
                                return;
                            }
                            if (mContext.mBridgeMap.containsKey(name)) {
                                DailyBridgeCreateActivity.open(mContext, mContext.mBridgeMap.get(name), DailyCreateActivity.INTENT_REQUEST_CODE_BRIDGE);
                            } else {
                                DailyBridgeCreateActivity.open(mContext, name, DailyCreateActivity.INTENT_REQUEST_CODE_BRIDGE);
                            }
                        }
                    });

                    mBridgeViewList.add(view);
                    // All children are removed before re-adding because a view that still has a
                    // parent cannot be added again; the container then holds the old rows followed
                    // by the new one.
                    holder.mAreaBridge.removeAllViews();
                    for (View item : mBridgeViewList) {
                        holder.mAreaBridge.addView(item);
                    }
                }
            });
        } else if (vh instanceof SimpleTwoHolder) {
            SimpleTwoHolder holder = (SimpleTwoHolder) vh;
            // Entry positions start at 1, so the bean for position i is at i - 1 and the previous
            // bean is at i - 2.
            DailyInputInfoBean item = mList.get(i - 1);
            DailyInputInfoBean lastItem = null;
            if (i >= 2) {
                lastItem = mList.get(i - 2);
            }
            // The heading shows only on the first row of a run of equal sub titles. For sub titles
            // A, A, B at positions 1 to 3, position 1 shows A, position 2 hides it and position 3
            // shows B.
            String tagTitle;
            if (EmptyUtil.isEmpty(lastItem)) {
                tagTitle = item.getSubTitleName();
            } else {
                String lastTagTitle = lastItem.getSubTitleName();
                String currentTagTitle = item.getSubTitleName();
                if (lastTagTitle.equals(currentTagTitle)) {
                    tagTitle = "";
                } else {
                    tagTitle = currentTagTitle;
                }
            }

            if (EmptyUtil.isEmpty(tagTitle)) {
                holder.mTvTagTitle.setVisibility(View.GONE);
            } else {
                holder.mTvTagTitle.setVisibility(View.VISIBLE);
            }
            // Text is set even when the heading is hidden; an empty title then reads as just the
            // ending string.
            holder.mTvTagTitle.setText(tagTitle + mContext.getString(R.string.sub_detail_end));

            // mList.get(i) is the next bean, since position i + 1 holds it; the last entry has
            // none.
            DailyInputInfoBean nextItem = null;
            if (i < mList.size()) {
                nextItem = mList.get(i);
            }
            if (EmptyUtil.isEmpty(nextItem)) {
                tagTitle = item.getSubTitleName();
            } else {
                String nextTagTitle = nextItem.getSubTitleName();
                String currentTagTitle = item.getSubTitleName();
                if (nextTagTitle.equals(currentTagTitle)) {
                    tagTitle = "";
                } else {
                    tagTitle = currentTagTitle;
                }
            }


            // The remark area shows only on the last row of a run. With A, A, B it is hidden at
            // position 1 and shown at positions 2 and 3.
            if (EmptyUtil.isEmpty(tagTitle)) {
                holder.mAreaMark.setVisibility(View.GONE);
            } else {
                holder.mAreaMark.setVisibility(View.VISIBLE);
            }

            if (!EmptyUtil.isEmpty(tagTitle)) {
                // The old watcher is removed before setText because the holder may be recycled
                // from another row; left attached, it would copy this bean's remark into the bean
                // the holder showed before.
                if (holder.mMarkWatcher != null) {
                    holder.mEtMark.removeTextChangedListener(holder.mMarkWatcher);
                }
                holder.mEtMark.setText(item.getBZ());
                // Puts the cursor after the loaded text.
                holder.mEtMark.setSelection(item.getBZ().length());

                holder.mMarkWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit goes straight into the bean, which is where the entered remark
                        // is kept.
                        item.setBZ(s.toString());
                    }
                };

                holder.mEtMark.addTextChangedListener(holder.mMarkWatcher);
            }

            // The label joins the bean's XMMC2 and XMMC3 with the unit from getJLDW in
            // parentheses.
            holder.mTvName.setText(item.getXMMC2() + item.getXMMC3() + "完成量(" + item.getJLDW() + ")");

            // Same detach, fill, reattach order as the remark field, so loading this bean's value
            // does not write into another bean.
            if (holder.mTextWatcher != null) {
                holder.mEtValue.removeTextChangedListener(holder.mTextWatcher);
            }
            holder.mEtValue.setText(item.getBRWC());
            holder.mEtValue.setSelection(item.getBRWC().length());

            holder.mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setBRWC(s.toString());
                }
            };

            holder.mEtValue.addTextChangedListener(holder.mTextWatcher);
        } else {
            SimpleThreeHolder holder = (SimpleThreeHolder) vh;

            // Same hint refresh as for bridges, checked against mRoadMap.
            for (View v : mRoadViewList) {
                TextView detail = v.findViewById(R.id.tv_tag_detail);
                TextView tvName = v.findViewById(R.id.tv_b_name);
                String value = AppUtil.getText(tvName);
                if (mContext.mRoadMap.containsKey(value)) {
                    detail.setHint(mContext.getString(R.string.hint_update));
                } else {
                    detail.setHint(mContext.getString(R.string.hint_write));
                }
            }

            // The publish click is attached only when a listener has been set; setPublishListener
            // does not rebind, so it takes effect on the footer's next bind.
            if (!EmptyUtil.isEmpty(mPublishListener)) {
                holder.mBtnPublish.setOnClickListener(mPublishListener);
            }
            // Mirrors the bridge add flow with the road layout, mRoadViewList and mIndexRoad.
            holder.mBtnAddRoad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRoadViewList.clear();
                    for (int n = 0; n < holder.mAreaRoadView.getChildCount(); n++) {
                        View view = holder.mAreaRoadView.getChildAt(n);
                        mRoadViewList.add(view);
                    }

                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_daily_road, null);
                    TextView tvName = view.findViewById(R.id.tv_b_name);
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showRoadPop(tvName.getText().toString());
                            // remember which row the picked road belongs to
                            int index = mRoadViewList.indexOf(view);
                            mIndexRoad = index >= 0 ? index : mRoadViewList.size() - 1;
                        }
                    });

                    TextView detail = view.findViewById(R.id.tv_tag_detail);
                    detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Road rows follow the same rule: a name must be picked first, and an
                            // existing mRoadMap entry is opened in place of the bare name.
                            String name = AppUtil.getText(tvName);
                            if (EmptyUtil.isEmpty(name)) {
                                ToastUtil.showShort("请选择路基");
                                return;
                            }
                            if (mContext.mRoadMap.containsKey(name)) {
                                DailyRoadCreateActivity.open(mContext, mContext.mRoadMap.get(name), DailyCreateActivity.INTENT_REQUEST_CODE_ROAD);
                            } else {
                                DailyRoadCreateActivity.open(mContext, name, DailyCreateActivity.INTENT_REQUEST_CODE_ROAD);
                            }
                        }
                    });

                    mRoadViewList.add(view);
                    holder.mAreaRoadView.removeAllViews();
                    for (View item : mRoadViewList) {
                        holder.mAreaRoadView.addView(item);
                    }
                }
            });
        }
    }

    /**
     * The popup is built once, on first use, with the bridge choice list and its pick callback;
     * later calls only update its current value and show it again.
     */
    public void showBridgePop(String current) {
        if (mBridgePop == null) {
            mBridgePop = new PopupWindowBottomList(mContext, mBridgeList);
            mBridgePop.setOnDataCheckListener(new PopupWindowBottomList.OnDataCheckListener() {
                @Override
                public void onDataCheck(int index, String result) {
                    // A bridge already in mBridgeMap is refused with a toast and the popup stays
                    // open; otherwise the name goes into the row at mIndexBridge and the popup
                    // closes.
                    if (mContext.mBridgeMap.containsKey(result)) {
                        ToastUtil.showShort(R.string.toast_daily_add_bridge_already);
                        return;
                    }
                    TextView tvName = mBridgeViewList.get(mIndexBridge).findViewById(R.id.tv_b_name);
                    tvName.setText(result);
                    mBridgePop.dismiss();
                }
            });
        }
        mBridgePop.setCurrentValue(current);
        mBridgePop.showPopupWindow();
    }

    /**
     * Same lazy build and pick rules as showBridgePop, using the road choices, mRoadMap and
     * mIndexRoad.
     */
    public void showRoadPop(String current) {
        if (mRoadPop == null) {
            mRoadPop = new PopupWindowBottomList(mContext, mRoadList);
            mRoadPop.setOnDataCheckListener(new PopupWindowBottomList.OnDataCheckListener() {
                @Override
                public void onDataCheck(int index, String result) {
                    if (mContext.mRoadMap.containsKey(result)) {
                        ToastUtil.showShort(R.string.toast_daily_add_road_already);
                        return;
                    }
                    TextView tvName = mRoadViewList.get(mIndexRoad).findViewById(R.id.tv_b_name);
                    tvName.setText(result);
                    mRoadPop.dismiss();
                }
            });
        }
        mRoadPop.setCurrentValue(current);
        mRoadPop.showPopupWindow();
    }

    @Override
    public int getItemCount() {
        // Two extra positions for the header and footer, so an empty bean list still shows both.
        return mList.size() + 2;
    }

    /**
     * Header holder; mAreaBridge holds the added bridge rows.
     */
    public class SimpleOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_sub1_item1)
        EditText mEtWorkName;
        @BindView(R.id.et_sub1_item2)
        EditText mEtDailyTitle;
        @BindView(R.id.tv_sub1_item3)
        TextView mTvDailyDate;
        @BindView(R.id.area_date)
        LinearLayout mAreaDate;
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
         * Watchers currently attached to mEtValue and mEtMark, kept so a rebind can detach them
         * before loading another bean.
         */
        TextWatcher mTextWatcher;
        TextWatcher mMarkWatcher;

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
