/*
 * An attach popup menu with four rows. Each row's click closes the menu first and then calls the
 * matching listener method, but only when a listener has been set. Without a listener, tapping any
 * row just closes the menu.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.pelvitec.movie.commonservice.dialog.service.ActivityMoreListener;
import com.pelvitec.movie.dialog.R;

/**
 * The "more" menu of an activity page, opened under its button: the rules of play, the past
 * activities, my bets and the session rules. Each row closes the menu and reports to the listener.
 */
public class ActivityMoreView extends AttachPopupView {

    /**
     * Set through setActivityMoreListener and possibly null; every click checks it before calling
     * it.
     */
    private ActivityMoreListener mActivityMoreListener;

    public ActivityMoreView(@NonNull Context context) {
        super(context);
    }

    public void setActivityMoreListener(ActivityMoreListener activityMoreListener) {
        this.mActivityMoreListener = activityMoreListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_activity_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // dismiss is called before the callback, so whatever the callback opens comes up while the
        // menu is already closing.
        findViewById(R.id.tv_play_des).setOnClickListener(v -> {
            dismiss();
            if (mActivityMoreListener != null) {
                mActivityMoreListener.playDes();
            }
        });
        findViewById(R.id.tv_past_activity).setOnClickListener(v -> {
            dismiss();
            if (mActivityMoreListener != null) {
                mActivityMoreListener.pastActivity();
            }
        });
        findViewById(R.id.tv_my_invest).setOnClickListener(v -> {
            dismiss();
            if (mActivityMoreListener != null) {
                mActivityMoreListener.myInvest();
            }
        });
        findViewById(R.id.tv_session_definition).setOnClickListener(v -> {
            dismiss();
            if (mActivityMoreListener != null) {
                mActivityMoreListener.sessionDefinition();
            }
        });
    }
}
