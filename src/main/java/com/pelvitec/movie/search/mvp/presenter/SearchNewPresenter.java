/*
 * Drives the search screen: it loads a map from exact input text to comma-separated suggestion
 * words, reacts to typing, the keyboard's search action and event-bus tags, and swaps the child
 * container between a history fragment and a result view. init must run first. It reads searchType
 * and intoLocation, which later go into the history fragment's arguments and into backToHome, and
 * it starts the map request. Two flags are shared across methods. isResult tells backOnClick
 * whether to leave the screen or return to history. isSearchOnclick is a one-shot guard that makes
 * the next searchTextChange call only hide the suggestion panel instead of looking up suggestions.
 */
package com.pelvitec.movie.search.mvp.presenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.use.util.StringUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.common.HFragmentMgr;
import com.pelvitec.movie.common.Transformer;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.lvideo.service.FileCacheService;
import com.pelvitec.movie.commonservice.operation.service.OperationManager;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.mvp.contract.SearchNewContract;
import com.pelvitec.movie.search.mvp.model.HistoryUtils;
import com.pelvitec.movie.search.mvp.ui.fragment.SearchHistoryFragment;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @describe 搜索主页面
 */
@FragmentScope
public class SearchNewPresenter extends HLWBasePresenter<SearchNewContract.Model, SearchNewContract.View> {
    /**
     * Only the first "search_hot" event sets the hint text; later events are ignored.
     */
    private boolean isFirst = true;

    /**
     * True while the history page is shown and false once a result is shown; backOnClick reads it
     * to choose between leaving the screen and going back to history.
     */
    public boolean isResult = true;

    /**
     * Replaced by a new instance on every showFragment(1); searchTextChange checks its visibility
     * when the input becomes empty.
     */
    private SearchHistoryFragment mSearchHistoryFragment;

    /**
     * Re-read from the view's child fragment manager before each transaction rather than cached
     * from init.
     */
    private FragmentManager mFragmentManager;

    /**
     * Read from the saved state in init and 0 otherwise; it is passed to the history fragment as
     * "type", and a value of 6 makes backToHome post intoLocation.
     */
    private int searchType = 0;

    private int intoLocation = 0;

    /**
     * Looked up by route path in the constructor and used only to load the suggestion map.
     */
    FileCacheService fileCacheService;

    /**
     * Empty until searchContent succeeds, then replaced whole by the result; while it is empty,
     * showFragmentContent only hides the panel.
     */
    private ArrayMap arrayMap = new ArrayMap<>();

    private boolean isSearchOnclick = false;

    public SearchNewPresenter(SearchNewContract.Model model, SearchNewContract.View rootView) {
        super(model, rootView);
        // This lookup runs in the constructor, before the injector sets the base presenter's
        // fields.
        fileCacheService = (FileCacheService) ARouterUtils.convertServiceForUri("/search_like/service/SearchLikeService");
    }

    public int getSearchType() {
        return searchType;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (savedInstanceState != null) {
            searchType =savedInstanceState.getInt("arg_search_type");
            intoLocation = savedInstanceState.getInt("arg_search_into_location");
        }
        mRootView.showContentView(false);
        getSearchContent();
        showFragment(1);
        mRootView.initShowSoftInput();
    }

    /***
     * 获取搜索内容展示框下面的内容
     */
    public void getSearchContent() {
        String hotSearchKeyWordPath = SessionManager.getDefault().getSessionBrand().getHotSearchKeyWordPath();
        // With no configured path, no request is made and arrayMap stays empty, so typing never
        // shows suggestions.
        if (TextUtils.isEmpty(hotSearchKeyWordPath)) {
            return;
        }
        fileCacheService.searchContent(hotSearchKeyWordPath, composeNoLoading(), new NetModelCallback<ArrayMap<String, String>>() {
            // Failures are ignored, so arrayMap keeps whatever it held before.
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(ArrayMap result) {
                // A result that arrives after the view is gone is dropped.
                if (mRootView == null) {
                    return;
                }
            arrayMap= result;
            }
        });
    }


    /***
     * 点击搜索，搜索键盘收起
     * @param isClick
     */
    @Subscriber(tag = "search_result")
    public void closeKeyboard(boolean isClick) {
        mRootView.clearFocusHideKeyBoard();
    }

    /***
     * 显示搜索结果
     *
     * @param s
     */
    @Subscriber(tag = "search_result")
    public void showResultFragment(String s) {
        // The flag is set before setSearchText so that the text change this causes is consumed by
        // searchTextChange as a programmatic change and not treated as typing.
        isSearchOnclick = true;
        isResult = false;
        mRootView.setSearchText(s);
        mFragmentManager = mRootView.getFragment().getChildFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        mRootView.showResultFragment(s, transaction, 0);
    }


    /**
     * Same as showResultFragment except that it records a log entry, passes 1 instead of 0, and
     * does not arm isSearchOnclick, so its text change is handled like typing.
     */
    @Subscriber(tag = "search_result_by_name")
    public void showNameResultFragment(String s) {
        OperationManager.getInstance().recordSecondLog("record_type_img_search_movie");
        isResult = false;
        mRootView.setSearchText(s);
        mFragmentManager = mRootView.getFragment().getChildFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        mRootView.showResultFragment(s, transaction, 1);
    }

    /***
     * 当按下搜索按钮时
     *
     * @param actionId
     * @return
     */
    public boolean isActionSearch(int actionId) {
        // If the input is empty, the hint text is used. Text equal to the search_av_hit string
        // counts as empty. For example, empty input with hint "abc" searches "abc", while empty
        // input whose hint is the placeholder does nothing. The method returns false for every
        // actionId.
        String mSearchText = "";
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            mSearchText = mRootView.getSearchText();
            if (TextUtils.isEmpty(mSearchText)) {
                mSearchText = mRootView.getSearchHitText();
            }

            if (TextUtils.isEmpty(mSearchText) || mSearchText.equals(mRootView.getHActivity().getString(R.string.search_av_hit))) {
                mSearchText = "";
            }
            if (!TextUtils.isEmpty(mSearchText)) {
                // The resolved text is written back so that showFragment(2), given "", reads it
                // from the view.
                mRootView.setSearchText(mSearchText);
                HistoryUtils.saveData(mSearchText);
                EventBus.getDefault().post(true, "history_data");
                showFragment(2);
            }

        }
        return false;
    }

    /***
     * 当点击空白区域时，隐藏键盘
     *
     */
    public void hideSoftInput() {
        mRootView.hideSoftInput();
    }


    /**
     * 搜索框输入文本的改变
     *
     * @param editable
     */
    public void searchTextChange(Editable editable) {
        //根据搜索框输入的内容是否为空
        mRootView.showCancelText(editable.toString().length() > 0);
        if (isSearchOnclick){
            isSearchOnclick = false;
            mRootView.showContentView(false);
        }else if (editable.toString().length() > 0) {
                showFragmentContent(editable);
        } else {
            // 搜索框输入文本为空
            if (!mSearchHistoryFragment.isVisible()) {
                showFragment(1);
            } else {
                mRootView.clearFocusHideKeyBoard();
                mRootView.showContentView(false);
            }
        }
    }

    /**
     * Lets the view arm the same one-shot guard that showResultFragment uses.
     */
    public void setSearchOnclick(boolean searchOnclick) {
        isSearchOnclick = searchOnclick;
    }

    public void  showFragmentContent(Editable editable){
        // The lookup uses the whole input as the key. For example, with {"ab" -> "abx,aby"},
        // typing "ab" fills and shows the panel with [abx, aby]. Typing "abz" finds nothing and
        // hides the panel if it is open, and leaves it closed otherwise.
        if (arrayMap!=null&&arrayMap.size()!=0){
            String words = (String) arrayMap.get(editable.toString());
            if (TextUtils.isEmpty(words)&&mRootView.isShowContentView()){
                mRootView.showContentView(false);
            }else if (TextUtils.isEmpty(words)){
                return;
            }else if (mRootView.isShowContentView()){
                mRootView.setContentData(editable.toString());
                mRootView.setDatas(getData(words));
            }else {
                mRootView.setContentData(editable.toString());
                mRootView.setDatas(getData(words));
                mRootView.showContentView(true);
            }

        }else {
            if (mRootView.isShowContentView()) {
                mRootView.showContentView(false);
            }
        }
    }

    public ArrayList getData(String words){
        ArrayList<String> data = new ArrayList<>();
        // String.split drops trailing empty pieces but keeps inner ones, so "a,,b," gives [a, "",
        // b].
        String[] split = words.split(",");
        for (int i = 0; i <split.length ; i++) {
            data.add(split[i]);
        }
        return data;
    }

    /***
     * 取消按钮的点击时间
     */
    public void setCancelOnClick() {
        // Clearing the text leads through searchTextChange's empty-text branch.
        mRootView.setSearchText("");
    }


    /**
     * 后退按钮点击处理事件
     */
    public void backOnClick() {
        // With the history page showing, the screen is left; with a result showing, history is
        // restored instead.
        if (isResult) {
            mRootView.onNewLeftTitleClick();
        } else {
            showFragment(1);
        }
    }





    /***
     * 如果是指定接入位置跳转的,接入位置是小视频,要返回到小视频界面
     */
    @Subscriber(tag = "back_to_main_no_home")
    public void backToHome(String str) {
        // The keyboard is hidden before the front fragments are cleared, and the post happens
        // last, only when searchType is 6.
        hideSoftInput();
        HFragmentMgr.getInstance().clearFrontFragment();
        Transformer.getInstance().unDispose();

        if (searchType == 6) {
            EventBus.getDefault().post(intoLocation, "short_video_back");
        }
    }

    /**
     * 显示Fragment
     *
     * @param type
     */
    public void showFragment(int type, String s) {
        // The suggestion panel is hidden for every type. Type 1 builds a fresh history fragment,
        // commits it even after state is saved and sets isResult to true. Type 2 sets isResult to
        // false and shows results for s, or for the view's current text when s is empty. Any other
        // type only hides the panel.
        mRootView.showContentView(false);
        mFragmentManager = mRootView.getFragment().getChildFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        switch (type) {
            case 1:
                //搜索页面
                mSearchHistoryFragment = new SearchHistoryFragment();
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", searchType);
                mSearchHistoryFragment.setArguments(mBundle);
                transaction.replace(R.id.ll_fragment, mSearchHistoryFragment).commitAllowingStateLoss();
                mRootView.clearFocusHideKeyBoard();
                isResult = true;
                break;
            case 2:
                isResult = false;
                // 结果页面
                if (!TextUtils.isEmpty(s)) {
                    mRootView.showResultFragment(s, transaction, 0);
                } else {
                    mRootView.showResultFragment(mRootView.getSearchText(), transaction, 0);
                }
                break;

        }
    }

    /**
     * Passing "" means type 2 searches whatever text the view currently holds.
     */
    public void showFragment(int type) {
        showFragment(type, "");
    }


    @Subscriber(tag = "search_hot")
    public void resultHot(String mHotText) {
        if (isFirst) {
            //只在首次收到时设置热门搜索文本
            mRootView.setSearchHotText(StringUtils.emptyString(mHotText));
            isFirst = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
