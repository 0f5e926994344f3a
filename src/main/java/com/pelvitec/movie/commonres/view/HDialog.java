/*
 * Base dialog that inflates a layout chosen by the subclass through contentResId, installs it as
 * the content view, and then hands control to the subclass's initView.
 * MultiLanguages.updateAppLanguage is applied to the dialog's context before the layout is
 * inflated and again before initView runs.
 */
package com.pelvitec.movie.commonres.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.language.MultiLanguages;

public abstract class HDialog extends Dialog {
    /**
     * Root of the inflated layout. It is null until onCreate runs, so subclasses should look up
     * child views in initView rather than in constructors.
     */
    protected View contentView;

    public HDialog(@NonNull Context context) {
        super(context);
    }

    public HDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected HDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiLanguages.updateAppLanguage(getContext());

        // With a null parent, the attachToRoot flag is ignored, and the root's layout_width and
        // layout_height are not turned into layout params here.
        contentView = LayoutInflater.from(getContext()).inflate(contentResId(), null, true);
        setContentView(contentView);
        MultiLanguages.updateAppLanguage(getContext());
        initView();

    }

    /**
     * Layout resource that onCreate inflates as the dialog's whole content.
     */
    public abstract int contentResId();

    /**
     * Called last in onCreate, after contentView is set, so findViewById already resolves views
     * here.
     */
    public abstract void initView();


}
