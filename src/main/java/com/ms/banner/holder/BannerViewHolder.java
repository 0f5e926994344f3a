/*
 * Contract for building one banner page's view from its position and data item.
 */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    /* 创建view */
    View createView(Context context, int position, T data);
}
