/*
 * Declares the content calls that other modules reach through ARouter. They fetch actresses,
 * collections, likes and video pages by a BasePageReq, and they add or remove collections and
 * likes. Query methods return an Observable of BaseRep for the caller to subscribe to. The void
 * methods instead deliver their result to a NetModelCallback, and some of them also take an
 * ObservableTransformer. initModelService does nothing unless an implementation overrides it.
 */
package com.pelvitec.movie.commonservice.content.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.jess.arms.integration.IRepositoryManager;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.content.bean.DeleteLikeq;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.Likeq;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfop;
import com.pelvitec.movie.commonservice.content.bean.McnInfoDetailInfoq;
import com.pelvitec.movie.commonservice.content.bean.McnInfop;
import com.pelvitec.movie.commonservice.content.bean.McnInfoq;
import com.pelvitec.movie.commonservice.content.bean.PCollect;
import com.pelvitec.movie.commonservice.content.bean.PUpVideoPage;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.bean.SampleVideoInfo;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import java.util.List;

/**
 * Service looked up by its ARouter path; see ContentModelServiceImpl.
 */
public interface ContentModelService extends IProvider {

    /**
     * Hands the caller's repository manager over; a service that reaches the server through its
     * own (as the model services do, from init) keeps that one.
     */
    default void initModelService(IRepositoryManager repositoryManager) {
    }

    /**
     * Each result is wrapped in BaseRep, so callers unwrap the list from it.
     */
    Observable<BaseRep<List<PActress>>> queryGirlList(BasePageReq basePageReq);

    Observable<BaseRep<PCollect>> queryCollects(Likeq likeq);

    Observable<BaseRep<List<PUpVideoPage>>> queryLongCollects(BasePageReq basePageReq);

    /**
     * Like queries return SampleVideoInfo items, which carry only ids and a name, rather than full
     * page beans.
     */
    Observable<BaseRep<List<SampleVideoInfo>>> queryLongLikesByCursor(BasePageReq basePageReq);

    Observable<BaseRep<List<PUpVideoPage>>> queryLongVodInfoByCursor(BasePageReq basePageReq);

    Observable<BaseRep<List<SampleVideoInfo>>> queryShortLikesByCursor(BasePageReq basePageReq);

    Observable<BaseRep<List<LVideoPage>>> queryShortVodInfoByCursor(BasePageReq basePageReq);

    /**
     * The outcome reaches the caller as a Boolean through the callback, not as a returned stream.
     */
    void addCollect(ObservableTransformer transformer, NetModelCallback<Boolean> callback, Likeq likeq);

    /**
     * Removal takes a DeleteLikeq rather than the Likeq that addCollect takes.
     */
    void deleteCollect(ObservableTransformer transformer, NetModelCallback<Boolean> callback, DeleteLikeq deleteLikeq);

    /**
     * This page request is typed with McnInfoq as its query, unlike the untyped BasePageReq used
     * by the queries above.
     */
    Observable<BaseRep<List<McnInfop>>> queryModulePage(BasePageReq<McnInfoq> basePageReq);

    /**
     * The single detail result arrives through the callback, while the paged variant below returns
     * an Observable.
     */
    void queryModuleUpInfo(ObservableTransformer transformer, NetModelCallback<McnInfoDetailInfop> callback, McnInfoDetailInfoq mcnInfoDetailInfoq);

    /**
     * Typed with McnInfoDetailInfoq, the same query type that queryModuleUpInfo takes.
     */
    Observable<BaseRep<List<PVideoPage>>> queryModuleVodInfoPage(BasePageReq<McnInfoDetailInfoq> basePageReq);

    Observable<BaseRep<List<PUpVideoPage>>> searchLikesByLongVod(BasePageReq basePageReq);

    /**
     * The batch methods take only the id list and a callback, with no transformer, unlike
     * addCollect and deleteCollect.
     */
    void batchAddLikes(List<Integer> ids, NetModelCallback<Boolean> callback);

    void batchCancelLikes(List<Integer> ids, NetModelCallback<Boolean> callback);

    /**
     * Counterpart of batchAddLikes for short videos, with the same id-list and Boolean-callback
     * contract.
     */
    void batchAddLikeShortVideo(List<Integer> ids, NetModelCallback<Boolean> callback);

    void batchCancelLikeShortVideo(List<Integer> ids, NetModelCallback<Boolean> callback);
}
