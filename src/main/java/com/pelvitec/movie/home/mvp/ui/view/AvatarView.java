/*
 * Shows an actress card inflated from item_avatar: a round avatar, a name, a works count and a
 * follow button. bindData fills the views and sets the follow state. attentionActress flips that
 * state locally, and onAttentionClick hands the button's click handling to the caller. isAttention
 * is the only state the card keeps, and it decides which of two button looks is shown.
 */
package com.pelvitec.movie.home.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarView extends FrameLayout {

    private CircleImageView civActressAvatar;
    private TextView tvActressName;
    private TextView tvActressNum;
    private boolean isAttention;
    private RoundLinearLayout rllActressAttention;
    private ImageView ivActressAttention;
    private TextView tvActressAttention;

    /**
     * Only this constructor exists, so creating the view in code needs an explicit (nullable)
     * AttributeSet. The layout is inflated attached to this view before the child lookups run.
     */
    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_avatar, this, true);

        civActressAvatar = findViewById(R.id.civ_actress_avatar);
        tvActressName = findViewById(R.id.tv_actress_name);
        tvActressNum = findViewById(R.id.tv_actress_movie_num);
        rllActressAttention = findViewById(R.id.rll_actress_attention);
        ivActressAttention = findViewById(R.id.iv_actress_attention);
        tvActressAttention = findViewById(R.id.tv_actress_attention);
    }

    public void bindData(
            String avatarUrl,
            String nickName,
            int desCode,
            boolean attention){
        HImageConfig config = new HImageConfig(getContext());
        // The placeholder is configured before loadImg so it applies to this load.
        config.providerPlaceholderAvatar();
        config.loadImg(civActressAvatar, avatarUrl, true);
        // Non-empty names go through NumberUtils.getNum with 14 before display; a null or empty
        // name clears the text.
        if (StringUtils.isNotEmpty(nickName)) {
            tvActressName.setText(NumberUtils.getNum(nickName, 14));
        } else {
            tvActressName.setText("");
        }
        // The count is turned into a string before formatting; for example, 25 becomes "25" and
        // fills the actress_work format.
        String des = String.format(getContext().getString(R.string.actress_work), desCode + "");
        tvActressNum.setText(des);

        // The bound value is stored so a later attentionActress call toggles from this state
        // rather than from a stale one.
        isAttention = attention;
        if (attention) {
            showAttentionView();
        } else {
            showNoAttentionView();
        }
    }

    /**
     * Only changes the look, with no request. For example, a card bound with true shows the
     * not-followed look after one call.
     */
    public void attentionActress(){
        isAttention = !isAttention;
        if(isAttention){
            showAttentionView();
        }else{
            showNoAttentionView();
        }

    }

    /**
     * The not-followed look uses the theme1 stroke, the add icon, the svideo_attention text and
     * the theme1 text style.
     */
    private void showNoAttentionView() {
        rllActressAttention.getDelegate().setStrokeColor(ArmsUtils.getColor(getContext(),R.color.color_theme1));
        ivActressAttention.setImageResource(R.mipmap.common_btn_ic_add);
        tvActressAttention.setText(getContext().getString(R.string.svideo_attention));
        TextViewCompat.setTextAppearance(tvActressAttention,R.style.text_theme1_13_regular);
    }

    /**
     * The followed look uses the ccc stroke, the hook icon, the common_followed text and the cc
     * text style.
     */
    private void showAttentionView() {
        rllActressAttention.getDelegate().setStrokeColor(ArmsUtils.getColor(getContext(),R.color.color_ccc));
        ivActressAttention.setImageResource(R.mipmap.common_btn_ic_hook);
        tvActressAttention.setText(getContext().getString(R.string.common_followed));
        TextViewCompat.setTextAppearance(tvActressAttention,R.style.text_cc_13_regular);
    }

    /**
     * A null listener is ignored, so any handler already set stays in place.
     */
    public void onAttentionClick(HOnClickListener onClickListener){
        if (onClickListener == null) return;
        rllActressAttention.setOnClickListener(onClickListener);
    }

}
