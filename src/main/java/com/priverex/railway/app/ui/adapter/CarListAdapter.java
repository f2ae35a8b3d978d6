/*
 * Lists car beans in a RecyclerView, either as rows or, in grid mode, as grid cells capped at
 * four. setData replaces the adapter's own list contents and mode, then refreshes. Binding loads
 * the photo, shows the number, the type and a status badge, and a tap opens the car's location
 * screen.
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
import com.priverex.railway.app.bean.CarItemBean;
import com.priverex.railway.app.ui.activity.CarLocationActivity;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<CarItemBean> mList;

    private boolean mIsGrid;

    public CarListAdapter(Context context) {
        this(context, false);
    }

    public CarListAdapter(Context context, boolean isGrid) {
        this.mContext = context;
        // The adapter owns this list and refills it only in setData, so the elements of a caller's
        // list are copied in rather than the list being shared.
        this.mList = new ArrayList<>();
        this.mIsGrid = isGrid;
    }

    public void setData(List<CarItemBean> list) {
        setData(list, false);
    }

    public void setData(List<CarItemBean> list, boolean isGrid) {
        // A null or empty list is ignored entirely: neither the data nor the grid flag changes,
        // and the previous rows stay.
        if (!EmptyUtil.isEmpty(list)) {
            mIsGrid = isGrid;
            this.mList.clear();
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from mIsGrid when a holder is created, not when it is bound.
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(mIsGrid ? R.layout.item_car_location_grid : R.layout.item_car_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleViewHolder) {
            SimpleViewHolder item = (SimpleViewHolder) holder;
            final CarItemBean bean = mList.get(position);
            GlideUtil.loadImage(mContext, AppUtil.getImageUrl(bean.getCARPHOTOURL()), item.mCarImage);
            item.mCarNumText.setText(bean.getCARNUMBER());
            // 设备状态：1-运行中，其他-离线
            item.mStatusText.setText("1".equals(bean.getSTATUS()) ? "运行中" : "离线状态");
            // The badge uses the same status test, and "1".equals keeps a null status on the grey
            // branch.
            item.mStatusText.setBackgroundResource("1".equals(bean.getSTATUS()) ? R.drawable.shape_view_btn_green : R.drawable.shape_view_btn_grey);
            item.mTypeText.setText(bean.getTYPE());
            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CarLocationActivity.open(mContext, bean);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        if (mIsGrid) {
            if (!EmptyUtil.isEmpty(mList)) {
                // Grid mode shows at most four cells: 6 cars give 4, 3 cars give 3, and none give
                // 0.
                if (mList.size() > 4) {
                    return 4;
                } else {
                    return mList.size();
                }
            }
            return 0;
        } else {
            return !EmptyUtil.isEmpty(mList) ? mList.size() : 0;
        }
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_car)
        ImageView mCarImage;
        @BindView(R.id.tv_car_number)
        TextView mCarNumText;
        @BindView(R.id.tv_car_type)
        TextView mTypeText;
        @BindView(R.id.tv_car_status)
        TextView mStatusText;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through this holder's generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
