/*
 * Shows the pictures of one inspection item as cells, and in edit mode adds one extra cell at the
 * end that asks for a new photo. mList holds the pictures as objects whose string form goes to
 * GlideUtil, and the caller owns the list, changes it itself and then calls notifyInserted or
 * notifyRemove. Taps on the add cell and on delete icons are reported together with mParentIndex,
 * so one listener can serve the adapters of several items. Tapping a picture opens a
 * PhotoViewDialog over the whole list.
 */
package com.priverex.railway.app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.R;
import com.priverex.railway.app.ui.dialog.PhotoViewDialog;
import com.priverex.railway.app.util.GlideUtil;

import java.util.List;

/**
 * 巡检图片列表，编辑状态下最后一格为拍照，图片可删除
 */
public class ImageListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<Object> mList;
    private boolean mIsAdd;
    private int mParentIndex;
    /**
     * Both callbacks share one interface; the delete one receives the index of the picture to
     * remove.
     */
    private OnTakePhotoParentClickListener mTakePhotoListener;
    private OnTakePhotoParentClickListener mDeleteListener;

    public interface OnTakePhotoParentClickListener {
        void onClick(int parentIndex, int index);
    }

    public ImageListAdapter(Context context, List<Object> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnTakePhotoParentClickListener(OnTakePhotoParentClickListener listener) {
        this.mTakePhotoListener = listener;
    }

    public void setOnTakePhotoParentDeleteListener(OnTakePhotoParentClickListener listener) {
        this.mDeleteListener = listener;
    }

    /**
     * 是否显示拍照格（编辑状态）
     */
    public void isAdd(boolean isAdd) {
        // Switching this changes getItemCount by one and redraws all cells, which also shows or
        // hides the delete icons.
        mIsAdd = isAdd;
        notifyDataSetChanged();
    }

    /**
     * 所属巡检项的序号
     */
    public void setParentIndex(int parentIndex) {
        // No redraw follows, but listeners read the field at tap time, so the new index applies
        // from the next tap.
        mParentIndex = parentIndex;
    }

    /**
     * Call after removing the item from mList. With three pictures left in edit mode the count is
     * 4, so removing index 1 refreshes positions 1 to 3, and the cells after it, add cell
     * included, rebind with their new positions.
     */
    public void notifyRemove(int index) {
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, getItemCount() - index);
    }

    /**
     * 列表末尾新增了一张图片
     */
    public void notifyInserted() {
        // Call after appending to mList: the new picture takes position size - 1, where the add
        // cell was, and the add cell moves down one.
        notifyItemInserted(mList.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SimpleViewHolder) {
            final SimpleViewHolder holder = (SimpleViewHolder) viewHolder;
            // Position mList.size() exists only in edit mode, because getItemCount adds the extra
            // cell only when mIsAdd is true.
            if (position == mList.size()) {
                // 拍照
                holder.mImageView.setImageResource(android.R.drawable.ic_input_add);
                holder.mDeleteView.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTakePhotoListener != null) {
                            // getAdapterPosition is read at tap time, so the index reflects
                            // inserts and removals made since binding; for the add cell it equals
                            // mList.size().
                            mTakePhotoListener.onClick(mParentIndex, holder.getAdapterPosition());
                        }
                    }
                });
                // Returning keeps the picture setup below from running on the add cell.
                return;
            }
            GlideUtil.loadImage(mContext, String.valueOf(mList.get(position)), holder.mImageView);
            // Delete icons show only in edit mode.
            holder.mDeleteView.setVisibility(mIsAdd ? View.VISIBLE : View.GONE);
            holder.mDeleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteListener != null) {
                        mDeleteListener.onClick(mParentIndex, holder.getAdapterPosition());
                    }
                }
            });
            // This replaces the add cell's listener when a recycled holder is reused for a
            // picture.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the whole list and the tapped index to start from.
                    new PhotoViewDialog(mContext, mList, holder.getAdapterPosition()).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Two pictures give 3 cells in edit mode and 2 otherwise.
        return mList.size() + (mIsAdd ? 1 : 0);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView mImageView;
        @BindView(R.id.iv_delete)
        ImageView mDeleteView;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
