// 代替 MZBannerView 的 com.zhouwei.mzbanner.holder.MZHolderCreator：每一页调用一次 createViewHolder()。
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
