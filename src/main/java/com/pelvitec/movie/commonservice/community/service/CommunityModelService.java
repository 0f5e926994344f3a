/*
 * Contract of the community server calls shared across modules. Two styles appear: most methods
 * take the caller's ObservableTransformer, typed to that call's BaseRep stream, together with a
 * NetModelCallback and return nothing, while paged list queries take a BasePageReq and return an
 * Observable of BaseRep for the caller to subscribe to. queryActivityHistory offers both forms,
 * and postSaveOrUpdate exists once with a BizCallback and once with the transformer and
 * NetModelCallback pair.
 */
package com.pelvitec.movie.commonservice.community.service;

import java.util.List;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.common.BizCallback;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.community.bean.ActivityMarqueep;
import com.pelvitec.movie.commonservice.community.bean.ActivityUserInfop;
import com.pelvitec.movie.commonservice.community.bean.OperationRep;
import com.pelvitec.movie.commonservice.community.bean.PostContent;
import com.pelvitec.movie.commonservice.community.bean.RewardAppendMoviep;
import com.pelvitec.movie.commonservice.community.bean.Rewardp;
import com.pelvitec.movie.commonservice.community.bean.TagRep;
import com.pelvitec.movie.commonservice.community.bean.rep.ActivityRecordResponse;
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage;
import com.pelvitec.movie.commonservice.community.bean.rep.AskVideoItemp;
import com.pelvitec.movie.commonservice.community.bean.rep.OneDollarResponse;
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse;
import com.pelvitec.movie.commonservice.content.bean.BestVideoq;
import com.pelvitec.movie.commonservice.content.bean.CommentErrorData;
import com.pelvitec.movie.commonservice.content.bean.CommentLikeq;
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPagep;
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPageq;
import com.pelvitec.movie.commonservice.content.bean.SavaPostq;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Shared service contract; the module implementation (CommunityModelServiceImpl) is found through ARouter.
 */
public interface CommunityModelService extends IProvider {
    /**
     * Tags come back as a list of TagRep, each an id and a tagName.
     */
    void queryAllTag(ObservableTransformer<BaseRep<List<TagRep>>, BaseRep<List<TagRep>>> compose, BizCallback<List<TagRep>> callback);
    /**
     * First of two postSaveOrUpdate overloads: this one reports through BizCallback and takes no
     * transformer.
     */
    void postSaveOrUpdate(PostContent pastContent, BizCallback<Integer> callback);
    void checkPostsUser(BizCallback<Object> callback);
    /**
     * Takes its request last, after the callback; isRemove lets one method serve both adding and
     * removing an OperationRep.
     */
    void operation(boolean isRemove, ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> compose, NetModelCallback<Integer> netModelCallback, OperationRep request);
    void userReward(ObservableTransformer<BaseRep<String>, BaseRep<String>> compose, NetModelCallback<String> netModelCallback, Rewardp rewardp);
    /**
     * These four activity lists return an Observable and take no callback, so the caller
     * subscribes and handles errors itself; queryMyBettingActivity's page request carries an
     * Integer where the others carry Object.
     */
    Observable<BaseRep<List<OneDollarResponse>>> queryNotOrIngActivity(BasePageReq<Object> basePageReq);
    Observable<BaseRep<List<OneDollarResponse>>> queryMyInActivity(BasePageReq<Object> basePageReq);
    Observable<BaseRep<List<OneDollarResponse>>> queryMyBettingActivity(BasePageReq<Integer> basePageReq);
    Observable<BaseRep<List<OneDollarResponse>>> queryExpiredActivity(BasePageReq<Object> basePageReq);
    /**
     * Two forms of the same query: this one delivers through NetModelCallback, the overload below
     * hands back the Observable.
     */
    void queryActivityHistory(ObservableTransformer<BaseRep<List<ActivityRecordResponse>>, BaseRep<List<ActivityRecordResponse>>> compose, NetModelCallback<List<ActivityRecordResponse>> netModelCallback, BasePageReq<Integer> basePageReq);
    Observable<BaseRep<List<ActivityRecordResponse>>> queryActivityHistory(BasePageReq<Integer> basePageReq);
    /**
     * Takes no request argument, so this list is not paged.
     */
    void queryCycleThrough(ObservableTransformer<BaseRep<List<ActivityMarqueep>>, BaseRep<List<ActivityMarqueep>>> compose, NetModelCallback<List<ActivityMarqueep>> netModelCallback);
    /**
     * Returns one ActivityUserInfop, a betting amount and a people count, for the activity id
     * given.
     */
    void queryActUserBetting(ObservableTransformer<BaseRep<ActivityUserInfop>, BaseRep<ActivityUserInfop>> compose, NetModelCallback<ActivityUserInfop> netModelCallback, int id);
    void payAskVideo(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> compose, NetModelCallback<Integer> netModelCallback, RewardAppendMoviep rewardp);
    Observable<BaseRep<List<ApplyMoviePage>>> queryAppPostsList(BasePageReq<Object> basePageReq);
    /**
     * batchAskDel takes plain ids, commentRemove a list of CommentLikeq and batchRemove a list of
     * OperationRep, so the three batch deletes differ in what identifies an item.
     */
    void batchAskDel(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> compose, NetModelCallback<Integer> netModelCallback, List<Integer> ids);
    void askVideoOver(ObservableTransformer<BaseRep<String>, BaseRep<String>> compose, NetModelCallback<String> netModelCallback, BestVideoq data);
    void askSaveOrUpdate(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> compose, NetModelCallback<Integer> netModelCallback, PostContent data);
    Observable<BaseRep<List<CommentQueryPagep>>> commentQueryPage(BasePageReq<CommentQueryPageq> data);
    void commentLike(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> compose, NetModelCallback<Integer> netModelCallback, CommentLikeq data);
    void commentRemove(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> compose, NetModelCallback<Integer> netModelCallback, List<CommentLikeq> data);
    void saveOrUpdate(ObservableTransformer<BaseRep<CommentErrorData>, BaseRep<CommentErrorData>> compose, NetModelCallback<CommentErrorData> netModelCallback, SavaPostq data);
    /**
     * Returns one ApplyMoviePage; its convertPageResponse lets the post views show it.
     */
    void queryAskDetail(ObservableTransformer<BaseRep<ApplyMoviePage>, BaseRep<ApplyMoviePage>> compose, NetModelCallback<ApplyMoviePage> netModelCallback, int id);
    void quickShareSave(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> compose, NetModelCallback<Integer> netModelCallback, PostContent data);
    void queryAskVideoItemList(ObservableTransformer<BaseRep<List<AskVideoItemp>>, BaseRep<List<AskVideoItemp>>> compose, NetModelCallback<List<AskVideoItemp>> netModelCallback, BasePageReq<Integer> basePageReq);
    void batchRemove(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> compose, NetModelCallback<Integer> netModelCallback, List<OperationRep> datas);
    /**
     * queryPostsStatus, queryAskStatus and queryCommentStatus each take an int id and return the
     * status as a String.
     */
    void queryPostsStatus(ObservableTransformer<BaseRep<String>, BaseRep<String>> compose, NetModelCallback<String> netModelCallback, int id);
    void queryAskStatus(ObservableTransformer<BaseRep<String>, BaseRep<String>> compose, NetModelCallback<String> netModelCallback, int id);
    /**
     * Second postSaveOrUpdate overload: the same PostContent body, but with the transformer and
     * NetModelCallback pair.
     */
    void postSaveOrUpdate(ObservableTransformer<BaseRep<Integer>, BaseRep<Integer>> compose, NetModelCallback<Integer> netModelCallback, PostContent postContent);
    /**
     * commentStatus sends an int and gets back BaseRep<Object>, so the callback's data carries no
     * typed result.
     */
    void commentStatus(ObservableTransformer<BaseRep<Object>, BaseRep<Object>> compose, NetModelCallback<Object> netModelCallback, int data);
    void queryCommentStatus(ObservableTransformer<BaseRep<String>, BaseRep<String>> compose, NetModelCallback<String> netModelCallback, int id);
    /**
     * Both post lists return PageResponse items through an Observable, each taking a
     * BasePageReq<Object>.
     */
    Observable<BaseRep<List<PageResponse>>> queryUpPosts(BasePageReq<Object> baseReq);
    Observable<BaseRep<List<PageResponse>>> queryPostsLikesByCursor(BasePageReq<Object> baseReq);
}
