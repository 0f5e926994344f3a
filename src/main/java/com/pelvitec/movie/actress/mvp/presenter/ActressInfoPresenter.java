/*
 * Shows one actress's intro from a `PActress` passed in the bundle and toggles whether the user
 * likes her. `collectActress` flips the like flag and the view at once, then sends an add or
 * delete request with likes type 3 through the content service. A failure sets the flag and view
 * back; a success posts the likes type under the "COLLECT_ACTION_ACTRESS_DETAIL" EventBus tag.
 * `notifyCollectData` is subscribed under that same tag and flips the flag and view whenever a
 * `CollectEvent` arrives there.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.ActressInfoContract;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.DeleteLikeq;
import com.pelvitec.movie.commonservice.content.bean.Likeq;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@FragmentScope
public class ActressInfoPresenter extends HLWBasePresenter<ActressInfoContract.Model, ActressInfoContract.View> {

    /**
     * Set only by `init`. `collectActress` and `notifyCollectData` do nothing while it is null.
     */
    private PActress pActress;
    private ContentModelService mContentModelService = (ContentModelService)ARouterUtils.convertServiceForUri("/content/ContentModelService");

    public ActressInfoPresenter(ActressInfoContract.Model model, ActressInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle extras) {
        super.init(extras);
        if (extras == null)
            return;
        // Needs `mRepositoryManager`, which the factory injects after construction. `init` must
        // therefore run after injection. A null bundle returns before this line, leaving
        // `pActress` null.
        mContentModelService.initModelService(mRepositoryManager);
        pActress = extras.getParcelable("args_actress_info");
        // Assumes the bundle holds a `PActress` under "args_actress_info"; its name is
        // dereferenced here.
        Timber.tag("TTT").i("name:"+pActress.getName());
        mRootView.showAVIntro(pActress);
    }

    public void collectActress(){
        if (pActress == null)
            return;
        // The current flag picks the request: liked sends a delete with a one-element id list, and
        // not liked sends an add with the single id.
        if (pActress.isIsLike()){
            DeleteLikeq collectActresses = new DeleteLikeq();
            List<Integer> ids = Arrays.asList(pActress.getId());
            collectActresses.setId(ids);
            collectActresses.setLikesType(3);
            mContentModelService.deleteCollect(composeHasLoading(mApplication,mRootView), new NetModelCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    EventBus.getDefault().post(collectActresses.getLikesType(), "COLLECT_ACTION_ACTRESS_DETAIL");
                }

                @Override
                public void onFail(String msg) {
                    // Restores the state held before the tap: liked again, with the view shown as
                    // collected.
                    pActress.setIsLike(true);
                    if (mRootView != null)
                        mRootView.collected();
                }
            },collectActresses);
        }else {
            Likeq collectActresses = new Likeq();
            collectActresses.setId(pActress.getId());
            collectActresses.setLikesType(3);
            mContentModelService.addCollect(composeHasLoading(mApplication,mRootView), new NetModelCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    EventBus.getDefault().post(collectActresses.getLikesType(), "COLLECT_ACTION_ACTRESS_DETAIL");
                }

                @Override
                public void onFail(String msg) {
                    // Restores the not-liked state that held before the tap.
                    pActress.setIsLike(false);
                    if (mRootView != null)
                        mRootView.cancelCollect();
                }
            },collectActresses);
        }
        // Flipped right after the request is issued, so the view shows the new state without
        // waiting for the network. The `onFail` handlers above set it back.
        pActress.setIsLike(!pActress.isIsLike());
        if (pActress.isIsLike()){
            mRootView.collected();
        }else {
            mRootView.cancelCollect();
        }
    }

    /**
     * Flips rather than sets the flag, so each received event toggles the state once more.
     */
    @Subscriber(tag = "COLLECT_ACTION_ACTRESS_DETAIL")
    public void notifyCollectData(CollectEvent collectEvent){
        if (pActress == null)
            return;
        pActress.setIsLike(!pActress.isIsLike());
        if (pActress.isIsLike()){
            mRootView.collected();
        }else {
            mRootView.cancelCollect();
        }

    }
}
