/*
 * Holds the data for one rank page. init reads the rank list from the bundle, loads the short
 * video list from RankDataHelper for pages flagged with type 6, and then hands the rank list to
 * the view. The accessors read that video list and return null or an empty list when it was never
 * loaded.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.os.Bundle;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.search.bean.RankDataHelper;
import com.pelvitec.movie.search.mvp.contract.SearchHotContract;

import java.util.ArrayList;
import java.util.List;

@FragmentScope
public class SearchHotPresenter extends HLWBasePresenter<SearchHotContract.Model, SearchHotContract.View> {

    /**
     * The same key SearchHistoryPresenter.handleData uses to store each page's rank list.
     */
    public static String SEARCH_RANK_INFO = "search_rank_info";

    public static String SEARCH_TYPE = "search_rank_type";

    private List rankInfos;

    private List videoList;

    public SearchHotPresenter(SearchHotContract.Model model, SearchHotContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        if (bundle != null) {
            rankInfos = bundle.getParcelableArrayList(SEARCH_RANK_INFO);
            // type 6 is the short video tab
            if (bundle.containsKey(SEARCH_TYPE) && bundle.getInt(SEARCH_TYPE) == 6) {
                videoList = RankDataHelper.INSTANCE.getShortRankInfo(false);
            }
        }
        // Runs even without a bundle, and then passes null to the view.
        mRootView.initView(rankInfos);
    }

    public LVideoPage getVideoData(int position) {
        // A position at or past the list size, or a page with no video list, gives null instead of
        // throwing.
        if (videoList != null && videoList.size() > position) {
            return (LVideoPage) videoList.get(position);
        } else {
            return null;
        }
    }

    public List getLVideoList() {
        if (videoList != null) {
            // Converts the stored list on every call rather than caching the result.
            return RankDataHelper.INSTANCE.convertRankInfoResult(videoList);
        }
        return new ArrayList<LVideoPage>();
    }

    public ArrayList getVideoList() {
        return (ArrayList) videoList;
    }
}
