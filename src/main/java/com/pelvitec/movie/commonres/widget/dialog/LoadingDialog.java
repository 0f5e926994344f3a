/*
 * Shows a modal spinner with an optional caption. The constructor fixes the window style and the
 * icon type. onCreate, which Dialog runs during the first show, inflates the layout for that type,
 * fills the icon and caption, and loads the rotation animation. showDialog and hiddenDialog wrap
 * show and dismiss so the animation starts once the views exist and stops before dismissal.
 */
package com.pelvitec.movie.commonres.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvitec.movie.commonres.R;

public class LoadingDialog extends Dialog {
    private ImageView loading;
    private TextView mTextView;
    private Animation anim;
    private String text;
    /**
     * Chooses both the layout in onCreate and the icon in initView; the one-argument constructor
     * keeps ICON_LOADING_NORMAL.
     */
    private int mIconLoadingType = ICON_LOADING_NORMAL;
    public static final int ICON_LOADING_NORMAL = 1;
    public static final int ICON_LOADING_CENTER = 2;
    public static final int ICON_LOADING_LARGE = 3;
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Dialog_base);

    }

    public LoadingDialog(@NonNull Context context, int iconLoadingType) {
        super(context, R.style.Dialog_base_transparent);
        mIconLoadingType = iconLoadingType;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values other than the three constants fall through to the default layout.
        switch (mIconLoadingType){
            case ICON_LOADING_NORMAL:
                setContentView(R.layout.dialog_normal_loading);
                break;
            case ICON_LOADING_CENTER:
                setContentView(R.layout.dialog_center_loading);
                break;
            case ICON_LOADING_LARGE:
                setContentView(R.layout.dialog_login_loading);
                break;
            default:
                setContentView(R.layout.dialog_loading_normal);
                break;
        }
        initView();
        rotateAnim();

    }

    public void initView() {
        loading =  findViewById(R.id.loading);
        mTextView =  findViewById(R.id.tv_text);

        // Only LARGE gets its own image; NORMAL, CENTER and any other type share the same one.
        switch (mIconLoadingType){
            case ICON_LOADING_LARGE:
                loading.setImageResource(R.mipmap.play_jiazai);
                break;
            case ICON_LOADING_NORMAL:
                loading.setImageResource(R.mipmap.common_loading_center);
                break;
            default:
                loading.setImageResource(R.mipmap.common_loading_center);
                break;
        }

        // Replays a caption set before creation. A null or empty caption hides the text view.
        if (!TextUtils.isEmpty(text)){
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(text);
        }else {
            mTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Only loads the animation; showDialog starts it.
     */
    public void rotateAnim() {

        anim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_rotate);

    }

    /**
     * Returns early when the dialog is already showing, so the running animation is not restarted.
     * show() comes first because onCreate runs inside the first show(), and before that loading
     * and anim are null.
     */
    public void showDialog() {
        if (isShowing()) {
            return;
        }
        show();
        if (loading != null && anim != null)
            loading.startAnimation(anim);
    }

    /**
     * Clears the animation first and only dismisses when showing, so it can be called on a dialog
     * that is already hidden.
     */
    public void hiddenDialog() {
        if (loading != null)
            loading.clearAnimation();
        if (isShowing())
            dismiss();

    }


    /**
     * Before onCreate only the field is set, and initView applies it later.
     */
    public void setText(String text) {
        this.text = text;
        if (mTextView == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)){
            mTextView.setVisibility(View.VISIBLE);
            mTextView.setText(text);
        }else {
            mTextView.setVisibility(View.GONE);
        }
    }

}
