/*
 * Invitation progress bar for the session user. The constructor inflates the layout and binds its
 * child views, and init defers initData until the first global layout so that view widths are
 * measured. initData takes the completed count and the second promotion threshold from the session
 * and uses them as the bar's progress and max. It then places a marker view (rlSeek) in one of
 * three layouts: pinned left when nothing is done, proportionally along the bar while in progress,
 * and pinned right once the threshold is reached.
 */
package com.pelvitec.movie.commonres.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

/**
 * @desc: 邀请推广进度
 */
@Deprecated
public class PromotionProgressView extends LinearLayout {
    private TextView tvVipDays;
    private TextView tvInvitationCount;
    private RelativeLayout rlSeek;
    private RelativeLayout rlMax;
    private TextView tvMaxCount;
    private TextView tvMoreAdd;
    private RelativeLayout rlProgress;
    private TextView tvMaxDesc;
    private ProgressBar pbUser;

    public PromotionProgressView(Context context) {
        this(context, null);
    }

    public PromotionProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_promotion_progress, this);
        initView();
    }

    private void initView() {
        rlProgress = findViewById(R.id.rl_progress);
        pbUser = findViewById(R.id.pb_user);
        rlSeek = findViewById(R.id.rl_seek);
        tvVipDays = findViewById(R.id.tv_vip_days);
        tvInvitationCount = findViewById(R.id.tv_invitation_count);
        rlMax = findViewById(R.id.rl_max);
        tvMaxCount = findViewById(R.id.tv_max_count);
        tvMoreAdd = findViewById(R.id.tv_more_add);
        tvMaxDesc = findViewById(R.id.tv_max_desc);

    }

    /**
     * The listener removes itself on its first call, so each init call runs initData once, after
     * layout has given the bar its width.
     */
    public void init() {
        ViewTreeObserver vto = this.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                PromotionProgressView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initData();
            }
        });

    }

    public void initData() {
        // Assumes a session user exists. promoteNum2 serves as both the bar maximum and the
        // threshold that picks the last branch.
        SessionUser sessionUser = SessionManager.getDefault().getSessionUser();
        int count = sessionUser.getCarryOutPromoteNum();
        int promoteNum1 = sessionUser.getPromoteNum1();
        int promoteNum2 = sessionUser.getPromoteNum2();
        int promoteNum3 = sessionUser.getPromoteNum3();
        int t1 = sessionUser.getPromoteNum1();
        int t2 = sessionUser.getPromoteNum2();
        int t3 = sessionUser.getPromoteNum3();

        pbUser.setMax(sessionUser.getPromoteNum2());
        pbUser.setProgress(count);
        RelativeLayout.LayoutParams layoutParamsSeek = (RelativeLayout.LayoutParams) rlSeek.getLayoutParams();
        // With zero completed, the marker is pinned to the left edge with no margin and the bar
        // gets 40 px of left padding.
        if (count == 0) {
            tvMaxDesc.setVisibility(GONE);
            tvMoreAdd.setVisibility(VISIBLE);
            rlMax.setVisibility(VISIBLE);
            pbUser.setPadding(40, 0, 0, 0);

            layoutParamsSeek.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // -1 is RelativeLayout.TRUE, the value addRule expects for rules that take no anchor
            // view.
            layoutParamsSeek.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            layoutParamsSeek.leftMargin = 0;
            rlSeek.setLayoutParams(layoutParamsSeek);
        } else if (count > 0 && count < promoteNum2) {
            tvMaxDesc.setVisibility(GONE);
            tvMoreAdd.setVisibility(VISIBLE);
            rlMax.setVisibility(VISIBLE);
            pbUser.setPadding(0, 0, 0, 0);

            int pbWidth = pbUser.getWidth();
            int seekWidth = rlSeek.getWidth();
            // Centres the marker on the progress point. Example: count 3, promoteNum2 10, pbWidth
            // 600, seekWidth 80 gives 0.3 * 600 - 40 = 140.
            float w =  ((float) count / promoteNum2) * pbWidth - seekWidth * 0.5f;

            // Keeps at least maxWidth free to the right of the marker. Example: seekWidth 80,
            // rlMax width 60 and 4 dp = 8 px give 10 + 120 - 8 = 122. For count 9, w is 500, which
            // leaves 100 < 122, so w becomes 478.
            float maxWidth = (seekWidth - rlMax.getWidth()) * 0.5f + rlMax.getWidth() * 2
                    - DeviceUtils.dpToPixel(getContext(),4);
            if (pbWidth - w < maxWidth) {
                w = pbWidth - maxWidth;
            }
            // A marker wider than twice its progress offset would get a negative margin, so the
            // margin is clamped to 0.
            w = w < 0 ? 0 : w;

            layoutParamsSeek.leftMargin = (int) w;

            rlSeek.setLayoutParams(layoutParamsSeek);

        } else {
            // Reached when count is negative or at least promoteNum2. The marker aligns right, the
            // max block and "more" label are hidden, and the description is shown.
            tvMaxDesc.setVisibility(VISIBLE);
            tvMoreAdd.setVisibility(GONE);
            rlMax.setVisibility(GONE);
            pbUser.setPadding(0, 0,45, 0);

            layoutParamsSeek.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParamsSeek.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
            rlSeek.setLayoutParams(layoutParamsSeek);

        }

    }
}
