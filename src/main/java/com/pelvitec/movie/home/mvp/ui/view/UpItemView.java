/*
 * Shows an uploader card: an avatar with user type, a name, a fan count, a creator badge and a
 * follow button. bindData fills the views, hides the follow button on the logged-in user's own
 * card, and makes an avatar tap open the uploader page. isAttention is local state that bindData
 * sets and attentionActress flips, and it decides which of two button looks is shown. Following
 * itself is left to the listener passed to onAttentionClick.
 */
package com.pelvitec.movie.home.mvp.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.svideo.bean.ShortAuthorRep;
import com.pelvitec.movie.home.R;

import org.simple.eventbus.EventBus;

public class UpItemView extends FrameLayout {

    private com.pelvitec.movie.commonres.widget.avatar.AvatarView civActressAvatar;
    private TextView tvActressName;
    private TextView tvActressNum;
    private boolean isAttention;
    private RoundLinearLayout rllActressAttention;
    private ImageView ivActressAttention;
    private TextView tvActressAttention;
    private ImageView ivSign;

    /**
     * Both constructors run initView, so the layout is inflated and the child views are looked up
     * however the card is created.
     */
    public UpItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public UpItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_up_view, this, true);

        civActressAvatar = findViewById(R.id.civ_actress_avatar);
        tvActressName = findViewById(R.id.tv_actress_name);
        tvActressNum = findViewById(R.id.tv_actress_movie_num);
        rllActressAttention = findViewById(R.id.rll_actress_attention);
        ivActressAttention = findViewById(R.id.iv_actress_attention);
        tvActressAttention = findViewById(R.id.tv_actress_attention);
        ivSign = findViewById(R.id.iv_sign);
    }



    public void bindData(
                            int userId,
                            int userType,
                            String avatarUrl,
                            String nickName,
                            int desCode,
                            boolean attention,
                            boolean createFlag,
                            boolean isAc,
                            Activity activity){

        // When the session user id equals the bound user id, the follow button is hidden.
        int userUid = SessionManager.getDefault().getUserId();
        if (userUid == userId) {
            rllActressAttention.setVisibility(GONE);
        } else {
            rllActressAttention.setVisibility(VISIBLE);
        }

        // The URL is passed through StringUtils.emptyString before it reaches the avatar.
        civActressAvatar.setAvatarUrl(StringUtils.emptyString(avatarUrl));
        civActressAvatar.setUserType(userType);
        if (StringUtils.isNotEmpty(nickName)) {
            tvActressName.setText(nickName);
        } else {
            tvActressName.setText("");
        }
        // The fan count is formatted by NumberUtils.formatNumToW and then placed into the
        // actress_fans string.
        String des = String.format(getContext().getString(R.string.actress_fans), NumberUtils.formatNumToW(desCode));
        tvActressNum.setText(des);
        ivSign.setVisibility(createFlag ? VISIBLE: GONE);//创作标识

        // Stored so attentionActress toggles from the bound state.
        isAttention = attention;
        if (attention) {
            showAttentionView();
        } else {
            showNoAttentionView();
        }

        // On an avatar tap, the closure builds a ShortAuthorRep from the bound url, id and name
        // and navigates to the uploader page with it under "DATA". It then posts an empty string
        // on "mini_size". The passed activity is touched only when isAc is true, and is then
        // finished.
        civActressAvatar.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                ShortAuthorRep shortAuthorRep = new ShortAuthorRep(avatarUrl,userId, nickName);
                Bundle bundle = new Bundle();
                bundle.putParcelable("DATA", shortAuthorRep);
                // Navigation starts from the top activity held by AppManager, not from this view's
                // context.
                Utils.navigation(AppManager.getAppManager().getTopActivity(),
                        "/little_video/UpInfoActivity",bundle);
                EventBus.getDefault().post("","mini_size");
                if (isAc) activity.finish();
            }
        });
    }

    /**
     * Flips only the local look; no request is made.
     */
    public void attentionActress() {
        isAttention = !isAttention;
        if (isAttention) {
            showAttentionView();
        } else {
            showNoAttentionView();
        }
    }

    /**
     * The not-followed look uses the theme1 stroke, the add icon, the svideo_attention text and
     * the theme1 text style.
     */
    private void showNoAttentionView() {
        rllActressAttention.getDelegate().setStrokeColor(ArmsUtils.getColor(getContext(), R.color.color_theme1));
        ivActressAttention.setImageResource(R.mipmap.common_btn_ic_add);
        tvActressAttention.setText(getContext().getString(R.string.svideo_attention));
        TextViewCompat.setTextAppearance(tvActressAttention, R.style.text_theme1_13_regular);
    }

    /**
     * The followed stroke comes from the text_cc theme attribute through HThemeCompat, so it
     * follows the current theme.
     */
    private void showAttentionView() {
        rllActressAttention.getDelegate().setStrokeColor(HThemeCompat.INSTANCE.getThemeColor(R.attr.text_cc));
        ivActressAttention.setImageResource(R.mipmap.common_btn_ic_hook);
        tvActressAttention.setText(getContext().getString(R.string.common_followed));
        TextViewCompat.setTextAppearance(tvActressAttention, R.style.text_cc_13_regular);
    }

    /**
     * A null listener is ignored, keeping any handler already set.
     */
    public void onAttentionClick(HOnClickListener onClickListener) {
        if (onClickListener == null) return;
        rllActressAttention.setOnClickListener(onClickListener);
    }

}
