/*
 * Forwards community requests to a network Api that each method fetches anew with getApi, so the
 * class keeps no fields and calls share no state or required order. Most methods pass their
 * argument through convertBaseReq, run the Api's Observable through an ObservableTransformer, and
 * subscribe with a ResultHandleSubscriber whose success and error hooks forward to a BizCallback
 * or NetModelCallback. The methods that return an Observable instead hand back the Api's stream
 * untouched, so composing and subscribing are left to the caller. Error handling differs per
 * method in whether the base handler runs and in what the callback receives.
 */
package com.pelvitec.movie.community.app.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvitec.movie.common.Transformer
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.commonservice.common.BizCallback
import com.pelvitec.movie.commonservice.common.HModelService
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.community.bean.ActivityMarqueep
import com.pelvitec.movie.commonservice.community.bean.ActivityUserInfop
import com.pelvitec.movie.commonservice.community.bean.OperationRep
import com.pelvitec.movie.commonservice.community.bean.PostContent
import com.pelvitec.movie.commonservice.community.bean.RewardAppendMoviep
import com.pelvitec.movie.commonservice.community.bean.Rewardp
import com.pelvitec.movie.commonservice.community.bean.TagRep
import com.pelvitec.movie.commonservice.community.bean.rep.ActivityRecordResponse
import com.pelvitec.movie.commonservice.community.bean.rep.ApplyMoviePage
import com.pelvitec.movie.commonservice.community.bean.rep.AskVideoItemp
import com.pelvitec.movie.commonservice.community.bean.rep.OneDollarResponse
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse
import com.pelvitec.movie.commonservice.community.service.CommunityModelService
import com.pelvitec.movie.commonservice.content.bean.BestVideoq
import com.pelvitec.movie.commonservice.content.bean.CommentErrorData
import com.pelvitec.movie.commonservice.content.bean.CommentLikeq
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPagep
import com.pelvitec.movie.commonservice.content.bean.CommentQueryPageq
import com.pelvitec.movie.commonservice.content.bean.SavaPostq
import com.pelvitec.movie.community.mvp.model.api.Api
import com.pelvitec.movie.community.mvp.model.entity.req.CheckPosts
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * ARouter registers this class under this path, so other modules obtain the service through the
 * router instead of constructing it. The string must stay identical to the path used for lookup,
 * or the lookup finds nothing.
 */
@Route(path = "/community/CommunityModelServiceImpl")
class CommunityModelServiceImpl : HModelService(), CommunityModelService {

    /**
     * The transformer comes from the caller, so threading and any loading indicator are decided
     * outside this class. The request body is built from the fixed argument 2, whatever the caller
     * wants.
     */
    override fun queryAllTag(
        compose: ObservableTransformer<BaseRep<MutableList<TagRep>>, BaseRep<MutableList<TagRep>>>,
        callback: BizCallback<MutableList<TagRep>>?) {
        getApi(Api::class.java).queryAllTag(convertBaseReq(2)).compose(compose).subscribe(object : ResultHandleSubscriber<MutableList<TagRep>>() {
            override fun onSuccessHandler(list: MutableList<TagRep>) {
                callback?.onSuccess(list)
            }

            // The base handler runs first, then the code is converted for BizCallback, which takes
            // an Int. A code of "123" arrives as 123, and a null code arrives as 0.
            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                callback?.onError(code?.toInt() ?: 0)
            }
        })

    }

    /**
     * Unlike the overload near the end of the class, this one fixes the transformer to
     * composeNoLoading and reports to a nullable BizCallback. When callback is null, the request
     * is still sent and its result is dropped.
     */
    override fun postSaveOrUpdate(pastContent: PostContent, callback: BizCallback<Int>?) {
        getApi(Api::class.java).postSaveOrUpdate(convertBaseReq(pastContent))
            .compose(Transformer.getInstance().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<Int>() {
                override fun onSuccessHandler(result: Int) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onError(code?.toInt() ?: 0)
                }
            })

    }

    override fun checkPostsUser(callback: BizCallback<Any>?) {
        // A fresh BaseReq is sent with its data left unset, without going through convertBaseReq.
        // Success data is passed on untyped as Any, so callers must cast it.
        val req: BaseReq<Any> = BaseReq()
        getApi(Api::class.java).checkPostsUser(req)
            .compose(Transformer.getInstance().composeNoLoading())
            .subscribe(object : ResultHandleSubscriber<Any>() {
                override fun onSuccessHandler(result: Any) {
                    callback?.onSuccess(result)
                }

                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onError(code?.toInt() ?: 0)
                }
            })
    }

    /**
     * This method is not an override, so it is reachable only through this concrete class. It puts
     * checkPosts into req.data directly. On error it hands the raw String code to onFail, without
     * the Int conversion that the BizCallback methods do.
     */
    fun checkPostsUserExt(
        checkPosts: CheckPosts,
        compose: ObservableTransformer<BaseRep<Boolean>, BaseRep<Boolean>>,
        callback: NetModelCallback<Boolean>
    ) {
        val req: BaseReq<Any> = BaseReq()
        // This must be set before the Api call so that the CheckPosts object travels in the
        // request. Without it, the body would be as empty as the one checkPostsUser sends.
        req.data = checkPosts
        getApi(Api::class.java).checkPostsUserExt(req)
            .compose(compose)
            .subscribe(object : ResultHandleSubscriber<Boolean>() {
                override fun onSuccessHandler(result: Boolean) {
                    callback?.onSuccess(result)
                }
                override fun onErrorHandlerCode(code: String?) {
                    super.onErrorHandlerCode(code)
                    callback?.onFail(code)
                }
            })
    }

    /**
     * Chooses between the two private helpers below by isRemove. Both helpers take the same
     * request and callback and differ only in which Api endpoint they call.
     */
    override fun operation(
        isRemove: Boolean,
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        request: OperationRep
    ) {
        if (isRemove) {
            removeAction(compose, netModelCallback, request)
        } else {
            addAction(compose, netModelCallback, request)
        }
    }

    /**
     * Its error hook overrides onErrorHandlerCode without calling super. The base subscriber's own
     * handling of the code is therefore skipped, and only onFail sees it. removeAction below
     * behaves the same way, so both paths report errors identically.
     */
    private fun addAction(
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        request: OperationRep
    ) {
        getApi(Api::class.java).operationAdd(convertBaseReq(request))
            .compose(compose).subscribe(object : ResultHandleSubscriber<Int>(){
                override fun onSuccessHandler(e: Int) {
                    netModelCallback.onSuccess(e)
                }

                override fun onErrorHandlerCode(code: String) {
                    netModelCallback.onFail(code)
                }
            })
    }

    private fun removeAction(
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        request: OperationRep
    ): Unit {
        getApi(Api::class.java).operationRemove(convertBaseReq(request))
            .compose(compose).subscribe(object : ResultHandleSubscriber<Int>(){
                override fun onSuccessHandler(e: Int) {
                    netModelCallback.onSuccess(e)
                }

                override fun onErrorHandlerCode(code: String) {
                    netModelCallback.onFail(code)
                }
            })
    }

    /**
     * Follows the common wrap, compose, subscribe pattern, except that two specific error codes
     * bypass the base handler.
     */
    override fun userReward(
        compose: ObservableTransformer<BaseRep<String>, BaseRep<String>>,
        netModelCallback: NetModelCallback<String>,
        rewardp: Rewardp) {
        getApi(Api::class.java).userReward(convertBaseReq(rewardp))
            .compose(compose).subscribe(object : ResultHandleSubscriber<String>(){
                override fun onSuccessHandler(e: String) {
                    netModelCallback?.onSuccess(e)
                }
                override fun onErrorHandlerCode(code: String?) {
                    // Elvis binds tighter than ==, so this reads as code equal to "6023" or code
                    // equal to "3117", and a null code matches neither. Those two codes skip the
                    // base handler. Every code, these included, still reaches onFail on the next
                    // line, so the caller must handle them itself.
                    if ("6023"==code ?: "" || "3117"==(code ?: ""))
                    else super.onErrorHandlerCode(code)
                    netModelCallback?.onFail(code)
                }
            })
    }

    /**
     * Returns the Api's Observable unchanged: nothing is composed or subscribed here. The request
     * therefore runs only when the caller subscribes, and the caller chooses threads and error
     * handling. The three queries that follow work the same way.
     */
    override fun queryNotOrIngActivity(basePageReq: BasePageReq<Any>)
            : Observable<BaseRep<List<OneDollarResponse>>> {
        return getApi(Api::class.java).queryNotOrIngActivity(basePageReq)
    }

    override fun queryMyInActivity(basePageReq: BasePageReq<Any>)
            : Observable<BaseRep<List<OneDollarResponse>>> {
        return getApi(Api::class.java).queryMyInActivity(basePageReq)
    }

    /**
     * Of these four activity queries, only this one types its page request as BasePageReq<Int>
     * instead of BasePageReq<Any>.
     */
    override fun queryMyBettingActivity(basePageReq: BasePageReq<Int>)
            : Observable<BaseRep<List<OneDollarResponse>>> {
        return getApi(Api::class.java).queryMyBettingActivity(basePageReq)
    }

    override fun queryExpiredActivity(basePageReq: BasePageReq<Any>)
            : Observable<BaseRep<List<OneDollarResponse>>> {
        return getApi(Api::class.java).queryExpiredActivity(basePageReq)
    }

    /**
     * This is the callback form. The overload right after it returns the same Api Observable
     * unsubscribed. Both send basePageReq as given, without convertBaseReq.
     */
    override fun queryActivityHistory(
        compose: ObservableTransformer<BaseRep<List<ActivityRecordResponse>>, BaseRep<List<ActivityRecordResponse>>>,
        netModelCallback: NetModelCallback<List<ActivityRecordResponse>>,
        basePageReq: BasePageReq<Int>
    ) {
        // The base handler runs before onFail, so any generic error handling it performs happens
        // even when the caller also reacts to the code.
        getApi(Api::class.java).queryActivityHistory(basePageReq).compose(compose).subscribe(object : ResultHandleSubscriber<List<ActivityRecordResponse>>() {
            override fun onSuccessHandler(data: List<ActivityRecordResponse>) {
                netModelCallback.onSuccess(data)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback.onFail(code)
            }
        })
    }

    override fun queryActivityHistory(basePageReq: BasePageReq<Int>)
            : Observable<BaseRep<List<ActivityRecordResponse>>> {
        return getApi(Api::class.java).queryActivityHistory(basePageReq)
    }

    /**
     * Takes no request data from the caller; the body is built from a fixed convertBaseReq
     * argument. The callback is reached with a safe call, so a null callback just drops the
     * result.
     */
    override fun queryCycleThrough(
        compose: ObservableTransformer<BaseRep<List<ActivityMarqueep>>, BaseRep<List<ActivityMarqueep>>>,
        netModelCallback: NetModelCallback<List<ActivityMarqueep>>
    ) {
        getApi(Api::class.java).queryCycleThrough(convertBaseReq("")).compose(compose).subscribe(object :
            ResultHandleSubscriber<List<ActivityMarqueep>>() {
            override fun onSuccessHandler(e: List<ActivityMarqueep>) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }

        })
    }

    override fun queryActUserBetting(
        compose: ObservableTransformer<BaseRep<ActivityUserInfop>, BaseRep<ActivityUserInfop>>,
        netModelCallback: NetModelCallback<ActivityUserInfop>,
        id: Int
    ) {
        // The activity id goes through convertBaseReq on its own rather than inside a page
        // request, unlike the history query above.
        getApi(Api::class.java).queryActUserBetting(convertBaseReq(id)).compose(compose).subscribe(object : ResultHandleSubscriber<ActivityUserInfop>() {
            override fun onSuccessHandler(data: ActivityUserInfop) {
                netModelCallback?.onSuccess(data)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }

        })
    }

    /**
     * Mirrors userReward's error handling, but only code "6023" skips the base handler. The empty
     * braces form the branch that does nothing, and onFail runs for every code either way.
     */
    override fun payAskVideo(
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        rewardp: RewardAppendMoviep) {
        getApi(Api::class.java).payAskVideo(convertBaseReq(rewardp))
            .compose(compose).subscribe(object : ResultHandleSubscriber<Int>(){
                override fun onSuccessHandler(e: Int) {
                    netModelCallback?.onSuccess(e)
                }
                override fun onErrorHandlerCode(code: String?) {
                    if ("6023"==code ?: ""){}
                    else super.onErrorHandlerCode(code)
                    netModelCallback?.onFail(code)
                }
            })
    }

    /**
     * The interface name and the Api method differ: this calls queryNewAppPostsList. Renaming
     * either side does not change which endpoint is used; only the call on this line does.
     */
    override fun queryAppPostsList(basePageReq: BasePageReq<Any>)
            : Observable<BaseRep<List<ApplyMoviePage>>> {
        return getApi(Api::class.java).queryNewAppPostsList(basePageReq)
    }

    /**
     * The whole id list goes into one convertBaseReq call, so one request covers all ids. An empty
     * list is sent as is, since nothing here checks it.
     */
    override fun batchAskDel(
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        ids: List<Int>
    ) {
        getApi(Api::class.java).batchAskDel(convertBaseReq(ids)).compose(compose).subscribe(object :ResultHandleSubscriber<Int>(){
            override fun onSuccessHandler(e: Int) {
                netModelCallback?.onSuccess(e)
            }
            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }
        })
    }

    /**
     * Same flow as the other callback methods. The String on success is passed to onSuccess
     * exactly as the subscriber delivers it.
     */
    override fun askVideoOver(
        compose: ObservableTransformer<BaseRep<String>, BaseRep<String>>,
        netModelCallback: NetModelCallback<String>,
        data: BestVideoq
    ) {
        getApi(Api::class.java).askVideoOver(convertBaseReq(data)).compose(compose).subscribe(object :ResultHandleSubscriber<String>(){
            override fun onSuccessHandler(e: String) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }
        })
    }

    /**
     * The only method here that overrides onErrorHandlerMsg instead of onErrorHandlerCode. onFail
     * therefore receives the failure message text, not a code, and a caller that compares against
     * codes will never match.
     */
    override fun askSaveOrUpdate(
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        data: PostContent
    ) {
        getApi(Api::class.java).askSaveOrUpdate(convertBaseReq(data)).compose(compose).subscribe(object :ResultHandleSubscriber<Int>(){
            override fun onSuccessHandler(e: Int) {
                netModelCallback?.onSuccess(e)
            }
            override fun onErrorHandlerMsg(msg: String) {
                netModelCallback?.onFail(msg)
            }
        })
    }

    /**
     * The page request's data is the comment query object. The Api's Observable is returned
     * unsubscribed, with the same contract as the activity queries.
     */
    override fun commentQueryPage(data: BasePageReq<CommentQueryPageq>)
            : Observable<BaseRep<List<CommentQueryPagep>>> {
        return getApi(Api::class.java).commentQueryPage(data)

    }

    override fun commentLike(
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        data: CommentLikeq
    ) {
        getApi(Api::class.java).commentLike(convertBaseReq(data)).compose(compose).subscribe(object : ResultHandleSubscriber<Int>(){
            override fun onSuccessHandler(e: Int) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }
        })
    }

    /**
     * Takes a list of the same CommentLikeq type that commentLike sends singly, and sends all of
     * them in one request.
     */
    override fun commentRemove(
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        data: List<CommentLikeq>
    ) {
        getApi(Api::class.java).commentRemove(convertBaseReq(data)).compose(compose).subscribe(object : ResultHandleSubscriber<Int>(){
            override fun onSuccessHandler(e: Int) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }
        })
    }

    /**
     * The success hook below accepts a nullable CommentErrorData, so the callback can receive null
     * on success and must check for it.
     */
    override fun saveOrUpdate(
        compose: ObservableTransformer<BaseRep<CommentErrorData>, BaseRep<CommentErrorData>>,
        netModelCallback: NetModelCallback<CommentErrorData>,
        data: SavaPostq
    ) {
        getApi(Api::class.java).saveOrUpdate(convertBaseReq(data)).compose(compose).subscribe(object : ResultHandleSubscriber<CommentErrorData>(){
            override fun onSuccessHandler(e: CommentErrorData?) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }

        })

    }

    /**
     * Fetches a single ApplyMoviePage by id. This is the one-item counterpart to the paged
     * queryAppPostsList, and errors take the usual base-handler-then-onFail path.
     */
    override fun queryAskDetail(
        compose: ObservableTransformer<BaseRep<ApplyMoviePage>, BaseRep<ApplyMoviePage>>,
        netModelCallback: NetModelCallback<ApplyMoviePage>,
        id: Int
    ) {
        getApi(Api::class.java).queryAskDetail(convertBaseReq(id)).compose(compose).subscribe(object : ResultHandleSubscriber<ApplyMoviePage>(){
            override fun onSuccessHandler(e: ApplyMoviePage) {
                netModelCallback?.onSuccess(e)

            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }
        })
    }

    /**
     * Sends a PostContent just as askSaveOrUpdate and postSaveOrUpdate do, but to its own
     * endpoint. Unlike askSaveOrUpdate, failures arrive as codes, not messages.
     */
    override fun quickShareSave(
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        data: PostContent
    ) {
        getApi(Api::class.java).quickShareSave(convertBaseReq(data)).compose(compose).subscribe(object : ResultHandleSubscriber<Int>(){
            override fun onSuccessHandler(e: Int) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }
        })
    }

    /**
     * Unlike the list queries that return an Observable, this one subscribes itself. It delivers a
     * MutableList through the callback, so the receiver may modify the list it gets.
     */
    override fun queryAskVideoItemList(
        compose: ObservableTransformer<BaseRep<MutableList<AskVideoItemp>>, BaseRep<MutableList<AskVideoItemp>>>,
        netModelCallback: NetModelCallback<MutableList<AskVideoItemp>>,
        basePageReq: BasePageReq<Int>
    ) {
        getApi(Api::class.java).queryAskVideoItemList(basePageReq).compose(compose).subscribe(object : ResultHandleSubscriber<MutableList<AskVideoItemp>>(){
            override fun onSuccessHandler(e: MutableList<AskVideoItemp>) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }
        })
    }

    /**
     * Removes several OperationRep items in one request. By contrast, operation with isRemove true
     * removes one item through a different endpoint.
     */
    override fun batchRemove(
        compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>,
        netModelCallback: NetModelCallback<Int>,
        datas: List<OperationRep>
    ) {
        getApi(Api::class.java).batchRemove(convertBaseReq(datas)).compose(compose).subscribe(object : ResultHandleSubscriber<Int>(){
            override fun onSuccessHandler(e: Int) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }

        })
    }

    /**
     * queryPostsStatus, queryAskStatus and queryCommentStatus share one shape. Each wraps an id
     * with convertBaseReq and passes the String result to onSuccess as received, so callers
     * interpret the status text themselves.
     */
    override fun queryPostsStatus(
        compose: ObservableTransformer<BaseRep<String>, BaseRep<String>>,
        netModelCallback: NetModelCallback<String>,
        id: Int
    ) {
        getApi(Api::class.java).queryPostsStatus(convertBaseReq(id)).compose(compose).subscribe(object : ResultHandleSubscriber<String>(){
            override fun onSuccessHandler(e: String) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }

        })
    }

    /**
     * Differs from queryPostsStatus only in the Api endpoint it calls.
     */
    override fun queryAskStatus(
        compose: ObservableTransformer<BaseRep<String>, BaseRep<String>>,
        netModelCallback: NetModelCallback<String>,
        id: Int
    ) {
        getApi(Api::class.java).queryAskStatus(convertBaseReq(id)).compose(compose).subscribe(object : ResultHandleSubscriber<String>(){
            override fun onSuccessHandler(e: String) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }

        })
    }

    /**
     * This overload of postSaveOrUpdate takes the transformer and a NetModelCallback. Errors reach
     * onFail as the raw String code, whereas the BizCallback overload near the top converts them
     * to Int.
     */
    override fun postSaveOrUpdate(compose: ObservableTransformer<BaseRep<Int>, BaseRep<Int>>, netModelCallback: NetModelCallback<Int>, postContent: PostContent) {
        getApi(Api::class.java).postSaveOrUpdate(convertBaseReq(postContent)).compose(compose).subscribe(object : ResultHandleSubscriber<Int>(){
            override fun onSuccessHandler(e: Int) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }

        })
    }

    /**
     * Takes an Int named data and delivers an untyped Any on success, so the caller must cast the
     * result.
     */
    override fun commentStatus(
        compose: ObservableTransformer<BaseRep<Any>, BaseRep<Any>>,
        netModelCallback: NetModelCallback<Any>,
        data: Int
    ) {
        getApi(Api::class.java).commentStatus(convertBaseReq(data)).compose(compose).subscribe(object : ResultHandleSubscriber<Any>(){
            override fun onSuccessHandler(data: Any) {
                netModelCallback?.onSuccess(data)
            }

            // Here the code parameter is declared non-null, unlike most sibling handlers. It still
            // runs the base handler before onFail.
            override fun onErrorHandlerCode(code: String) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }

        })
    }

    /**
     * The same id-to-String status shape as queryPostsStatus, aimed at the comment endpoint.
     */
    override fun queryCommentStatus(
        compose: ObservableTransformer<BaseRep<String>, BaseRep<String>>,
        netModelCallback: NetModelCallback<String>,
        id: Int
    ) {
        getApi(Api::class.java).queryCommentStatus(convertBaseReq(id)).compose(compose).subscribe(object : ResultHandleSubscriber<String>(){
            override fun onSuccessHandler(e: String) {
                netModelCallback?.onSuccess(e)
            }

            override fun onErrorHandlerCode(code: String?) {
                super.onErrorHandlerCode(code)
                netModelCallback?.onFail(code)
            }

        })
    }

    /**
     * The two post queries at the end return the Api's Observable untouched, like the activity
     * queries. Each request is issued only when subscribed.
     */
    override fun queryUpPosts(baseReq: BasePageReq<Any>)
            : Observable<BaseRep<List<PageResponse>>> {
        return getApi(Api::class.java).queryUpPosts(baseReq)
    }

    /**
     * Shares the BasePageReq<Any> input and the PageResponse list output of queryUpPosts,
     * differing only in the Api method it calls.
     */
    override fun queryPostsLikesByCursor(baseReq: BasePageReq<Any>)
            : Observable<BaseRep<List<PageResponse>>> {
        return getApi(Api::class.java).queryPostsLikesByCursor(baseReq)
    }

}
