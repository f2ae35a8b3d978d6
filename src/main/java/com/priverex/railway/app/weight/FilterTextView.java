/*
 * Single-line TextView used as a dropdown filter. Its state is the option list mData, an optional
 * base text for no filter, and the selected text mText, where "" means the base option. setData
 * and setBaseText reconcile that state and redraw through showText without notifying anyone. A
 * click builds the popup list, creates or refreshes one PopupWindowFilter and shows it; a pick
 * goes through setText, which maps the base option to "" and calls the listener.
 */
package com.priverex.railway.app.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.priverex.railway.app.util.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选控件：点击后在下方弹出选项列表（PopupWindowFilter），选中后回调
 * <p>
 * 基础文字（如“全部标段”）为不限条件的选项，选中时回调 index = -1, text = ""
 */
@SuppressLint("AppCompatCustomView")
public class FilterTextView extends TextView implements View.OnClickListener {

    private List<String> mData = new ArrayList<>();
    private String mBaseText;
    private boolean mIsBaseSelect = true;   // 基础文字是否可选
    private String mText = "";              // 当前选中的文字，空为基础选项
    private boolean mIsOpenListener = true; // 点击是否弹出选项
    /**
     * Created on the first click and reused afterwards.
     */
    private PopupWindowFilter mPopupWindow;
    private OnFilterTextChangeListener mListener;

    public FilterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setSingleLine(true);
    }

    public interface OnFilterTextChangeListener {
        void onFilterTextChange(int index, String text);
    }

    public void setFilterTextChangeListener(OnFilterTextChangeListener listener) {
        mListener = listener;
    }

    public void setBaseText(@StringRes int resId) {
        setBaseText(getContext().getString(resId), true);
    }

    public void setBaseText(@StringRes int resId, boolean isSelect) {
        setBaseText(getContext().getString(resId), isSelect);
    }

    public void setBaseText(String text) {
        setBaseText(text, true);
    }

    /**
     * @param isSelect false 时基础文字只作为提示，不能被选中
     */
    public void setBaseText(String text, boolean isSelect) {
        mBaseText = text;
        mIsBaseSelect = isSelect;
        showText();
    }

    public void setData(List<String> data) {
        setData(data, mIsOpenListener);
    }

    /**
     * 设置选项，当前选中项不在新选项中时回到基础选项；没有基础文字时默认显示第一项
     *
     * @param isOpenListener 点击是否弹出选项
     */
    public void setData(List<String> data, boolean isOpenListener) {
        mIsOpenListener = isOpenListener;
        // Copied, so later changes to the caller's list do not affect the options; null becomes an
        // empty list.
        mData = data == null ? new ArrayList<String>() : new ArrayList<>(data);
        // An empty mText is normally not an option, so with no base text the first option becomes
        // selected: data [A, B] shows A, while with a base text the view stays on the base option.
        // No listener call is made here.
        if (!mData.contains(mText)) {
            mText = mBaseText == null && !mData.isEmpty() ? mData.get(0) : "";
        }
        showText();
        if (mPopupWindow != null) {
            mPopupWindow.updateList(getPopupList());
        }
    }

    /**
     * 选中指定文字并回调
     */
    public void setText(String text) {
        // Null or the base text selects the base option. The index reported is the position in
        // mData, not in the popup, which has the base text prepended: with base "All" and data [A,
        // B], picking B reports 1 though it is the popup's second row.
        mText = text == null || text.equals(mBaseText) ? "" : text;
        showText();
        if (mListener != null) {
            mListener.onFilterTextChange(mText.isEmpty() ? -1 : mData.indexOf(mText), mText);
        }
    }

    public void setIsOpenListener(boolean isOpenListener) {
        mIsOpenListener = isOpenListener;
    }

    /**
     * 小号文字
     */
    public void setSmall(boolean isSmall) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, isSmall ? 12 : 14);
    }

    private void showText() {
        // Must call super: the String overload in this class would fire the listener and call
        // showText again, recursing without end.
        super.setText(EmptyUtil.isEmpty(mText) ? (mBaseText == null ? "" : mBaseText) : mText);
    }

    private List<String> getPopupList() {
        List<String> list = new ArrayList<>();
        // The base text is offered only when it is selectable and not already an option, so it
        // never appears twice.
        if (mBaseText != null && mIsBaseSelect && !mData.contains(mBaseText)) {
            list.add(mBaseText);
        }
        list.addAll(mData);
        return list;
    }

    @Override
    public void onClick(View v) {
        List<String> list = getPopupList();
        // Nothing opens when clicks are disabled or there is nothing to choose.
        if (!mIsOpenListener || list.isEmpty()) {
            return;
        }
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindowFilter(getContext(), list);
            mPopupWindow.setOnDataCheckListener(new PopupWindowFilter.OnDataCheckListener() {
                @Override
                public void onDataCheck(int position, String data) {
                    mPopupWindow.dismiss();
                    // The row's text rather than its position is passed on, because popup
                    // positions are shifted by the base option.
                    setText(data);
                }
            });
        } else {
            mPopupWindow.updateList(list);
        }
        // Passes the displayed text, which is the base text when nothing is selected.
        mPopupWindow.setCurrentValue(getText().toString());
        mPopupWindow.showPopupWindow(this);
    }
}
