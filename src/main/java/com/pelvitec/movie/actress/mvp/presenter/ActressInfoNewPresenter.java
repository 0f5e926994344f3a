/*
 * Drives a paged list screen whose content is chosen by the integer `type` read from the launch
 * bundle: 2 lists actresses through the video model, while 8 and 9 list module entries through the
 * content service. `init` reads the bundle and builds one query object (an `AvQueryBean` for 2, a
 * `McnInfoq` for 8 and 9). It also wires the filter tabs and starts the first load. Every later
 * filter tap, search text or letter choice mutates that same query object and calls
 * `loadFirstData`, which restarts paging from the first page. Each response page is mapped to
 * `PActress` by `convertPageData` and then turned into multi-type rows by `MultiTypeItemHelper` in
 * `convertPageHiddenData`. `map` keeps the current label of each filter tab, and those labels are
 * rendered as the filter text.
 */
package com.pelvitec.movie.actress.mvp.presenter;

import android.content.Context;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.mvp.contract.ActressInfoNewContract;
import com.pelvitec.movie.actress.mvp.ui.adapter.MovieAvatarNew1Adapter;
import com.pelvitec.movie.actress.mvp.ui.adapter.MultiTypeItemHelper;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.commonres.adapter.multihelper.MultiTypeItem;
import com.pelvitec.movie.commonres.utils.FilterUtils;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.content.bean.McnInfop;
import com.pelvitec.movie.commonservice.content.bean.McnInfoq;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.player.mvp.model.VideoModel;
import com.pelvitec.movie.player.mvp.model.entity.req.AvQueryBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@FragmentScope
public class ActressInfoNewPresenter extends HLWBasePagePresenter<VideoModel, ActressInfoNewContract.View, List> {

    /**
     * Created in `providerAdapter`. `exePageRequest`, `loadFirstData` and `getPreLetter`
     * dereference it, so they rely on `providerAdapter` having run first.
     */
    public MovieAvatarNew1Adapter mAvAvatarNewAdapter;
    private AvQueryBean mQuery;
    private McnInfoq mcnInfoq;
    boolean visible = false;
    /**
     * Page kind from the bundle key "type". Only 2, 8 and 9 get a query object and filter tabs;
     * any other value leaves both `mQuery` and `mcnInfoq` null.
     */
    private int type;
    //是否为全部女优模式
    private boolean isAllAv = false;
    /**
     * True while the current query type is the letter mode: 3 for the actress query, 4 for the
     * module query. It drives the side letter bar.
     */
    private boolean showLetter = false;

    /**
     * Tab index mapped to the label shown for that tab. It is built by `initMap` and overwritten
     * per tab by `setFilterInfo`.
     */
    private Map map;
    private int moduleId;

    private MultiTypeItemHelper multiTypeItemHelper;
    /**
     * Looked up by route path when the presenter is constructed. It serves the type 8 and 9
     * requests.
     */
    private ContentModelService mContentModelService = (ContentModelService)ARouterUtils.convertServiceForUri("/content/ContentModelService");


    public ActressInfoNewPresenter(VideoModel model, ActressInfoNewContract.View rootView) {
        super(model, rootView);
        // Each request asks for 38 entries per page.
        mPageEngine.newBuilder().setPageSize(38).builder();
    }


    @Override
    protected boolean loadPageBefore() {
        return true;
    }

    /**
     * `type`, `isAllAv` and `moduleId` must be read before `initData`, because it branches on the
     * first two and copies `moduleId` into the query it builds.
     */
    @Override
    public void init(Bundle extras) {
        super.init(extras);
        type = extras.getInt("type");
        isAllAv = extras.getBoolean("is_all_av");
        String  title = extras.getString("title");
        moduleId = extras.getInt("module_id");
        mRootView.setTitle(title);
        initData();
        multiTypeItemHelper = new MultiTypeItemHelper();
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        mAvAvatarNewAdapter = new MovieAvatarNew1Adapter();
        mRootView.addHeader();
        return mAvAvatarNewAdapter;
    }

    /**
     * Picks one of three requests. For type 2 outside all-actress mode it calls
     * `queryFemaleByModuleParams`. For type 2 in all-actress mode it calls `queryFemaleByParams`,
     * after syncing the engine's page with `mCurrentPage`. For every other type it calls
     * `queryModulePage`. A query object becomes the page parameter only when it is non-null.
     */
    @Override
    protected Observable exePageRequest() {
        mAvAvatarNewAdapter.setType(type);
        if (!isAllAv && type == 2) {
            if (mQuery != null) {
                mPageEngine.setParam(mQuery);
            }
            return mModel.queryFemaleByModuleParams(mPageEngine.getmPage());
        } else if (type == 2){
            if (mQuery != null) {
                mPageEngine.setParam(mQuery);
            }
            mPageEngine.setCurrentPage(mCurrentPage);
            return mModel.queryFemaleByParams(mPageEngine.getmPage());
        }else {
            if (mcnInfoq != null) {
                mPageEngine.setParam(mcnInfoq);
            }
            return mContentModelService.queryModulePage(mPageEngine.getmPage());
        }
    }

    /**
     * The no-next-page footer is shown here only in all-actress type 2 mode, after a later page
     * (not the first load) reports no further page.
     */
    @Override
    public void handlerResponse(int requestDataType, List data) {
        super.handlerResponse(requestDataType, data);
        if (!netHasNextPage && isAllAv && type == 2 && requestDataType != REQUEST_FIRST) {
            mStatusViewUse.showNoNextPage(requestDataType);
        }
    }

    /**
     * Builds the query for the page type and shows a type-specific search hint. It then fills the
     * filter tabs and renders the current filter labels. Building the query already triggers the
     * first load through `setQuery` or `setMcnInfo`.
     */
    public void initData(){
        switch (type){
            case 2:
                if (isAllAv){
                    initAvBean();
                }else {
                    initAllAvBean();
                }
                mRootView.showSearchText(R.string.search_video_input_actress_hit);
                break;
            case 8:
                initMcnBean();
                mRootView.showSearchText(R.string.search_video_input_mcn_hit);
                break;
            case 9:
                initMcnBean();
                mRootView.showSearchText(R.string.search_video_input_up_hit);
                break;
            default:
        }
        refreshData(mRootView.getHActivity());
        setFilterText();
    }

    /**
     * Tab order is publish, age, cup. `onFilterOnClick` reads tab index 0 as query type, 1 as age
     * range and 2 as cup, so this order must stay in step with it.
     */
    public void refreshAllAvTabData(Context context){
        List<String> publish = Arrays.asList(context.getResources()
                .getStringArray(R.array.filter_publish));
        List<String> age = Arrays.asList(context.getResources()
                .getStringArray(R.array.filter_age));
        List<String> cup = Arrays.asList(context.getResources()
                .getStringArray(R.array.filter_cup));

        List<List<String>> tabData = new ArrayList<>();
        tabData.add(publish);
        tabData.add(age);
        tabData.add(cup);
        mRootView.refreshTabDataSuccess(tabData);
    }

    /**
     * Only one tab, so in this mode a tap can change only the query type.
     */
    public void refreshAvTabData(Context context){
        List<String> publish = Arrays.asList(context.getResources()
                .getStringArray(R.array.filter_publish));

        List<List<String>> tabData = new ArrayList<>();
        tabData.add(publish);
        mRootView.refreshTabDataSuccess(tabData);
    }

    public void refreshUpTabData(Context context){
        List<String> publish = Arrays.asList(context.getResources()
                .getStringArray(R.array.filter_up));

        List<List<String>> tabData = new ArrayList<>();
        tabData.add(publish);
        mRootView.refreshTabDataSuccess(tabData);
    }

    public void refreshMSNTabData(Context context){
        List<String> publish = Arrays.asList(context.getResources()
                .getStringArray(R.array.filter_mcn));

        List<List<String>> tabData = new ArrayList<>();
        tabData.add(publish);
        mRootView.refreshTabDataSuccess(tabData);
    }

    /**
     * Chooses the tab set by type. The `isAllAv` split matches the one in `initData`.
     */
    public void refreshData(Context context){
        switch (type){
            case 2:
                if (isAllAv){
                    refreshAllAvTabData(context);
                }else {
                    refreshAvTabData(context);
                }
                break;
            case 8:
                refreshMSNTabData(context);
                break;
            case 9:
                refreshUpTabData(context);
                break;
            default:
        }
    }

    /**
     * Used when `isAllAv` is true. The query carries no module id and starts at age range 0 with
     * an empty cup. `setQuery` starts the first load at once.
     */
    public void initAvBean() {
        AvQueryBean avQueryBean = new AvQueryBean();
        avQueryBean.setQueryType(1);
        avQueryBean.setAgeRange(0);
        avQueryBean.setCup("");
        avQueryBean.setModuleId(null);
        setQuery(avQueryBean);
        mRootView.getFilterView().setOnTabClickListener((tabIndex, itemIndex, text) -> {
            onFilterOnClick(tabIndex,itemIndex,text);
        });
    }

    /**
     * Used for type 2 when `isAllAv` is false. The query is scoped to `moduleId`, with cup and age
     * range left null.
     */
    public void initAllAvBean() {
        AvQueryBean avQueryBean = new AvQueryBean();
        avQueryBean.setQueryType(1);
        avQueryBean.setModuleId(moduleId);
        avQueryBean.setCup(null);
        avQueryBean.setAgeRange(null);
        setQuery(avQueryBean);
        mRootView.getFilterView().setOnTabClickListener((tabIndex, itemIndex, text) -> {
            onFilterOnClick(tabIndex,itemIndex,text);
        });
    }

    /**
     * Shared by types 8 and 9. Tab taps go to `onFilterOnClickMSC`, which only changes the query
     * type.
     */
    public void initMcnBean() {
        McnInfoq mcnInfoq = new McnInfoq();
        mcnInfoq.setModuleId(moduleId);
        mcnInfoq.setQueryType(1);
        setMcnInfo(mcnInfoq);

        mRootView.getFilterView().setOnTabClickListener((tabIndex, itemIndex, text) -> {
            onFilterOnClickMSC(tabIndex,itemIndex,text);
        });
    }

    /**
     * Replaces the whole query and reloads from page one. The setters below instead mutate the
     * existing `mQuery` in place, so they need a type 2 page where `mQuery` is set.
     */
    public void setQuery(AvQueryBean query) {
        mQuery = query;
        loadFirstData();
    }

    public void setQueryType(Integer queryType) {
        mQuery.setQueryType(queryType);
        loadFirstData();
    }

    public void setAgeRange(Integer ageRange) {
        mQuery.setAgeRange(ageRange);
        loadFirstData();
    }

    public void setCup(String cup) {
        mQuery.setCup(cup);
        loadFirstData();
    }

    public void setMcnInfo(McnInfoq mcnInfoq){
        this.mcnInfoq = mcnInfoq;
        loadFirstData();
    }

    /**
     * Example: tapping tab item index 2 gives 3. On a type 8 page this is sent as 4, and
     * `onFilterOnClickMSC` then shows the letter bar. On a type 9 page the same tap sends 3 and
     * the bar stays hidden.
     */
    public void setMcnQueryType(int type){
        // 当前类型是MCN且筛选类型为3时，接口传值为4
        if (type == 3 && this.type == 8){
            mcnInfoq.setQueryType(type + 1);
        }else {
            mcnInfoq.setQueryType(type);
        }
        loadFirstData();
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        mStatusViewUse.showNoNextPage(5);
    }

    /**
     * Empties the list before the base reload so rows from the previous filter do not stay on
     * screen. The clear is skipped while `mAdapter` is still null.
     */
    @Override
    public void loadFirstData() {
        if (mAdapter != null) {
            mAvAvatarNewAdapter.setNewData(new ArrayList<>());
        }
        super.loadFirstData();
    }

    /**
     * The helper is reset on every page. Lists of `PActress` pass through unchanged, and lists of
     * `McnInfop` are converted. Empty, null or other lists fall back to the base conversion.
     */
    @Override
    protected List convertPageData(List list) {
        multiTypeItemHelper.clearItem();
        if(list!=null&&list.size()>0){
            if (list.get(0) instanceof PActress){
                return list;
            }else if (list.get(0) instanceof McnInfop){
                return handleMcnInfo(list);
            }
        }
        return super.convertPageData(list);
    }

    /**
     * First and refresh loads restart the rows through `addFirstItem`. Later pages are appended
     * after the letter of the last shown row. An empty later page returns the existing rows
     * unchanged.
     */
    @Override
    protected List convertPageHiddenData(List data) {
        if(requestDataType==REQUEST_FIRST||requestDataType==REQUEST_REFRESH){
            multiTypeItemHelper.addFirstItem(data);
        }else {
            if (data.size() == 0){
                return multiTypeItemHelper.getItems();
            }
            multiTypeItemHelper.addItems(getPreLetter(),data);
        }
        return multiTypeItemHelper.getItems();
    }

    /**
     * Returns "" when the adapter is empty or its last row does not hold a `PActress`. Otherwise
     * it returns that actress's first letter passed through `StringUtils.emptyString`.
     */
    public String getPreLetter(){
        List<MultiTypeItem> data = mAvAvatarNewAdapter.getData();
        if (data == null || data.size() == 0)
            return "";
        MultiTypeItem lastItem = data.get(data.size() - 1);
        if (lastItem.getData() instanceof PActress){
            return (StringUtils.emptyString(((PActress)lastItem.getData()).getFirstLetter()));
        }
        return "";
    }

    /**
     * Only the first element is type-checked in `convertPageData`, so every element here is cast
     * to `McnInfop`. Each one is converted with the current page type.
     */
    public List handleMcnInfo(List list){
        //通过接口会返回McnInfop
        List<PActress> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            list1.add(((McnInfop)list.get(i)).toPActress(type));
        }
        return list1;
    }

    /**
     * Tab 0, item i sets query type i+1; item 2 (type 3) also clears the first letter. Tab 1 uses
     * the item index as the age range. Tab 2 item 0 clears the cup, and any other item uses its
     * text. Example: tab 2, item 3, text "C" sets cup "C". In all-actress mode the label becomes
     * "C" followed by the `common_cup` string.
     */
    public void onFilterOnClick(int tabIndex, int itemIndex, String text){
        switch (tabIndex) {
            case 0:
                if (itemIndex + 1 == 3) {
                    mQuery.setFirstLetter("");
                }
                setQueryType(itemIndex + 1);
                break;
            case 1:
                setAgeRange(itemIndex);
                break;
            case 2:
                if (itemIndex == 0) {
                    setCup("");
                } else {
                    setCup(text);
                }
                break;
            default:
        }

        // Only all-actress mode decorates labels. Age items above index 1 get an age suffix. Cup
        // item 0 gets the "all" prefix, and other cup items get the cup suffix.
        if (isAllAv) {
            switch (tabIndex) {
                case 0:
                    break;
                case 1://年龄选项追加年龄后缀
                    if (itemIndex>1) {
                        text += mRootView.getHActivity().getString(R.string.common_age);
                    }
                    break;
                case 2:
                    if (itemIndex == 0) {
                        text = mRootView.getHActivity().getString(R.string.common_all) + text;
                    } else {
                        text = text + mRootView.getHActivity().getString(R.string.common_cup);
                    }
                    break;
                default:
            }
        }
        setFilterInfo(tabIndex, text);
        // Entering letter mode always starts with no letter chosen, and the side bar is shown or
        // hidden to match.
        showLetter = mQuery.getQueryType() == 3;
        if (showLetter) {
            mQuery.setFirstLetter("");
        }
        mRootView.showSideBar(showLetter);
    }

    /**
     * Only the query type changes here, whatever `tabIndex` is; the tab index is used just for the
     * label. The first letter is cleared both before and after the reload call.
     */
    public void onFilterOnClickMSC(int tabIndex, int itemIndex, String text){
        mcnInfoq.setFirstLetter("");
        setMcnQueryType(itemIndex+ 1);
        setFilterInfo(tabIndex, text);
        showLetter = mcnInfoq.getQueryType() == 4;
        mcnInfoq.setFirstLetter("");
        mRootView.showSideBar(showLetter);
    }

    /**
     * Uses the first entry of each tab as its default label. Tab 2 in all-actress mode gets the
     * `common_all_new` prefix. Each inner list must have at least one entry.
     */
    public void initMap(List<List<String>> strings)
    {
        map = new HashMap<>();
        for (int i = 0; i < strings.size(); i++) {
            if (isAllAv && i == 2) {
                map.put(i, mRootView.getHActivity().getString(R.string.common_all_new) + strings.get(i).get(0));
            } else {
                map.put(i, strings.get(i).get(0));
            }
        }
        mRootView.setFilterText(FilterUtils.getFilterValue(map));
    }

    public void setFilterText() {
        mRootView.setFilterText(FilterUtils.getFilterValue(map));
    }

    /**
     * Overwrites one tab's label and re-renders every label from `map`.
     */
    public void setFilterInfo(int index, String filterInfo) {
        map.put(index, filterInfo);
        setFilterText();
    }

    public int getType(){
        return type;
    }

    /**
     * 按名称搜索
     */
    public void searchText(String query) {
        // name 根据页面的参数去判断是根据女优名查询还是 up主名称查询  2 => 女优，8=>MCN ，9 => up主
        switch (type) {
            // Writes the name into the actress query and reloads. Types other than 2, 8 and 9 fall
            // through to doing nothing, since no query object exists for them.
            case 2:
                mQuery.setName(StringUtils.emptyString(query));
                loadFirstData();
                break;
            case 8:
            case 9:
                mcnInfoq.setName(StringUtils.emptyString(query));
                loadFirstData();
                break;
            default:
                break;
        }

    }

    /**
     * 设置首字母
     */
    public void setFilterLetter(String query)
    {
        // 首字母参数
        query = query.toUpperCase();
        // name 根据页面的参数去判断是根据女优名查询还是 up主名称查询  2 => 女优，8=>MCN ，9 => up主
        switch (type) {
            // `query` must be non-null because it is upper-cased first. That makes "b" and "B"
            // send the same letter. The write mirrors `searchText` and reloads from page one.
            case 2:
                mQuery.setFirstLetter(StringUtils.emptyString(query));
                loadFirstData();
                break;
            case 8:
            case 9:
                mcnInfoq.setFirstLetter(StringUtils.emptyString(query));
                loadFirstData();
                break;
            default:
                break;
        }
    }

}
