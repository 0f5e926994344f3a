/*
 * Shows a non-scrolling list of search entries whose content and click action depend on the
 * fragment's arguments. The presenter drives it by calling initView with a list of rank entries.
 * With a SEARCH_RANK_INFO argument, that list is shown and a click sends the item to the player.
 * With SEARCH_TYPE 6, the presenter's short-video list is shown and a click closes the current
 * player, caches the list and opens the short-video detail route. With neither argument, the
 * adapter is left empty and has no click listener.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.util.GsonUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.search.bean.RankInfo;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.di.component.DaggerSearchHotComponent;
import com.pelvitec.movie.search.mvp.contract.SearchHotContract;
import com.pelvitec.movie.search.mvp.presenter.SearchHotPresenter;
import com.pelvitec.movie.search.mvp.ui.adapter.SearchListAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SearchHotFragment extends HLWBaseFragment<SearchHotPresenter> implements SearchHotContract.View {

    private RecyclerView rvHot;
    private SearchListAdapter hotAdapter;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerSearchHotComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_hot, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * The list view is looked up here rather than in initWidget, so rvHot and hotAdapter stay null
     * until the presenter calls this.
     */
    @Override
    public void initView(List<RankInfo> list) {
        rvHot = (RecyclerView) findViewById(R.id.rv_hot_list);
        hotAdapter = new SearchListAdapter(R.layout.item_main_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHot.setLayoutManager(linearLayoutManager);
        rvHot.setAdapter(hotAdapter);
        // getArguments must not be null here; a fragment created without arguments fails at this
        // check.
        if (getArguments().containsKey(SearchHotPresenter.SEARCH_RANK_INFO)) {
            hotAdapter.setOnItemClickListener((adapter, view, position) -> {
                //搜索完成,去搜索结果
                EventBus.getDefault().post(true, "search_result");
                // A click posts true to "search_result", then an AddressInfoq holding the clicked
                // item's id and play type 4 to "entry_play".
                AddressInfoq addressInfoq = new AddressInfoq();
                addressInfoq.setVodId(hotAdapter.getData().get(position).getId());
                addressInfoq.setPlayType(4);
                EventBus.getDefault().post(addressInfoq, "entry_play");
            });
            hotAdapter.setNewData(list);
        } else if (getArguments().containsKey(SearchHotPresenter.SEARCH_TYPE) &&
                getArguments().getInt(SearchHotPresenter.SEARCH_TYPE) == 6) {
            hotAdapter.setOnItemClickListener((adapter, view, position) -> {
                //关闭播放器
                PlayerManager.getInstance().onRelease();
                EventBus.getDefault().post("", "close_video");
                //搜索完成,去搜索结果
                EventBus.getDefault().post(true, "search_result");
                // The clicked position indexes the presenter's data, so getLVideoList,
                // getVideoData and getVideoList must keep the same order.
                LVideoPage videoData = mPresenter.getVideoData(position);
                Bundle bundle = new Bundle();
                bundle.putInt("video_id", videoData.getId());
                bundle.putInt("position", position);
                bundle.putString("type", "searchShortVodOptScoll");
                bundle.putInt("DATA", SessionManager.getDefault().getSessionUser().getUserId());
                bundle.putString("search_content", "");
                bundle.putBoolean("search_result_data", true);
                // The whole video list is stored as JSON under "tag_list" in the session cache,
                // while the bundle carries only the clicked id and position.
                SessionManager.getDefault().putCommonCache("tag_list", GsonUtils.toJson(mPresenter.getVideoList()));
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoInfoActivity",
                        bundle);
            });
            hotAdapter.setNewData(mPresenter.getLVideoList());
        }
    }
}
