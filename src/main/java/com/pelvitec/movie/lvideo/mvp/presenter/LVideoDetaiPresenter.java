/*
 * Presents a paged feed of short videos whose data source is chosen by the bundle's type string.
 * init first fills the adapter from the list cached in the session under "tag_list", so the feed
 * opens on items the previous screen already held, and it calls loadFirstData only when that cache
 * is empty. Later pages come from exePageRequest, which uses one of three sources: the local like
 * store together with the content service, the module-more query, or the model's queryNextPage.
 * convertPageHiddenData then drops hidden items, and getData decides whether ads are mixed in. The
 * type field steers each of these steps, so it must be set before they run.
 */
package com.pelvitec.movie.lvideo.mvp.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.adapter.multi.MultiTypePosterHelper;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commondata.entity.req.QPosterMoreFlow;
import com.pelvitec.movie.commonservice.cache.LikeVideoStore;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.content.bean.SampleVideoInfo;
import com.pelvitec.movie.commonservice.content.service.ContentModelService;
import com.pelvitec.movie.commonservice.search.bean.SearchResultq;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.lvideo.mvp.contract.LVideoDetaiContract;
import com.pelvitec.movie.lvideo.mvp.mgr.LVideoItemOnClick;
import com.pelvitec.movie.lvideo.mvp.model.data.MultiTypeData;
import com.pelvitec.movie.lvideo.mvp.model.data.SVideoAdDataManager;
import com.pelvitec.movie.lvideo.mvp.ui.adapter.AttentionLVideoAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@FragmentScope
public class LVideoDetaiPresenter extends BaseLVideoPresenter<LVideoDetaiContract.Model, LVideoDetaiContract.View, List> implements LVideoItemOnClick {
    /**
     * Parcelable read from "DATA_EX". When it is present, exePageRequest sends it as the page data
     * instead of the search text or upId.
     */
    Parcelable dataEx;
    /**
     * Items restored from the "tag_list" session cache in init. It is also the list shown again on
     * first load or refresh when isSearchContentNodata is set.
     */
    List content;
    /**
     * Source selector from the bundle's "type". getPlayType and hasMainVideo call equals on it, so
     * it must be non-null once init has read the bundle.
     */
    String type;
    int upId;
    String searchContent;
    /**
     * Defaults to 18 items per page. A positive "code_num" in the bundle replaces it in init.
     */
    int pageSize = 18;
    /**
     * Count of liked videos in the local store for the two like list types. initSampleVideoInfos
     * fills it, and the page engine uses it as the total.
     */
    private int mLocalTotal = 0;
    /**
     * Set when the caller's search found nothing. Paging then stops fetching, and
     * convertPageHiddenData replays content instead.
     */
    boolean isSearchContentNodata;

    private Handler mHandler = new Handler();
    private Runnable mRunnable;
    private int moduleId;
    private int plateId;
    private Map map = new HashMap<>();
    /**
     * Page number from the bundle's "current_page". Only the like list types use it to resume
     * paging.
     */
    private int paramCurrentPage = 1;
    /**
     * Resolved through the router path when the presenter is constructed. It must be given the
     * repository manager in init before it can issue queries.
     */
    private ContentModelService mContentModelService = (ContentModelService) ARouterUtils.convertServiceForUri("/content/ContentModelService");
    private SVideoAdDataManager sVideoAdDataManager;

    public LVideoDetaiPresenter(LVideoDetaiContract.Model model, LVideoDetaiContract.View rootView) {
        super(model, rootView);
        // Sets the default page size of 18 at construction. init may later override it with
        // "code_num".
        mPageEngine.newBuilder().setPageSize(pageSize).builder();
        sVideoAdDataManager = new SVideoAdDataManager();
    }

    @Override
    public void init(Bundle bundle) {
        // Initialises the content service before the null bundle check, so the service is ready
        // even when there are no arguments.
        super.init(bundle);
        mContentModelService.initModelService(mRepositoryManager);
        if (bundle == null) {
            return;
        }
        int videoId = bundle.getInt("video_id", 0);
        int position = bundle.getInt("position", 0);

        upId = bundle.getInt("DATA", 0);
        type = bundle.getString("type");

        // getPlayType must run after type is assigned, because it compares type with equals.
        playType = getPlayType();
        baseLVideoNewAdapter.setHideOperate("uploadVideoList".equals(type));
        dataEx = bundle.getParcelable("DATA_EX");
        isSearchContentNodata = bundle.getBoolean("search_result_data");
        searchContent = bundle.getString("search_content");
        paramCurrentPage = bundle.getInt("current_page");
        baseLVideoNewAdapter.setSearchKey(searchContent);
        // Reads the JSON list that the previous screen cached. The main video list stores
        // PosterInfo entries, which are converted to pages, while the other types store LVideoPage
        // JSON directly. StringUtils.emptyString is applied before the JSON is parsed.
        String list = SessionManager.getDefault().getCommonCache("tag_list");
        if (hasMainVideo()) {
            List<PosterInfo> posterInfos = GsonUtils.fromJson(
                    StringUtils.emptyString(list),
                    new TypeToken<List<PosterInfo>>() {
                    }.getType());
            content = MultiTypePosterHelper.handleVideoToLVideoPages(posterInfos);
            // Module and plate ids are kept only for the main list, because exePageRequest puts
            // them into QPosterMoreFlow for the next pages.
            moduleId = SessionManager.getDefault().getCommonIntegerCache("local_module_id");
            plateId = SessionManager.getDefault().getCommonIntegerCache("local_plate_id");
        } else {
            content = GsonUtils.fromJson(
                    StringUtils.emptyString(list),
                    new TypeToken<List<LVideoPage>>() {
                    }.getType());
        }
        int codeNum = bundle.getInt("code_num", 0);
        if (codeNum > 0) {
            pageSize = codeNum;
            mPageEngine.getmPage().setPageSize(pageSize);
        }
        // A non-empty cache is handed straight to handlerResponse as the first page. This means no
        // network call is made for data that is already shown.
        if (ArrayUtils.isNotEmpty(content)) {
            setRequestDataType(REQUEST_FIRST);
            handlerResponse(REQUEST_FIRST, content);
            if ("likesVideoList".equals(type)
                    || "searchLikesVideoList".equals(type)
            ) {
                // For the like lists, the total and current page come from the local store and the
                // bundle, not from the cached list size.
                initSampleVideoInfos();
                mPageEngine.setTotalCount(mLocalTotal);
                mPageEngine.setDataSize(pageSize);
                mPageEngine.getmPage().setPageSize(pageSize);
                mPageEngine.getmPage().setCurrentPage(paramCurrentPage);
            } else {
                mPageEngine.getmPage().setPageSize(pageSize);
                // The current page is rounded up from the cached size. For example, 40 cached
                // items with a page size of 18 give ceil(2.22), which is 3.
                mPageEngine.getmPage().setCurrentPage(
                        (int) Math.ceil((float) content.size() / (float) pageSize));
            }
        } else {
            loadFirstData();
        }
        // Runs after the adapter is filled, so getSelectPosition can search the loaded items for
        // videoId.
        mRootView.selectPos(getSelectPosition(videoId, position));
    }

    /**
     * Refreshes mLocalTotal from LikeVideoStore. For the search variant it counts only entries
     * that match searchContent, and for other types it leaves the value unchanged.
     */
    private void initSampleVideoInfos() {
        LikeVideoStore likeVideoStore = LikeVideoStore.getInstance();
        if ("likesVideoList".equals(type)) {
            mLocalTotal = likeVideoStore.getShortCount();
        } else if ("searchLikesVideoList".equals(type)) {
            mLocalTotal = likeVideoStore.searchShortCountSync(searchContent);
        }
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        // Also stores the adapter in baseLVideoNewAdapter, which init, getSelectPosition and the
        // base class all use.
        baseLVideoNewAdapter = new AttentionLVideoAdapter(this);
        return baseLVideoNewAdapter;
    }

    /**
     * Builds the request for the current page. A null return means no request is made for this
     * type or state.
     */
    @Override
    protected Observable exePageRequest() {
        if ("likesVideoList".equals(type)
                || "searchLikesVideoList".equals(type)
        ) {
            int current = mPageEngine.getmPage().getCurrentPage();
            List<SampleVideoInfo> records = null;
            LikeVideoStore likeVideoStore = LikeVideoStore.getInstance();
            if ("searchLikesVideoList".equals(type)) {
                // Reads one page of liked records from the local store, using the engine's current
                // page and pageSize.
                records = likeVideoStore.searchShortPageSync(searchContent, current, pageSize);
            } else {
                records = likeVideoStore.queryShortPageSync(current, pageSize);
            }
            if (ArrayUtils.isEmpty(records)) {
                return null;
            }
            // Only the vodIds of the local records are sent, under "vodIdList". The content
            // service then returns the full video info for those ids.
            List<Integer> ids = new ArrayList<Integer>(records.size());
            for (SampleVideoInfo sampleVideoInfo : records) {
                ids.add(sampleVideoInfo.vodId);
            }
            Map map = new HashMap();
            map.put("vodIdList", ids);

            mPageEngine.setParam(map);
            return mContentModelService.queryShortVodInfoByCursor(mPageEngine.getmPage());
        }
        if (hasMainVideo()) {
            // A search that found nothing does not page further, even in the main list.
            if (isSearchContentNodata) {
                return null;
            }
            QPosterMoreFlow qPosterMoreFlow = new QPosterMoreFlow();
            qPosterMoreFlow.setPlateId(plateId);
            qPosterMoreFlow.setModuleId(moduleId);
            mPageEngine.setParam(qPosterMoreFlow);
            return mModel.queryModuleMore(mPageEngine.getmPage());
        }
        // Page data is chosen in order: dataEx, then non-empty search text, then upId. A no-data
        // search returns null before upId is used.
        if (dataEx != null) {
            mPageEngine.getmPage().setData(dataEx);
        } else if (!TextUtils.isEmpty(searchContent) && !isSearchContentNodata) {
            SearchResultq searchResultq = new SearchResultq();
            searchResultq.setContent(searchContent);
            mPageEngine.getmPage().setData(searchResultq);
        } else if (isSearchContentNodata) {
            return null;
        } else {
            mPageEngine.getmPage().setData(upId);
        }
        return mModel.queryNextPage(type, mPageEngine.getmPage());
    }


    /**
     * Normalises a page to LVideoPage items before filtering. PosterInfo lists are converted,
     * LVideoPage lists pass through, and any other element type or an empty or null list becomes
     * empty.
     */
    @Override
    protected List convertPageHiddenData(List pageInfo) {
        List<PosterInfo> tempList = new ArrayList<>();
        if (pageInfo != null && pageInfo.size() > 0) {
            if (pageInfo.get(0) instanceof PosterInfo) {
                pageInfo = MultiTypePosterHelper.handleVideoToLVideoPages(pageInfo);
            } else if (pageInfo.get(0) instanceof LVideoPage) {
            } else {
                pageInfo = tempList;
            }
        } else {
            pageInfo = tempList;
        }
        // When isSearchContentNodata is set, the fetched page is ignored: first load and refresh
        // show the cached content again, and load-more adds nothing.
        if (isSearchContentNodata) {
            // 搜索返回是数据为空的处理
            if (requestDataType == REQUEST_FIRST || requestDataType == REQUEST_REFRESH) {
                return getData(content);
            }
            return new ArrayList();
        }
        int size = pageInfo.size();
        List<LVideoPage> lVideoPages = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LVideoPage lVideoPage = (LVideoPage) pageInfo.get(i);
            // Items with a showState of 0 are dropped. Every other state is kept.
            if (lVideoPage.getShowState() != 0) {
                lVideoPages.add(lVideoPage);
            }
        }
        return getData(lVideoPages);
    }


    /**
     * 根据类型插入广告
     */
    public List getData(List convertData) {
        // The main list is handled before isAdsList, and it always goes through
        // convertVideoADData.
        if (StringUtils.equalsIgnoreCase(type, "mainVideoList")) {
            return sVideoAdDataManager.convertVideoADData(convertData);
        }
        if (!this.isAdsList()) {
            // The like lists also drop items flagged by isTokenDown before the no-ads conversion.
            if (StringUtils.equalsIgnoreCase(type, "likesVideoList")
                    || StringUtils.equalsIgnoreCase(type, "searchLikesVideoList")
            ) {
                List<LVideoPage> list = new ArrayList();
                for (LVideoPage lVideoPage : (List<LVideoPage>) convertData) {
                    if (lVideoPage.isTokenDown()) {
                        continue;
                    }
                    list.add(lVideoPage);
                }
                return sVideoAdDataManager.getNoAdsVideoData(list);
            }
            return sVideoAdDataManager.getNoAdsVideoData(convertData);
        }
        // Ad lists use a separate conversion for the first request than for later pages.
        if (requestDataType == REQUEST_FIRST) {
            return sVideoAdDataManager.getFirstVideoData(convertData);
        }
        return sVideoAdDataManager.getVideoData(convertData);
    }

    /**
     * Lists the types that never get ads. Unlike the equalsIgnoreCase checks in getData, this
     * switch matches case exactly.
     */
    public boolean isAdsList() {
        switch (type) {
            case "queryShortRank":
            case "worksVideoList":
            case "likesVideoList":
            case "searchLikesVideoList":
            case "upInfoVerify":
            case "shortVideoBuy":
            case "queryUserUploadArea":
            case "uploadVideoList":
                return false;
            default:
                return true;
        }
    }

    /**
     * Returns the adapter index of the item whose id equals videoId, or 0 when none matches.
     * Outside the main list, reaching an item with posterType 3 before a match returns the
     * caller's position unchanged.
     */
    public int getSelectPosition(int videoId, int position) {
        if (baseLVideoNewAdapter != null) {
            boolean equalsIgnoreCase = StringUtils.equalsIgnoreCase(type, "mainVideoList");
            List<MultiTypeData> data = baseLVideoNewAdapter.getData();
            if (data == null)
                return 0;
            for (int i = 0; i < data.size(); i++) {
                MultiTypeData multiTypeData = data.get(i);
                if (multiTypeData.getPosterType() == 3
                        && !equalsIgnoreCase) {
                    return position;
                }
                Object obj = multiTypeData.getData();
                if (obj instanceof LVideoPage) {
                    LVideoPage lVideoPage = (LVideoPage) obj;
                    if (videoId == lVideoPage.getId()) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }


    @Override
    public void onUserInfo(LVideoPage lVideoPage) {
        // Acts only when the current page has an uploader. On the works list of that same uploader
        // (upId) it goes back instead of opening the user info again.
        if (curLVideoPage != null && curLVideoPage.getUpUser() != null) {
            if (curLVideoPage.getUpUser().getUpUid() == upId
                    && type.equals("worksVideoList")) {
                mRootView.onBack();
            } else {
                super.onUserInfo(lVideoPage);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (StringUtils.equalsIgnoreCase(type, "likesVideoList")
                || StringUtils.equalsIgnoreCase(type, "searchLikesVideoList")
        ) {
            // Recounts the store before a refresh, so the total reflects likes added or removed
            // since the last count.
            initSampleVideoInfos();
            mPageEngine.setTotalCount(mLocalTotal);
        }
        super.onRefresh();
    }

    @Override
    public void onLoadMore() {
        if (StringUtils.equalsIgnoreCase(type, "likesVideoList")
                || StringUtils.equalsIgnoreCase(type, "searchLikesVideoList")
        ) {
            // Gives the engine the local total before the base load-more runs.
            mPageEngine.localTotalCount(mLocalTotal);
        }
        super.onLoadMore();
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // The runnable is created once and reused. This lets onDestroy remove exactly the callback
        // posted here after the 1000 ms delay.
        initRunable();
        mHandler.postDelayed(mRunnable, 1000);
        if (getRequestDataType() == 2) {
            mRootView.selectPos(0);
        }
        if (isSearchContentNodata) {
            mStatusViewUse.showNoNextPage(4);
        }
    }


    /**
     * Lazily builds the single runnable that asks the view to show its current position.
     */
    public void initRunable() {
        if (mRunnable == null) {
            mRunnable = () -> mRootView.showCurrentPosition();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels a pending position callback, so the view is not touched after the presenter is
        // destroyed.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }


    /**
     * Maps type to the play type code. Types not listed here also get 0.
     */
    public int getPlayType() {
        if (type.equals("worksVideoList")) {
            return 2;
        } else if (type.equals("likesVideoList")) {
            return 0;
        } else if (type.equals("tagVideoList")) {
            return 5;
        } else if (type.equals("queryShortRank")) {
            return 3;
        } else if (type.equals("queryUserUploadArea")) {
            return 0;
        } else if (type.equals("uploadVideoList")) {
            return 0;
        } else if (type.equals("shortVideoBuy")) {
            return 0;
        } else if (type.equals("searchShortVodOptScoll")) {
            return 4;
        } else if (type.equals("searchLikesVideoList")) {
            return 0;
        } else if (type.equals("mainVideoList")) {
            return 0;
        }
        return 0;
    }


    public boolean hasMainVideo() {
        return type.equals("mainVideoList");
    }

    @Override
    protected boolean loadPageBefore() {
        return true;
    }

    @Override
    protected boolean whileLoadMore() {
        return true;
    }

}
