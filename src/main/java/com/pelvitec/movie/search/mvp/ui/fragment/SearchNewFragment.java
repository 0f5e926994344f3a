/*
 * Runs the search screen: a text box with cancel, search and image-search buttons, a suggestion
 * list, and a container that shows one result fragment at a time. initWidget looks up the views
 * first and then attaches the listeners. Typed text is throttled and passed to the presenter,
 * which drives the screen back through the contract methods such as showContentView, setDatas and
 * showResultFragment. Text and image results are built from route paths and replace each other in
 * ll_fragment. A touch listener is added to the host activity by reflection and removed under the
 * same key in onDestroy.
 */
package com.pelvitec.movie.search.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.KeyboardUtils;
import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonsdk.utils.ReflectUtils;
import com.pelvitec.movie.commonservice.app.bean.DispatchOnTouchListener;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.operation.service.OperationManager;
import com.pelvitec.movie.search.R;
import com.pelvitec.movie.search.di.component.DaggerSearchNewComponent;
import com.pelvitec.movie.search.img.SelectImg;
import com.pelvitec.movie.search.mvp.contract.SearchNewContract;
import com.pelvitec.movie.search.mvp.model.HistoryUtils;
import com.pelvitec.movie.search.mvp.presenter.SearchNewPresenter;
import com.pelvitec.movie.search.mvp.ui.adapter.SearchContentAdapter;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

@Route(path = "/search/SearchNewFragment")
public class SearchNewFragment extends HLWBaseFragment<SearchNewPresenter> implements SearchNewContract.View{

    ImageView ivCancel, ivImgSearch;

    TextView tvSearch;

    LinearLayout llFragment;

    RecyclerView rvList;

    LinearLayout llSearch;
    EditText mEtSearch;

    /**
     * The child fragment most recently placed in ll_fragment, either a text result or an image
     * result; each new search overwrites it.
     */
    private Fragment targetFragment;
    private LinearLayoutManager linearLayoutManager;
    private SearchContentAdapter searchContentAdapter;

    private int SHOW_STATE = 1;

    /**
     * Time in milliseconds of the last text change passed to the presenter; starting at 0 means
     * the first change always passes the 100 ms check.
     */
    private long time = 0;

    /**
     * Sets an empty Bundle so getArguments() is never null for code that reads arguments later.
     */
    public static SearchNewFragment newInstance() {
        SearchNewFragment fragment = new SearchNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_new, container, false);
    }

    /**
     * initFindViewById must run before onClick, initRecyclerView and initSearchView, because all
     * three use the view fields it assigns.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        onClick();
        initLoadingView();
        initRecyclerView();
        initSearchView();
    }

    /**
     * 初始化搜索框
     */
    public void initSearchView() {
        //点击软键盘搜索时回调
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
                // The presenter may not be injected yet, so returning false leaves the key to the
                // editor's default handling.
                if (mPresenter == null) {
                    return false;
                }
                // Returns true only when the presenter accepts the action, which consumes the key
                // event; any other action passes through.
                if (mPresenter.isActionSearch(actionId)) {
                    return true;
                }
                return false;
            }
        });
        //数据变化监听
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes less than 100 ms after the last forwarded one are dropped. For example,
                // edits at 1000, 1050 and 1200 ms send 1000 and 1200 but skip 1050, because only
                // 50 ms had passed.
                if (System.currentTimeMillis() - time > 100) {
                    time = System.currentTimeMillis();
                    if (mPresenter != null) {
                        mPresenter.searchTextChange(s);
                    }
                }
            }
        });

        registerTouchListener();
    }

    private void registerTouchListener() {
        try {
            // Calls registerOnTouchListener on the host activity by name under the key
            // key_touch_search. The listener then sees each touch the activity dispatches, and
            // hides the keyboard on ACTION_UP if it is showing.
            ReflectUtils.reflect(getActivity()).method("registerOnTouchListener", new Object[]{"key_touch_search", new DispatchOnTouchListener() {
                @Override
                public boolean onTouch(MotionEvent ev) {
                    if (ev.getAction() == MotionEvent.ACTION_UP) {
                        boolean visible = KeyboardUtils.isSoftInputVisible(getHActivity());
                        if (visible) {
                            KeyboardUtils.hideSoftInput(getHActivity());
                        }
                    }
                    // Returning false leaves the touch unconsumed, so normal dispatch to views
                    // goes on.
                    return false;
                }
            }}).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Must use the same key as registerTouchListener, or the activity keeps a listener
            // that refers to this destroyed fragment.
            ReflectUtils.reflect(getActivity()).method("unregisterOnTouchListener", "key_touch_search").get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void onClick() {
        tvSearch.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The on-screen search button goes through the same presenter path as the
                // keyboard's search key by passing IME_ACTION_SEARCH.
                mPresenter.isActionSearch(EditorInfo.IME_ACTION_SEARCH);
            }
        });
        ivCancel.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresenter.setCancelOnClick();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                mPresenter.backOnClick();
            }
        });
        ivImgSearch.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                clearFocusHideKeyBoard();
                // Logs the image search before the picker opens; only a returned path leads on to
                // selectImgSearch.
                OperationManager.getInstance().recordSecondLog("record_type_img_search");
                new SelectImg().chooseImg(getActivity(), new SelectImg.ChoosePicListener() {
                    @Override
                    public void selectImg(String imgPath) {
                        selectImgSearch(imgPath);
                    }
                });
            }
        });
    }

    /**
     * Clears the presenter's isResult flag, then shows the image result fragment with the chosen
     * path under args_img_path in place of whatever ll_fragment held.
     */
    private void selectImgSearch(String imgPath) {
        mPresenter.isResult = false;
        targetFragment = (Fragment) ARouter.getInstance().build("/img/search/ImgSearchResultFragment").navigation();
        Bundle bundle = new Bundle();
        bundle.putString("args_img_path", imgPath);
        targetFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.ll_fragment, targetFragment)
                .commitAllowingStateLoss();
    }

    public void changeSearchButtonText(int state) {
        SHOW_STATE = state;
    }

    @Override
    public void showCancelText(boolean isShow) {
        ivCancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNewLeftTitleClick() {
        hideSoftInput();
        onLeftTitleClick();
    }

    @Override
    protected void onLeftTitleClick() {
        // Posts this fragment's route path under the tag back_activity, so a subscriber to that
        // tag handles the back action.
        EventBus.getDefault().post("/search/SearchNewFragment", "back_activity");
    }

    public void showSoftInput() {
        KeyboardUtils.showSoftInput(mEtSearch);
    }

    @Override
    public void hideSoftInput() {
        // The keyboard is hidden only when it is visible.
        boolean visible = KeyboardUtils.isSoftInputVisible(getHActivity());
        if (visible) {
            KeyboardUtils.hideSoftInput(getHActivity());
        }
    }

    @Override
    public String getSearchText() {
        // Returns the text with the ends trimmed, so "  star " gives "star" and only spaces give
        // "".
        return mEtSearch.getText().toString().trim();
    }

    public EditText getSearchView() {
        return mEtSearch;
    }

    @Override
    public String getSearchHitText() {
        return mEtSearch.getHint().toString().trim();
    }

    /**
     * The caller supplies the transaction and this method commits it, so the caller must not
     * commit it again. search_as_activity false makes SearchResultNewFragment.asActivity return
     * false.
     */
    @Override
    public void showResultFragment(String searchTag, FragmentTransaction ft, int searchType) {
        EventOperation.INSTANCE.addEvent("search_vod", "keywords", searchTag);
        targetFragment = (Fragment) ARouter.getInstance().build("/search/SearchResultNewFragment").navigation();
        Bundle bundle = new Bundle();
        bundle.putString("search_tag", searchTag);
        bundle.putBoolean("search_as_activity", false);
        bundle.putInt("search_type", searchType);
        bundle.putInt("type", mPresenter.getSearchType());
        targetFragment.setArguments(bundle);
        ft.replace(R.id.ll_fragment, targetFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected boolean asActivity() {
        return true;
    }

    @Override
    public void setSearchText(String text) {
        mEtSearch.setText(text);
    }

    @Override
    public void setSearchHotText(String text) {
        // The hint changes only while the box is empty, so a hot word never replaces the hint
        // while the user has typed text.
        if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
            mEtSearch.setHint(text);
        }
    }

    @Override
    public void clearFocusHideKeyBoard() {
    }

    /**
     * true shows the suggestion list and hides the result container; false does the opposite. Each
     * view changes only from the opposite VISIBLE or GONE state, so a view set INVISIBLE elsewhere
     * is left alone.
     */
    @Override
    public void showContentView(boolean isSearch) {
        if (isSearch) {
            if (llFragment.getVisibility() == View.VISIBLE) {
                llFragment.setVisibility(View.GONE);
            }

            if (rvList.getVisibility() == View.GONE) {
                rvList.setVisibility(View.VISIBLE);
            }
        } else {
            if (llFragment.getVisibility() == View.GONE) {
                llFragment.setVisibility(View.VISIBLE);
            }

            if (rvList.getVisibility() == View.VISIBLE) {
                rvList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isShowContentView() {
        // The suggestion list being visible is taken to mean the screen is in suggestion mode.
        return rvList.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setDatas(ArrayList<String> datas) {
        // Replaces the whole suggestion list with the new one.
        searchContentAdapter.setNewData(datas);
    }

    @Override
    public void setContentData(String keyWord) {
        // Checked for null because the presenter may call this before initRecyclerView has created
        // the adapter.
        if (searchContentAdapter != null) {
            searchContentAdapter.setContent(keyWord);
        }
    }

    public void showNewLoading() {
        loadingDialog.showDialog();
    }

    public void hiddenNewLoading() {
        loadingDialog.hiddenDialog();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initShowSoftInput() {
        // Focus has to come first so the keyboard opens for this box; the hint is then reset to
        // the default resource string.
        mEtSearch.requestFocus();
        showSoftInput();
        mEtSearch.setHint(getString(R.string.search_av_hit));
    }

    public void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        searchContentAdapter = new SearchContentAdapter();
        rvList.setAdapter(searchContentAdapter);
        searchContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String keyWord = StringUtils.emptyString(searchContentAdapter.getData().get(position));
                // The flag is set before setText because setText fires the watcher from
                // initSearchView, so the presenter's searchTextChange already sees it; the 100 ms
                // check may still skip that call.
                mPresenter.setSearchOnclick(true);
                mEtSearch.setText(keyWord);
                // Shows results for the chosen suggestion, saves it to history and posts it on
                // EventBus under the tag search_result.
                mPresenter.showFragment(2, keyWord);
                HistoryUtils.saveData(keyWord);
                EventBus.getDefault().post(keyWord, "search_result");
            }
        });
    }

    private void initFindViewById() {
        mEtSearch = (EditText) findViewById(R.id.et_search);
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        ivImgSearch = (ImageView) findViewById(R.id.iv_img_search);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        llFragment = (LinearLayout) findViewById(R.id.ll_fragment);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
    }
}
