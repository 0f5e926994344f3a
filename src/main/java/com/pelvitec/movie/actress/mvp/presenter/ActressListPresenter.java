/*
 * Pages actress entries for a list screen and is scoped to a fragment. The constructor configures
 * the shared page engine. For each page, the base page presenter calls exePageRequest, which loads
 * the query and the current page number into that engine and passes the engine's page object to
 * the video model. MovieAvatarNewAdapter displays the results, which are typed as lists of
 * PActress.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.mvp.contract.ActressListContract;
import com.pelvitec.movie.actress.mvp.ui.adapter.MovieAvatarNewAdapter;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;
import com.pelvitec.movie.player.mvp.model.VideoModel;
import com.pelvitec.movie.player.mvp.model.entity.req.AvQueryBean;

import io.reactivex.Observable;

import java.util.List;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class ActressListPresenter extends HLWBasePagePresenter<VideoModel, ActressListContract.View, List<PActress>> {

    /**
     * Query object set as the request parameter on the page engine before every page load.
     */
    private AvQueryBean mQuery;

    public ActressListPresenter(VideoModel model, ActressListContract.View rootView) {
        super(model, rootView);
        // Uses a page size of 24 and a default page index of 0, so page counting for this list
        // starts from zero.
        mPageEngine.newBuilder()
                .setPageSize(24)
                .setDefaultPage(0)
                .builder();
    }


    @Override
    protected HLWBaseAdapter providerAdapter() {
        return new MovieAvatarNewAdapter();
    }

    @Override
    protected List convertPageData(List pageData) {
        return super.convertPageData(pageData);
    }

    @Override
    protected Observable exePageRequest() {
        // Both param and page are written into the engine before getmPage is read, so the model
        // receives the query and the page number as one page object.
        mPageEngine.setParam(mQuery);
        mPageEngine.setCurrentPage(mCurrentPage);
        return mModel.queryFemaleByParams(mPageEngine.getmPage());
    }


    @Subscriber(tag = "collect_action_actress")
    public void notifyCollectData(CollectEvent collectEvent) {
    }
}
