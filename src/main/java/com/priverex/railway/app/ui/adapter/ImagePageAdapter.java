/*
 * Pages through a list of images in a ViewPager, building one zoomable image view per page. Each
 * list entry may be a String path or a Bitmap, and the image is loaded through GlideUtil. An
 * optional listener receives the tapped page's index. Page views are added to the container on
 * creation and removed on destruction, and the view itself serves as the page key.
 */
package com.priverex.railway.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.priverex.railway.app.ui.listener.ItemViewOnClickListener;
import com.priverex.railway.app.util.EmptyUtil;
import com.priverex.railway.app.util.GlideUtil;
import com.priverex.railway.app.weight.ZoomImageView;

import java.util.List;

/**
 * 图片列表
 */

public class ImagePageAdapter extends PagerAdapter {

    /**
     * The list is not copied. Entries that are neither String nor Bitmap give a page with no image
     * loaded.
     */
    private List<Object> mList;
    private Context mContext;
    /**
     * May stay null. Clicks are then ignored.
     */
    private ItemViewOnClickListener onItemViewClickListener;

    public ImagePageAdapter(Context mContext, List<Object> list) {
        this.mContext = mContext;
        mList = list;
    }

    public void setOnItemViewClickListener(ItemViewOnClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // A new view is created for every page. Nothing is reused after destroyItem.
        ZoomImageView zoomImageView = new ZoomImageView(mContext);
        Object object = mList.get(position);
        if (object instanceof String) {
            GlideUtil.loadImage(mContext, (String) object, zoomImageView);
        } else if (object instanceof Bitmap) {
            GlideUtil.loadImage(mContext, (Bitmap) object, zoomImageView);
        }
        zoomImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the page was built still
                // receives the click.
                if (!EmptyUtil.isEmpty(onItemViewClickListener)) {
                    onItemViewClickListener.onClickItem(position);
                }
            }
        });
        // The view must be added to the container before it is returned, or the page stays empty.
        container.addView(zoomImageView);
        return zoomImageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the view added in instantiateItem, so casting it and removing it
        // detaches that page.
        container.removeView((View) object);
    }
}
