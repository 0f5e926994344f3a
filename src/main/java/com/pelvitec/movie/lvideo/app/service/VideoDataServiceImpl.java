package com.pelvitec.movie.lvideo.app.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvitec.movie.commonres.utils.MovieDataHelper;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.content.bean.HistoryVideoPage;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PUpVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;
import com.pelvitec.movie.commonservice.lvideo.service.VideoDataService;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the video rows of a reply into the pages the lists show: liked short videos into the edit
 * list's HistoryVideoPage and back into the detail screen's LVideoPage, an uploader's long videos
 * into the long-video cards.
 */
@Route(path = "/lvideo/service/VideoDataServiceImpl", name = "视频数据转换")
public class VideoDataServiceImpl extends HBizService implements VideoDataService {

    @Override
    public List<HistoryVideoPage> getShortVideoPage(List rawList) {
        List<HistoryVideoPage> pages = new ArrayList<>();
        if (rawList == null) return pages;
        for (Object o : rawList) {
            LVideoPage video = (LVideoPage) o;
            HistoryVideoPage page = new HistoryVideoPage();
            page.setId(video.getId());
            page.setTitle(video.getTitle());
            page.setCoverAddr(video.getCoverAddr());
            page.setLikeCount(video.getLikeCount());
            page.setPrice(video.getPrice());
            // a paid video shows its price on the card
            page.setShowPrice(video.getPrice() > 0);
            page.setTokenDown(video.isTokenDown());
            pages.add(page);
        }
        return pages;
    }

    /** The edit list's videos (HistoryVideoPage) as the detail screen reads them. */
    @Override
    public List getShortVideoDetailPage(List data) {
        List<LVideoPage> pages = new ArrayList<>();
        if (data == null) return pages;
        for (Object o : data) {
            HistoryVideoPage item = (HistoryVideoPage) o;
            LVideoPage page = new LVideoPage();
            page.setId(item.getId());
            page.setTitle(item.getTitle());
            page.setCoverAddr(item.getCoverAddr());
            page.setLikeCount((int) item.getLikeCount());
            page.setPrice((int) item.getPrice());
            page.setTokenDown(item.isTokenDown());
            pages.add(page);
        }
        return pages;
    }

    /** The rows as the long-video cards (BaseLongVideoAdapter) show them: VideoDataBeans. */
    @Override
    @SuppressWarnings("unchecked")
    public List<PVideoPage> getPvideoPage(List<PVideoPage> videos) {
        return MovieDataHelper.getInstance().getMovieDatas(videos);
    }

    @Override
    public List getUpVideoPage(List<PUpVideoPage> list) {
        List<VideoDataBean> pages = new ArrayList<>();
        if (list == null) return pages;
        for (PUpVideoPage video : list) {
            VideoDataBean page = new VideoDataBean();
            page.setId(video.getId());
            page.setName(video.getName());
            page.setVodImgRs(video.getVodImgRs());
            pages.add(page);
        }
        return pages;
    }
}
