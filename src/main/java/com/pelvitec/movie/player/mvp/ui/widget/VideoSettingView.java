/*
 * Builds the player settings panel: three size options, two switches and a collect button. Each
 * switch's state is kept in SessionManager's common cache as "1" or "0". initView finds the views
 * and sets up clicks. The constructor then stores its flags and calls setCollectVisible,
 * updateCollectState and checkSetting, which all use those views, so the views must already be
 * bound when the constructor body runs. Size picks and collect clicks are reported through a
 * callback that must implement VideoSettingCallback.
 */
package com.pelvitec.movie.player.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.use.delayclick.HOnClickListener;
import com.pelvitec.movie.commonres.utils.CommonUtils;
import com.pelvitec.movie.commonres.widget.SwitchButton;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.player.R;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class VideoSettingView extends BasePlayerDialogView {

    public static String SETTING_SKIP = "settingSkip";
    public static String SETTING_CONTINUE = "settingContinue";

    TextView[] sizeViews;

    SwitchButton skipBtn;

    SwitchButton continueBtn;

    TextView textCollect;

    ImageView imgCollect;

    LinearLayout llCollect,llCollectClick;

    boolean isLocal;

    int videoType;

    RelativeLayout layoutSkip;

    /**
     * isLocal and videoType must be stored before setCollectVisible and checkSetting read them,
     * which is why they are assigned ahead of those calls.
     */
    public VideoSettingView(Context context,boolean isLike,boolean isLocal,int videoType) {
        super(context);
        this.isLike = isLike;
        this.isLocal = isLocal;
        this.videoType = videoType;
        setCollectVisible();
        updateCollectState(isLike);
        checkSetting();
    }

    @Override
    protected int getViewForRes() {
        return R.layout.view_video_setting;
    }

    @Override
    protected void initView() {
        super.initView();

        layoutSkip = contentView.findViewById(R.id.layout_skip);
        skipBtn = contentView.findViewById(R.id.iv_video_land_skip_head_and_tail);
        skipBtn.setOnClickListener(this);
        continueBtn = contentView.findViewById(R.id.iv_video_land_continuous_play);
        continueBtn.setOnClickListener(this);
        llCollect = contentView.findViewById(R.id.ll_collect);
        llCollectClick = contentView.findViewById(R.id.ll_collect_click);
        imgCollect = contentView.findViewById(R.id.img_collect);
        llCollectClick.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A logged-out user only triggers onNotLoggedIn and the collect state stays
                // unchanged. The cast has no null check, so the callback must be set before any
                // click.
                if (!SessionManager.getDefault().getSessionUser().isLogin()) {
                    ((VideoSettingCallback)playerDialogCallback).onNotLoggedIn();
                } else {
                    collectChange();
                    ((VideoSettingCallback) playerDialogCallback).onCollect();
                }

            }
        });

        textCollect = contentView.findViewById(R.id.text_collect);
        sizeViews = new TextView[]{contentView.findViewById(R.id.text_type1), contentView.findViewById(R.id.text_type2), contentView.findViewById(R.id.text_type3)};
        sizeViews[0].setOnClickListener(this);
        sizeViews[1].setOnClickListener(this);
        sizeViews[2].setOnClickListener(this);
        int checkSelect = 0;
        // Pick the size entry that matches the current player show type
        if (GSYVideoType.getShowType() == -4) {
            checkSelect = 1;
        } else if (GSYVideoType.getShowType() == 4) {
            checkSelect = 2;
        }
        // Show type -4 maps to index 1, 4 maps to index 2, and any other value maps to 0.
        // checkSelect also reports this index through onChangeSize if a callback is already set at
        // this point.
        checkSelect(sizeViews, checkSelect);
    }

    /**
     * Restores both switches from the cache before attaching the change listeners, so the restore
     * does not write the cache back. After that, every toggle stores "1" or "0" under the same
     * keys as SETTING_SKIP and SETTING_CONTINUE. The skip row is hidden when CommonUtils.isEpisode
     * rejects videoType. For videoType 25 the collect row becomes INVISIBLE, so it keeps its
     * space.
     */
    public void checkSetting() {
        String skip = SessionManager.getDefault().getCommonCache(SETTING_SKIP);
        String continueValue = SessionManager.getDefault().getCommonCache(SETTING_CONTINUE);
        skipBtn.setChecked("1".equals(skip));
        continueBtn.setChecked("1".equals(continueValue));
        skipBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SessionManager.getDefault().putCommonCache("settingSkip", isChecked ? "1" : "0");
        });
        continueBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SessionManager.getDefault().putCommonCache("settingContinue", isChecked ? "1" : "0");
        });
        if (!CommonUtils.isEpisode(videoType)) {
            layoutSkip.setVisibility(View.GONE);
        }
        if (videoType == 25) {
            llCollect.setVisibility(View.INVISIBLE);
        }
    }

    boolean isLike;

    /**
     * Flips the local like state and redraws the icon, text and colour. The click handler calls it
     * only for a logged-in user, just before sending onCollect.
     */
    public void collectChange() {
        isLike = !isLike;
        updateCollectState(isLike);
    }

    public void updateCollectState(boolean isLike) {
        imgCollect.setImageResource(isLike ? R.mipmap.iv_ic_like_red : R.mipmap.iv_ic_like_gray);
        textCollect.setText(mContext.getString(isLike ? R.string.common_collected : R.string.common_collect));
        textCollect.setTextColor(ContextCompat.getColor(mContext, isLike ? R.color.theme : R.color.color_text_white));
    }

    public void setCollectVisible() {
        llCollect.setVisibility(isLocal ? View.GONE : View.VISIBLE);

    }

    /**
     * Negative indexes are raised to 0. An index at or past the array length highlights no view
     * but is still passed to onChangeSize. Example: index -1 becomes 0, so the first view turns
     * theme-coloured and the other two white.
     */
    public void checkSelect(TextView[] textViews, int index) {
        index = Math.max(0, index);
        for (int i = 0; i < textViews.length; i++) {
            final TextView textView = textViews[i];
            textView.setTextColor(mContext.getResources().getColor(index == i ? R.color.theme : R.color.color_text_white));
        }
        if (playerDialogCallback != null) ((VideoSettingCallback) playerDialogCallback).onChangeSize(index);
    }

    /**
     * The three size views map to indexes 0, 1 and 2. For the skip switch, the checked state is
     * written to the cache here as well as in its change listener. The continue switch relies only
     * on its listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.text_type1) {
            checkSelect(sizeViews, 0);
        } else if (v.getId() == R.id.text_type2) {
            checkSelect(sizeViews, 1);
        } else if (v.getId() == R.id.text_type3) {
            checkSelect(sizeViews, 2);
        } else if (v.getId() == R.id.iv_video_land_skip_head_and_tail) {
            SessionManager.getDefault().putCommonCache(SETTING_SKIP, skipBtn.isChecked() ? "1" : "0");
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public interface VideoSettingCallback extends PlayerDialogCallback{

        void onCollect();

        void onChangeSize(int index);

        void onNotLoggedIn();
    }
}
