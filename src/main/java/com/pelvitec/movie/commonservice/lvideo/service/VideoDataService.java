package com.pelvitec.movie.commonservice.lvideo.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PUpVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import java.util.List;

/**
 * Turns raw video rows into the pages the lists show (looked up by route).
 */
public interface VideoDataService extends IProvider {

    List<HistoryVideoPage> getShortVideoPage(List rawList);

    List getShortVideoDetailPage(List data);

    List<PVideoPage> getPvideoPage(List<PVideoPage> videos);

    List getUpVideoPage(List<PUpVideoPage> list);
}
