/*
 * init reads the type, adds the header and starts two requests: getTypes for the category chips
 * and filter rows, and refreshData for page 1. mSearchInfoq is the single filter object:
 * searchOnClick and setClassificationValue change its fields, and every refreshData sends it with
 * the current page. The only paging state is currentPage, which moves on after a non-empty
 * response or resets on a refresh.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commondata.entity.req.SearchInfoq;
import com.pelvitec.movie.commonres.utils.FilterUtils;
import com.pelvitec.movie.commonres.value.Values;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;
import com.pelvitec.movie.commonservice.lvideo.service.VideoDataService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.mvp.contract.AVSearchFilterContract;
import com.pelvitec.movie.search.mvp.contract.SearchFilterNewContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One page of the filter screen: the video type from the "type" argument, the filter rows (area,
 * mosaic, subtitles, order) and the paged videos that match them; each filter change reloads from
 * page 1.
 */
@FragmentScope
public class AVSearchFilterPresenter extends HLWBasePresenter<SearchFilterNewContract.Model, AVSearchFilterContract.View> {
    /**
     * A short but non-empty page still advances currentPage; only an empty page or an error leaves
     * it where it is.
     */
    private static final int PAGE_SIZE = 12;
    /** The next page to ask for; it moves on only after a non-empty page. */
    private int currentPage = 1;
    private int type;
    /**
     * This object lives as long as the presenter, so filters set earlier stay in force for every
     * later page and refresh.
     */
    private final SearchInfoq mSearchInfoq = new SearchInfoq();

    public AVSearchFilterPresenter(SearchFilterNewContract.Model model, AVSearchFilterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // A null bundle and a bundle without the key both give type 1.
        type = bundle == null ? 1 : bundle.getInt("type", 1);
        mSearchInfoq.setType(type);
        mRootView.addAvHeadHeader();
        // refreshData starts right after this call, not from getTypes' success, so the list is
        // requested even when the types request fails.
        getTypes();
        refreshData(true, true);
    }

    /** The category chips; the filter rows are shown with them. */
    public void getTypes() {
        mModel.getSearchTypes(type)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<List<SearchTypep>>() {
                    @Override
                    public void onSuccessHandler(List<SearchTypep> searchTypeps) {
                        // A null or empty list leaves the rows, the chips and the error state as
                        // they were.
                        if (searchTypeps != null && searchTypeps.size() > 0) {
                            // The order of these four rows must stay in step with searchOnClick's
                            // switch, which picks the filter from the row position.
                            List<List<String>> rows = new ArrayList<>();
                            rows.add(Arrays.asList(mApplication.getResources().getStringArray(R.array.filter_area)));
                            rows.add(Values.getInstance().getMosaic());
                            rows.add(Arrays.asList(mApplication.getResources().getStringArray(R.array.filter_chinese)));
                            rows.add(Arrays.asList(mApplication.getResources().getStringArray(R.array.filter_publish_filter)));
                            mRootView.refreshTabDataSuccess(rows, new ArrayList<>());
                            mRootView.setClassificationDatas(searchTypeps);
                            mRootView.showTypeError(false);
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errMsg) {
                        super.onErrorHandlerCode(errMsg);
                        // true shows the type error; a later success passes false to clear it.
                        mRootView.showTypeError(true);
                    }
                });
    }

    /**
     * @param isRefresh         from the first page again (the list is emptied first)
     * @param showLoadingDialog whether the loading dialog shows
     */
    public void refreshData(boolean isRefresh, boolean showLoadingDialog) {
        // The adapter is emptied now, before the response arrives, so old rows do not stay visible
        // while page 1 loads.
        if (isRefresh) {
            currentPage = 1;
            BaseQuickAdapter adapter = mRootView.getRecyclerView().getAdapter();
            if (adapter != null && adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }
        BasePageReq<SearchInfoq> req = new BasePageReq<>();
        req.setPageSize(PAGE_SIZE);
        req.setCurrentPage(currentPage);
        req.setData(mSearchInfoq);
        mModel.getSearchInfo(req)
                .compose(composeHasLoading(mApplication, mRootView, showLoadingDialog))
                .subscribe(new ResultHandleSubscriber<List<PVideoPage>>(mApplication) {
                    @Override
                    public void onSuccessHandler(List<PVideoPage> list) {
                        // Null becomes an empty list, so the view never receives null.
                        List<PVideoPage> page = list == null ? new ArrayList<>() : list;
                        if (currentPage == 1) {
                            mRootView.setData(page);
                        } else {
                            mRootView.setMoreData(page);
                        }
                        // Example: page 1 returns 12 items, so currentPage becomes 2. If page 2
                        // then comes back empty, currentPage stays 2 and the next load-more asks
                        // for page 2 again.
                        if (!page.isEmpty()) {
                            currentPage++;
                        }
                    }

                    @Override
                    public void onErrorHandlerCode(String errMsg) {
                        super.onErrorHandlerCode(errMsg);
                        // On page 1 the list is emptied and the error view is shown; on later
                        // pages an empty list is appended. In both cases currentPage stays put, so
                        // a retry asks for the same page.
                        if (currentPage == 1) {
                            mRootView.setData(new ArrayList<>());
                            mRootView.showErrorView();
                        } else {
                            mRootView.setMoreData(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * A filter row was tapped: row 0 area, 1 mosaic, 2 subtitles, 3 order (option 0 newest = 2,
     * else 1); the list reloads.
     */
    public void searchOnClick(int position, int id, String filter) {
        switch (position) {
            case 0:
                mSearchInfoq.setArea(id);
                break;
            case 1:
                mSearchInfoq.setIsMosaic(id);
                break;
            case 2:
                mSearchInfoq.setChineseSubtitle(id);
                break;
            case 3:
                // Any id other than 0, such as 3 or -1, gives queryType 1.
                mSearchInfoq.setQueryType(id == 0 ? 2 : 1);
                break;
            // Any other position changes no filter but still updates that label and reloads.
            default:
                break;
        }
        mRootView.setFilterInfo(position, filter);
        refreshData(true, true);
    }

    /** The chosen categories; the caller reloads. */
    public void setClassificationValue(List list) {
        // FilterUtils turns the chosen items into ids, and these are set as the whole type-id list
        // rather than added to the existing one.
        mSearchInfoq.setTypeIdList(FilterUtils.getTypeIds(list));
    }

    /** The rows as the list shows them (through lvideo's VideoDataService). */
    public List getPvideoPage(List videos) {
        // The service is looked up by its route path on every call and cast to VideoDataService.
        return ((VideoDataService) ARouterUtils.convertServiceForUri("/lvideo/service/VideoDataServiceImpl")).getPvideoPage(videos);
    }
}
