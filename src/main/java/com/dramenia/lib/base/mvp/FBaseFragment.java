/*
 * Fragment form of FBaseActivity. onCreateView wraps the view from initView under a TitleBarView.
 * onViewCreated then runs setupFragmentComponent, initTitleBarView and initWidget, and starts the
 * presenter with an Intent built from the arguments. Unlike the activity, it creates no
 * LoadingDialog unless initLoadingView is called, its loading and error hooks do nothing until
 * overridden, and the left title button does nothing.
 */
package com.dramenia.lib.base.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dramenia.lib.base.FBApp;
import com.dramenia.lib.utils.ToastUtils2;
import com.dramenia.lib.widget.TitleBarView;
import com.dramenia.lib.widget.loading.LoadingDialog;

/** An SDK page as a fragment: title bar above initView's content, presenter started with the arguments. */
public abstract class FBaseFragment<P extends FBasePresenter> extends Fragment
        implements IFBView, TitleBarView.OnTitleClick {
    protected P mPresenter;
    protected TitleBarView mTitleBarView;
    protected LoadingDialog mLoadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stores the application as FBaseActivity does, so a page shown as a fragment also has
        // FBApp set.
        FBApp.getInstance().init(requireActivity().getApplication());
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBarView = new TitleBarView(getContext(), this);
        root.addView(mTitleBarView);
        // Height 0 with weight 1 gives the content what the title bar leaves. initView must not
        // return null, because ViewGroup.addView rejects a null child.
        root.addView(initView(inflater, root, savedInstanceState),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupFragmentComponent();
        initTitleBarView();
        initWidget();
        if (mPresenter != null) {
            Intent intent = new Intent();
            // Copying the arguments into an Intent lets a presenter read its inputs as extras
            // under the same keys, whether it serves an activity or this fragment. Without
            // arguments, the Intent is empty.
            if (getArguments() != null) intent.putExtras(getArguments());
            mPresenter.init(intent);
        }
    }

    public abstract View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void setupFragmentComponent();

    public void initTitleBarView() {
    }

    public void initWidget() {
    }

    public void initLoadingView() {
        // This is the only place the dialog is created, so mLoadingDialog stays null unless a
        // subclass calls this; onDestroyView checks for that.
        mLoadingDialog = new LoadingDialog(requireActivity());
    }

    /** Shown inside an activity of its own. */
    public boolean asActivity() {
        return false;
    }

    public boolean hasCreateAnim() {
        return false;
    }

    /** The error view was tapped. */
    public void onLoadRetry() {
    }

    /**
     * Unlike the activity, which goes back, a left title click does nothing here until a subclass
     * overrides it.
     */
    @Override
    public void onLeftTitleClick() {
    }

    @Override
    public void onRightTitleClick(View rightView) {
        onRightTitleClick();
    }

    public void onRightTitleClick() {
    }

    @Override
    public Activity getHActivity() {
        return getActivity();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils2.show(message);
    }

    @Override
    public void killMyself() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hiddenLoading() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showNewLoading() {
        // Both new-style loading calls go to showLoadingView and hiddenLoading, which do nothing
        // until a subclass overrides them.
        showLoadingView();
    }

    @Override
    public void hiddenNewLoading() {
        hiddenLoading();
    }

    @Override
    public void onDestroyView() {
        if (mLoadingDialog != null) mLoadingDialog.hiddenDialog();
        // The presenter ends with the view, not with the fragment; a re-created view runs
        // setupFragmentComponent again.
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroyView();
    }
}
