/*
 * Loads paged video lists for one female id and picks between two back ends by type. Type 3
 * queries the video model with a QActress, and every other type queries the content model service
 * with a McnInfoDetailInfoq. initParameter reads the id, the query type and the type from the
 * fragment arguments, and it maps type to a session display flag that providerAdapter hands to the
 * adapter. Event bus subscribers update collected posters and switch to another actress when a
 * work event with the same query type arrives.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.ArrayUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.MostPlayContract;
import com.pelvitec.movie.actress.mvp.model.entity.ActressWorkEvent;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.model.binding.PosterReceiveEvent;
import com.pelvitec.movie.common.mvp.model.adapter.BaseMovieAdapter;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfoq;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.mvp.model.VideoModel;
import com.pelvitec.movie.player.mvp.model.entity.req.QActress;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

@FragmentScope
public class MostPlayPresenter extends HLWBasePagePresenter<VideoModel, MostPlayContract.View, List<PVideoPage>> {
    /**
     * Sent as femaleId for type 3 and as objId for other types, and replaced by changeFemaleId.
     */
    private int femaleId;
    private int queryType;
    private int type;
    private BaseMovieAdapter baseMovieAdapter;
    /**
     * Session key derived from type in initParameter: 3 gives 24, 1 gives 22, 2 gives 23, and any
     * other type leaves 0.
     */
    public int showType = 0;
    /**
     * Cached value of the session flag for showType, read when the adapter is created and read
     * again by refreshType.
     */
    public boolean show = false;
    private ContentModelService mContentModelService;

    public MostPlayPresenter(VideoModel model, MostPlayContract.View rootView) {
        super(model, rootView);
        // Only the page size of 10 is set; the default page is left to the builder.
        mPageEngine.newBuilder()
                .setPageSize(10)
                .builder();
        // Resolved once by route path, so every page request for a type other than 3 goes through
        // this one service instance.
        mContentModelService = (ContentModelService) ARouterUtils.convertServiceForUri("/content/ContentModelService");
    }

    @Override
    protected void initParameter(Bundle args) {
        super.initParameter(args);
        // Without arguments, the ids and types stay 0 and show keeps false instead of being read
        // from the session.
        if (args == null) {
            return;
        }
        femaleId = args.getInt("args_actress_female_id");
        queryType = args.getInt("args_actress_query_type");
        type = args.getInt("args_actress_type");
        Timber.tag("HHH").i("actressId:" + femaleId);
        // For example, args with type 1 set showType to 22, so show becomes the session's stored
        // flag for key 22.
        if (type == 3) {
            showType = 24;

        } else if (type == 1) {
            showType = 22;
        } else if (type == 2) {
            showType = 23;
        }
        show = SessionManager.getDefault().getShowType(showType);
    }

    /**
     * Replaces the id and then calls the base init; queryType and type keep the values read by
     * initParameter.
     */
    public void changeFemaleId(int femaleId) {
        Timber.tag("HHH").i("actressId:" + femaleId);
        this.femaleId = femaleId;
        init();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        // Kept in a field so refreshType can change its flag later. show is read here, so it
        // reflects the session only if initParameter ran before this.
        baseMovieAdapter = new BaseMovieAdapter(9);
        baseMovieAdapter.setShowType(show);
        return baseMovieAdapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable exePageRequest() {
        // Type 3 uses the actress query against the video model. Every other value, including the
        // 0 left by missing arguments, uses the module query against the content service.
        if (type == 3) {
            QActress esActressDub = new QActress();
            esActressDub.setFemaleId(femaleId);
            esActressDub.setQueryType(queryType);
            mPageEngine.setParam(esActressDub);
            return mModel.queryVodByFemaleId(mPageEngine.getmPage());
        } else {
            McnInfoDetailInfoq mcnInfoDetailInfoq = new McnInfoDetailInfoq();
            mcnInfoDetailInfoq.setType(type);
            mcnInfoDetailInfoq.setQueryType(queryType);
            mcnInfoDetailInfoq.setObjId(femaleId);
            mPageEngine.setParam(mcnInfoDetailInfoq);
            return mContentModelService.queryModuleVodInfoPage(mPageEngine.getmPage());
        }
    }

    @Override
    protected List convertPageData(List pageData) {
        // Page data is passed on as it came, with no conversion.
        return pageData;
    }

    @Override
    protected List convertPageHiddenData(List hiddenData) {
        // When ArrayUtils reports the input as empty, it is returned as is and no new list is
        // made.
        if (ArrayUtils.isEmpty(hiddenData)) {
            return hiddenData;
        }
        // Skip entries whose id is -1
        List<PVideoPage> mFilmList = new ArrayList();
        // Copies entries in order and drops those whose id is -1; for ids 5, -1, 7 the result
        // holds 5 and 7.
        for (PVideoPage pVideoPage : (List<PVideoPage>) hiddenData) {
            if (pVideoPage.getId() != -1) {
                mFilmList.add(pVideoPage);
            }
        }
        return mFilmList;
    }

    @Subscriber(tag = "collect_action_actress_info")
    public void notifyCollectData(CollectEvent collectEvent) {
        // PosterReceiveEvent receives the collect event together with the current adapter and
        // performs the item update.
        new PosterReceiveEvent(collectEvent, mAdapter).notifyItemChanged();
    }

    @Subscriber(tag = "refresh_intro_list")
    public void refreshWorks(ActressWorkEvent event) {
        // Null events and events for another query type are ignored, so presenters with different
        // query types can share this tag and only the matching one changes id.
        if (event == null) {
            return;
        }
        if (event.getWorkType() != queryType) {
            return;
        }
        changeFemaleId(event.getActressId());
    }

    /**
     * Reads the flag again for the same showType and redraws all items; providerAdapter must have
     * run first, because baseMovieAdapter is used here.
     */
    public void refreshType() {
        show = SessionManager.getDefault().getShowType(showType);
        baseMovieAdapter.setShowType(show);
        baseMovieAdapter.notifyDataSetChanged();
    }
}
