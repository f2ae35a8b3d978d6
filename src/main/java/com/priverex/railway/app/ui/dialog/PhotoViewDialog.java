/*
 * Shows a list of images in a ViewPager with a "current/total" counter, starting at a chosen
 * index. The constructor copies the list into mList, and onCreate builds the pager. refreshData
 * can swap the list before or after that, and tapping an image closes the dialog.
 */
package com.priverex.railway.app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.priverex.railway.app.R;
import com.priverex.railway.app.ui.adapter.ImagePageAdapter;
import com.priverex.railway.app.ui.listener.ItemViewOnClickListener;
import com.priverex.railway.app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片Dialog
 */

public class PhotoViewDialog extends FreeDialog {
    /**
     * The dialog's own list, filled by addAll, so later changes to the caller's list do not reach
     * it.
     */
    private List<Object> mList = new ArrayList<>();
    private ImagePageAdapter imagePageAdapter;
    private Context mContext;
    private int mCurrentIndex;

    private ViewPager mViewPager;
    private TextView mNumTextView;

    public PhotoViewDialog(Context context, List<Object> largeImageUrls, int currentIndex) {
        super(context, R.layout.dialog_photo_view);
        mContext = context;
        //地址赋值
        mList.addAll(largeImageUrls);
        mCurrentIndex = currentIndex;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mNumTextView = findViewByID(R.id.currentNum);
        mViewPager = findViewByID(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based: the third page of five shows "3/5".
                mNumTextView.setText((position + 1) + "/" + mList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        addViewToViewPager();
    }

    /**
     * 刷新数据
     *
     * @param list
     * @param currentIndex
     */
    public void refreshData(List<Object> list, int currentIndex) {
        mCurrentIndex = currentIndex;
        mList.clear();
        mList.addAll(list);
        // Before onCreate the views do not exist; onCreate later builds the pager from the data
        // stored here.
        if (mViewPager == null) {
            return;// 对话框还没创建：创建时按新的数据显示
        }
        // The adapter is still missing when the list was empty at creation, so it is built now.
        if (EmptyUtil.isEmpty(imagePageAdapter)) {
            addViewToViewPager();
            return;
        }
        imagePageAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mCurrentIndex);
        mNumTextView.setText((mCurrentIndex + 1) + "/" + mList.size());
    }

    private void addViewToViewPager() {
        // With an empty list no adapter is set and the counter keeps its layout text.
        if (!EmptyUtil.isEmpty(mList)) {
            if (EmptyUtil.isEmpty(imagePageAdapter)) {
                imagePageAdapter = new ImagePageAdapter(mContext, mList);
            }
            imagePageAdapter.setOnItemViewClickListener(new ItemViewOnClickListener() {
                @Override
                public void onClickItem(int index) {
                    dismiss();
                }
            });
            mViewPager.setAdapter(imagePageAdapter);
            //如果当前viewpager的index在集合size内，就显示当前点击的位置、否则默认显示第一个
            if (mCurrentIndex >= 0 && mCurrentIndex < mList.size()) {
                mViewPager.setCurrentItem(mCurrentIndex);
                mNumTextView.setText((mCurrentIndex + 1) + "/" + mList.size());
            } else {
                // Example: index 7 with five images falls back to page 0 and shows "1/5".
                mViewPager.setCurrentItem(0);
                mNumTextView.setText("1/" + mList.size());
            }
        }
    }
}
