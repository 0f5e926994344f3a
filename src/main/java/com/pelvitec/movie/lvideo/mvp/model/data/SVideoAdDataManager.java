package com.pelvitec.movie.lvideo.mvp.model.data;

import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.ADBizService;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a page of short videos into the rows of a full-screen video list, with an ad after every
 * {@link #AD_INTERVAL} videos on the lists that carry ads. The ads are those the ad service holds
 * for {@link #AD_KEY}, taken in turn; the count runs on across pages until the first page is
 * loaded again.
 */
public class SVideoAdDataManager {
    /** The ad position of the short-video lists. */
    static final String AD_KEY = "SHORT_VIDEO";
    /** Videos between two ads. */
    static final int AD_INTERVAL = 5;

    private int videoCount;
    private int adIndex;

    /** The rows of the first page of a list with ads: the ad count starts over. */
    public List<MultiTypeData> getFirstVideoData(List data) {
        videoCount = 0;
        adIndex = 0;
        return getVideoData(data);
    }

    /** The rows of a later page of a list with ads. */
    public List<MultiTypeData> getVideoData(List data) {
        List<PBootADs> ads = fetchAds();
        List<MultiTypeData> rows = new ArrayList<>();
        if (data == null) return rows;
        for (Object item : data) {
            rows.add(new MultiTypeData(MultiTypeData.TYPE_VIDEO, item));
            videoCount++;
            if (!ads.isEmpty() && videoCount % AD_INTERVAL == 0) {
                rows.add(new MultiTypeData(MultiTypeData.TYPE_VIDEO_AD, ads.get(adIndex++ % ads.size())));
            }
        }
        return rows;
    }

    /** The rows of a list without ads. */
    public List<MultiTypeData> getNoAdsVideoData(List data) {
        List<MultiTypeData> rows = new ArrayList<>();
        if (data == null) return rows;
        for (Object item : data) {
            rows.add(new MultiTypeData(MultiTypeData.TYPE_VIDEO, item));
        }
        return rows;
    }

    /** The rows of a list whose ads come with the data: an ad entry keeps its place as an ad row. */
    public List<MultiTypeData> convertVideoADData(List data) {
        List<MultiTypeData> rows = new ArrayList<>();
        if (data == null) return rows;
        for (Object item : data) {
            rows.add(new MultiTypeData(item instanceof PBootADs ? MultiTypeData.TYPE_VIDEO_AD : MultiTypeData.TYPE_VIDEO, item));
        }
        return rows;
    }

    /** The videos of a card list, which shows no ads: the videos whose cover can be shown. */
    public List<LVideoPage> getLVideoAdsVideoData(List data) {
        List<LVideoPage> videos = new ArrayList<>();
        if (data == null) return videos;
        for (Object item : data) {
            if (item instanceof LVideoPage) {
                videos.add((LVideoPage) item);
            }
        }
        return videos;
    }

    /** The videos of a search result list, as the items of a mixed list. */
    public List<Object> getLVideoAdsVideoDatas(List data) {
        return new ArrayList<>(getLVideoAdsVideoData(data));
    }

    private List<PBootADs> fetchAds() {
        ADBizService adService = ARouterUtils.convertServiceForUri("/ad/service/ADService");
        List<PBootADs> ads = adService == null ? null : adService.fetchADByKey(AD_KEY);
        return ads == null ? new ArrayList<>() : ads;
    }
}
