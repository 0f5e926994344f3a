package com.pelvitec.movie.player.mvp.presenter;

import com.pelvitec.movie.commonres.helper.CommonInterface;
import com.pelvitec.movie.commonservice.content.bean.VideoListBean;

import java.util.List;

/**
 * Plays the first episode of the returned page. An empty list is ignored.
 */
class TabSwitchCallBack implements CommonInterface.TabClickCallBack {
    HPlayerPresenter presenter;
    int pageIndex;
    @Override
    public void success(List bean) {
        if (bean.isEmpty()) {
            return;
        }
        presenter.changeVideoId((VideoListBean) bean.get(0), pageIndex);
    }
}
