/*
 * Declares the community and activity endpoints as a Retrofit service interface: every method is a
 * POST whose single argument becomes the request body through the Retrofit converter, wrapped in
 * BaseReq for single requests or BasePageReq for paged lists, and every reply comes back as a
 * BaseRep around the payload. The calls cover posts, tags, ask-for-video threads, comments, user
 * operations, rewards and activity listings. Each method returns an RxJava Observable, so an
 * RxJava call adapter must be registered on the Retrofit instance, and no request is sent until
 * something subscribes.
 */
package com.pelvitec.movie.community.mvp.model.api;

import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.api.BaseRep;
import com.pelvitec.movie.commonservice.api.BaseReq;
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
import com.pelvitec.movie.community.mvp.model.entity.rep.CmtActivityArea;
import com.pelvitec.movie.community.mvp.model.entity.rep.PageEditRep;
import com.pelvitec.movie.community.mvp.model.entity.rep.PostsMenuRep;
import com.pelvitec.movie.community.mvp.model.entity.rep.TagDetailRep;
import com.pelvitec.movie.community.mvp.model.entity.req.CheckPosts;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations, so a method's Java name need not
 * match its path: queryNewAppPostsList calls queryAskVideoList and queryNotOrIngActivity calls
 * queryNotOrIngActivityCurrency, so match calls to the server by path, not by name. Requests typed
 * with raw BaseReq or BasePageReq, such as checkPostsUser, queryNewPage and queryPage, carry a
 * body the compiler does not check, and commentStatus returns a raw BaseRep, so its payload has no
 * declared type. Each subscription to a returned Observable issues its own HTTP request.
 */
public interface Api {
    /**
     * 保存或更新贴子
     */
    @POST("/api/app/video/cmt/posts/postSaveOrUpdate")
    public Observable<BaseRep<Integer>> postSaveOrUpdate(@Body BaseReq<PostContent> postContent);

    /**
     * 快速分享保存
     */
    @POST("/api/app/video/cmt/posts/quickShareSave")
    public Observable<BaseRep<Integer>> quickShareSave(@Body BaseReq<PostContent> postContent);

    /**
     * 获取所有标签
     */
    @POST("/api/app/video/cmt/posts/queryAllTag")
    public Observable<BaseRep<List<TagRep>>> queryAllTag(@Body BaseReq<Integer> rep);

    /**
     * 保存或更新问片求片
     */
    @POST("api/app/video/cmt/askvideo/askSaveOrUpdate")
    public Observable<BaseRep<Integer>> askSaveOrUpdate(@Body BaseReq<PostContent> postContent);

    /**
     * Unlike the neighbouring save and pay calls, whose BaseRep carries an Integer, this one
     * carries a String payload, like the status queries queryCommentStatus and queryPostsStatus.
     */
    @POST("/api/app/video/cmt/askvideo/askVideoOver")
    public Observable<BaseRep<String>> askVideoOver(@Body BaseReq<BestVideoq> rep);

    /**
     * 问片求片列表
     */
    @POST("/api/app/video/cmt/askvideo/queryPage")
    public Observable<BaseRep<List<ApplyMoviePage>>> askVideoQueryPage(@Body BasePageReq rep);

    /**
     * 视频打赏
     */
    @POST("/api/app/video/cmt/askvideo/payAskVideo")
    public Observable<BaseRep<Integer>> payAskVideo(@Body BaseReq<RewardAppendMoviep> rep);

    /**
     * 评论状态
     */
    @POST("/api/app/video/comment/queryCommentStatus")
    public Observable<BaseRep<String>> queryCommentStatus(@Body BaseReq<Integer> rep);

    /**
     * 批量删除
     */
    @POST("/api/app/video/cmt/ope/batchRemove")
    public Observable<BaseRep<Integer>> batchRemove(@Body BaseReq<List<OperationRep>> rep);

    /**
     * 增加
     */
    @POST("/api/app/video/cmt/ope/operationAdd")
    public Observable<BaseRep<Integer>> operationAdd(@Body BaseReq<OperationRep> rep);

    /**
     * 删除
     */
    @POST("/api/app/video/cmt/ope/operationRemove")
    public Observable<BaseRep<Integer>> operationRemove(@Body BaseReq<OperationRep> rep);

    /**
     * 查询贴子状态
     */
    @POST("/api/app/video/cmt/posts/queryPostsStatus")
    public Observable<BaseRep<String>> queryPostsStatus(@Body BaseReq<Integer> rep);

    /**
     * 查询所有帖子及用户是否有关注
     */
    @POST("/api/app/video/cmt/posts/queryUpPosts")
    public Observable<BaseRep<List<PageResponse>>> queryUpPosts(@Body BasePageReq<Object> rep);

    /**
     * 赞助
     */
    @POST("/api/app/pay/platform/userReward")
    public Observable<BaseRep<String>> userReward(@Body BaseReq<Rewardp> rep);

    /**
     * 发表评论
     */
    @POST("/api/app/video/cmt/comment/saveOrUpdate")
    public Observable<BaseRep<CommentErrorData>> saveOrUpdate(@Body BaseReq<SavaPostq> body);

    /**
     * 检查用户发帖权限
     */
    @POST("/api/app/video/cmt/posts/checkPostsUser")
    public Observable<BaseRep<Object>> checkPostsUser(@Body BaseReq body);

    /**
     * 评论点赞
     */
    @POST("/api/app/video/cmt/comment/commentLike")
    public Observable<BaseRep<Integer>> commentLike(@Body BaseReq<CommentLikeq> body);

    /**
     * 评论查询
     */
    @POST("/api/app/video/cmt/comment/queryPage")
    public Observable<BaseRep<List<CommentQueryPagep>>> commentQueryPage(@Body BasePageReq<CommentQueryPageq> body);

    /**
     * 精彩页面显示
     */
    @POST("/api/app/video/cmt/posts/queryNewPage")
    public Observable<BaseRep<List<PageResponse>>> queryNewPage(@Body BasePageReq body);


    /**
     * 帖子详情
     */
    @POST(" /api/app/video/cmt/posts/queryPostsDetail")
    Observable<BaseRep<PageResponse>> queryPostsDetail(@Body BaseReq<Integer> body);

    /**
     * 评价贴子
     */
    @POST("/api/app/video/cmt/comment/commentStatus")
    Observable<BaseRep> commentStatus(@Body BaseReq<Integer> statusReq);

    /**
     * 首页标签下帖子列表
     */
    @POST("/api/app/video/cmt/posts/queryPostsLikesByCursor")
    Observable<BaseRep<List<PageResponse>>> queryPostsLikesByCursor(@Body BasePageReq<Object> body);

    /**
     * 根据标签查询帖子
     */
    @POST("/api/app/video/cmt/posts/queryPostsByTagId")
    Observable<BaseRep<List<PageResponse>>> queryPostsByTagId(@Body BasePageReq<Object> body);

    /**
     * 钱包-收藏-影视-求片
     */
    @POST("/api/app/video/cmt/askvideo/queryAskVideoList")
    Observable<BaseRep<List<ApplyMoviePage>>> queryNewAppPostsList(@Body BasePageReq<Object> pageReq);

    /**
     * 钱包-收藏-影视-话题
     */
    @POST("/api/app/video/cmt/posts/queryAppPostsList")
    Observable<BaseRep<List<PageEditRep>>> queryAppPostsList(@Body BasePageReq<Object> pageReq);

    /**
     * 根据标签id 查询标签详情
     */
    @POST("/api/app/video/cmt/posts/queryTagById")
    Observable<BaseRep<TagDetailRep>> queryTagById(@Body BaseReq<Integer> tagId);

    /**
     *  问片问答列表
     */
    @POST("/api/app/video/cmt/askvideo/queryAskVideoItemList")
    Observable<BaseRep<List<AskVideoItemp>>> queryAskVideoItemList(@Body BasePageReq<Integer> req);

    /**
     * 根据浏览量，精彩观点，活跃度调用，热门标签，查询精彩观点 贴子根据用户id查询贴子
     */
    @POST("/api/app/video/cmt/posts/queryUpPostsByCursor")
    Observable<BaseRep<List<PageResponse>>> queryUpPostsByCursor(@Body BasePageReq<Object> body);

    /**
     * 查询当前用户所有相关菜单
     */
    @POST("/api/app/video/cmt/posts/queryMenuOrNext")
    Observable<BaseRep<List<PageResponse>>> queryMenuOrNext(@Body BaseReq<Object> pageReq);

    /**
     * 检查用户发帖权限与需要的积分
     */
    @POST("/api/app/video/cmt/posts/checkPostsUserExt")
    Observable<BaseRep<Boolean>> checkPostsUserExt(@Body BaseReq pageReq);

    /**
     *  未开始或进行中
     */
    @POST("/api/app/video/act/apt/queryNotOrIngActivityCurrency")
    Observable<BaseRep<List<OneDollarResponse>>> queryNotOrIngActivity(@Body BasePageReq pageReq);


    /**
     *  进行中的打赏活动
     */
    @POST("/api/app/video/act/apt/queryMyBettingActivity")
    Observable<BaseRep<List<OneDollarResponse>>> queryMyBettingActivity(@Body BasePageReq<Integer> pageReq);

    /**
     *  我参与的
     */
    @POST("/api/app/video/act/apt/queryMyInActivity")
    Observable<BaseRep<List<OneDollarResponse>>> queryMyInActivity(@Body BasePageReq pageReq);

    /**
     *  礼物循环播放
     */
    @POST("/api/app/video/act/apt/queryCycleThrough")
    Observable<BaseRep<List<ActivityMarqueep>>> queryCycleThrough(@Body BaseReq pageReq);

    /**
     *  活动已结束
     */
    @POST("/api/app/video/act/apt/queryExpiredActivity")
    Observable<BaseRep<List<OneDollarResponse>>> queryExpiredActivity(@Body BasePageReq pageReq);

    /**
     * 询问问答状态
     */
    @POST("/api/app/video/cmt/askvideo/queryAskStatus")
    Observable<BaseRep<String>> queryAskStatus(@Body BaseReq<Integer> askPostsId);

    /**
     * 查询问片求片详情
     */
    @POST("/api/app/video/cmt/askvideo/queryAskDetail")
    Observable<BaseRep<ApplyMoviePage>> queryAskDetail(@Body BaseReq<Integer> askPostsId);

    /**
     * 个人主页相关；本人点击音效参与历史记录在个人主页展示；
     *
     */
    @POST("/api/app/video/act/apt/queryActivityHistory")
    Observable<BaseRep<List<ActivityRecordResponse>>> queryActivityHistory(@Body BasePageReq<Integer> pageReq);

    /**
     * 个人主页相关；查询本人的打赏记录汇总
     *
     */
    @POST("/api/app/video/act/apt/queryActUserBetting")
    Observable<BaseRep<ActivityUserInfop>> queryActUserBetting(@Body BaseReq<Integer> userId);

    /**
     * 批量删除贴子
     */
    @POST("/api/app/video/cmt/posts/batchPostsDel")
    Observable<BaseRep<Integer>> batchPostsDel(@Body BaseReq<List<Integer>> ids);


    /**
     * 批量删除问片求片
     */
    @POST("/api/app/video/cmt/askvideo/batchAskDel")
    Observable<BaseRep<Integer>> batchAskDel(@Body BaseReq<List<Integer>> ids);

    /**
     * 批量删除评论
     */
    @POST("/api/app/video/cmt/comment/commentRemove")
    Observable<BaseRep<Integer>> commentRemove(@Body BaseReq<List<CommentLikeq>> ids);


    /**
     * 区分正常/热门话题(详情/广场（discovery）
     */
    @POST("/api/app/video/cmt/posts/queryActivityArea")
    Observable<BaseRep<List<CmtActivityArea>>> queryActivityArea(@Body BaseReq ids);

    /**
     * 书签菜单名
     */
    @POST("/api/app/video/cmt/posts/queryBookMenu")
    Observable<BaseRep<PostsMenuRep>> queryBookMenu(@Body BaseReq<Integer> active);


    /**
     * 话题广场
     */

    @POST("/api/app/video/cmt/posts/queryPage")
    Observable<BaseRep<List<PageResponse>>> queryPage(@Body BasePageReq pageReq);

}
