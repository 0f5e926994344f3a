/*
 * Feeds the collected-actress grid page by page, and one HEditHelper holds the edit state that the
 * fragment's edit bar, the adapter and the page conversion all read. init builds that helper once
 * the base setup is done, hands it to the view and the adapter, and from then on every page reply
 * is wrapped into HEditBean items by it. Removing picked items goes out as EventBus posts rather
 * than direct calls, and the list changes only when the reload arrives through the subscriber at
 * the end.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.IModel;
import com.pelvitec.movie.actress.mvp.contract.ActressCollectContract;
import com.pelvitec.movie.actress.mvp.ui.adapter.ActressCollectAdapter;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.content.bean.Likeq;
import com.pelvitec.movie.commonservice.content.event.CollectEvent;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;

import java.util.List;

import io.reactivex.Observable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The collected actresses (the likes module's queryGirlList), three to a row, with an edit mode:
 * each picked actress goes to the app's collect_action_remove (MainPresenter deletes her like of
 * type 3 and tells collect_action_actress_page), on which the list loads again, as it does when
 * her page collects or un-collects her.
 */
@FragmentScope
public class ActressCollectPresenter extends HLWBasePagePresenter<IModel, ActressCollectContract.View, List<PActress>> {

    /**
     * Looked up by its router path when the presenter is built, not injected, so every page
     * request depends on that path resolving to the content service.
     */
    private final ContentModelService mContentModelService =
            (ContentModelService) ARouterUtils.convertServiceForUri("/content/ContentModelService");

    /**
     * Null until init runs, so convertPageData and loadPageEnd rely on init having come first.
     */
    private HEditHelper hEditHelper;

    public ActressCollectPresenter(ActressCollectContract.View rootView) {
        super(null, rootView);
    }

    @Override
    public void init() {
        super.init();
        // Made after super.init so mRootView and mAdapter are ready; the adapter cast below
        // assumes providerAdapter returned an ActressCollectAdapter.
        hEditHelper = new HEditHelper();
        mRootView.setEditOperation(hEditHelper);
        hEditHelper.setEditListener(new HEditHelper.IEditListener() {
            @Override
            public void deleteAll(List<HEditBean> list) {
                // One post per picked item: picking three actresses sends three
                // collect_action_remove events, each with that bean's list position.
                for (HEditBean bean : list) {
                    Likeq likeq = new Likeq();
                    likeq.setId(((PActress) bean.getData()).getId());
                    // Type 3 is the number this presenter uses for actress likes, the same value
                    // loadPageEnd posts to collect_refresh.
                    likeq.setLikesType(3);
                    EventBus.getDefault().post(new CollectEvent(likeq, bean.getPosition(), "collect_action_actress"), "collect_action_remove");
                }
            }

            @Override
            public void refresh() {
                // Redraws all rows so masks and ticks follow the helper's new state; the data
                // itself is unchanged.
                mAdapter.notifyDataSetChanged();
            }
        });
        // Each item tap lets the fragment redraw its selection bar.
        hEditHelper.setOnItemClick(() -> mRootView.showItemSelectState());
        ((ActressCollectAdapter) mAdapter).sethEditHelper(hEditHelper);
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        return new ActressCollectAdapter();
    }

    @Override
    protected Observable exePageRequest() {
        return mContentModelService.queryGirlList(mPageEngine.getmPage());
    }

    @Override
    protected List convertPageData(List<PActress> data) {
        // A next-page load appends through addConvertData so earlier picks survive; a first load
        // or refresh rebuilds the list through convertData.
        if (requestDataType == REQUEST_MORE) {
            return hEditHelper.addConvertData(data);
        }
        return hEditHelper.convertData(data);
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // Runs after every page load, so the selection bar follows the new data.
        mRootView.showItemSelectState();
        // an emptied list leaves edit mode, as the other tabs do
        if (hEditHelper.isEdit() && mAdapter.getData().isEmpty()) {
            EventBus.getDefault().post(3, "collect_refresh");
        }
    }

    @Subscriber(tag = "collect_action_actress_page")
    public void notifyCollectPage(int likesType) {
        // likesType is not read: any post on this tag reloads the list.
        refresh();
    }
}
