/*
 * Builds the search screen shown before a query is run: the search history tags, the recommended
 * tags, a tabbed pager of ranked "hot" lists and a video list. initWidget binds the views and then
 * calls initView, which wires the click listeners and asks the presenter to load the last seven
 * days of searches, the stored history and the rank info. The presenter answers through the
 * show/hide methods and getTagDataSuccess. User choices leave this class only as EventBus posts
 * tagged "search_result", "entry_play", "history_data" and "search_hot".
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.widget.WrapContentHeightViewPager;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonres.widget.tag.TagView;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.di.component.DaggerSearchHistoryComponent;
import com.pelvitec.movie.search.mvp.contract.SearchHistoryContract;
import com.pelvitec.movie.search.mvp.model.HistoryUtils;
import com.pelvitec.movie.search.mvp.presenter.SearchHistoryPresenter;
import com.pelvitec.movie.search.mvp.ui.adapter.SearchFragmentAdapter;
import com.pelvitec.movie.search.mvp.ui.adapter.SearchListAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.simple.eventbus.EventBus;

public class SearchHistoryFragment extends HLWBaseFragment<SearchHistoryPresenter>
        implements SearchHistoryContract.View {

    TagView tagSearchRecommend;
    TextView mTvSearch;
    /**
     * Raw list that the presenter fills with the pager's pages, index-aligned with titles; both
     * are cleared before each refill so a page never pairs with a stale title.
     */
    List mFragmentList = new ArrayList<>();
    WrapContentHeightViewPager vpHot;
    SmartTabLayout stlHot;
    private List<String> titles = new ArrayList<>();

    //历史搜索
    ImageView ivSearchDelete;
    LinearLayout mllHistory;
    TagView tagSearchHistory;

    RecyclerView rvSearchVideo;
    SearchListAdapter svAdapter;//视频搜索


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSearchHistoryComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_history, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View base = super.onCreateView(inflater, container, savedInstanceState);
        // The background is set on the base class's contentLayout only after super.onCreateView
        // has built the base view.
        contentLayout.setBackgroundColor(getResources().getColor(com.pelvitec.movie.common.R.color.bg_color));
        return base;

    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Must run before initView and before the delete listener is attached, since both use the
        // history and video views that only this call looks up.
        initFindViewById();
        tagSearchRecommend = (TagView) findViewById(R.id.tag_search_recommend);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        vpHot = (WrapContentHeightViewPager) findViewById(R.id.vp_hot);
        stlHot = (SmartTabLayout) findViewById(R.id.stl_hot);
        initView();
        // Delete clears the stored history, has the presenter reload the now-empty history into
        // the UI, then asks it to show the empty state.
        ivSearchDelete.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                //清空历史记录
                HistoryUtils.clearHistoryData();
                //重置历史记录到UI上
                mPresenter.setHisoryData();
                mPresenter.showEmptyData();
            }
        });
    }

    public void initView() {
        // A history tag click only posts the label as a search; it is not saved again, unlike a
        // recommended tag.
        tagSearchHistory.setOnLabelClickListener((view, data, position) -> EventBus.getDefault().post(data, "search_result"));
        // A recommended tag is saved to history first, then searched, then "history_data" is
        // posted so listeners refresh the history list with the new entry.
        tagSearchRecommend.setOnLabelClickListener((view, o, i) -> {
            //保存历史纪录数据
            HistoryUtils.saveData((String) o);
            EventBus.getDefault().post(o, "search_result");
            //更新历史纪录到UI
            EventBus.getDefault().post(Boolean.TRUE, "history_data");
        });
        initAvView();
        initSvView();
        initRecyclerView(rvSearchVideo);
        // The loads run last so that every view and the adapter already exist if the presenter
        // reports back at once.
        mPresenter.querySearchBy7Days();
        mPresenter.setHisoryData();
        mPresenter.initRankInfo();
    }

    private void initAvView() {

    }

    private void initSvView() {
        rvSearchVideo.setLayoutManager(getLayoutManager());
        svAdapter = getAdapter();
        rvSearchVideo.setAdapter(svAdapter);
        // A click posts true to "search_result" first, then the clicked item's id to "entry_play".
        svAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(true, "search_result");
            //跳转播放器
            EventBus.getDefault().post(svAdapter.getData().get(position).getId(), "entry_play");
        });
    }

    private void initRecyclerView(RecyclerView recycleView) {
        recycleView.setLayoutManager(getLayoutManager());
    }

    /**
     * Each call returns a new manager with vertical scrolling turned off, so the list does not
     * scroll on its own.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    public SearchListAdapter getAdapter() {
        return new SearchListAdapter(R.layout.item_main_search);
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void getTagDataSuccess(Map<Integer, List<RankInfo>> tagData) {
        titles.clear();
        mFragmentList.clear();
        // The presenter fills titles and mFragmentList from the map and returns the index of the
        // tab to open first.
        int currentPosition = mPresenter.handleData(tagData, titles, mFragmentList);

        SearchFragmentAdapter mAdapter = new SearchFragmentAdapter(getChildFragmentManager(),
                mFragmentList, titles.toArray(new String[titles.size()]));
        vpHot.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on swipe.
        vpHot.setOffscreenPageLimit(3);
        // The tab strip is bound only after the pager has its adapter, so it can read the page
        // titles.
        stlHot.setViewPager(vpHot);
        vpHot.setCurrentItem(currentPosition);
        // A random name from the opened tab is posted as "search_hot" only when one is found.
        String rankInfo = getRankInfo(tagData, currentPosition);
        if (!TextUtils.isEmpty(rankInfo)) {
            EventBus.getDefault().post(rankInfo, "search_hot");
        }
    }

    /**
     * The map is looked up by tab position, so its keys are expected to run 0 to size-1. It
     * returns null for a null or empty map, for a position past the end, or when that key's list
     * is missing or empty. For example, with 3 entries, position 3 gives null, and position 2 with
     * a list of 5 names returns the name at a random index from 0 to 4.
     */
    public String getRankInfo(Map<Integer, List<RankInfo>> tagData, int currentPosition) {
        if (tagData == null || tagData.size() == 0) {
            return null;
        }
        if (tagData.size() - 1 < currentPosition) {
            return null;
        }
        Random random = new Random();
        if (tagData.get(currentPosition) == null || tagData.get(currentPosition).isEmpty()) {
            return null;
        }
        int num = random.nextInt(tagData.get(currentPosition).size());
        if (num <= tagData.get(currentPosition).size() - 1) {
            return tagData.get(currentPosition).get(num).getName();
        } else {
            return tagData.get(currentPosition).get(currentPosition).getName();
        }
    }

    @Override
    public void showHistoryData(LinkedList<String> data) {
        // Each label's text is the result of NumberUtils.getNineNum applied to that history
        // string.
        tagSearchHistory.setLabels(data, (view, index, data1) -> NumberUtils.getNineNum(data1));
        mllHistory.setVisibility(View.VISIBLE);
        tagSearchHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHistoryData() {
        // The row and the tag view are always hidden or shown together.
        mllHistory.setVisibility(View.GONE);
        tagSearchHistory.setVisibility(View.GONE);
    }

    @Override
    public void showSearchData(LinkedList<String> data) {
        tagSearchRecommend.setLabels(data, (view, index, data1) -> NumberUtils.getNineNum(data1));
        mTvSearch.setVisibility(View.VISIBLE);
        tagSearchRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchData() {
        // Unlike the other show/hide methods this one tolerates unbound views, so it can be called
        // before initWidget has run.
        if (mTvSearch != null && tagSearchRecommend != null) {
            mTvSearch.setVisibility(View.GONE);
            tagSearchRecommend.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRankInfo() {
        stlHot.setVisibility(View.VISIBLE);
        vpHot.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRankInfo() {
        stlHot.setVisibility(View.GONE);
        vpHot.setVisibility(View.GONE);
    }

    private void initFindViewById() {
        ivSearchDelete = (ImageView) findViewById(R.id.iv_search_delete);
        mllHistory = (LinearLayout) findViewById(R.id.ll_history);
        tagSearchHistory = (TagView) findViewById(R.id.tag_search_history);
        rvSearchVideo = (RecyclerView) findViewById(R.id.rv_search_video);
    }
}
