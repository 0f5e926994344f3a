/*
 * Runs a country-code picker. initCountry flattens a JSON array of objects, each mapping a group
 * key to a list of entry strings, into normalList, and records where each group starts. Those maps
 * feed the floating group headers, the side bar's jump-to-letter and the side bar's highlight
 * during scrolling. Typing non-empty text hides the full list and side bar and fills a second list
 * from XMLUtils search results. Tapping an entry in either list posts it under "country_num" on
 * EventBus and closes the screen.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.utils.ComUtils;
import com.pelvitec.movie.commonres.utils.ContryUtils;
import com.pelvitec.movie.commonres.utils.XMLUtils;
import com.pelvitec.movie.commonres.widget.FloatingItemDecoration;
import com.pelvitec.movie.commonres.widget.SideBar;
import com.pelvitec.movie.commonres.widget.StatusBar;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.adapter.SearchCountryNumAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@Route(path = "/user/SearchStateNumActivity")
public class SearchStateNumActivity extends HLWBaseActivity implements SearchCountryNumAdapter.OnItemClickListener,
        FloatingItemDecoration.onScrollListener {

    EditText etSeatch;
    SideBar sidrbar;
    ImageView ivCancel;
    LinearLayout flSearch;
    TextView mTvCancel;
    StatusBar mStatusBar;
    RecyclerView rVnormal;
    RecyclerView rvSearch;
    private SearchCountryNumAdapter normalAdapter;
    private SearchCountryNumAdapter searchAdapter;
    /**
     * Maps the list position of each group's first entry to its key; for example, if group "A" has
     * 3 entries followed by "B", this holds {0:"A", 3:"B"}.
     */
    private LinkedHashMap<Integer, String> keys = new LinkedHashMap<>();
    /**
     * The inverse of keys (group key to first position), which the side bar uses to scroll to a
     * group.
     */
    private LinkedHashMap<String, Integer> values = new LinkedHashMap<>();
    /**
     * Maps each group key to the index of the JSON object that held it; onScrollPos passes this
     * index to the side bar.
     */
    private LinkedHashMap<String, Integer> postions = new LinkedHashMap<>();
    private List<String> normalList = new ArrayList<>();
    private List<String> searchList = new ArrayList<>();
    private FloatingItemDecoration floatingItemDecoration, searchDecoration;
    /**
     * Replaced by a new map on every search, which is then handed again to searchDecoration and
     * searchAdapter.
     */
    private LinkedHashMap<Integer, String> searchKeys = new LinkedHashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_state_num;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasNoTitle();
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();
        // initView binds the two RecyclerViews and sets up the status bar, and initData needs all
        // of these views, so this order is required.
        initView();
        initData();
    }

    private void initView() {

        rVnormal = (RecyclerView) findViewById(R.id.rv);
        rvSearch = (RecyclerView) findViewById(R.id.rv_search);

        // The status bar's back action simply finishes the screen.
        mStatusBar.setWhiteToBlackImmersive(this);
        mStatusBar.setTitleColor(R.color.text_title);

        mStatusBar.setLeftOnClickListener(view -> finish());
    }


    public void initData() {

        etSeatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the side bar and the full list; any other text shows only
                // the search list, filled from the lowercased query.
                if (TextUtils.isEmpty(s.toString())) {
                    sidrbar.setVisibility(View.VISIBLE);
                    rVnormal.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                } else {
                    sidrbar.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    rVnormal.setVisibility(View.GONE);
                    searchNewXml(s.toString().toLowerCase());

                }

            }
        });
        etSeatch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // While focused, the field is left-aligned and fills the width; without focus,
                // setEtGravity shrinks it to wrap its content, centred.
                if (hasFocus) {
                    setEtGravity(Gravity.LEFT);
                } else {
                    setEtGravity(Gravity.CENTER);
                }
            }
        });
        etSeatch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the IME Done action is consumed. It hides the keyboard and clears focus
                // only when the field is empty, so the field returns to its centred state; any
                // other action returns false for default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ComUtils.hideSoftKeyboard(SearchStateNumActivity.this, view);
                    if (TextUtils.isEmpty(etSeatch.getText().toString())) {
                        etSeatch.clearFocus();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        // Fills keys, values, postions and normalList before they are handed to the decoration and
        // adapter below.
        initCountry(this);

        floatingItemDecoration = new FloatingItemDecoration(this, 0, 0, 0);
        floatingItemDecoration.setOnScrollListener(this);
        floatingItemDecoration.setKeys(keys);
        // Converts 16dp to pixels for the header height; at density 3.0 this gives 48, and the
        // cast truncates any fraction.
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        floatingItemDecoration.setmTitleHeight((int) v);
        rVnormal.addItemDecoration(floatingItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rVnormal.setLayoutManager(linearLayoutManager);
        normalAdapter = new SearchCountryNumAdapter(this);
        normalAdapter.setPosKey(keys);
        normalAdapter.setOnItemClickListener(this);
        rVnormal.setAdapter(normalAdapter);
        rVnormal.setHasFixedSize(true);
        normalAdapter.setData(normalList);
        initSearch();


        // Letters that are not group keys are ignored; a known letter scrolls the full list to the
        // first entry of its group.
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                if (values.containsKey(letter)) {
                    int position = values.get(letter);
                    ComUtils.MoveToPosition((LinearLayoutManager) rVnormal.getLayoutManager(), position);
                }
            }
        });


        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Clears the old results and takes both the entries and the header map for the query from
     * XMLUtils. The new map must reach the decoration and the adapter before setData so that
     * headers match the new positions.
     */
    public void searchNewXml(String name) {
        searchList.clear();
        searchKeys.clear();
        List<String> userBeanList = XMLUtils.searchCountryByName(name, this);
        searchList.addAll(userBeanList);
        LinkedHashMap<Integer, String> info = XMLUtils.searchCountryKeys(name, this);
        searchKeys = info;
        searchDecoration.setKeys(searchKeys);
        searchAdapter.setPosKey(searchKeys);
        searchAdapter.setData(searchList);
    }


    /**
     * If a JSONException occurs, its stack trace is printed and whatever groups were parsed before
     * the error stay in the lists and maps.
     */
    public void initCountry(Context context) {
        try {
            JSONArray jsonArray = new JSONArray(ContryUtils.getCountryInfo(context));

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each object's keys share that object's index i.
                    postions.put(key, i);
                    // keys and values are recorded before the group's entries are appended, so
                    // normalList.size() is the position of the group's first entry; for example,
                    // after 3 entries of "A", "B" starts at 3.
                    keys.put(normalList.size(), key);
                    values.put(key, normalList.size());
                    JSONArray jsonArray1 = jsonObject.getJSONArray(key);
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        normalList.add(jsonArray1.getString(j));
                    }

                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void initSearch() {
        searchDecoration = new FloatingItemDecoration(this, 0, 0, 0);
        searchDecoration.setOnScrollListener(this);
        searchDecoration.setKeys(searchKeys);
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        searchDecoration.setmTitleHeight((int) v);
        rvSearch.addItemDecoration(searchDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvSearch.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchCountryNumAdapter(this);
        searchAdapter.setPosKey(searchKeys);
        searchAdapter.setOnItemClickListener(this);
        rvSearch.setAdapter(searchAdapter);
        rvSearch.setHasFixedSize(true);
        searchAdapter.setData(searchList);
    }

    /**
     * CENTER makes the field wrap its content; any other gravity makes it match the parent's
     * width.
     */
    private void setEtGravity(int gravity) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) etSeatch.getLayoutParams();
        params.gravity = gravity;
        if (gravity == Gravity.CENTER) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        etSeatch.setLayoutParams(params);
    }

    @Override
    public void OnItemClickListener(String tag) {
        // The tapped entry string is the event payload under the tag "country_num".
        EventBus.getDefault().post(tag, "country_num");
        finish();
    }

    @Override
    public void onScrollPos(String e) {
        // e must be a group key from initCountry; for an unknown key, get returns null and
        // unboxing it throws.
        int i = postions.get(e);
        sidrbar.setChoose(i);
    }


    @Override
    public void onBackPressed() {
        // Hides the keyboard and drops focus before the default back handling closes the screen.
        if (ComUtils.isSoftShowing(SearchStateNumActivity.this)) {
            ComUtils.hideSoftKeyboard(SearchStateNumActivity.this, etSeatch);
            etSeatch.clearFocus();
        }
        super.onBackPressed();

    }

    private void initFindViewById() {
        etSeatch = (EditText) findViewById(R.id.et_user_search);
        sidrbar = (SideBar) findViewById(R.id.sidrbar);
        ivCancel = (ImageView) findViewById(R.id.img_user_cancel);
        flSearch = (LinearLayout) findViewById(R.id.fl_user_search);
        mTvCancel = (TextView) findViewById(R.id.tv_user_cancel);
        mStatusBar = (StatusBar) findViewById(R.id.sb_title);
    }
}
