/*
 * Drives a paged grid of small game icons for one bookmark and group type, and keeps like state in
 * step with other game lists. init reads the ids from the bundle and exePageRequest sends them
 * with each page request. Item child clicks either ask the server to toggle a like or log into the
 * game. A like change is posted on the "refresh_game_like" tag, and refreshGameLike handles such
 * events from any list. exitRecord relies on gamep, which is set by an earlier item click.
 */
package com.pelvitec.movie.game.mvp.presenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.game.bean.GameBookMarkq
import com.pelvitec.movie.commonservice.game.bean.GameLikep
import com.pelvitec.movie.commonservice.game.service.GameBizService
import com.pelvitec.movie.commonservice.game.service.GameModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.game.R
import com.pelvitec.movie.game.mvp.adapter.GameCenterSmallPicAdapter
import com.pelvitec.movie.game.mvp.contract.GameCenterSecondSmallPicListContract
import com.pelvitec.movie.game.mvp.model.GameLikeRefreshBean

import io.reactivex.Observable

import java.util.ArrayList

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

@FragmentScope
class GameCenterSecondSmallPicListPresenter constructor(model: GameCenterSecondSmallPicListContract.Model, rootView: GameCenterSecondSmallPicListContract.View)
    : HLWBasePagePresenter<GameCenterSecondSmallPicListContract.Model, GameCenterSecondSmallPicListContract.View, List<Gamep>>(model, rootView) {


    /**
     * Bookmark id from "game_book_mark_id", sent as the request's id; 0 when the bundle or key is
     * missing.
     */
    private var id_2: Int = 0
    /**
     * Sent as the request's groupId and copied into like events; the value -3 marks the favorites
     * list (see isFavoriteBookMark).
     */
    private var gameTypeId: Int = 0
    /**
     * Assigned in providerAdapter; refreshGameLike reads its data, so an event arriving before
     * providerAdapter runs would hit an uninitialized lateinit.
     */
    private lateinit var gameCenterSmallPicAdapter: GameCenterSmallPicAdapter

    /**
     * Last item whose child view was tapped, set for both like and login taps; exitRecord reads
     * its id.
     */
    private var gamep: Gamep? = null

    /**
     * Set only by a successful gameLogin; exitRecord clears it whichever way the call ends.
     */
    private var isLoginGame: Boolean = false
    private var walletModelService: WalletModelService = ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService
    private var gameModelService: GameModelService = ARouterUtils.convertServiceForUri("/game/service/GameModelServiceImpl") as GameModelService
    private var gameBizService: GameBizService = ARouterUtils.convertServiceForUri("/game/service/GameBizModelServiceImpl") as GameBizService
    private var isFirstRequest = true

    override fun init(dataBundle: Bundle?) {
        // Page size is fixed at 24 items before the ids are read and the base init runs.
        mPageEngine.newBuilder()
                .setPageSize(24).builder()
        // A null bundle and a missing key both give 0.
        id_2 = dataBundle?.getInt("game_book_mark_id", 0)?:0
        gameTypeId = dataBundle?.getInt("game_group_type_id", 0)?:0
        super.init(dataBundle)
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *>? {
        // Stored in the field as well as returned, because click handling and refreshGameLike use
        // it later.
        gameCenterSmallPicAdapter = GameCenterSmallPicAdapter()
        gameCenterSmallPicAdapter.setOnItemChildClickListener{ adapter, view, i ->
            this.onClickView(adapter, view, i)
        }
        return gameCenterSmallPicAdapter
    }



    /**
     * Runs for each page: the current ids are wrapped in a fresh GameBookMarkq and set as the page
     * engine's param, and the engine's page object, cast to BasePageReq, is the request sent.
     */
    override fun exePageRequest(): Observable<*> {
        val markq = GameBookMarkq().apply {
            this.groupId  = gameTypeId
            this.id  = id_2
        }
        mPageEngine.setParam(markq)
        val req: BasePageReq<GameBookMarkq> = mPageEngine.getmPage() as BasePageReq<GameBookMarkq>
        return gameModelService.queryHomePageDetailForSmallIcon(req)
    }

    /**
     * 点击事件
     *
     */
    private fun onClickView(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Stored before the view id is checked, so a like tap also changes the game that
        // exitRecord will use.
        gamep = adapter.data[position] as Gamep
        val ivLike = adapter.getViewByPosition(position, R.id.iv_like) as ImageView
        when (view.id) {
            R.id.iv_like ->{
                requestLike(gamep!!, ivLike)
            }
            R.id.fl_layout ->{

                val transformer = composeNoLoading<GameLoginp>()
                val callback = object : NetModelCallback<GameLoginp> {
                    override fun onSuccess(data: GameLoginp) {
                        isLoginGame = true
                    }

                    override fun onFail(code: String) {

                    }
                }
                gameBizService.gameLogin(transformer, callback, gamep?: Gamep())
            }
        }
    }

    /**
     * 设置点赞
     */
    private fun requestLike(gamep: Gamep, ivLike: ImageView){
        val transformer = composeNoLoading<GameLikep>()
        val callback =  object : NetModelCallback<GameLikep?> {
            override fun onSuccess(data: GameLikep?) {
                // A null response or null likeFlag counts as not liked, so the icon and message
                // then show the cancelled state.
                changeLike(ivLike, data?.likeFlag?:false, gamep)
            }

            override fun onFail(code: String) {
            }
        }
        // The new state comes from the returned likeFlag, not from the item's previous local flag.
        gameModelService.likeGame(transformer, callback, gamep.id)
    }
    /**
     * 修改点赞状态
     */
    private fun changeLike(ivLike: ImageView, like: Boolean, gamep: Gamep){
        mRootView.showMessage((if (like)
            mRootView.hActivity.getString(R.string.success_collect)
        else
            mRootView.hActivity.getString(R.string.success_cancel_collect)))
        ivLike.setImageResource(if (like) R.mipmap.home_game_like_sel else R.mipmap.home_game_like_nor)
        // Updates the bound item so the list data agrees with the icon that was just changed.
        gamep.likeFlag = like
        //发送EventBus通知点赞状态通知
        val gameLikeRefreshBean =  GameLikeRefreshBean()
        gameLikeRefreshBean.gameId = gamep.id
        gameLikeRefreshBean.gamep = gamep
        // isSearch is left unset here, unlike in SearchGamePresenter, so lists of the same group
        // type skip this event.
        gameLikeRefreshBean.gameTypeId = gameTypeId
        // Posted on the tag refreshGameLike listens to.
        EventBus.getDefault().post(gameLikeRefreshBean, "refresh_game_like")
    }
    /**
     * 是否登入游戏
     */
    fun isLoginGame() = isLoginGame
    /**
     * 退出游戏
     */
    fun exitRecord(){
        val transformer = composeNoLoading<Any>()
        val callback =   object : NetModelCallback<Any> {
            override fun onSuccess(data: Any) {
                // Cleared on success and on failure alike, so a failed exit does not keep the
                // logged-in flag.
                isLoginGame = false
            }

            override fun onFail(code: String) {
                isLoginGame = false
            }
        }
        // Throws if no item has been clicked yet, because gamep is still null.
        walletModelService.exitRecord(transformer, callback, gamep?.id!!)
    }

    override fun loadPageEnd() {
        isFirstRequest = false
    }

    /**
     * 刷新点赞
     */
    @Subscriber(tag = "refresh_game_like")
    fun refreshGameLike(gameLikeRefreshBean: GameLikeRefreshBean){
        val datas = gameCenterSmallPicAdapter.data
        // Skips events that came from the same group type, unless this is the favorites list or
        // the event came from search. Example: gameTypeId 7 receives its own event with isSearch
        // unset and returns. The favorites list with -3 always goes on.
        if (gameLikeRefreshBean.gameTypeId == gameTypeId
                &&
                        !isFavoriteBookMark()
                &&
                !gameLikeRefreshBean.isSearch
        )
            return
        if (isFavoriteBookMark()){
            // The cast lets favoriteRefresh add to and remove from the adapter's backing list.
            favoriteRefresh(gameLikeRefreshBean, datas as ArrayList<Gamep>?)
        }else{
            otherListRefresh(gameLikeRefreshBean, datas)
        }
    }

    /**
     * 我的收藏页面刷新点赞
     */
    private fun favoriteRefresh(gameLikeRefreshBean: GameLikeRefreshBean, datas: ArrayList<Gamep>?){
        // A liked game is appended at the end; an unliked one is removed by id.
        if (gameLikeRefreshBean.gamep?.likeFlag==true){
            datas?.add(gameLikeRefreshBean.gamep!!)
            if (datas?.size == 1){
                // When the list had been empty before the add, the loading view is hidden.
                mRootView.hiddenLoading()
            }
            // Notifies the last index, e.g. the size becomes 3 after the add, so position 2 is
            // inserted.
            gameCenterSmallPicAdapter.notifyItemInserted(datas?.size!!-1)
        }else{
            if (datas.isNullOrEmpty())
                return
            for (index in 0 until datas.size){
                if (datas[index].id == gameLikeRefreshBean.gameId){
                    // Removes only the first match and returns at once, so the loop never reads
                    // past the shrunken list.
                    datas.remove(datas[index])
                    gameCenterSmallPicAdapter.notifyItemRemoved(index)
                    if (datas.isEmpty()){
                        // Removing the last favorite switches the page to its empty view.
                        mRootView.showEmptyView()
                    }
                    return
                }
            }
        }

    }

    /**
     * 其他页面刷新点赞
     */
    private fun otherListRefresh(gameLikeRefreshBean: GameLikeRefreshBean, datas: List<Gamep>?){
        if (datas.isNullOrEmpty())
            return
        else{
            // Only the first item with the event's gameId is changed; the list keeps its order and
            // size.
            for (index in 0 until datas.size){
                if (datas[index].id == gameLikeRefreshBean.gameId){
                    datas[index].apply {
                        // A null gamep in the event sets the flag to null.
                        this.likeFlag = gameLikeRefreshBean.gamep?.likeFlag
                    }
                    gameCenterSmallPicAdapter.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /**
     * 是否是我的收藏
     */
    private fun isFavoriteBookMark() = gameTypeId == -3


}
