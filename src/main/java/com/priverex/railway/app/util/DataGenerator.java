/*
 * Supplies the home screen's bottom tab bar. Three parallel arrays indexed by tab position hold
 * the normal icon, the pressed icon and the title. getTabView inflates one tab view and fills it
 * with the normal icon and the title, while the pressed-icon array is exposed for selection-state
 * icons.
 */
package com.priverex.railway.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverex.railway.app.R;

/**
 * 首页底部 tab 数据
 */
public class DataGenerator {

    public static final int[] mTabRes = new int[]{R.mipmap.ic_tab_home, R.mipmap.ic_tab_function,
            R.mipmap.ic_tab_message, R.mipmap.ic_tab_mine};
    public static final int[] mTabResPressed = new int[]{R.mipmap.ic_tab_home_pressed, R.mipmap.ic_tab_function_pressed,
            R.mipmap.ic_tab_message_pressed, R.mipmap.ic_tab_mine_pressed};
    private static final int[] mTabTitle = new int[]{R.string.tab_home, R.string.tab_function,
            R.string.tab_message, R.string.tab_mine};

    /**
     * tab 的自定义 View
     */
    public static View getTabView(Context context, int position) {
        // Inflated with a null parent, so the layout root's own layout params are not applied and
        // the tab container supplies them; position must be 0 to 3, matching the four entries of
        // each array.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_tab, null);
        ImageView tabIcon = view.findViewById(R.id.iv_tab);
        tabIcon.setImageResource(mTabRes[position]);
        TextView tabText = view.findViewById(R.id.tv_tab);
        tabText.setText(mTabTitle[position]);
        return view;
    }
}
