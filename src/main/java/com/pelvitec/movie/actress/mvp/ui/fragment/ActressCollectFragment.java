package com.pelvitec.movie.actress.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.actress.R;
import com.pelvitec.movie.actress.di.component.DaggerActressCollectComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;

/**
 * The page ActressCollectComponent injects: it has no presenter (the component sets nothing) and
 * shows the actress list layout.
 */
public class ActressCollectFragment extends HLWBaseFragment {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerActressCollectComponent.create().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_actress_list, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
