/*
 * Shows videos in a RecyclerView, each row with a name and a preview image. Tapping a row opens
 * VideoPlayActivity with the video's URL and name. The list given to the constructor is kept as
 * given, or replaced by an empty one when null, and the adapter does not add to or remove from it.
 * Each bind first loads VIDEOIMAGE through Glide. It then tries to build a thumbnail from the
 * video URL and, if it gets one, loads that into the same ImageView.
 */
package com.priverex.railway.app.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;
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
import com.priverex.railway.app.bean.VideoItemBean;
import com.priverex.railway.app.ui.activity.VideoPlayActivity;
import com.priverex.railway.app.util.AppUtil;
import com.priverex.railway.app.util.BitmapUtil;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GlideUtil;
import com.priverex.railway.app.weight.PopupWindowVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {

    private Activity mContext;
    private List<VideoItemBean> mData;
    private PopupWindowVideoPlayer mPopupWindowVideoPlayer;

    public VideoListAdapter(Activity context, List<VideoItemBean> data) {
        mContext = context;
        // A null list becomes an empty one, so getItemCount can call size without a null check.
        if (data == null) {
            mData = new ArrayList<>();
        } else {
            mData = data;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_list, viewGroup, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SimpleViewHolder) {
            SimpleViewHolder simpleViewHolder = (SimpleViewHolder) viewHolder;
            final VideoItemBean item = mData.get(position);
            simpleViewHolder.mTvContent.setText(item.getVIDEONAME());
            GlideUtil.loadImage(mContext, AppUtil.getImageUrl(item.getVIDEOIMAGE()), simpleViewHolder.mIvVideo);
            simpleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayActivity.open(mContext, item.getVIDEOURL(), item.getVIDEONAME());
                }
            });

            // The thumbnail is requested at 200 by 200 as MINI_KIND. It is built on every bind,
            // after the image load above.
            Bitmap bitmap = BitmapUtil.getVideoThumbnail(item.getVIDEOURL(), 200, 200, MediaStore.Images.Thumbnails.MINI_KIND);
            // When a bitmap comes back, it is loaded last, so this later Glide request into the
            // same view replaces the earlier VIDEOIMAGE request.
            if (!EmptyUtil.isEmpty(bitmap)) {
                GlideUtil.loadImage(mContext, bitmap, simpleViewHolder.mIvVideo);
            }
        }
    }

    /**
     * 播放弹窗
     */
    private void showPlayPop(String path, String title) {
        // The popup is created once, with the first path and title. Later calls reuse it and only
        // pass the new values to setVideoUrl.
        if (mPopupWindowVideoPlayer == null) {
            mPopupWindowVideoPlayer = new PopupWindowVideoPlayer(mContext, path, title);
        }
        mPopupWindowVideoPlayer.setVideoUrl(path, title);
    }

    @Override
    public int getItemCount() {
        // mData is never null here, because the constructor substitutes an empty list.
        return mData.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_text)
        TextView mTvContent;
        @BindView(R.id.iv_video)
        ImageView mIvVideo;

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
