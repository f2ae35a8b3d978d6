/*
 * RecyclerView adapter that shows each SortModel as a staff row with photo, name and work type,
 * and opens the person's detail page on tap. The adapter keeps the caller's list itself rather
 * than a copy, so changes made to that list elsewhere affect both rendering and
 * getPositionForSection.
 */
package com.priverex.railway.app.weight.sidebar;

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
import com.priverex.railway.app.bean.PersonStaffBean;
import com.priverex.railway.app.ui.activity.PersonDetailActivity;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.GlideUtil;

import java.util.List;

/**
 * 按拼音排序的人员列表
 */
public class SortAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<SortModel<Object>> mList;

    public SortAdapter(Context context, List<SortModel<Object>> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sort_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SimpleViewHolder) {
            SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
            // Every entry's data must be a PersonStaffBean even though the list is typed Object;
            // the cast throws otherwise.
            final PersonStaffBean bean = (PersonStaffBean) mList.get(i).getData();
            GlideUtil.loadImage(mContext, AppUtil.getImageUrl(bean.getPHOTOURL()), holder.mImageView);
            holder.mNameText.setText(mList.get(i).getName());
            holder.mTypeText.setText(bean.getWORKTYPE());
            // A fresh listener is set on each bind, so a recycled row opens the certificate number
            // of the entry it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonDetailActivity.open(mContext, bean.getCERTNUMBR());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 首字母第一次出现的位置，没有返回 -1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The fields are package-visible so the binding class can assign them.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        ImageView mImageView;
        @BindView(R.id.tv_name)
        TextView mNameText;
        @BindView(R.id.tv_work_type)
        TextView mTypeText;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
