/*
 * Shows people in a RecyclerView, one row per PersonItemBean, with a photo, name, online state and
 * work type. setData replaces the rows. onCreateViewHolder inflates a row, and SimpleViewHolder
 * binds its views through ButterKnife. onBindViewHolder fills the row from the bean at its
 * position. Tapping a row opens PersonLocationActivity for that person.
 */
package com.priverex.railway.app.ui.adapter;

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
import com.priverex.railway.app.bean.PersonItemBean;
import com.priverex.railway.app.ui.activity.PersonLocationActivity;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Owned by the adapter: setData copies the caller's items into it, so later changes to the
     * caller's list do not appear here.
     */
    private List<PersonItemBean> mList;

    public PersonListAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * A null list is ignored, and an empty one clears all rows. The whole view is redrawn because
     * no per-item change is reported.
     */
    public void setData(List<PersonItemBean> list) {
        if (list != null) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_person_location, viewGroup, false);
        return new SimpleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SimpleViewHolder) {
            SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
            PersonItemBean item = mList.get(i);
            GlideUtil.loadImage(mContext, AppUtil.getImageUrl(item.getPHOTOURL()), holder.mImageView);
            holder.mNameText.setText(item.getEXAMNAME());
            // STATE is compared with 1.0. Only exactly 1 gives 在线 on the login frame background.
            // Any other value, such as 0 or 2, gives 离线 on grey.
            holder.mStatusText.setText(1.0 == item.getSTATE() ? "在线" : "离线");
            holder.mStatusText.setBackgroundResource(1.0 == item.getSTATE() ? R.drawable.shape_view_btn_login_frame : R.drawable.shape_view_btn_grey);
            holder.mTypeText.setText(item.getWORKTYPE());
            // A new listener is set on every bind. It replaces the one left by the previous item
            // when a holder is reused for another position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonLocationActivity.open(mContext, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return EmptyUtil.isEmpty(mList) ? 0 : mList.size();
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_person)
        ImageView mImageView;
        @BindView(R.id.tv_name)
        TextView mNameText;
        @BindView(R.id.tv_status)
        TextView mStatusText;
        @BindView(R.id.tv_type)
        TextView mTypeText;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here fills the @BindView fields once per holder, so each later
            // onBindViewHolder can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
