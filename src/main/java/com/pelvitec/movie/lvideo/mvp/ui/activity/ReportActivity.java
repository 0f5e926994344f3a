/*
 * Report form: the user ticks one or more reasons in a three-column grid, may type a note, and
 * submits. setVideoType picks one of two reason lists, each with a parallel list of numeric codes,
 * and loads the grid with unchecked items. Every check change recomputes the checked positions and
 * the submit button's selected look. On submit, the checked positions are mapped to their codes
 * and passed with the note to the presenter. setVideoType fills the adapter created in
 * initRecycler, so initWidget must run first.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.adapter.FeedBackDetailAdapter;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.user.bean.FeedBackDetailBean;
import com.pelvitec.movie.lvideo.R;
import com.pelvitec.movie.lvideo.di.component.DaggerReportComponent;
import com.pelvitec.movie.lvideo.mvp.contract.ReportContract;
import com.pelvitec.movie.lvideo.mvp.presenter.ReportPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/little_video/ReportActivity")
public class ReportActivity extends HLWBaseActivity<ReportPresenter> implements  ReportContract.View {

    private FeedBackDetailAdapter contentAdapter;
    RecyclerView rvContentProblem;
    RecyclerView rvAccountProblem;
    EditText etUserFeedBack;
    TextView tvUserSize;
    TextView tvSubmit;

    /**
     * cTitles and cType are parallel: the reason at grid position i is sent as code cType.get(i).
     */
    private List<String> cTitles = new ArrayList<>();
    private List<Integer> cType = new ArrayList<>();
    /**
     * Holds checked grid positions, not report codes; it starts empty, so submit is blocked until
     * something is checked.
     */
    private List<Integer> cSelectedList = new ArrayList<>();
    private boolean isVideo = false; //是否是视频举报

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReportComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_report;
    }

    @Override
    protected void initTitleBarView() {
        // Title and right text start empty and are filled later through setTitle and setRightText.
        mTitleBarView.hasBackAndTitleAndRTxt("","");
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void onRightTitleClick() {
        mPresenter.startActivity();
    }

    @Override
    protected void initWidget() {
        // Views must be bound first, because initView reads tvSubmit and etUserFeedBack at once.
        super.initWidget();
        initFindViewById();
        initView();
        initRecycler();
    }

    public void initView() {


        setSubmitState();

        etUserFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a fixed 200, e.g. "37/200"; this counter does
                // not cap the input itself.
                tvUserSize.setText(s.length() + "/" + 200);
                // The button's selected look depends only on the checked reasons, not on the note
                // text.
                setSubmitState();
            }
        });

        tvSubmit.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Typed text alone is not enough; at least one reason must be checked.
                if (cSelectedList.size() <= 0) {
                    ToastUtils.showShort(getString(R.string.svideo_select_item));
                } else {
                    List<Integer> selectedTypes = new ArrayList<>();
                    // Example: in the video list with positions 0 and 3 checked, cSelectedList is
                    // [0, 3], and the codes sent are [20, 23], joined by StringUtils.listToString.
                    for (Integer index : cSelectedList) {
                        selectedTypes.add(cType.get(index));

                    }
                    mPresenter.submitReport(etUserFeedBack.getText().toString(), StringUtils.listToString(selectedTypes));
                }
            }
        });
    }

    public void initRecycler() {

        contentAdapter = new FeedBackDetailAdapter();
        contentAdapter.setOnItemStateChange(new FeedBackDetailAdapter.OnItemStateChange() {
            @Override
            public void onStateChange() {
                // Rescans the whole adapter on each change instead of tracking the single toggled
                // item.
                cSelectedList = getSelected(contentAdapter);
                setSubmitState();
            }
        });
        rvContentProblem.setLayoutManager(new GridLayoutManager(this, 3));
        rvContentProblem.setAdapter(contentAdapter);
    }

    /**
     * One unchecked bean per title, in title order, so bean positions line up with cType; an empty
     * title list gives empty data.
     */
    public List<FeedBackDetailBean> getAdapterData(List<String> titles) {
        List<FeedBackDetailBean> data = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            FeedBackDetailBean bean = new FeedBackDetailBean();
            bean.setText(titles.get(i));
            bean.setChecked(false);
            data.add(bean);
        }
        return data;
    }


    /**
     * Returns the positions of checked beans in ascending order; an empty adapter gives an empty
     * list.
     */
    public List<Integer> getSelected(FeedBackDetailAdapter adapter) {
        List<Integer> selectData = new ArrayList<>();

        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isChecked()) {
                selectData.add(i);

            }
        }

        return selectData;
    }

    private void setSubmitState() {
        if (cSelectedList.size() > 0 ) {
            tvSubmit.setSelected(true);
        } else {
            tvSubmit.setSelected(false);
        }
    }

    /**
     * Closes the page through the normal back handling.
     */
    @Override
    public void killMyself() {
        onBackPressed();
    }

    @Override
    public void setTitle(String title) {
        mTitleBarView.updateTitle(title);
    }

    @Override
    public void setRightText(String txt) {
        mTitleBarView.updateRightTxt(txt);
    }

    @Override
    public void setVideoType(boolean isVideo) {
        // Both lists are replaced together, so titles and codes keep the same length and order: 8
        // reasons with codes 20 to 27 for a video, otherwise 5 with codes 30 to 34.
        if (isVideo) {
            cTitles = Arrays.asList(getString(R.string.svideo_user_underage)
                    , getString(R.string.svideo_user_violence)
                    , getString(R.string.svideo_user_nausea)
                    , getString(R.string.svideo_user_fraud)
                    , getString(R.string.svideo_user_embezzle)
                    , getString(R.string.svideo_user_adv)
                    , getString(R.string.svideo_user_not_play)
                    , getString(R.string.svideo_user_other));
            cType = Arrays.asList(20,21,22,23,24,25,26,27);

        } else {
            cTitles = Arrays.asList(getString(R.string.svideo_user_fraud)
                    , getString(R.string.svideo_user_rubbish_adv)
                    , getString(R.string.svideo_user_insult)
                    , getString(R.string.svideo_user_stolen)
                    , getString(R.string.svideo_user_other));
            cType = Arrays.asList(30,31,32,33,34);
        }
        // Reloads the grid with every reason unchecked.
        contentAdapter.setNewData(getAdapterData(cTitles));
    }

    private void initFindViewById() {
        rvContentProblem = findViewById(R.id.rv_content_problem);
        rvAccountProblem = findViewById(R.id.rv_account_problem);
        etUserFeedBack = findViewById(R.id.et_user_feed_back);
        tvUserSize = findViewById(R.id.tv_user_size);
        tvSubmit = findViewById(R.id.tv_submit);
    }
}
