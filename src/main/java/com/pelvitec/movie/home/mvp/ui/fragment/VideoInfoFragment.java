/*
 * Shows the recommendation area under a video: an actress strip, an uploader card, issue info and
 * a list of similar videos, all built from fragment arguments. initWidget looks up the views and
 * then setupView reads the Bundle, wires adapters and click handlers, and asks the presenter for
 * the list. The presenter answers through the contract callbacks, which replace list data, show
 * the number filter row or flip follow states. isSelectAvNumber is toggled by the filter row,
 * picks the second argument of each reload and is read back by the presenter through getOnly.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.common.mvp.model.adapter.BaseLongVideoAdapter;
import com.pelvitec.movie.commonservice.actress.bean.PActress;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.content.bean.IssueBean;
import com.pelvitec.movie.commonservice.content.bean.UpInfop;
import com.pelvitec.movie.commonservice.content.bean.VideoDataBean;
import com.pelvitec.movie.home.R;
import com.pelvitec.movie.home.di.component.DaggerVideoInfoComponent;
import com.pelvitec.movie.home.mvp.contract.VideoInfoContract;
import com.pelvitec.movie.home.mvp.presenter.VideoInfoPresenter;
import com.pelvitec.movie.home.mvp.ui.adapter.ActressAdapter;
import com.pelvitec.movie.home.mvp.ui.view.IssueView;
import com.pelvitec.movie.home.mvp.ui.view.UpItemView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 视频详情推荐的fragment
 */
@Route(path = "/home/VideoInfoFragment")
public class VideoInfoFragment extends HLWBaseFragment<VideoInfoPresenter> implements VideoInfoContract.View {

    RecyclerView rvMovieActress;
    RecyclerView rvMovieLike;
    ImageView imgMovieNumber;
    LinearLayout llMovieNumber;
    UpItemView upItemView;
    IssueView issMovieInfo;
    ImageView ivModuleAbbre;
    ActressAdapter actressAdapter;
    BaseLongVideoAdapter avCardAdapter;

    //是否关联av番号
    private boolean isVodNumber;
    /**
     * Toggled by taps on llMovieNumber; getOnly maps it to 1 or 0, the same value passed as the
     * second argument of initLikeData.
     */
    private boolean isSelectAvNumber = false;
    private int videoId = 0;
    private IssueBean issueBean;
    private HLWBaseActivity mActivity;

    /**
     * Arguments start as an empty Bundle, and setupView reads them with Bundle defaults: absent
     * keys give a video id of 0, false flags and null uploader and issue info, which hide those
     * sections.
     */
    public static VideoInfoFragment newInstance() {
        VideoInfoFragment fragment = new VideoInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerVideoInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_info, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        contentLayout.setBackgroundColor(getResources().getColor(com.pelvitec.movie.common.R.color.bg_color));
    }

    /**
     * Throws ClassCastException if the host activity is not an HLWBaseActivity. The two lookups
     * repeat ones already done in initFindViewById.
     */
    private void initView() {
        mActivity = (HLWBaseActivity) getActivity();
        rvMovieActress = findViewById(R.id.rv_movie_actress);
        rvMovieLike = findViewById(R.id.rv_movie_like);
    }

    /**
     * The view lookups must run before setupView and showIcon, which dereference the view fields
     * and would throw NullPointerException otherwise.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        initLoadingView();
        initView();
        setupView();
        showIcon();
    }

    private void setupView() {
        //获取数据
        Bundle bundle = getArguments();
        // getArguments is dereferenced directly, so the fragment must be created with arguments,
        // as newInstance does.
        ArrayList<PActress> arrayList = bundle.getParcelableArrayList("args_female_list");
        videoId = bundle.getInt("args_video_id");
        UpInfop infop = bundle.getParcelable("args_up_info");
        issueBean = (IssueBean) bundle.getParcelable("args_issue_info");
        // The uploader info goes to the presenter before any click can reach attentionUpUser
        // below.
        mPresenter.setUpInfo(infop);
        isVodNumber = bundle.getBoolean("args_vodnumber");
        boolean isAc = bundle.getBoolean("args_video_is_activity");
        boolean isThirdPartyVideo = bundle.getBoolean("args_is_third_party_video");//是否为第三方的视频
        // Set before the first initLikeData call further down, so the initial request already sees
        // the third-party flag.
        mPresenter.setThirdPartyVideoRecommendList(isThirdPartyVideo);
        rvMovieActress.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        actressAdapter = new ActressAdapter(R.layout.item_video_info_actress, arrayList);
        rvMovieActress.setAdapter(actressAdapter);
        // The adapter is attached either way; a null or empty list only hides the strip.
        if (ArmsUtils.isEmpty(arrayList)) {
            rvMovieActress.setVisibility(View.GONE);
        } else {
            rvMovieActress.setVisibility(View.VISIBLE);
        }
        rvMovieLike.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 7 is the same key passed to SessionManager in showIcon and in the layout toggle below.
        avCardAdapter = new BaseLongVideoAdapter(isAc, getActivity(), 7);
        avCardAdapter.bindToRecyclerView(rvMovieLike);
        // The first load always uses 0, matching isSelectAvNumber's initial false.
        mPresenter.initLikeData(videoId, 0);
        // The filter row stays hidden until the presenter calls setAvNumberSelect.
        llMovieNumber.setVisibility(View.GONE);
        // Each tap flips the flag, updates the icon and reloads. For example, the first tap sets
        // true, shows dtl_rec_ic_sel and calls initLikeData(videoId, 1); a second tap goes back to
        // 0.
        llMovieNumber.setOnClickListener(v -> {
            isSelectAvNumber = !isSelectAvNumber;
            setSelectAvNumber(isSelectAvNumber);
            if (!isSelectAvNumber) {
                mPresenter.initLikeData(videoId, 0);
            } else {
                mPresenter.initLikeData(videoId, 1);
            }
        });
        // With no uploader info the card is hidden and no follow listener is set.
        if (infop == null) {
            upItemView.setVisibility(View.GONE);
        } else {
            upItemView.setVisibility(View.VISIBLE);
            //绑定数据
            upItemView.bindData(
                    infop.getUpUid(),
                    infop.getUserType(),
                    infop.getUpAvatar(),
                    infop.getUpName(),
                    infop.getFansCount(),
                    infop.isAttentionUp(),
                    infop.isCreateFlag(),
                    isAc,
                    getActivity());
            // The tap only asks the presenter; the card's look changes later, when the presenter
            // calls showAttentionUp.
            upItemView.onAttentionClick(new HOnClickListener() {
                @Override
                public void onMultiClick(View v) {
                    mPresenter.attentionUpUser();
                }
            });
        }
        if (issueBean == null) {
            issMovieInfo.setVisibility(View.GONE);
        } else {
            issMovieInfo.setVisibility(View.VISIBLE);
            issMovieInfo.setIssueData(issueBean, isAc, getActivity());
        }

        // Flips the stored show type for key 7 and refreshes the icon. It then rebuilds the
        // current list by stripping ad entries and passing the rest through convertToAdVideoData,
        // and the result replaces the adapter data.
        ivModuleAbbre.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                SessionManager.getDefault().negateShowType(7);
                VideoInfoFragment.this.showIcon();
                List<VideoDataBean> removeAd = mPresenter.removeAd(avCardAdapter.getData());
                avCardAdapter.setNewData(mPresenter.convertToAdVideoData(removeAd));
            }
        });
    }


    /**
     * A true stored show type for key 7 shows the abbreviated icon; false shows the list icon.
     */
    public void showIcon() {
        if (SessionManager.getDefault().getShowType(7)) {
            ivModuleAbbre.setImageResource(R.mipmap.common_nav_module_abbre);
        } else {
            ivModuleAbbre.setImageResource(R.mipmap.common_nav_module_list);
        }
    }


    public void setSelectAvNumber(boolean isSelect) {
        if (isSelect) {
            imgMovieNumber.setImageResource(R.mipmap.dtl_rec_ic_sel);
        } else {
            imgMovieNumber.setImageResource(R.mipmap.dtl_rec_ic_nor);
        }
    }

    /**
     * The loading hooks are empty, so presenter loading calls change nothing on screen.
     */
    @Override
    public void showLoadingView() {
    }

    @Override
    public void hiddenLoading() {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void initLikeDataSuccess(List<VideoDataBean> videoDataBeans) {
        // Replaces the whole list rather than appending to it.
        avCardAdapter.setNewData(videoDataBeans);
    }

    @Override
    public void initLikeDataError(String errorMsg) {
        // A failure posts "error" on the "load_complete" tag and leaves the current list as it
        // was.
        EventBus.getDefault().post("error", "load_complete");
    }

    @Override
    public void setAvNumberSelect(boolean isVodNumber) {
        // The row shows only when both the presenter's flag and the "args_vodnumber" argument are
        // true.
        llMovieNumber.setVisibility((isVodNumber && this.isVodNumber) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getOnly() {
        return isSelectAvNumber ? 1 : 0;
    }

    /**
     * Inverts the isLike flag of the actress at the given position and redraws just that row; the
     * position must exist in actressAdapter.
     */
    @Override
    public void showAttentionFail(int position) {
        PActress item = actressAdapter.getItem(position);
        boolean isLike = !item.isIsLike();
        item.setIsLike(isLike);
        actressAdapter.notifyItemChanged(position);
    }

    /**
     * Flips the uploader card between its followed and not-followed looks.
     */
    @Override
    public void showAttentionUp() {
        upItemView.attentionActress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Looks up every view field used later; initWidget calls this before setupView.
     */
    private void initFindViewById() {
        rvMovieActress = findViewById(R.id.rv_movie_actress);
        rvMovieLike = findViewById(R.id.rv_movie_like);
        llMovieNumber = findViewById(R.id.ll_movie_number);
        imgMovieNumber = findViewById(R.id.img_movie_number);
        upItemView = findViewById(R.id.uiv_movie_up_info);
        issMovieInfo = findViewById(R.id.iss_moive_info);
        ivModuleAbbre = findViewById(R.id.iv_module_abbre);
    }


}
