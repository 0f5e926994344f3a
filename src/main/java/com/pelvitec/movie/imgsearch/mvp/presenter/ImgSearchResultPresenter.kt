/*
 * Runs an image search for the picture whose path arrives in the fragment arguments, and fills a
 * paged actor list with the results. First it fetches a search domain and passes it to
 * RetrofitHelper. Only then does it call loadFirstData, which leads to loadData and
 * exePageRequest. searchDomain decides whether any search may run. officialUrl is rewritten by
 * each response and later read by openActorWebView. If the domain request fails, the error view is
 * shown; if the search reports no success, the empty view is shown.
 */
package com.pelvitec.movie.imgsearch.mvp.presenter

import android.os.Bundle
import android.util.Log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.imgsearch.mvp.adapter.ImgSearchResultAdapter
import com.pelvitec.movie.imgsearch.mvp.contract.ImgSearchResultContract
import com.pelvitec.movie.imgsearch.mvp.model.entity.Actors
import com.pelvitec.movie.imgsearch.mvp.model.entity.ImgSearchDomain
import com.pelvitec.movie.imgsearch.mvp.model.entity.RepData
import com.pelvitec.movie.imgsearch.net.RetrofitHelper

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

@FragmentScope
class ImgSearchResultPresenter(model: ImgSearchResultContract.Model, rootView: ImgSearchResultContract.View) : HLWBasePagePresenter<ImgSearchResultContract.Model, ImgSearchResultContract.View, Actors>(model, rootView) {
    /**
     * Stays null until the domain request succeeds; both loadData and exePageRequest check it, so
     * no search can run before that.
     */
    private var searchDomain: ImgSearchDomain? = null
    /**
     * Comes only from the "args_img_path" argument and stays empty when the bundle is null or
     * lacks that key.
     */
    private var imgPath = ""
    //如果图片无法搜索到有效的数据,就显示无数据页,同时显示演员的官网地址
    private var officialUrl = ""

    override fun initParameter(dataBundle: Bundle?) {
        imgPath = dataBundle?.getString("args_img_path", "") ?: ""
    }

    override fun init() {
        super.init()
        loadImgDomain()
    }

    /**
     * Shows the loading view itself, because composeNoLoading leaves out the built-in loading
     * display. The fragment's retry also calls this, so a retry starts again from the domain
     * request.
     */
    fun loadImgDomain() {
        mRootView.showLoadingView()
        mModel.querySearchImageDomain()
                .compose(composeNoLoading())
                .subscribe(object : ResultHandleSubscriber<ImgSearchDomain>() {
                    override fun onSuccessHandler(imgSearchDomain: ImgSearchDomain) {
                        searchDomain = imgSearchDomain
                        // The helper must hold the domain before searchImage runs in
                        // exePageRequest, which is why this comes before loadFirstData.
                        RetrofitHelper.getInstance().initParam(imgSearchDomain)
                        loadFirstData()
                    }

                    override fun onErrorHandlerMsg(msg: String) {
                        super.onErrorHandlerMsg(msg)
                        mRootView.showErrorView()
                    }

                })
    }

    override fun providerAdapter(): BaseQuickAdapter<*, *>? {
        return ImgSearchResultAdapter()
    }

    /**
     * Returns null while there is no domain. Each call sends the same image path, so every page
     * request repeats one search.
     */
    override fun exePageRequest(): Observable<*>? {
        if (searchDomain == null) {
            return null
        }
        return RetrofitHelper.getInstance().searchImage(imgPath)
    }

    /**
     * Does nothing while officialUrl is blank, for example before any response or when the
     * response carried no data.
     */
    fun openActorWebView() {
        if (officialUrl.isNotBlank()) {
            val bundle = Bundle()
            bundle.putString("web_url", officialUrl)
            bundle.putBoolean("web_has_right_icon", true)
            StartActivityUtils.normalWebviewActivity(bundle)
        }
    }

    override fun loadData(requestDataType: Int) {
        // 如果 searchDomain为空的话,就显示错误页
        if (searchDomain == null) {
            // Without a domain no request is made: paging is marked finished and the error view is
            // shown.
            mStatusViewUse.showNoNextPage(4)
            mRootView.showErrorView()
            return
        }
        val observable = exePageRequest()
        this.requestDataType = requestDataType
        // With no request to run, an empty Actors is handed on so the list shows nothing, and
        // paging ends.
        if (observable == null) {
            handlerResponse(requestDataType, Actors())
            // 结束,无更多页数
            mStatusViewUse.showNoNextPage(4)
            return
        }
        observable
                .compose(if (requestDataType == REQUEST_FIRST) composeNoLoading() else compose(mApplication, mRootView))
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        // Assumes searchImage emits a RepData; any other type throws here, inside
                        // onNext.
                        val repData = t as RepData
                        // 存储Actor的官网地址
                        officialUrl = repData.data?.official_url ?: ""
                        if (!repData.isSuccess) {
                            // 显示空页面
                            mRootView.showEmptyView()
                            return
                        }
                        handlerResponse(requestDataType, repData.data)
                        showDelayEnd()
                    }

                    override fun onError(e: Throwable) {
                        Log.i("III", "onError")
                        e.printStackTrace()
                        showErrorView(requestDataType)
                    }

                    override fun onComplete() {
                        Log.i("III", "onComplete")
                    }
                })

    }


    /**
     * A null Actors, or one whose list is null, gives null.
     */
    override fun convertPageData(l: Actors?): List<*>? {
        return l?.actors
    }

    override fun loadPageEnd() {
        super.loadPageEnd()
        mStatusViewUse.showNoNextPage(4)
    }

    /**
     * Always true, so this check never stops a page from loading.
     */
    override fun loadPageBefore(): Boolean {
        return true
    }
}
