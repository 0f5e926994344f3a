/*
 * Drives the apply-movie search screen. init reads obj_id, clears the shared ApplyMovieCommitData
 * and starts an async load of a keyword map into arrayMap. Each text change or IME search action
 * is matched against that map to pick the view's content state (1, 2 or 3) and its suggestion
 * list. Event bus subscribers keep the selected-count badge in step with ApplyMovieCommitData and
 * close the screen on a refresh event, while keyboard changes go through one replaceable Timer.
 */
package com.pelvitec.movie.search.mvp.presenter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.ArrayMap
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.commonservice.common.NetModelCallback
import com.pelvitec.movie.commonservice.lvideo.service.FileCacheService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.search.mvp.contract.ApplyMovieSearchContract
import com.pelvitec.movie.search.mvp.model.ApplyMovieCommitData

import java.util.Timer
import java.util.TimerTask

import org.simple.eventbus.Subscriber

@FragmentScope
class ApplyMovieSearchPresenter(model: ApplyMovieSearchContract.Model, rootView: ApplyMovieSearchContract.View) :
    HLWBasePresenter<ApplyMovieSearchContract.Model, ApplyMovieSearchContract.View>(model, rootView) {

    /**
     * Set from the obj_id intent extra in init, 0 when the extra or intent is missing; only this
     * class can write it.
     */
    var objId: Int = 0
        private set
    /**
     * Keyword-to-suggestions cache whose values are comma-joined lists split by getData; it stays
     * empty until getSearchContent's fetch succeeds.
     */
    private var arrayMap = ArrayMap<String, String>()

    /**
     * Keeps the pending keyboard Timer so the next setSoftInput call can cancel it.
     */
    private var softInputTimer: Timer? = null

    /** 搜索内容缓存服务 **/
    private val fileCacheService: FileCacheService by lazy {
        // Resolved by route path on first access; the cast throws if the route yields another
        // type.
        ARouterUtils.convertServiceForUri("/search_like/service/SearchLikeService") as FileCacheService
    }

    /**
     * Splits on commas and keeps empty pieces, so "a,,b" gives a, an empty string and b.
     */
    fun getData(data: String): ArrayList<String> {
        val datas = ArrayList<String>()
        for (str in data.split(",").toTypedArray()) {
            datas.add(str)
        }
        return datas
    }

    /**
     * Clears the shared selection data before any selection events are handled, shows state 1,
     * then starts the keyword fetch, which finishes later.
     */
    override fun init(dataIntent: Intent?) {
        super.init(dataIntent)
        objId = dataIntent?.getIntExtra("obj_id", 0) ?: 0
        ApplyMovieCommitData.clearAllData()
        mRootView.showContentView(1)
        getSearchContent()
    }

    /**
     * Skips the fetch when the session brand or its hot-search path is missing or blank, leaving
     * arrayMap empty so showFragmentContent takes its empty branch.
     */
    private fun getSearchContent() {
        var searchSensitiveWord =
            SessionManager.getDefault().sessionBrand?.hotSearchKeyWordPath ?: ""
        if (TextUtils.isEmpty(searchSensitiveWord)) {
            return
        }
        fileCacheService.searchContent(searchSensitiveWord,
            composeNoLoading(),
            object : NetModelCallback<ArrayMap<String, String>> {
                override fun onSuccess(data: ArrayMap<String, String>) {
                    // Replaces the whole map; a result that arrives after the view is gone is
                    // dropped.
                    if (mRootView == null) {
                        return
                    }
                    arrayMap = data
                }

                // Failure keeps the previous map, which is empty on first load.
                override fun onFail(msg: String) {

                }
            })
    }

    /**
     * 监听搜索键
     */
    fun isActionSearch(actionId: Int) = if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // Any IME search action is reported as handled, even with blank text; only non-blank text
        // hides the keyboard, updates the content state and swaps in a result fragment for that
        // text.
        val inputText = mRootView.getSearchText()
        if (!TextUtils.isEmpty(inputText)) {
            setSoftInput(false)
            searchTextChange(inputText ?: "")
            mRootView.replaceFragment(inputText)
        }
        true
    } else {
        false
    }

    /**
     * 监听输入框文字改变
     */
    fun searchTextChange(input: String) {
        //有输入内容
        if (input.isNotEmpty()) {
            mRootView.showCancelText(true)
            showFragmentContent(input)
        } else {
            // Clearing the box while index 1 is current switches to state 3 and reloads the
            // fragment with a fixed literal query; otherwise it returns to state 1.
            if (mRootView.getCurrentIndex() == 1) {
                //删除的时候展示的数据
                mRootView.showContentView(3)
                mRootView.replaceFragment("#$#$#$#$#$#$##$")
            } else {
                mRootView.showContentView(1)
            }

            mRootView.showCancelText(false)
            setSoftInput(false)
        }
    }

    /**
     * Looks up the exact input in arrayMap; with an empty map it only resets to state 1 when
     * content is showing and hides the keyboard.
     */
    fun showFragmentContent(input: String) {
        if (arrayMap.isEmpty()) {
            if (mRootView.isShowContentView) {
                mRootView.showContentView(1)
            }
            setSoftInput(false)
            return
        }
        var cacheKey = arrayMap[input]
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = ""
        }
        // On a hit, the header and list refresh, and state 2 is shown only if content was hidden;
        // on a miss with content showing, index 0 gives state 1 and index 1 gives state 3, and any
        // other miss changes nothing. For example, map {"ab": "x,y"} with input "ab" gives the
        // list [x, y].
        if (!TextUtils.isEmpty(cacheKey) && mRootView.isShowContentView) {
            mRootView.setContentData(input)
            mRootView.setDatas(getData(cacheKey!!))
        } else if (!TextUtils.isEmpty(cacheKey)) {
            mRootView.setContentData(input)
            mRootView.setDatas(getData(cacheKey!!))
            mRootView.showContentView(2)
        } else if (mRootView.isShowContentView && mRootView.getCurrentIndex() == 0) {
            mRootView.showContentView(1)
        } else if (mRootView.isShowContentView && mRootView.getCurrentIndex() == 1) {
            //删除后展示内容
            mRootView.showContentView(3)
        }
    }

    fun setCancelOnClick() {
        mRootView.setSearchText("")
    }

    @Subscriber(tag = "search_apply_movie_num")
    fun setSelectNum(refresh: Boolean) {
        // The event value is not used; the count is re-read from the shared ApplyMovieCommitData.
        mRootView.setSelectNum(ApplyMovieCommitData.totalSize)
    }

    @Subscriber(tag = "search_apply_movie_clear")
    fun clearSelectData(position: Int) {
        // Only resets the badge to 0; ApplyMovieCommitData is not touched here.
        mRootView.setSelectNum(0)
    }

    @Subscriber(tag = "refresh_apply_movie_comment_data")
    fun closeActivity(refresh: Boolean) {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one; closing happens 100 ms later.
        Handler().postDelayed({ mRootView.killMyself() }, 100)
    }

    /**
     * 软键盘
     */
    fun setSoftInput(isFocusable: Boolean) {
        // A new Timer is made per call and replaces any pending one. The keyboard change happens
        // 300 ms later on the Timer's own thread, not the main thread.
        softInputTimer?.cancel()
        val timer = Timer()
        softInputTimer = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Cancelling the Timer inside its only task ends its background thread after this
                // run.
                timer.cancel()
                if (mRootView == null) {
                    return
                }
                val imm = mRootView.hActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (isFocusable) {
                    imm.showSoftInput(mRootView.getEditText(), InputMethodManager.SHOW_FORCED)
                } else {
                    imm.hideSoftInputFromWindow(
                        mRootView.getEditText().windowToken,
                        0
                    )
                }
            }
        }, 300)
    }

    companion object
}
