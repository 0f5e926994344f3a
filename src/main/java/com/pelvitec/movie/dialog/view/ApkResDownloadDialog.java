/*
 * Keeps the last status and progress in fields, so calls that arrive before the popup is created
 * are not lost. onCreate binds the views and then replays both values. The popup is shown centred
 * through XPopup, and touching outside it does not close it. It closes from its own close button
 * or from dismissView.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupType;
import com.pelvitec.movie.commonres.widget.DonutProgress;
import com.pelvitec.movie.commonservice.update.service.UpgradeListener;
import com.pelvitec.movie.commonservice.update.service.UpgradeViewCallback;
import com.pelvitec.movie.dialog.R;

/**
 * Shows the download of the app's resources for whoever runs it (the UpgradeListener gets this
 * view): its state (1 before, 2 downloading, 3 or 5 done, 4 failed) and its progress in percent.
 */
public class ApkResDownloadDialog extends CenterPopupView implements UpgradeViewCallback {

    /**
     * Null until onCreate; each setter checks for null so that it can be called before the view
     * exists.
     */
    private TextView tvState, tvProgress;
    private DonutProgress pbView;
    /**
     * Starts at 1, so a popup shown before any status update displays the default text.
     */
    private int mStatus = 1;
    private int mProgress;

    public ApkResDownloadDialog(@NonNull Context context, UpgradeListener upgradeListener) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_center_down;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pbView = findViewById(R.id.pb_view);
        tvState = findViewById(R.id.tv_state);
        tvProgress = findViewById(R.id.tv_progress);
        findViewById(R.id.rl_close).setOnClickListener(v -> dismiss());
        // Replays whatever status and progress arrived before the views were bound.
        showUpgradeViewStatus(mStatus);
        onProgress(mProgress);
    }

    @Override
    public void showView() {
        // With outside touches disabled, only the close button or dismissView can close it.
        new XPopup.Builder(getContext())
                .popupType(PopupType.Center)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    @Override
    public void dismissView() {
        dismiss();
    }

    @Override
    public boolean isViewShowing() {
        return isShow();
    }

    @Override
    public void showErrorMsg(String error) {
        // An error that arrives before onCreate is not stored, so the status replay in onCreate
        // overwrites nothing.
        if (tvState != null) {
            tvState.setText(error);
        }
    }

    @Override
    public void showUpgradeViewStatus(int status) {
        mStatus = status;
        if (tvState == null) {
            return;
        }
        // For example, 2 shows the update tip, 3 and 5 both show download finished, 4 shows the
        // other tip, and 1 or any other value shows the default text.
        switch (status) {
            case 2:
                tvState.setText(R.string.dialog_update_tips);
                break;
            case 3:
            case 5:
                tvState.setText(R.string.success_download_finish);
                break;
            case 4:
                tvState.setText(R.string.dialog_update_tips_one);
                break;
            default:
                tvState.setText(R.string.dialog_update_app);
                break;
        }
    }

    @Override
    public void onProgress(int progress) {
        mProgress = progress;
        // pbView is bound in onCreate just before tvProgress, so a non-null tvProgress means
        // pbView is set too.
        if (tvProgress == null) {
            return;
        }
        tvProgress.setText(progress + "%");
        pbView.setProgress(progress);
    }
}
