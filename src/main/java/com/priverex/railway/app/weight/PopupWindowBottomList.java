/*
 * Shows a list of strings in a RecyclerView popup that slides up from below and forwards item
 * picks from FilterListAdapter to an OnDataCheckListener. The constructor copies the given strings
 * into mList, and initView hands that same list to the adapter. updateList later refills it in
 * place and notifies the adapter. setCurrentValue passes the selected value straight through to
 * the adapter.
 */
package com.priverex.railway.app.weight;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.railway.app.R;
import com.priverex.railway.app.weight.adapter.FilterListAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupWindowBottomList extends BasePopupWindow {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * Owned list given to the adapter; updateList mutates it rather than replacing it, so the
     * adapter keeps the same instance.
     */
    private List<String> mList = new ArrayList<>();
    private View view;
    FilterListAdapter mAdapter;
    private Context mContext;
    private int height;

    public interface OnDataCheckListener {
        void onDataCheck(int position, String data);
    }

    private OnDataCheckListener onDataCheckListener;

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.layout_list_layout_bottom);
        ButterKnife.bind(this, view);
        return view;
    }

    public PopupWindowBottomList(Context context) {
        this(context, null);
    }

    /**
     * A null list yields an empty popup; otherwise the elements are copied, so later changes to
     * the caller's list are not shown until updateList is called.
     */
    public PopupWindowBottomList(Context context, List<String> list) {
        super(context);
        this.mContext = context;
        if (list == null)
            mList.clear();
        else
            mList.addAll(list);
        initView();
    }

    private void initView() {
        mAdapter = new FilterListAdapter(mContext, mList);
        // Picks made before setOnDataCheckListener is called are dropped.
        mAdapter.setOnCheckItemListener(new FilterListAdapter.OnCheckItemListener() {
            @Override
            public void onCheckItem(int position, String data) {
                if (onDataCheckListener != null)
                    onDataCheckListener.onDataCheck(position, data);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds divider lines between the rows of the vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        recyclerView.setAdapter(mAdapter);
    }

    public void setCurrentValue(String value) {
        mAdapter.setCurrentValue(value);
    }

    public void setOnDataCheckListener(OnDataCheckListener onDataCheckListener) {
        this.onDataCheckListener = onDataCheckListener;
    }

    /**
     * Unlike the constructor, this does not accept null: addAll throws on a null list.
     */
    public void updateList(List<String> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**************************************************** 动画相关 *****************************************************************/

    @Override
    public void showPopupWindow() {
        // Rebuilt before each show so the slide distance follows the current measured height.
        setShowAnimation(getMyShowAnimation());
        super.showPopupWindow();
    }

    @Override
    public void showPopupWindow(View v) {
        setShowAnimation(getMyShowAnimation());
        super.showPopupWindow(v);
    }

    @Override
    public void dismiss() {
        setDismissAnimation(getMyDismissAnimation());
        super.dismiss();
    }

    public Animation getMyShowAnimation() {
        // Height is 0 if the content has not been measured yet. Example: a height of 400 starts
        // the list 400 px below its place and slides it up over 360 ms.
        height = view.getMeasuredHeight();  //获取view的高度，也就是弹出菜单的高度

        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);          //位移动画
        animation.setDuration(360);
        return animation;
    }

    public Animation getMyDismissAnimation() {
        height = view.getMeasuredHeight();

        // Reverse slide: ends one full height below, e.g. 0 to 400 px.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, height);            //y轴向下位移
        animation.setDuration(360);
        return animation;
    }
}
