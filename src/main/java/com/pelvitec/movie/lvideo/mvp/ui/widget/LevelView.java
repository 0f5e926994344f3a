/*
 * Shows a user's creator-level card. The constructor inflates the layout into this view and caches
 * its child views. setData then fills in the nickname and avatar, styles a status badge, and shows
 * either progress counters or an income figure, all chosen by the bean's application state.
 * initState first restores the badge's inflated text size and width, so the same view can be bound
 * again and again without one state's styling leaking into the next. setOnClickListener is
 * overridden to store the listener instead of attaching it to this layout, and only the state-0
 * badge calls it.
 */
package com.pelvitec.movie.lvideo.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.common.use.util.StringUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonservice.lvideo.bean.LevelDataBean;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.lvideo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LevelView extends LinearLayout {
    CircleImageView cvHead;
    TextView tvTitle;
    TextView tvVipName;
    TextView tvLevelText;
    TextView tvWorksNum;
    TextView tvWorksGoodNum;
    LinearLayout llWorks;
    LinearLayout llWorksAmount;
    TextView tvWorksAmount;
    /**
     * Listener stored by the overridden setOnClickListener. It is never attached to this layout
     * itself and is invoked only from the state-0 badge click.
     */
    OnClickListener onClickListener;
    /**
     * Badge text size in pixels and layout width as inflated from XML. initState restores them on
     * every bind, undoing the 10 sp size and 100 dp width that state 3 applies.
     */
    private float levelTextSize;
    private int levelTextWidth;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView() {
        // Inflating with a null root drops the XML root's layout params, so the next line sets
        // width to MATCH_PARENT (-1) and height to WRAP_CONTENT (-2).
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_level,null,false);
        v.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
        addView(v);
        cvHead = v.findViewById(R.id.cv_head);
        tvTitle = v.findViewById(R.id.tv_title);
        tvVipName = v.findViewById(R.id.tv_vip_name);
        tvLevelText = v.findViewById(R.id.tv_level_text);
        levelTextSize = tvLevelText.getTextSize();
        levelTextWidth = tvLevelText.getLayoutParams().width;
        tvWorksNum = v.findViewById(R.id.tv_works_num);
        tvWorksGoodNum = v.findViewById(R.id.tv_works_good_num);
        llWorks = v.findViewById(R.id.ll_works);
        llWorksAmount = v.findViewById(R.id.ll_works_amount);
        tvWorksAmount = v.findViewById(R.id.tv_works_amount);
    }

    /**
     * A url that StringUtils reports as non-empty is loaded into the round avatar with the avatar
     * placeholder. Any other url shows the bundled default profile image.
     */
    public void initHead(int id, String url){
        if(StringUtils.isNotEmpty(url)){
            HImageConfig imageConfig = new HImageConfig(getContext());
            imageConfig.providerPlaceholderAvatar();
            imageConfig.loadImg(cvHead,StringUtils.emptyString(url));
        }else{
            cvHead.setImageResource(R.mipmap.my_profile_nor);
        }

    }

    /**
     * The bean must be non-null. The badge is styled before the counters, and both read
     * getApplicationState independently.
     */
    public void setData(LevelDataBean levelDataBean){
        tvTitle.setText(StringUtils.emptyString(levelDataBean.getNickName()));
        initHead(levelDataBean.getAvatarId(),levelDataBean.getAvatarPath());
        initState(levelDataBean);
        initStateValue(levelDataBean);
    }

    // 初始化状态
    public void initState(LevelDataBean levelDataBean){
        // Reset to the inflated size and width before branching, so a view last bound in state 3
        // does not keep its smaller text and fixed width.
        tvLevelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, levelTextSize);
        tvLevelText.getLayoutParams().width = levelTextWidth;
        // State 0 shows the "apply" badge, the only state whose click reaches the stored listener.
        if(levelDataBean.getApplicationState() == 0){
            tvLevelText.setText(getContext().getString(R.string.svideo_apply_creator));
            tvLevelText.setBackgroundResource(R.drawable.tv_level_creator_bg);
            tvLevelText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.level_btn_text));
            tvLevelText.setTypeface(Typeface.DEFAULT);
            // The field is read when the click happens, so a listener set after setData still
            // receives it.
            tvLevelText.setOnClickListener(v -> {
                if(onClickListener != null) onClickListener.onClick(v);
            });
        } else if(levelDataBean.getApplicationState() == 1){//申请中
            // When RunEnv reports isLanguage, the badge widens to wrap its text with 8 dp side
            // padding so the "applying" label fits.
            if(RunEnv.getInstance().isLanguage()){
                int padding = (int) DeviceUtils.dpToPixel(getContext(), 8);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLevelText.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                tvLevelText.setPadding(padding,0,padding,0);
            }
            tvLevelText.setText(getContext().getString(R.string.svideo_applying));
            tvLevelText.setBackgroundResource(R.drawable.tv_level_author_bg);
            tvLevelText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.level_title_text_50));
            // The empty lambda replaces any state-0 forwarding left from an earlier bind, so
            // clicking this badge does nothing.
            tvLevelText.setOnClickListener(v -> {

            });
            tvLevelText.setTypeface(Typeface.DEFAULT);
        } else if(levelDataBean.getApplicationState() == 2){//已申请
            // A null upLevel shows level 1. Otherwise the number fills the format string, so
            // upLevel 3 renders as that string with 3 in it.
            if(levelDataBean.getUpLevel() == null){
                tvLevelText.setText(String.format(getContext().getString(R.string.svideo_creator_level), 1));
            } else {
                tvLevelText.setText(String.format(getContext().getString(R.string.svideo_creator_level), levelDataBean.getUpLevel()));
            }
            tvLevelText.setBackgroundResource(R.drawable.tv_level_author_bg);
            tvLevelText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.level_title_text));
            tvLevelText.setOnClickListener(v -> {

            });
            tvLevelText.setTypeface(Typeface.DEFAULT_BOLD);
        } else if(levelDataBean.getApplicationState() == 3){
            tvLevelText.setText(getContext().getString(R.string.svideo_work_create_cancel));
            tvLevelText.setBackgroundResource(R.drawable.tv_level_author_bg);
            tvLevelText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.level_title_text));
            tvLevelText.setTextSize(10);
            tvLevelText.getLayoutParams().width = ArmsUtils.dip2px(getContext(), 100);
            tvLevelText.setOnClickListener(v -> {

            });
            tvLevelText.setTypeface(Typeface.DEFAULT_BOLD);
        } else{
            // Any state other than 0–3 gets the state-0 look, but its click is a no-op instead of
            // forwarding.
            tvLevelText.setText(getContext().getString(R.string.svideo_apply_creator));
            tvLevelText.setBackgroundResource(R.drawable.tv_level_creator_bg);
            tvLevelText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.level_btn_text));
            tvLevelText.setOnClickListener(v -> {

            });
            tvLevelText.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Overridden so callers' listeners go to the badge path instead of making the whole card
     * clickable.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.onClickListener = l;
    }

    public void initStateValue(LevelDataBean levelDataBean) {
        // States 2 and 3 hide the works counters and show only the income formatted by
        // MoneyUtils.getRealMoneyCent.
        if(levelDataBean.getApplicationState() == 2 || levelDataBean.getApplicationState() == 3){
            llWorks.setVisibility(GONE);
            llWorksAmount.setVisibility(VISIBLE);
            tvWorksAmount.setText(MoneyUtils.getRealMoneyCent(levelDataBean.getIncome()));
        } else {
            llWorks.setVisibility(VISIBLE);
            llWorksAmount.setVisibility(GONE);
            tvWorksGoodNum.setVisibility(VISIBLE);
            // 作品数
            SpannableString levelText;
            // Needs exactly two works entries and at least two level entries. The text is the
            // first works count formatted by formatNumToW, a slash, then levelList[1].getVodNum().
            // The two pieces are passed separately so TextStyleUtils can give them the two colours
            // and the values 24 and 18. Anything else shows "0/0".
            if(levelDataBean.getWorksNum() != null && levelDataBean.getWorksNum().size() == 2 && levelDataBean.getLevelList() != null && levelDataBean.getLevelList().size() > 1){
                String str = NumberUtils.formatNumToW(levelDataBean.getWorksNum().get(0)) + "/"+ levelDataBean.getLevelList().get(1).getVodNum();
                levelText = TextStyleUtils.setStyleLevelCenterLikeNum(getContext(), str,NumberUtils.formatNumToW(levelDataBean.getWorksNum().get(0)),"/"+ levelDataBean.getLevelList().get(1).getVodNum(), R.color.level_title_text,R.color.level_title_text_60,24,18);
            } else {
                levelText = TextStyleUtils.setStyleLevelCenterLikeNum(getContext(), "0/0","0","/0", R.color.level_title_text,R.color.level_title_text_60,24,18);
            }
            tvWorksNum.setText(levelText);
            // 播放量
            SpannableString playsText;
            if(levelDataBean.getPlaysNum() != null && levelDataBean.getPlaysNum().size() == 2 && levelDataBean.getLevelList() != null){
                // The first plays entry goes through String.valueOf and Integer.parseInt, so its
                // text must parse as an int or this throws NumberFormatException. The second entry
                // is the target after the slash.
                String str = NumberUtils.formatNumToW(Integer.parseInt(String.valueOf(levelDataBean.getPlaysNum().get(0)))) + "/"+ levelDataBean.getPlaysNum().get(1);
                playsText = TextStyleUtils.setStyleLevelCenterLikeNum(getContext(), str,NumberUtils.formatNumToW(Integer.parseInt(String.valueOf(levelDataBean.getPlaysNum().get(0)))),"/"+ levelDataBean.getPlaysNum().get(1), R.color.level_title_text,R.color.level_title_text_60,24,18);
            } else {
                playsText = TextStyleUtils.setStyleLevelCenterLikeNum(getContext(), "0/0","0","/0", R.color.level_title_text,R.color.level_title_text_60,24,18);
            }
            tvWorksGoodNum.setText(playsText);
        }
    }

}
