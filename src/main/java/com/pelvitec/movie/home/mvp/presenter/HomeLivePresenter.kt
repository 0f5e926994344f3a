/*
 * Builds the live section of the home page from two service calls made at the same time, then
 * hands the finished item list to the view. Each call's callback is wrapped in a Callable that
 * blocks on a latch until success or error, so it can run as a FutureTask on a pool. A worker
 * thread waits for both results, adds ranking (type 0), live rooms (type 1) and a closing item
 * (type 2), and posts the list to the view on the UI thread. onItemClick opens the ranking, live
 * home or live room for the tapped child view.
 */
package com.pelvitec.movie.home.mvp.presenter

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commondata.entity.PagerData
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem
import com.pelvitec.movie.commonservice.common.BizCallback
import com.pelvitec.movie.commonservice.live.bean.ActorRanking
import com.pelvitec.movie.commonservice.live.bean.LiveItem
import com.pelvitec.movie.commonservice.live.service.LiveBizService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.home.R
import com.pelvitec.movie.home.mvp.contract.HomeLiveContract
import com.pelvitec.movie.home.mvp.ui.adapter.live.LiveTypeItemHelper
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import org.simple.eventbus.EventBus

@FragmentScope
class HomeLivePresenter constructor(
    model: HomeLiveContract.Model,
    rootView: HomeLiveContract.View
) :
    HLWBasePresenter<HomeLiveContract.Model, HomeLiveContract.View>(model, rootView) {

    /**
     * Filled only on the worker thread in initRankList, before the list is posted to the UI
     * thread.
     */
    lateinit var dataHelper: LiveTypeItemHelper
    lateinit var liveServices: LiveBizService

    override fun initParameter(dataBundle: Bundle?) {
        // Must be set before initRankList, because both Callables call this service.
        liveServices = ARouterUtils.convertServiceForUri("/live/service/LiveBizServiceImpl") as LiveBizService
        dataHelper = LiveTypeItemHelper()
        initRankList()
    }

    private fun fetchRankingActor() = Callable {
        // 这里创建一个任务
        val result = Ref.ObjectRef<ActorRanking>();

        // A count of one: await blocks this pool thread until onSuccess or onError counts down.
        // After an error the holder stays null, so the task yields null.
        val countDownLatch = CountDownLatch(1)

        liveServices.fetchRankingActor(object : BizCallback<ActorRanking> {
            override fun onSuccess(data: ActorRanking?) {
                result.element = data
                countDownLatch.countDown()
            }

            override fun onError() {
                super.onError()
                countDownLatch.countDown()
            }
        })

        // 等待结果
        countDownLatch.await()

        result.element
    }

    private fun fetchLiveList() = Callable {
        val result = Ref.ObjectRef<List<LiveItem>>()

        val countDownLatch = CountDownLatch(1);

        liveServices.fetchLiveList(
            2,
            6,
            object : BizCallback<List<LiveItem>> {
                override fun onSuccess(data: List<LiveItem>?) {
                    result.element = data
                    countDownLatch.countDown()
                }

                override fun onError() {
                    super.onError()
                    countDownLatch.countDown()
                }
            }
        )

        countDownLatch.await()

        // Null when the request failed or returned no list.
        result.element
    }

    private fun initRankList() {
        // Runs off the calling thread, because the get calls below block until both requests
        // finish.
        thread {

            // 并行请求主播排行和直播列表

            val rankCall = FutureTask(fetchRankingActor())
            val liveListCall = FutureTask(fetchLiveList())

            val executorService = Executors.newCachedThreadPool()

            executorService.submit(rankCall)

            executorService.submit(liveListCall)

            // Both tasks are already running, so waiting on rank first doesn't delay the live
            // list; the total wait is the slower of the two.
            val rank = rankCall.get()
            val liveList = liveListCall.get()


            rank?.run {
                // The ranking becomes a type 0 item only if the charm or the strength list has
                // entries.
                if (!this.charmAvatarList.isNullOrEmpty() || !this.strengthAvatarList.isNullOrEmpty()) {
                    dataHelper.addItem(
                        rank,
                        0
                    )
                }
            }

            liveList?.run {
                // Skipped when the live list is null; otherwise the rooms are added as type 1.
                dataHelper.addList(this, 1)
            }

            // Always appended last, even when both requests failed, so the list never ends up
            // empty.
            dataHelper.addItem(Any(), 2)

            mRootView.hActivity.runOnUiThread {
                // The view is updated on the UI thread only after all items have been added.
                this.mRootView?.setLiveList(dataHelper.typeItemLinkedList)
            }
            // Both tasks have finished by now, so the shutdown cancels nothing.
            executorService.shutdown()
        }
    }

    fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ll_charm -> {
                // Index 0 opens the charm ranking and 1 opens the strength ranking.
                liveServices.openRankingActor(mRootView.hActivity, 0)
            }
            R.id.ll_strength -> {
                liveServices.openRankingActor(mRootView.hActivity, 1)
            }
            R.id.rl_more -> {
                val bundle = Bundle()
                // These extras are posted under entry_activity and make the live home show a
                // bottom back control labelled with the return-home text.
                bundle.putBoolean("ags_component_bottom_back", true)
                bundle.putString("ags_component_bottom_text",mRootView.hActivity.getString(R.string.home_return_home))
                EventBus.getDefault().post(
                        PagerData("/live/HLiveHomeFragment", bundle),
                        "entry_activity"
                )
            }
            // Opens the live room whose liveId is held by the tapped item; an item without
            // LiveItem data does nothing.
            R.id.iv_item_live -> {
                (baseQuickAdapter.getItem(position) as MultiTypeItem?)?.run {
                    (this.data as LiveItem?)?.let {
                        //打开直播间
                        liveServices.openLiveHouse(mRootView.hActivity, it.liveId)
                    }
                }
            }
        }
    }
}
