/*
 * Holds the app's notices in a single shared instance and persists them as JSON under
 * "key_notice_data". It also sorts them into per-purpose lists by tab type, notice type and
 * ejection mode. putNotice resets the lists and stores the data; parseNoticeData then fills the
 * lists from memory or the cache. The fetch methods return copies, most of them filtered by
 * per-key last-read timestamps in the session cache. Each time-filtered fetch also writes the
 * current time, so calling it marks the notices as read.
 */
package com.pelvitec.movie.ad.app.service;

import com.common.use.util.ArrayUtils;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NoticeLoader {

    /**
     * Raw list from the last putNotice; getNotice prefers it over the cache.
     */
    private List<SessionNotice> mSessionNotices = new ArrayList<>();
    private List<SessionNotice> topNotices = new ArrayList<>();
    private List<SessionNotice> popNotices = new ArrayList<>();
    private List<SessionNotice> touristNotices = new ArrayList<>();
    private List<SessionNotice> registerSuccessNotices = new ArrayList<>();
    private List<SessionNotice> watchCountFinishNotices = new ArrayList<>();
    private List<SessionNotice> communityNotices = new ArrayList<>();

    /**
     * Built at the end of parseNoticeData; while it is null, fetchFuncPageById returns an empty
     * list.
     */
    private FuncPagePop mFuncPagePop ;

    private static NoticeLoader instance;
    /**
     * Created on first use; every caller shares the same lists.
     */
    public static NoticeLoader getInstance() {
        if(instance == null){
            instance = new NoticeLoader();
        }
        return instance;
    }

    /**
     * 重置并持久化公告数据
     */
    public void putNotice(List<SessionNotice> bootAdsList){
        // This also empties the parsed lists, so parseNoticeData must run again before the fetch
        // methods see the new data.
        clearNotice();
        if(ArrayUtils.isEmpty(bootAdsList)){
            // An empty string means no cache, so hasNoticeCache then returns false.
            SessionManager.getDefault().putCommonCache("key_notice_data","");
            return ;
        }
        mSessionNotices.addAll(bootAdsList);
        String jsonData = GsonUtils.toJson(bootAdsList);
        SessionManager.getDefault().putCommonCache("key_notice_data",jsonData);
    }

    /**
     * Writes the cache without touching memory. Because getNotice prefers a non-empty in-memory
     * list, the new data is used only once memory is empty, for example in a new process.
     */
    public void persistNoticeOnly(List<SessionNotice> bootAdsList){
        if(ArrayUtils.isEmpty(bootAdsList)){
            SessionManager.getDefault().putCommonCache("key_notice_data","");
            return ;
        }
        String jsonData = GsonUtils.toJson(bootAdsList);
        SessionManager.getDefault().putCommonCache("key_notice_data",jsonData);
    }

    /**
     * 是否有缓存
     */
    public boolean hasNoticeCache() {
        String noticeData = SessionManager.getDefault().getCommonCache("key_notice_data");
        return StringUtils.isNotEmpty(noticeData);
    }

    public void clearNotice(){
        mSessionNotices.clear();
        topNotices.clear();
        popNotices.clear();
        touristNotices.clear();
        registerSuccessNotices.clear();
        watchCountFinishNotices.clear();
        communityNotices.clear();
        mFuncPagePop = null;
    }

    private List<SessionNotice> getNotice() {

        if(ArrayUtils.isNotEmpty(mSessionNotices) ){
            return mSessionNotices;
        }

        String noticeData = SessionManager.getDefault().getCommonCache("key_notice_data");

        // An empty cache falls back to the in-memory list, which is empty at this point.
        if(StringUtils.isEmpty(noticeData)) return mSessionNotices;
        try {
            // The parsed list is returned but not stored in mSessionNotices, so the cache is
            // parsed again on each call while memory is empty. A parse error or an empty array
            // falls back to the empty in-memory list.
            List<SessionNotice> data = GsonUtils.fromJson(noticeData, new TypeToken<List<SessionNotice>>() {}.getType());
            if(ArrayUtils.isNotEmpty(data)){
                return data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mSessionNotices;
    }



    // 解析数据
    public void parseNoticeData() {
        List<SessionNotice> mSessionNotices = NoticeLoader.getInstance().getNotice();
        // parseNoticeData only adds to the lists and does not clear them first, so running it
        // twice without a putNotice or clearNotice between duplicates entries.
        if (ArrayUtils.isEmpty(mSessionNotices) )return;

        ArrayList<SessionNotice> mFuncPages = new ArrayList<>();

        for (int i = 0; i < mSessionNotices.size(); i++) {
            SessionNotice sessionNotice = mSessionNotices.get(i);
            //功能页展示
            if (sessionNotice.getTabType() == 3) {
                // A function-page notice with a null or zero show position is dropped entirely.
                if (sessionNotice.getShowPosition() == null || sessionNotice.getShowPosition() == 0) continue;
                mFuncPages.add(sessionNotice);
                //社区
            } else if (sessionNotice.getTabType() == 4) {
                communityNotices.add(sessionNotice);
                //直接进行展示
            } else {
                switch (sessionNotice.getNoticeType()) {
                    case 1:
                        topNotices.add(sessionNotice);
                        break;
                    case 2:
                        popNotices.add(sessionNotice);
                        break;
                    case 3:
                        parsePopMode(sessionNotice);
                        break;
                    default:
                        break;
                }
            }
        }

        mFuncPagePop = new FuncPagePop(mFuncPages);
    }

    private void parsePopMode(SessionNotice item) {
        if (item == null) return;
        // Modes 1 and 2 share popNotices and differ only in filterIsNotToday, where mode 2 is held
        // back on a day it was already read. Unknown modes are ignored.
        switch (item.getEjectionMode()) {
            case 1:
                popNotices.add(item);//首次弹出
                break;
            case 2:
                popNotices.add(item);//多次弹出
                break;
            case 3:
                touristNotices.add(item);
                break;
            case 4:
                registerSuccessNotices.add(item);
                break;
            case 5:
                watchCountFinishNotices.add(item);
                break;
            default:
                break;
        }
    }

    public List<SessionNotice> fetchTop(){
        return filterIsNotToday("key_notice_read_time_top",topNotices);
    }

    public List<SessionNotice> fetchPop() {
        return filterIsNotToday("key_notice_read_time_pop",popNotices);
    }

    public List<SessionNotice> fetchTouristNotice() {
        // Unlike filterIsNotToday, a read earlier the same day hides every tourist notice whatever
        // its mode. Example: read at 09:00, called again at 15:00 gives empty; called the next day
        // gives the full copy.
        long readTime = SessionManager.getDefault().getCommonLongCache("key_notice_read_time_tourist");
        SessionManager.getDefault().putCommonCache("key_notice_read_time_tourist",System.currentTimeMillis());

        List<SessionNotice> pop = new ArrayList<>();
        pop.addAll(touristNotices);

        if(readTime == 0){
            return pop;
        }

        if(TimeUtils.isToday(readTime)){
            return new ArrayList<>();
        }
        return pop;
   }

    public List<SessionNotice> fetchRegisterSuccess() {
        // No day filter; a copy is returned so callers can use it up.
        List<SessionNotice> pop = new ArrayList<>();
        pop.addAll(registerSuccessNotices);
        return pop;
    }

    public List<SessionNotice> fetchWatchCountFinish() {
        List<SessionNotice> pop = new ArrayList<>();
        pop.addAll(watchCountFinishNotices);
        return pop;
    }

    public List<SessionNotice> fetchFuncPageById(int pageId){
        if(mFuncPagePop == null) return new ArrayList<>();

        List<SessionNotice> funcPops = new ArrayList<>();
        List<SessionNotice> noticeById = mFuncPagePop.fetchNoticeById(pageId,  false);
        funcPops.addAll(noticeById);
        // Example key for page 7: "key_notice_read_time_func_page_7".
        return filterIsNotToday("key_notice_read_time_func_page_" + pageId, funcPops);
    }

    // 查询所有公告
    public List<SessionNotice> fetchAllPop() {
        List<SessionNotice> allPop = new ArrayList<>();
        // This stamps the pop read time and, when logged out, the tourist read time as well.
        allPop.addAll(NoticeLoader.getInstance().fetchPop());
        if (!SessionManager.getDefault().isLogin()) {
            allPop.addAll(NoticeLoader.getInstance().fetchTouristNotice());
        }
        // Orders by ascending sortNum.
        sortDesc(allPop);
        return allPop;
    }


    // 轮流取出一条弹窗公告
    public SessionNotice fetchRecordSinglePop() {
        List<SessionNotice> allPop = fetchAllPop();
        // The list length can change between launches; RecordHistoryPosition wraps to index 0 when
        // the stored index is out of range.
        RecordHistoryPosition<SessionNotice> recordHistoryPosition = new RecordHistoryPosition<>("key_notice_top_his_index",allPop);
        return recordHistoryPosition.getNextData();
    }

    /**
     * A read time of 0 means never read, and all notices are returned. Otherwise mode 2 notices
     * are kept only if the last read was before today, and all others are kept. Example: a mode 2
     * notice read yesterday is shown, read earlier today is hidden; a mode 1 notice is shown
     * either way.
     */
    private List<SessionNotice> filterIsNotToday(String mCacheKey,List<SessionNotice> oldNotices){
        //先判断今天是否弹出过
        long readTime = SessionManager.getDefault().getCommonLongCache(mCacheKey);
        // The timestamp is overwritten before filtering, so the filter uses the previous read
        // time.
        SessionManager.getDefault().putCommonCache(mCacheKey,System.currentTimeMillis());

        List<SessionNotice> filterNotices = new ArrayList<>();

        if(readTime == 0){
            filterNotices.addAll(oldNotices);
            return filterNotices;
        }
        for(SessionNotice item : oldNotices){
            //多次展示
            if(item.getEjectionMode() == 2){
                if(!TimeUtils.isToday(readTime)){
                    filterNotices.add(item);
                }
            }else{
                filterNotices.add(item);
            }
        }
        return filterNotices;
    }

    // 公告信息排序 从小到大
    public List sortDesc(List<SessionNotice> dataList) {
        if (ArrayUtils.isEmpty(dataList)) return dataList;
        Collections.sort(dataList, new Comparator<SessionNotice>() {
            @Override
            public int compare(SessionNotice o1, SessionNotice o2) {
                // Notices with equal sortNum keep their input order, because Collections.sort is
                // stable.
                return o1.getSortNum() - o2.getSortNum();
            }
        });
        return dataList;
    }

    public  List<SessionNotice> getCommunityNotices(){
        // Returns a copy so callers cannot change the stored list.
        List<SessionNotice> communityNotices = new ArrayList<>();
        communityNotices.addAll(this.communityNotices);
        return communityNotices;
    }
}
