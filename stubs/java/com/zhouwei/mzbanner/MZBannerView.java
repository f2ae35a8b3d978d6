// 代替 MZBannerView 的 com.zhouwei.mzbanner.MZBannerView：ViewPager 轮播 + 底部圆点指示器。
// setPages 为每一页调用 createViewHolder()、createView、onBind；点击页面回调 onPageClick；
// start() 每 3 秒翻到下一页（末页后回到首页）。
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    private static final int DELAY = 3000;
    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorView;
    private List<T> mData = new ArrayList<>();
    private BannerPageClickListener mBannerPageClickListener;

    // 自动翻页
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                // After the last page this jumps back to page 0 with the normal scroll; the
                // library's default looping mode instead keeps moving forward through a much
                // larger virtual page count.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
            }
            // This timer keeps running while the user touches the pager, whereas the library stops
            // its loop on touch and restarts it on release.
            postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorView = new LinearLayout(context);
        addView(mIndicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void setPages(List<T> datas, final MZHolderCreator<? extends MZViewHolder<T>> mzHolderCreator) {
        // 复制一份，外部列表的改动要等再次 setPages 才生效
        mData = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is exactly the number of pages, so swiping by hand stops at either
                // end, unlike the library's default looping mode.
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                MZViewHolder<T> holder = mzHolderCreator.createViewHolder();
                final View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, mData.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBannerPageClickListener != null) {
                            mBannerPageClickListener.onPageClick(view, position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // 圆点指示器
        mIndicatorView.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mData.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mIndicatorView.addView(dot, lp);
        }
        updateIndicator(0);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < mIndicatorView.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicatorView.getChildAt(i).setBackground(drawable);
        }
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        mBannerPageClickListener = bannerPageClickListener;
    }

    public void setIndicatorPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        mIndicatorView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public void start() {
        removeCallbacks(mLoopRunnable);
        postDelayed(mLoopRunnable, DELAY);
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
