/*
 * Feedback form screen with three parts: a three-column grid of problem items from the presenter,
 * a text box with a live character count, and a picture or video picker capped at six items.
 * initWidget builds it in a fixed order: base setup, view lookup, loading view, picker limit,
 * grid, then the text watcher. That order binds each view field before it is used. Each text
 * change updates the shown count out of 200 and passes the length to the presenter. The presenter
 * reads the trimmed text back through getEtUserFeedBackText and pushes chosen media in through
 * setPhoneMedia.
 */
package com.pelvitec.movie.user.mvp.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.adapter.FeedBackDetailAdapter;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.common.utils.ChatUitls;
import com.pelvitec.movie.commonres.widget.SelectPicOrVideoView;
import com.pelvitec.movie.commonservice.uploadfile.bean.PhoneMedia;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerFeedBackDetailComponent;
import com.pelvitec.movie.user.di.module.FeedBackDetailModule;
import com.pelvitec.movie.user.mvp.contract.FeedBackDetailContract;
import com.pelvitec.movie.user.mvp.presenter.FeedBackDetailPresenter;

@Deprecated
public class FeedBackDetailFragment extends HLWBaseFragment<FeedBackDetailPresenter> implements FeedBackDetailContract.View {
    RecyclerView rvUserProblem;
    EditText etUserFeedBack;
    TextView tvUserSize;
    TextView tvSubmit;
    SelectPicOrVideoView svSelect;


    private FeedBackDetailAdapter mFeedBackDetailAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void initTitleBarView() {
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
        // Runs after the base class has handled the right title tap.
        ChatUitls.setServiceChat(1);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        // Builds the Dagger graph with this fragment as the contract view, which supplies the
        // mPresenter that initRecyerView and the text watcher call.
        DaggerFeedBackDetailComponent
                .builder()
                .appComponent(appComponent)
                .feedBackDetailModule(new FeedBackDetailModule(this))
                .build()
                .inject(this);
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_feed_back_detail, container, false);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Must run first, because every later step dereferences the fields it assigns; moved
        // later, those steps would throw a NullPointerException.
        initFindViewById();
        initLoadingView();
        svSelect.setMaxSelectNum(6);
        initRecyerView();
        initView();
    }

    public void initRecyerView() {
        mFeedBackDetailAdapter = new FeedBackDetailAdapter();
        // Three problem items per row.
        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvUserProblem.setLayoutManager(mLayoutManager);
        rvUserProblem.setAdapter(mFeedBackDetailAdapter);
        // The grid starts with whatever mPresenter.initData returns; this class sets it only here.
        mFeedBackDetailAdapter.setNewData(mPresenter.initData());
    }

    public void initView() {
        etUserFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, spaces included, so typing "ab " shows 3/200
                // even though getEtUserFeedBackText trims it. The 200 is only display text here.
                tvUserSize.setText(s.length() + "/200");
                mPresenter.setUserFeedBackTextNum(s.toString().length());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public String getEtUserFeedBackText() {
        // Trimmed, so input made only of whitespace comes back as an empty string.
        return etUserFeedBack.getText().toString().trim();
    }

    private void initFindViewById() {
        rvUserProblem = (RecyclerView) findViewById(R.id.rv_user_problem);
        etUserFeedBack = (EditText) findViewById(R.id.et_user_feed_back);
        tvUserSize = (TextView) findViewById(R.id.tv_user_size);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        svSelect = (SelectPicOrVideoView) findViewById(R.id.sv_select);
    }

    @Override
    public void setPhoneMedia(PhoneMedia phoneMedia) {
        svSelect.setPhoneMedia(phoneMedia);
    }

    @Override
    public void showNewLoading() {

        loadingDialog.showDialog();
    }

    @Override
    public void hiddenNewLoading() {

        loadingDialog.hiddenDialog();
    }

    @Override
    public void killMyself() {

        getActivity().finish();
    }
}
