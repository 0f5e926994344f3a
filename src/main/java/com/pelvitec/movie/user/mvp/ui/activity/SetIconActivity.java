/*
 * Shows six icon choices and lets the user switch the app's desktop icon. Each SetIconView's index
 * in mSetIconViewList is the position used throughout. On start, and on each tap, the presenter
 * receives the view count and a selected position, and it calls back setNormalIcon and
 * setSelectIcon to update the check marks. A tap also opens a confirm dialog, whose confirm button
 * passes the tapped index to ChangeIconUtils.setIcon with the top activity.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.utils.ChangeIconUtils;
import com.pelvitec.movie.commonres.widget.SetIconView;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.di.component.DaggerSetIconComponent;
import com.pelvitec.movie.user.mvp.contract.SetIconContract;
import com.pelvitec.movie.user.mvp.presenter.SetIconPresenter;

import java.util.ArrayList;
import java.util.List;

public class SetIconActivity extends HLWBaseActivity<SetIconPresenter> implements SetIconContract.View {


    SetIconView svOne;
    SetIconView svTwo;
    SetIconView svThree;
    SetIconView svFour;
    SetIconView svFive;
    SetIconView svSix;
    /**
     * A raw list holding the six views in on-screen order; list indexes 0 to 5 are the positions
     * sent to the presenter and to ChangeIconUtils, and the raw type is why each read needs a
     * cast.
     */
    private List mSetIconViewList = new ArrayList<SetIconView>();
    private long time = 0;
    private PopupWindowService mPopupWindowService;

    JumpDialog mJumpDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSetIconComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_icon;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.user_set_desktop));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();
        //获取弹窗
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        initSetIcon();
        // Passes the view count, then the position stored by ChangeIconUtils, to the presenter so
        // that the saved choice shows as checked on entry.
        mPresenter.setSelectNormalStatus(mSetIconViewList.size());
        mPresenter.setSelectIcon(ChangeIconUtils.getSetIconPosition());

    }

    /**
     * The dialog is built once, but the confirm listener is set again on each call so that it uses
     * the latest aliasName.
     */
    public void initDialog(int aliasName) {
        if (null == mJumpDialog) {
            mJumpDialog = new JumpDialog(this, true, false);
            mJumpDialog.setContent(getString(R.string.user_exit_app));
            mJumpDialog.setLeftText(getString(R.string.dialog_cancel));
            mJumpDialog.setRightText(getString(R.string.dialog_sure));
        }
        mJumpDialog.onConfirmClickListener(view ->
                ChangeIconUtils.setIcon(AppManager.getAppManager().getTopActivity(), aliasName));
        mJumpDialog.show();

    }

    public void initSetIcon() {

        mSetIconViewList.add(svOne);
        mSetIconViewList.add(svTwo);
        mSetIconViewList.add(svThree);
        mSetIconViewList.add(svFour);
        mSetIconViewList.add(svFive);
        mSetIconViewList.add(svSix);
        for (int i = 0; i < mSetIconViewList.size(); i++) {
            // A final copy of i so that each listener keeps its own index.
            final int position = i;
            ((SetIconView) mSetIconViewList.get(i)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check marks are updated before the dialog opens, so they change even if
                    // the user then cancels.
                    mPresenter.setSelectNormalStatus(mSetIconViewList.size());
                    mPresenter.setSelectIcon(position);
                    initDialog(position);
                }
            });
        }

    }

    /**
     * position must be between 0 and 5; the presenter's call is cast and applied to the view at
     * that index.
     */
    @Override
    public void setNormalIcon(int position) {
        ((SetIconView) (mSetIconViewList.get(position))).setCheck(false);
    }

    @Override
    public void setSelectIcon(int position) {
        ((SetIconView) (mSetIconViewList.get(position))).setCheck(true);
    }


    private void initFindViewById() {
        svOne = (SetIconView) findViewById(R.id.sv_one);
        svTwo = (SetIconView) findViewById(R.id.sv_two);
        svThree = (SetIconView) findViewById(R.id.sv_three);
        svFour = (SetIconView) findViewById(R.id.sv_four);
        svFive = (SetIconView) findViewById(R.id.sv_five);
        svSix = (SetIconView) findViewById(R.id.sv_six);
    }
}
