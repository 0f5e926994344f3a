/*
 * Declares the marquee notices: their list, binding one notice's text to a view, and two
 * position-based calls that map a marquee notice to an ad, one returning it as PBootADs.
 */
package com.pelvitec.movie.commonservice.ad.service;

import android.view.View;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import java.util.List;

/**
 * Shared service contract; the module implementation (MarqueeServiceImpl) is found through ARouter.
 */
public interface MarqueeService extends IProvider {
    List<SessionNotice> getMarqueeData();
    void setMarqueeText(SessionNotice sessionNotice, View view);
    void topNoticeToAD(int pos);
    PBootADs getNoticeToAd(int pos);
}
