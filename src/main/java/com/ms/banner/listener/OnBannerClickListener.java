package com.ms.banner.listener;

import java.util.List;

/** Hears a tap on a banner page: the banner's items and the page's position among them. */
public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
