package com.pelvitec.movie.commonres.utils;

import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares the films of a search page for the film list (whose rows are {@link VideoDataBean}s):
 * the server's {@link PVideoPage} entries become list rows, empty entries are left out.
 */
public class MovieDataHelper {

    private static final MovieDataHelper INSTANCE = new MovieDataHelper();

    public static MovieDataHelper getInstance() {
        return INSTANCE;
    }

    public List getMovieDatas(List data) {
        List result = new ArrayList();
        if (data == null) {
            return result;
        }
        for (Object item : data) {
            if (item instanceof PVideoPage) {
                VideoDataBean bean = new VideoDataBean();
                bean.setId(((PVideoPage) item).getId());
                bean.setName(((PVideoPage) item).getName());
                bean.setVodImgRs(((PVideoPage) item).getVodImgRs());
                result.add(bean);
            } else if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
