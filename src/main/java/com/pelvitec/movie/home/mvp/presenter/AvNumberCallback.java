/*
 * Handles the reply to a recommendation request made for a VideoInfoPresenter. It drops entries
 * whose id is -1, stores the rest as the owner's avNumberData and tells the owner's view whether
 * any remain; a failure reports the message and clears that selection. The owner field must be set
 * before either callback runs.
 */
package com.pelvitec.movie.home.mvp.presenter;

import com.common.use.util.ArrayUtils;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.home.mvp.contract.VideoInfoContract;

import java.util.ArrayList;
import java.util.List;

class AvNumberCallback implements NetModelCallback<List<PVideoPage>> {

    VideoInfoPresenter owner;

    @Override
    public void onSuccess(List<PVideoPage> newVideoList) {
        // A null or empty reply leaves this list empty, so the view gets false; ids [5, -1, 7]
        // give [5, 7] and true.
        List<PVideoPage> noDataList = new ArrayList<>();
        if(!ArrayUtils.isEmpty(newVideoList)){
            for(PVideoPage pVideoPage : newVideoList){
                if(pVideoPage.getId() != -1){
                    noDataList.add(pVideoPage);
                }
            }
        }
        owner.avNumberData = noDataList;
        if (owner.mRootView!= null) {
            owner.mRootView.setAvNumberSelect(noDataList.size() > 0);
        }
    }

    @Override
    public void onFail(String errorMsg) {
        if(owner.mRootView != null){
            owner.mRootView.initLikeDataError(errorMsg);
            owner.mRootView.setAvNumberSelect(false);
        }
    }
}
