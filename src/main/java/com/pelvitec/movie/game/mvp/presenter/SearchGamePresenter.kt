/*
 * Runs a paged game search over one bookmark and group, showing results either as big pictures or
 * as small icons. init reads type (default 5), bookmark id and group id from the intent, and type
 * 5 selects GameCenterBigPicAdapter. searchText stores a non-empty keyword and calls
 * loadFirstData, and exePageRequest sends keyword, ids and type with each page. Item clicks log
 * into a game. On small icons a like tap toggles the like and posts a "refresh_game_like" event
 * marked isSearch, so game lists of the same group type update too. exitRecord needs an earlier
 * login click, since it reads gamep.
 */
package com.pelvitec.movie.game.mvp.presenter

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.game.bean.GameLikep
import com.pelvitec.movie.commonservice.game.bean.GameSearchq
import com.pelvitec.movie.commonservice.game.service.GameBizService
import com.pelvitec.movie.commonservice.game.service.GameModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp
import com.pelvitec.movie.commonservice.wallet.bean.Gamep
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService
import com.pelvitec.movie.game.R
import com.pelvitec.movie.game.mvp.adapter.GameCenterBigPicAdapter
import com.pelvitec.movie.game.mvp.adapter.GameCenterSmallPicAdapter
import com.pelvitec.movie.game.mvp.contract.SearchGameContract
import com.pelvitec.movie.game.mvp.model.GameLikeRefreshBean

import io.reactivex.Observable

import org.simple.eventbus.EventBus

@ActivityScope
class SearchGamePresenter constructor(model: SearchGameContract.Model, rootView: SearchGameContract.View)
    : HLWBasePagePresenter<SearchGameContract.Model, SearchGameContract.View, List<Gamep>>(model, rootView) {

    /**
     * 5 selects the big-picture adapter and makes isBigIcon true; it is also sent to the server
     * with setmType.
     */
    private var type:Int = 5
    private lateinit var gameCenterAdapter:BaseQuickAdapter<*, *>
    /**
     * Keyword sent with each page request; searchText replaces it only with a non-empty value.
     */
    private var searchText: String? = ""
    private var bookMarkId: Int = 0
    private var groupId:Int = 0
    private var isLoginGame: Boolean = false

    /**
     * Set only by onClickLoginGame, because like taps use a local item; exitRecord reads its id.
     */
    private var gamep: Gamep? = null
    private var walletModelService: WalletModelService = ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice") as WalletModelService
    private var gameModelService: GameModelService = ARouterUtils.convertServiceForUri("/game/service/GameModelServiceImpl") as GameModelService
    private var gameBizService: GameBizService = ARouterUtils.convertServiceForUri("/game/service/GameBizModelServiceImpl") as GameBizService

    override fun init(dataIntent: Intent?) {
        type =  dataIntent?.getIntExtra("type", 5)?:5
        bookMarkId =  dataIntent?.getIntExtra("game_book_mark_id", 0)?:0
        groupId =  dataIntent?.getIntExtra("game_group_type_id", 0)?:0

        super.init(dataIntent)
    }
    override fun loadPageBefore(): Boolean {
        return true
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        // The adapter type is chosen once from type, so type must already be set by init.
        gameCenterAdapter = if (type == 5) GameCenterBigPicAdapter() else GameCenterSmallPicAdapter()
        initOnClick()
        return gameCenterAdapter
    }
    private fun initOnClick(){
        // A tap on the whole item logs in with either adapter type.
        gameCenterAdapter.setOnItemClickListener { _, _, i ->
            this.onClickLoginGame(i)
        }
        // Child-view clicks (like icon and card) are wired only for the small-icon adapter.
        if(gameCenterAdapter is GameCenterSmallPicAdapter){
            gameCenterAdapter.setOnItemChildClickListener{adapter, view, position ->
                val gamep = gameCenterAdapter.data[position] as Gamep
                val ivLike = adapter.getViewByPosition(position, R.id.iv_like) as ImageView
                when (view.id) {
                    R.id.iv_like ->{
                        requestLike(gamep, ivLike)
                    }
                    R.id.fl_layout ->{
                        onClickLoginGame(position)
                    }
                }
            }
        }
    }
    /**
     * 登入游戏
     */
    fun onClickLoginGame(position:Int){
            // Records the game so that exitRecord can later exit the same one.
            gamep = gameCenterAdapter.data[position] as Gamep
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

    override fun exePageRequest(): Observable<*> {
        val searchq = GameSearchq().apply {
            this.groupId = this@SearchGamePresenter.groupId
            this.id = bookMarkId
            this.keyword = searchText
            // type is sent through setmType, so big and small layouts make different requests.
            this.setmType(type)
        }
        mPageEngine.setParam(searchq)
        val req: BasePageReq<GameSearchq> = mPageEngine.getmPage() as BasePageReq<GameSearchq>
        return gameModelService.queryHomePageDetailForGameName(req)
    }

    /**
     * 设置点赞
     */
    private fun requestLike(gamep: Gamep, ivLike: ImageView){
        val transformer = composeNoLoading<GameLikep>()
        val callback =  object : NetModelCallback<GameLikep?> {
            override fun onSuccess(data: GameLikep?) {
                // A null response or flag counts as not liked.
                changeLike(ivLike, data?.likeFlag?:false, gamep)
            }

            override fun onFail(code: String) {
            }
        }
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
        gamep.likeFlag = like
        //发送EventBus通知点赞状态通知
        val gameLikeRefreshBean =  GameLikeRefreshBean()
        gameLikeRefreshBean.gameId = gamep.id
        gameLikeRefreshBean.gamep = gamep
        // groupId is sent as the event's gameTypeId.
        gameLikeRefreshBean.gameTypeId = groupId
        // With isSearch set, lists whose group type matches still apply this change, because the
        // tap happened here.
        gameLikeRefreshBean.isSearch = true
        EventBus.getDefault().post(gameLikeRefreshBean, "refresh_game_like")
    }
    /**
     * 判断是否是大图
     */
    fun isBigIcon() = type == 5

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
                // Cleared on success and on failure alike.
                this@SearchGamePresenter.isLoginGame = false
            }

            override fun onFail(code: String) {
                this@SearchGamePresenter.isLoginGame = false
            }
        }
        // Throws unless onClickLoginGame has run, because gamep is still null.
        walletModelService.exitRecord(transformer, callback, gamep?.id!!)
    }
    /**
     * 搜索按钮
     */
    fun searchText(searchText: String){
        // An empty keyword only shows a toast; the previous keyword is kept and nothing is loaded.
        if (searchText.isEmpty()){
            mRootView.showMessage(mRootView.hActivity.getString(R.string.toast_search_nodata))
            return
        }
        this.searchText = searchText
        // Called after the keyword is stored, so the request that exePageRequest builds carries
        // the new text.
        loadFirstData()
    }
}
