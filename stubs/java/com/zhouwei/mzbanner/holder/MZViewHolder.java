// 代替 MZBannerView 的 com.zhouwei.mzbanner.holder.MZViewHolder：createView 建页面，onBind 绑定该页数据。
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
