/*
 * Drives the search screen's idle state. It shows the locally stored history, a seven-day list
 * from the model and rank tabs fetched through SearchService, and it shows the empty view only
 * when all three have nothing. initRankInfo and querySearchBy7Days record their outcomes in
 * isRankInfo and isSearchBy7Days, and showEmptyData reads both flags together with the history
 * store. Only the rank callbacks trigger that check, so it uses whatever the seven-day request has
 * reported by then. handleData turns the rank map into parallel lists of tab titles and
 * SearchHotFragment pages, and returns the tab to select for the type read in init.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.CommonUtils;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;
import com.pelvitec.movie.commonservice.search.service.SearchService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.mvp.contract.SearchHistoryContract;
import com.pelvitec.movie.search.mvp.model.HistoryUtils;
import com.pelvitec.movie.search.mvp.model.api.MultiBrandCtl;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchHotFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

@FragmentScope
public class SearchHistoryPresenter extends HLWBasePresenter<SearchHistoryContract.Model, SearchHistoryContract.View> {
    /**
     * Set by the rank callbacks and true only while rank tags are shown; showEmptyData reads it.
     */
    private boolean isRankInfo = false;
    /**
     * Set by the seven-day callbacks and false until that reply arrives, so a rank reply that
     * comes first makes the empty check treat this list as absent.
     */
    private boolean isSearchBy7Days = false;

    /**
     * Filled in init, so handleData and the rank success callback need init to have run first.
     */
    private MultiBrandCtl multiBrandCtl;

    /**
     * Looked up by route path in the constructor; the rank request goes through it rather than
     * through mModel.
     */
    SearchService mSearchService;

    public int getSearchType() {
        return searchType;
    }

    /**
     * Read from the bundle key type in init and 0 otherwise; handleData compares it with each tab
     * key to choose the initial tab.
     */
    private int searchType = 0;
    // order of the rank tabs by content type
    private Integer[] tableSort = {0, 1, 3, 4, 2, 21, 22, 23, 24, 25};

    public SearchHistoryPresenter(SearchHistoryContract.Model model, SearchHistoryContract.View rootView) {
        super(model, rootView);
        mSearchService = (SearchService) ARouterUtils.convertServiceForUri("/search/SearchServiceImpl");
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // The result is cast, so this fails at runtime if the environment returns another type for
        // this package key.
        multiBrandCtl = (MultiBrandCtl) RunEnv.getInstance().fetchMultiBrandCtl("com.pelvitec.movie.search");
        if (bundle != null) {
            // Without a bundle, searchType stays 0, which handleData matches to the tab for key 0.
            searchType = bundle.getInt("type");
        }
    }

    /**
     * Hides the section when the store returns null as well as when it returns an empty list.
     */
    public void setHisoryData() {
        LinkedList<String> hisotryData = HistoryUtils.getHistoryData();
        if (hisotryData != null && hisotryData.size() > 0) {
            mRootView.showHistoryData(hisotryData);
        } else {
            mRootView.hideHistoryData();
        }
    }

    /**
     * 标签
     */
    public void initRankInfo() {
        // The transformer shows loading on the view during the request; the reply maps
        // content-type keys to rank lists, the same keys handleData walks through tableSort.
        mSearchService.getRankInfo(Transformer.getInstance().composeHasLoading(mRootView), new NetModelCallback<Map<Integer, List<RankInfo>>>() {
            @Override
            public void onSuccess(Map<Integer, List<RankInfo>> data) {
                // The view may be released before the reply arrives; in that case neither the flag
                // nor the view changes.
                if (mRootView == null) return;

                // 如果标签不为空或没有长视频的话，显示，反之隐藏
                if ((data != null && data.size() > 0) || !multiBrandCtl.hasLongVideo()) {
                    // This branch is also reached with a null or empty map when there is no long
                    // video, so getTagDataSuccess must accept both.
                    mRootView.getTagDataSuccess(data);
                    isRankInfo = true;
                    mRootView.showRankInfo();
                } else {
                    mRootView.hideRankInfo();
                    isRankInfo = false;
                }
                // Runs after either branch, so the empty check always sees the updated isRankInfo.
                showEmptyData();
            }

            @Override
            public void onFail(String msg) {
                if (mRootView == null) return;
                // A failed request counts as having no tags, so the empty view can still appear.
                isRankInfo = false;
                mRootView.hideRankInfo();
                showEmptyData();
            }
        });
    }

    /**
     * 是否显示历史数据
     */
    public void querySearchBy7Days() {
        // Unlike initRankInfo, this never calls showEmptyData, so its result affects the empty
        // view only if it arrives before the rank reply triggers the check.
        mModel.querySearchBy7Days()
                .compose(Transformer.getInstance().composeHasLoading(mRootView))
                .subscribe(new ResultHandleSubscriber<LinkedList<String>>(mApplication) {
                    @Override
                    public void onSuccessHandler(LinkedList<String> strings) {
                        if (mRootView == null) return;

                        if (strings != null && strings.size() > 0) {
                            mRootView.showSearchData(strings);
                            isSearchBy7Days = true;
                        } else {
                            mRootView.hideSearchData();
                            isSearchBy7Days = false;
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String message) {
                        // The base handler runs before the view check, so its error handling still
                        // happens after the view is gone.
                        super.onErrorHandlerCode(message);
                        if (mRootView == null) return;
                        mRootView.hideSearchData();
                        isSearchBy7Days = false;
                    }
                });
    }

    /**
     * 显示空View
     */
    public void showEmptyData() {
        LinkedList<String> hisotryData = HistoryUtils.getHistoryData();
        // The empty view appears only when history, rank tags and the seven-day list are all
        // absent; this method shows it but never hides it.
        if ((hisotryData == null || hisotryData.size() == 0) && !isRankInfo && !isSearchBy7Days) {
            mRootView.showEmptyView();
        }
    }

    /**
     * Invoked by the event bus for events tagged history_data; the boolean is ignored and the
     * history is always reloaded from the store.
     */
    @Subscriber(tag = "history_data")
    public void showHistoryData(boolean isUpdate) {
        setHisoryData();
    }

    /**
     * Appends one title and one fragment per tab, in step, and returns the tab index matching
     * searchType; because it appends, the index is right only for lists that start empty. Example:
     * with long video, keys 0, 3 and 21 present and searchType 3, the titles become hot, type 3
     * and type 21, and 1 is returned. If searchType were 6 with short video open, 3 would be
     * returned instead, which is the short video tab appended last.
     */
    public int handleData(Map<Integer, List<RankInfo>> rankInfos,
                              List<String> tabTitles,
                              List<Fragment> fragmentList) {
        // Stays 0, the first tab, when no tab key equals searchType.
        int type = 0;

        if (multiBrandCtl.hasLongVideo()) {
            for (Integer sort : tableSort) {
                // Key 2 gets no tab when RunEnv reports isTata, even if the map contains it.
                if (RunEnv.getInstance().isTata() && sort == 2) {
                    continue;
                }
                // Keys missing from the map get no tab, and keys in the map but not in tableSort
                // are never shown.
                if (rankInfos.containsKey(sort)) {
                    if (sort == 0) {
                        tabTitles.add(mRootView.getHActivity().getString(R.string.search_hot_av));
                    } else {
                        tabTitles.add(CommonUtils.getVideoType(sort));
                    }
                    // The Integer unboxes here, so this is a numeric match against searchType.
                    if (getSearchType() == sort) {
                        // The index of the title just appended.
                        type = tabTitles.size() - 1;
                    }
                    // Copied into an ArrayList because the bundle stores parcelable ArrayLists;
                    // SearchHotPresenter reads the copy back under the same key.
                    ArrayList<RankInfo> rankInfos1 = new ArrayList<>();
                    rankInfos1.addAll(rankInfos.get(sort));
                    SearchHotFragment searchHotFragment = new SearchHotFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(SearchHotPresenter.SEARCH_RANK_INFO, rankInfos1);
                    searchHotFragment.setArguments(bundle);
                    fragmentList.add(searchHotFragment);
                }
            }
            // Search type 6 selects the short video tab, which is appended right after the tabs
            // added above, when short video is not closed.
            type = getSearchType() == 6 && !RunEnv.getInstance().closeSVideo() ? tabTitles.size() : type;
        }

        // 处理短视频
        if (!RunEnv.getInstance().closeSVideo()) {
            // 短视频
            tabTitles.add(multiBrandCtl.hasLongVideo() ? mRootView.getHActivity().getString(R.string.common_svideo) : mRootView.getHActivity().getString(R.string.search_hot_av));
            // This page carries only the type 6 flag and no rank list; SearchHotPresenter loads
            // its videos from RankDataHelper when it sees that flag.
            SearchHotFragment fragment = new SearchHotFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(SearchHotPresenter.SEARCH_TYPE, 6);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // Without long video, 0 is returned; if short video is also closed, both lists stay empty.
        return type;
    }
}
