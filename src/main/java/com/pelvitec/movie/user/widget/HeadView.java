/*
 * Renders the profile header of a personal page, switching between a not-logged-in layout and a
 * logged-in layout with name, membership tag and expiry text. initView inflates the layout once,
 * caches its child views in fields and starts in the tourist state. After that, callers pick one
 * set...Status method per user state. Each of those resets the shared widgets (invitation text,
 * login or name visibility, expiry text, tag icon) and reattaches click handlers, so states can be
 * switched in any order. Clicks are forwarded to a single OnHeadOnClickListener held in a field.
 */
package com.pelvitec.movie.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

public class HeadView extends LinearLayout {
    private ImageView civUserHeader;//头像
    private TextView tvName;//用户名
    private TextView tvVipTime;//vip到期时间
    private LinearLayout llLogin;//未登录布局
    private TextView tvLogin;//未登录的登录按钮
    private TextView tvRegister;//未登录的注册按钮
    private ImageView ivVip;//会员图标
    private RelativeLayout rlPromotionLayout;//推广布局
    private TextView tvIncome;//我的收益
    private TextView tvTotalIncome;//总收益
    private TextView tvInvitation; // 邀请码
    /**
     * May stay null. Every click handler reads it at click time and checks for null, so
     * registering it after a state was applied still reaches handlers that are already attached.
     */
    private OnHeadOnClickListener mOnHeadOnClickListener;


    /**
     * Chains through the two-argument constructor to the three-argument one, so initView runs once
     * whichever constructor code or the layout inflater uses.
     */
    public HeadView(Context context) {
        this(context,null);
    }

    public HeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run before any other method, since every widget field is assigned here. With a null
     * parent and attachToRoot false, inflate returns the inflated layout itself, which is then
     * added to this view with match-parent size.
     */
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_personal_head_view, null, false);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        civUserHeader = view.findViewById(R.id.civ_user_header);
        tvName = view.findViewById(R.id.tv_name);
        tvVipTime = view.findViewById(R.id.tv_vip_time);

        llLogin = view.findViewById(R.id.ll_login);
        tvLogin = view.findViewById(R.id.tv_login);
        tvRegister = view.findViewById(R.id.tv_register);
        ivVip = view.findViewById(R.id.iv_vip);

        rlPromotionLayout = view.findViewById(R.id.rl_promotion_layout);
        tvIncome = view.findViewById(R.id.tv_income);
        tvTotalIncome = view.findViewById(R.id.tv_income_name);
        tvInvitation = view.findViewById(R.id.tv_new_invitation);

        // Leaves a freshly built header in the not-logged-in state until a caller applies another
        // one.
        setTouristStatus(0, false);
    }

    public void setOnHeadOnClickListener(OnHeadOnClickListener onHeadOnClickListener) {
        mOnHeadOnClickListener = onHeadOnClickListener;
    }


    /**
     * 游客-未登录
     */
    public void setTouristStatus(int count, boolean isShowPromotionStatus) {
        setInvitation();
        showLoginView(true);
        setLoginTextStyle(true);
        tvVipTime.setVisibility(GONE);
        ivVip.setVisibility(GONE);
        initTouristListener();
    }

    /**
     * 游客-vip到期
     */
    public void setTouristVIPStatus(String vipTime) {
        setInvitation();
        showLoginView(true);
        setLoginTextStyle(true);
        // When the channel setting's closeVip() returns true, the expiry text stays hidden while
        // the tag icon is still shown.
        if (ChannelInfoMgr.getInstance().closeVip()) {
            tvVipTime.setVisibility(GONE);
        } else {
            tvVipTime.setVisibility(VISIBLE);
            tvVipTime.setText(StringUtils.emptyString(vipTime));
        }
        ivVip.setVisibility(VISIBLE);
        ivVip.setImageResource(R.mipmap.common_tag_vip);
        initTouristListener();
    }

    /**
     * Order matters: the delegated call sets the plain vip tag, so the svip image has to be
     * applied after it to take effect. The result matches setTouristVIPStatus except for the icon.
     */
    public void setTouristSVIPStatus(String vipTime) {
        setTouristVIPStatus(vipTime);
        ivVip.setImageResource(R.mipmap.common_tag_svip);
    }

    public void setTouristSSVIPStatus(String vipTime) {
        setTouristVIPStatus(vipTime);
        ivVip.setImageResource(R.mipmap.common_tag_ssvip);
    }

    /**
     * Login and register both route to onLoginClickListener, and the avatar routes to
     * onHeadClickListener. setOnClickListener replaces any earlier handler, so calling this again
     * on each state change keeps one handler per view rather than stacking them.
     */
    public void initTouristListener() {
        tvLogin.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnHeadOnClickListener != null)
                    mOnHeadOnClickListener.onLoginClickListener();
            }
        });
        civUserHeader.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnHeadOnClickListener != null)
                    mOnHeadOnClickListener.onHeadClickListener();
            }
        });
        tvRegister.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnHeadOnClickListener != null)
                    mOnHeadOnClickListener.onLoginClickListener();
            }
        });
        rlPromotionLayout.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });
    }

    /**
     * 显示未登录提示文本
     *
     * @param visibility 是否显示
     */

    public void showLoginView(boolean visibility) {
        // One flag drives two views in opposite directions, so exactly one of them shows: true
        // gives llLogin VISIBLE and tvName GONE, and false gives the reverse.
        llLogin.setVisibility(visibility ? VISIBLE : GONE);
        tvName.setVisibility(visibility ? GONE : VISIBLE);
    }

    /**
     * 普通用户
     */
    public void setNormalUserStatus(String name, int count, boolean isShowPromotionStatus) {
        setInvitation();
        showLoginView(false);
        tvName.setText(StringUtils.emptyString(name));
        setLoginTextStyle(false);
        tvVipTime.setVisibility(GONE);
        ivVip.setVisibility(GONE);
        initHeadListener();
        initNameListener();
    }

    /**
     * 普通vip会员 / vip到期用户
     */
    public void setVipStatus(String name, String vipTime) {
        setInvitation();
        showLoginView(false);
        tvName.setText(StringUtils.emptyString(name));
        setLoginTextStyle(false);
        // Same channel check as in setTouristVIPStatus: the tag icon shows even when the expiry
        // text is hidden.
        if (ChannelInfoMgr.getInstance().closeVip()) {
            tvVipTime.setVisibility(GONE);
        } else {
            tvVipTime.setVisibility(VISIBLE);
            tvVipTime.setText(StringUtils.emptyString(vipTime));
        }
        ivVip.setVisibility(VISIBLE);
        ivVip.setImageResource(R.mipmap.common_tag_vip);
        initHeadListener();
        initNameListener();
    }

    /**
     * As with the tourist variants, the icon override must follow the delegated call, which resets
     * the icon to the plain vip tag.
     */
    public void setSVipStatus(String name, String vipTime) {
        setVipStatus(name, vipTime);
        ivVip.setImageResource(R.mipmap.common_tag_svip);
    }

    public void setSSVipStatus(String name, String vipTime) {
        setVipStatus(name, vipTime);
        ivVip.setImageResource(R.mipmap.common_tag_ssvip);
    }

    /**
     * 代理
     */
    public void setPromotionStatus(String name) {
        setInvitation();
        showLoginView(false);
        tvName.setText(StringUtils.emptyString(name));
        setLoginTextStyle(false);
        tvVipTime.setVisibility(GONE);
        // Agents get the vip tag icon but no expiry text, whatever closeVip() returns.
        ivVip.setVisibility(VISIBLE);
        ivVip.setImageResource(R.mipmap.common_tag_vip);
        initHeadListener();
        initNameListener();
    }

    /**
     * 代理-关闭vip
     */
    public void setShutPromotionStatus(String name) {
        setInvitation();
        showLoginView(false);
        tvName.setText(StringUtils.emptyString(name));
        setLoginTextStyle(false);
        tvVipTime.setVisibility(GONE);
        ivVip.setVisibility(VISIBLE);
        ivVip.setImageResource(R.mipmap.common_tag_vip);
        initHeadListener();
        initNameListener();
    }

    /**
     * In logged-in states only the avatar gets a forwarding handler; the login and register
     * buttons sit inside llLogin, which these states hide.
     */
    public void initHeadListener() {//初始化头像点击事件
        civUserHeader.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnHeadOnClickListener != null)
                    mOnHeadOnClickListener.onHeadClickListener();
            }
        });
    }

    public void initNameListener() {//初始化用户名点击事件
        tvName.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });
    }

    /**
     * 头像
     */
    public void setHeadUrl(SessionUser user) {
        // Builds a new config on every call and sets up the placeholder avatar before loadImg is
        // called. user must not be null, since its avatar path is read directly.
        HImageConfig config = new HImageConfig(getContext());
        config.providerPlaceholderAvatar();
        config.loadImg(civUserHeader, user.getAvatarPath(), true);
    }

    /**
     * 登录未登录
     */
    public void setLoginTextStyle(boolean isTourist) {
    }

    /**
     * Receives header clicks: onHeadClickListener fires from the avatar in every state, and
     * onLoginClickListener fires from both the login and the register button in the tourist
     * states.
     */
    public interface OnHeadOnClickListener {
        void onHeadClickListener();

        void onLoginClickListener();

    }

    /**
     * Rebuilt on every state change, so the text follows the invitation code of the current
     * default session. It joins the localized label, a full-width colon and the code.
     */
    public void setInvitation() {
        this.tvInvitation.setText(getContext().getString(R.string.dialog_identify_code)+"："+ SessionManager.getDefault().getInvitationCode());
    }
}
