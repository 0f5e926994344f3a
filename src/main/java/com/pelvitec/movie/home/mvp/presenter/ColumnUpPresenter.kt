/*
 * Film rows are fetched through the page engine and wrapped as adapter items of type 21, and the
 * registered providers draw them. A child click in a row is matched against that row's own views
 * and becomes play, share or follow. playingView holds the one row that plays now, so pause,
 * resume, reset and destroy from the view act on that row only. The UpPlayerOperaListener
 * callbacks at the end are served here, because the presenter hands itself to UpItemProvider.
 */
package com.pelvitec.movie.home.mvp.presenter

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commondata.entity.rep.PlateColumn
import com.pelvitec.movie.commondata.entity.rep.UpFilePoster
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.contract.ColumnUpContract
import com.pelvitec.movie.home.mvp.listener.UpPlayerOperaListener
import com.pelvitec.movie.home.mvp.ui.adapter.UpAdProvider
import com.pelvitec.movie.home.mvp.ui.adapter.UpBannerItemProvider
import com.pelvitec.movie.home.mvp.ui.adapter.UpItemProvider
import com.pelvitec.movie.home.mvp.ui.view.VideoPlayerView
import com.pelvitec.movie.player.mvp.model.entity.req.HistoryInfoq
import io.reactivex.Observable
import org.simple.eventbus.EventBus

/**
 * The up users' films of a column (args_column_item), page by page, each played in its own row:
 * a tap on the poster plays it there, only one row plays at a time, and a closed play is recorded
 * in the watch history.
 */
@FragmentScope
class ColumnUpPresenter(model: ColumnUpContract.Model, rootView: ColumnUpContract.View) :
    HLWBasePagePresenter<ColumnUpContract.Model, ColumnUpContract.View, List<UpFilePoster>>(model, rootView),
    UpPlayerOperaListener {

    /**
     * Read from the bundle in init: its plateName becomes the title, and its plateId is the
     * parameter of every page request.
     */
    var plateColumn: PlateColumn? = null

    /** The row whose film plays now. */
    private var playingView: VideoPlayerView? = null

    init {
        // Runs before init(bundle), so the first page loaded by loadFirstData already asks for 10
        // items.
        mPageEngine.newBuilder().setPageSize(10).builder()
    }

    override fun init(bundle: Bundle?) {
        // Must be set before loadFirstData, because exePageRequest reads plateId; with no such
        // argument, the title is empty and the request sends a null id.
        plateColumn = bundle?.getParcelable("args_column_item")
        super.init(bundle)
        mRootView.updateTitle(plateColumn?.plateName ?: "")
        loadFirstData()
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        val adapter = object : MultipleItemRvAdapter<MultiTypeItem, HLWBaseViewHolder>(ArrayList()) {
            override fun getViewType(t: MultiTypeItem): Int = t.itemType

            override fun registerItemProvider() {
                // The presenter itself is passed as the listener for the film rows.
                mProviderDelegate.registerProvider(UpItemProvider(this@ColumnUpPresenter))
                mProviderDelegate.registerProvider(UpBannerItemProvider())
                mProviderDelegate.registerProvider(UpAdProvider())
            }
        }
        adapter.finishInitialize()
        adapter.setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
        return adapter
    }

    private fun onItemChildClick(view: View, position: Int) {
        // The click is dropped when the row's view isn't found or isn't a VideoPlayerView, e.g. a
        // row that has scrolled away.
        val row = mAdapter.getViewByPosition(position, R.id.vp_home_up) as? VideoPlayerView ?: return
        when (view.id) {
            row.ivPoster.id -> play(row)
            row.ivShare.id -> mRootView.shareUrl(SessionManager.getDefault().sessionBrand?.h5DownUrl ?: "")
            row.tvFellow.id -> row.changeFellow()
        }
    }

    private fun play(row: VideoPlayerView) {
        // Compared by identity: a second tap on the playing row doesn't finish it, but a tap on
        // any other row finishes the old one first, so at most one plays.
        if (playingView !== row) {
            resetPlayer()
        }
        playingView = row
        // isFree of 1 is passed to doPlay as true, and any other value as false.
        row.doPlay(row.getModel().isFree == 1)
    }

    override fun exePageRequest(): Observable<*> {
        // Set again on every request, so each page, the first and later ones alike, carries the
        // current plateId.
        mPageEngine.setParam(plateColumn?.plateId)
        @Suppress("UNCHECKED_CAST")
        return mModel.queryUpFilmFlow(mPageEngine.getmPage() as BasePageReq<Any>)
    }

    override fun convertPageData(data: List<UpFilePoster>?): List<*> {
        // A null page gives an empty list.
        return data?.map { MultiTypeItem(21, it, 0) } ?: emptyList<MultiTypeItem>()
    }

    fun onVideoPause() {
        playingView?.videoView?.onVideoPause()
    }

    fun resumePlayer() {
        playingView?.videoView?.onVideoResume()
    }

    /** Stops the film that plays now, if any. */
    fun resetPlayer() {
        playingView?.finishPlay()
        // Cleared, so a later onVideoPause or resumePlayer does nothing until another row plays.
        playingView = null
    }

    override fun uploadHistory(history: HistoryInfoq) {
        @Suppress("UNCHECKED_CAST")
        (mModel.addHistory(history) as Observable<BaseRep<Any>>?)?.compose(composeNoLoading<BaseRep<Any>>())
            ?.subscribe(object : ResultHandleSubscriber<Any>() {
                // Success needs no action; the result is discarded.
                override fun onSuccessHandler(t: Any?) {}
            })
    }

    override fun buyComplete(view: VideoPlayerView) {
        view.changeBuyStatus()
    }

    override fun goDetail(id: Int, isVip: Boolean, position: Int) {
        // The inline player is stopped before the two events are posted, so it won't keep playing
        // behind the detail screen.
        resetPlayer()
        EventBus.getDefault().post(true, "search_result")
        EventBus.getDefault().post(id, "entry_play")
    }

    override fun onDestroy() {
        // The playing row is finished while the presenter is still fully set up.
        resetPlayer()
        super.onDestroy()
    }
}
