/*
 * Shows one actress's head image and name, with a follow button whose text tells whether she is
 * liked. The views are found once in initView. showAVIntro fills them from a PActress and picks
 * the button text from isIsLike, while collected and cancelCollect only swap that text. A tap on
 * the button is handed to the presenter's collectActress, so the like request is the presenter's.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.di.component.DaggerActressInfoComponent;
import com.pelvitec.movie.actress.mvp.contract.ActressInfoContract;
import com.pelvitec.movie.actress.mvp.presenter.ActressInfoPresenter;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonservice.actress.bean.PActress;

/**
 * One actress's intro (arguments: args_actress_info) with the button that likes her.
 */
public class ActressInfoFragment extends HLWBaseFragment<ActressInfoPresenter> implements ActressInfoContract.View {

    /**
     * Set in initView, so showAVIntro and the two text methods must not run before the view is
     * inflated.
     */
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvCollect;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects mPresenter, which the button's listener reads at tap
        // time.
        DaggerActressInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actress_info, container, false);
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        tvCollect = view.findViewById(R.id.tv_collect);
        // mPresenter is read when the button is tapped, so injection only has to be done before
        // the first tap.
        tvCollect.setOnClickListener(v -> mPresenter.collectActress());
        return view;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showAVIntro(PActress pActress) {
        // A null head image becomes an empty string before loading.
        new HImageConfig(getContext()).loadImg(ivHead, StringUtils.emptyString(pActress.getHeadImg()), true);
        // A null name gives an empty text view.
        tvName.setText(pActress.getName());
        // Only the label follows the liked state: isIsLike true gives actress_followed, false
        // gives actress_follow.
        if (pActress.isIsLike()) {
            collected();
        } else {
            cancelCollect();
        }
    }

    @Override
    public void collected() {
        // Only the label changes; the button stays clickable in both states.
        tvCollect.setText(R.string.actress_followed);
    }

    @Override
    public void cancelCollect() {
        tvCollect.setText(R.string.actress_follow);
    }
}
