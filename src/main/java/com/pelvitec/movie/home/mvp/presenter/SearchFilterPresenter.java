/*
 * Runs a search-and-filter screen for one content category, chosen by the "type" value in the init
 * bundle. init picks the title and header, requests the category's classification list, builds the
 * SearchInfoq filter and loads the first page. Each filter tap goes through searchOnClick, which
 * routes by type to a setter. The setter changes one field of the shared SearchInfoq for that tab
 * position and reloads from page one. refreshData loads twelve results per page, and the
 * currentPage counter it shares with its callbacks decides whether a result replaces the list or
 * is appended.
 */
package com.pelvitec.movie.home.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commondata.entity.req.SearchInfoq;
import com.pelvitec.movie.commonres.utils.FilterUtils;
import com.pelvitec.movie.commonres.value.Values;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.content.bean.PVideoPage;
import com.pelvitec.movie.commonservice.content.bean.Yearp;
import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;
import com.pelvitec.movie.home.R;
import com.pelvitec.movie.home.mvp.contract.SearchFilterContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@FragmentScope
public class SearchFilterPresenter extends HLWBasePresenter<SearchFilterContract.Model, SearchFilterContract.View> {
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a non-empty page
     * arrives, so after an empty or failed page the same page is requested again.
     */
    private int currentPage = 1;
    /**
     * Filter state sent as the body of every page request; created in init and changed in place by
     * the set*Info methods.
     */
    SearchInfoq mSearchInfoq;
    private int type;
    List mYearpList;
    /**
     * For type 2, the server classification list with a blank SearchTypep at index 0, so tab index
     * i+1 maps to server item i.
     */
    private List mSearchTypeps;

    public SearchFilterPresenter(SearchFilterContract.Model model, SearchFilterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // 1: AV, 2: 短视频, 3: 三级, 4: 动漫
        type = savedInstanceState.getInt("type",1);
        // For a type outside 1–4, s stays empty, the title is set to an empty string and no header
        // is added.
        String s="";
        // Must follow the assignment of type, because getTypes sends type in the request and
        // branches on it in its callback.
        getTypes();
        if(type == 1){
            s = mRootView.getHActivity().getString(R.string.common_av);
            mRootView.addAvHeadHeader();
        }else if(type == 3){
            s = mRootView.getHActivity().getString(R.string.common_three_level);
            mRootView.addAvHeadHeader();
        }else if(type == 4){
            s = mRootView.getHActivity().getString(R.string.common_cartoon);
            mRootView.addAvHeadHeader();
        }else if(type == 2){
            s = mRootView.getHActivity().getString(R.string.common_sfilm);
            mRootView.addSVideoHeader();
        }
        mRootView.setTitle(s);
        mSearchInfoq = new SearchInfoq();
        mSearchInfoq.setType(type);
        // First load clears any existing rows and shows the loading dialog.
        refreshData(true,true);
    }

    /**
     * 按当前筛选条件分页加载搜索结果
     *
     * @param isRefresh         为 true 时从第一页重新加载
     * @param showLoadingDialog 是否显示加载框
     */
    public void refreshData(boolean isRefresh, boolean showLoadingDialog) {
        if (isRefresh) {
            currentPage = 1;
            // 如果是第一页，刷新的话需要清空数据
            BaseQuickAdapter adapter = mRootView.getRecyclerView().getAdapter();
            // Clears and notifies only when the adapter exists and holds rows.
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
        }

        BasePageReq basePageReq = new BasePageReq();
        basePageReq.setPageSize(12);
        basePageReq.setCurrentPage(currentPage);
        // The same SearchInfoq object is sent each time, so every filter change made before this
        // call is part of the request.
        basePageReq.setData(mSearchInfoq);
        mModel.getSearchInfo(basePageReq)
                .compose(composeHasLoading(mApplication, mRootView, showLoadingDialog))
                .subscribe(new ResultHandleSubscriber<List<PVideoPage>>(mApplication) {
                    @Override
                    public void onSuccessHandler(List list) {
                        if (list != null && list.size() > 0) {
                            // Example: a refresh sends page 1, the result goes to setData and
                            // currentPage becomes 2; the next load-more sends page 2, which
                            // setMoreData appends, and currentPage becomes 3.
                            if (currentPage == 1){
                                mRootView.setData(list);
                                currentPage++;
                            }else {
                                mRootView.setMoreData(list);
                                currentPage++;
                            }
                        } else {
                            // An empty result still reaches the view as an empty list (replace on
                            // page 1, append on later pages), and currentPage is not advanced.
                            if (currentPage == 1){
                                mRootView.setData(new ArrayList<>());
                            }else {
                                mRootView.setMoreData(new ArrayList<>());
                            }
                        }
                    }
                    @Override
                    public void onErrorHandlerCode(String errMsg) {
                        super.onErrorHandlerCode(errMsg);
                        // On page 1 the list is emptied and the error view shown; on later pages
                        // only an empty append is made, and currentPage stays so a retry asks for
                        // the same page.
                        if (currentPage == 1){
                            mRootView.setData(new ArrayList<>());
                            mRootView.showErrorView();
                        }else {
                            mRootView.setMoreData(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Tabs for types 1 and 4, in the order area, the list from Values.getMosaic(), Chinese
     * subtitle, publish filter; positions 0–3 match the cases in setSearchAvInfo.
     */
    public void refreshAVData(Context context){
        List<String> mArea = Arrays.asList(context.getResources().getStringArray(R.array.filter_area));
        List<String> mSubtitle = Values.getInstance().getMosaic();
        List<String> mChinese = Arrays.asList(context.getResources().getStringArray(R.array.filter_chinese));
        List<String> mPublishFilter = Arrays.asList(context.getResources().getStringArray(R.array.filter_publish_filter));
        List list = new ArrayList();
        list.add(mArea);
        list.add(mSubtitle);
        list.add(mChinese);
        list.add(mPublishFilter);
        mRootView.refreshTabDataSuccess(list, new ArrayList<>());
    }

    /**
     * Two tabs, area then publish filter, matching positions 0 and 1 in setThirdLevelInfo.
     */
    public void refreshThirdLevelData(Context context){
        List<String> mArea = Arrays.asList(context.getResources().getStringArray(R.array.filter_area));
        List<String> mPublishFilter = Arrays.asList(context.getResources().getStringArray(R.array.filter_publish_filter));
        List list = new ArrayList();
        list.add(mArea);
        list.add(mPublishFilter);
        mRootView.refreshTabDataSuccess(list, new ArrayList<>());
    }

    /**
     * Tab order is publish filter, the classification labels, then area, matching positions 0, 1
     * and 2 in setSearchSVedioInfo.
     */
    public void refreshSVedioData(Context context,List typeParys){
        List<String> mArea = Arrays.asList(context.getResources().getStringArray(R.array.filter_area));
        List<String> mPublishFilter = Arrays.asList(context.getResources().getStringArray(R.array.filter_publish_filter));
        List list = new ArrayList();
        list.add(mPublishFilter);
        list.add(typeParys);
        list.add(mArea);
        mRootView.refreshTabDataSuccess(list, new ArrayList<>());
    }

    /**
     * A null or empty list leaves the view unchanged; a non-empty list builds the tabs for the
     * current type and hands the list to the view; a failure shows the type error.
     */
    public void getTypes(){
        mModel.getSearchTypes(type)
                .compose(composeHasLoading(mApplication, mRootView))
                .subscribe(new ResultHandleSubscriber<List<SearchTypep>>() {
                               @Override
                               public void onSuccessHandler(List searchTypeps) {
                                   if(null!= searchTypeps && searchTypeps.size()>0){
                                       if(type ==1||type ==4){
                                           refreshAVData(mApplication);
                                           mRootView.setClassificationDatas (searchTypeps);
                                           mRootView.showTypeError(false);
                                       }else if(type ==3){
                                           refreshThirdLevelData(mApplication);
                                           mRootView.setClassificationDatas (searchTypeps);
                                           mRootView.showTypeError(false);
                                       }else if(type ==2){
                                           // Labels are built before the blank item is inserted,
                                           // so both lists start with an "all" entry at index 0
                                           // and then follow server order; the add needs a mutable
                                           // list.
                                           refreshSVedioData(mApplication,changeSVedioTypeData(searchTypeps));
                                           searchTypeps.add(0,new SearchTypep());
                                           mSearchTypeps = searchTypeps;
                                           mRootView.setClassificationDatas (searchTypeps);
                                           mRootView.showTypeError(false);
                                       }
                                   }
                               }

                               @Override
                               public void onErrorHandlerCode(String errMsg) {
                                   super.onErrorHandlerCode(errMsg);
                                   mRootView.showTypeError(true);
                               }

                           });
    }

    /**
     * Types other than 1–4 change nothing and trigger no reload.
     */
    public void searchOnClick(int position,int id,String filter){

        if((type == 1 ||type == 4))
        {
            setSearchAvInfo(position,id,filter);
            return;
        }
        if(type == 3){
            setThirdLevelInfo(position,id,filter);
            return;
        }
        if(type == 2){
            setSearchSVedioInfo(position, id, filter);
            return;
        }
    }
    public void setSearchAvInfo(int position,int id,String filter){
        switch (position){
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
                // id 0 maps to queryType 2, and any other id maps to 1.
                mSearchInfoq.setQueryType(id==0?2:1);
                break;
            default:
                break;
        }
        // The view label is updated and page 1 is reloaded even for an unknown position that
        // changed no field.
        mRootView.setFilterInfo(position,filter);
        refreshData(true,true);
    }
    public void setThirdLevelInfo(int position,int id,String filter){
        switch (position){
            case 0:
                mSearchInfoq.setArea(id);
                break;
            case 1:
                mSearchInfoq.setQueryType(id==0?2:1);
                break;
            default:
                break;
        }
        mRootView.setFilterInfo(position,filter);
        refreshData(true,true);
    }
    public void setSearchSVedioInfo(int position,int id,String filter){
        // Covers a call before init has built the filter object.
        if(null == mSearchInfoq){
            mSearchInfoq = new SearchInfoq();
            mSearchInfoq.setType(2);
        }
        switch (position){
            case 0:
                mSearchInfoq.setQueryType(id==0?2:1);
                break;
            case 1:
                // Example: id 3 selects mSearchTypeps.get(3), the third server item, because index
                // 0 is the blank entry; id 0 clears the list. mSearchTypeps must already be
                // loaded.
                if(id>0){
                    mSearchInfoq.setTypeIdList(Arrays.asList(((SearchTypep)mSearchTypeps.get(id)).getId()));
                }else {
                    mSearchInfoq.setTypeIdList(new ArrayList());
                }
                break;
            case 2:
                mSearchInfoq.setArea(id);
                break;

            default:
                break;
        }
        mRootView.setFilterInfo(position,filter);
        refreshData(true,true);

    }

    /**
     * Returns the "all class" label followed by each item's name passed through
     * StringUtils.emptyString, so two items give three labels.
     */
    public List changeSVedioTypeData(List list){
        List typeParys = new ArrayList();
        typeParys.add(mRootView.getHActivity().getString(R.string.common_all_class));
        for(int i=0;i<list.size();i++){
            typeParys.add(StringUtils.emptyString(((SearchTypep)list.get(i)).getName()));
        }
        return typeParys;
    }

    /**
     * Replaces the type id filter with the ids FilterUtils.getTypeIds derives from list; this call
     * does not reload.
     */
    public void setClassificationValue(List list) {
        mSearchInfoq.setTypeIdList(FilterUtils.getTypeIds(list));
    }

    // 年份数据的回调：在列表头部补一个空项后保存，并展示分类数据
    static class YearpSubscriber extends ResultHandleSubscriber<List<Yearp>> {
        /**
         * presenter and searchTypeps must be set before the callback runs, since both are
         * dereferenced there.
         */
        SearchFilterPresenter presenter ;
        List searchTypeps ;
        @Override
        public void onSuccessHandler(List yearps) {
            // A blank Yearp goes in at index 0 before the list is stored, so yearps must be
            // mutable.
            yearps.add(0,new Yearp());
            presenter.mYearpList = yearps;
            presenter.mRootView.setClassificationDatas(searchTypeps);
            presenter.mRootView.showTypeError(false);
        }

        @Override
        public void onErrorHandlerCode(String errMsg) {
            super.onErrorHandlerCode(errMsg);
            presenter.mRootView.showTypeError(true);
        }
    }
}
