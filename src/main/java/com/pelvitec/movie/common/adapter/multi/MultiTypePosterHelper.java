package com.pelvitec.movie.common.adapter.multi;

import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;

import java.util.ArrayList;
import java.util.List;

/**
 * How poster lists are laid out on a grid of {@link #SPAN_COUNT} spans, and the short videos a
 * module or channel list keeps for the player.
 * <p>
 * Layout types: 1 vertical cover (three a row), 2 horizontal cover (two a row), 3 large cover
 * (one a row).
 */
public class MultiTypePosterHelper {

    public static final int SPAN_COUNT = 12;

    public static final int LAYOUT_VERTICAL = 1;
    public static final int LAYOUT_HORIZONTAL = 2;
    public static final int LAYOUT_LARGE = 3;

    /** The layout type of a cover type (PosterInfo.COVER_TYPE_*). */
    public static int convertPosterType(int coverType) {
        switch (coverType) {
            case PosterInfo.COVER_TYPE_HORIZONTAL:
                return LAYOUT_HORIZONTAL;
            case PosterInfo.COVER_TYPE_ONLY_LARGE:
                return LAYOUT_LARGE;
            default:
                return LAYOUT_VERTICAL;
        }
    }

    /**
     * With useShowType, films follow the list style the user chose for that list (key): the big
     * style shows every film as a horizontal cover.
     */
    public static int convertPosterType(int coverType, boolean useShowType, int key) {
        if (useShowType && SessionManager.getDefault().getShowType(key)) {
            return LAYOUT_HORIZONTAL;
        }
        return convertPosterType(coverType);
    }

    /** The spans a film of this layout type takes. */
    public static int getFilmArrangement(int layoutType) {
        switch (layoutType) {
            case LAYOUT_HORIZONTAL:
                return SPAN_COUNT / 2;
            case LAYOUT_LARGE:
                return SPAN_COUNT;
            default:
                return SPAN_COUNT / 3;
        }
    }

    /** The spans an avatar takes: four a row. */
    public static int getAvatarArrangement() {
        return SPAN_COUNT / 4;
    }

    /** The short videos (a JSON list of PosterInfo) the module list keeps for the player. */
    public static String getModuleSVideoData(int moduleId) {
        return SessionManager.getDefault().getCommonCache("module_svideo_data_" + moduleId);
    }

    /** The short videos (a JSON list of PosterInfo) the channel list keeps for the player. */
    public static String getChannelSVideoData(int moduleId) {
        return SessionManager.getDefault().getCommonCache("channel_svideo_data_" + moduleId);
    }

    /** The posters as the short-video player's pages. */
    public static List<LVideoPage> handleVideoToLVideoPages(List<?> posters) {
        List<LVideoPage> pages = new ArrayList<>();
        if (posters == null) {
            return pages;
        }
        for (Object item : posters) {
            if (!(item instanceof PosterInfo)) {
                continue;
            }
            PosterInfo poster = (PosterInfo) item;
            LVideoPage page = new LVideoPage();
            page.setId(poster.getId());
            page.setTitle(poster.getTitle());
            page.setCoverAddr(poster.getCoverAddr());
            page.setFullDuration(poster.getFullDuration());
            page.setUpUser(poster.getUpUser());
            page.setLikeCount(poster.getLikeNum());
            pages.add(page);
        }
        return pages;
    }
}
