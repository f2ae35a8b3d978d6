/*
 * Supplies group and child rows to an ExpandableListView from a group list and a parallel list of
 * child lists indexed by group position. Group and child views reuse tagged holders and show each
 * bean's text and icon, and group rows record their arrow in mIndicators. The only navigation is
 * from children of the first group, which open video surveillance. setIndicatorState and
 * openStyleEnable turn the stored arrow between 0 and 90 degrees over 200 ms.
 */
package com.priverex.railway.app.ui.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.bean.ActionBean;
import com.priverex.railway.app.ui.activity.VideoSurveillanceActivity;

import java.util.List;

public class ActionVideoAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private List<List<ActionBean>> mItemList;

    private List<ActionBean> mGroup;

    private final LayoutInflater mInflater;

    /**
     * Position-to-arrow map filled by getGroupView and read by setIndicatorState, so a group must
     * be bound before its arrow can turn.
     */
    private SparseArray<ImageView> mIndicators;

    /**
     * Only the latest animator is kept; each rotation creates a new one.
     */
    private ObjectAnimator objectAnimator;

    public ActionVideoAdapter(Context context, List<ActionBean> list, List<List<ActionBean>> itemList) {
        this.mContext = context;
        this.mGroup = list;
        this.mItemList = itemList;
        mInflater = LayoutInflater.from(context);
        mIndicators = new SparseArray<>();
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero children for all groups when the outer list is empty; otherwise groupPosition must
        // be a valid index into it.
        if (mItemList.size() > 0) {
            return mItemList.get(groupPosition).size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mItemList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Subviews are inflated and cached only when there is no recycled row; otherwise the
        // holder comes back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_action_group, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = convertView.findViewById(R.id.tv_group);
            groupViewHolder.ivIndicator = convertView.findViewById(R.id.iv_indicator);
            groupViewHolder.ivHead = convertView.findViewById(R.id.iv_head);
            groupViewHolder.itemView = convertView.findViewById(R.id.itemView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        String group = mGroup.get(groupPosition).getContent();
        int icon = mGroup.get(groupPosition).getIcon();
        groupViewHolder.tvTitle.setText(group);
        groupViewHolder.ivHead.setImageResource(icon);
        // Stored before setIndicatorState runs, so the lookup by position finds this row's arrow.
        mIndicators.put(groupPosition, groupViewHolder.ivIndicator);
        setIndicatorState(groupPosition, isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Final locals let the anonymous listener below capture the label.
        final String child = mItemList.get(groupPosition).get(childPosition).getContent();
        final int icon = mItemList.get(groupPosition).get(childPosition).getIcon();
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_action_group_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = convertView.findViewById(R.id.tv_group);
            childViewHolder.ivHead = convertView.findViewById(R.id.iv_head);
            childViewHolder.itemView = convertView.findViewById(R.id.itemView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A fresh listener is attached on each bind, so a recycled row never keeps the target of
        // its previous child.
        childViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only children of group 0 respond, opening video surveillance with their label;
                // taps in other groups do nothing.
                if (groupPosition == 0) {
                    VideoSurveillanceActivity.open(mContext, child);
                }
            }
        });
        childViewHolder.tvTitle.setText(child);
        childViewHolder.ivHead.setImageResource(icon);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Picks the 90-degree or 0-degree rotation from isExpand and applies it to the arrow stored
     * for that group position.
     */
    public void setIndicatorState(int groupPosition, boolean isExpand) {
        if (isExpand) {
            rotateOpen(mIndicators.get(groupPosition));
        } else {
            rotateClose(mIndicators.get(groupPosition));
        }
    }

    /**
     * 旋转到90度
     */
    private void rotateOpen(ImageView image) {
        // Animates from whatever rotation the arrow has now to the single target value, so a
        // repeat call at the target shows no movement.
        objectAnimator = ObjectAnimator.ofFloat(image, "rotation", 90f);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    /**
     * 旋转回0度
     */
    private void rotateClose(ImageView image) {
        objectAnimator = ObjectAnimator.ofFloat(image, "rotation", 0f);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    /**
     * 组列表打开监听
     */
    public void openStyleEnable(ExpandableListView parent, View v, int groupPosition, long id) {
        // The toggle depends on the state read first, and that pre-toggle state is what
        // setIndicatorState receives.
        boolean isExpand = parent.isGroupExpanded(groupPosition);
        if (isExpand) {
            parent.collapseGroup(groupPosition);
        } else {
            parent.expandGroup(groupPosition, true);
        }
        setIndicatorState(groupPosition, isExpand);
    }

    /**
     * 组ViewHolder
     */
    private static class GroupViewHolder {
        ImageView ivIndicator;
        TextView tvTitle;
        ImageView ivHead;
        RelativeLayout itemView;
    }


    /**
     * 子ViewHolder
     */
    private static class ChildViewHolder {

        TextView tvTitle;

        ImageView ivHead;

        RelativeLayout itemView;
    }

}
