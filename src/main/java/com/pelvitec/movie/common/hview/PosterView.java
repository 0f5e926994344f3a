/*
 * A FrameLayout that inflates a poster layout and restyles it for a numbered display type. For
 * each type it sizes the poster container, refills it with a video preview or a plain image, adds
 * a 56dp label, and sometimes adds an info overlay. It also sets the title size and line limit,
 * shows or hides the bottom area, margin and VIP label, and sets side padding by column. Each
 * created view is handed to PosterViewHelper, which the two-argument constructor builds after
 * finding the shared views. The helper binds the data. Callers set horizontalPaddingDP and
 * groupCount before showPosterType, because padding is computed inside that call.
 */
package com.pelvitec.movie.common.hview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.util.ScreenUtils;
import com.flyco.roundview.RoundLinearLayout;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.utils.ViewHeightUtils;
import com.pelvitec.movie.commonres.view.HPreVideoView;

import timber.log.Timber;

public class PosterView extends FrameLayout {

    private LinearLayout llHPosterContainer;
    private CardView flPosterContainer;
    private LinearLayout llBottomContainer;
    private ImageView ivPosterTag;
    private TextView tvPosterTitle;
    private TextView tvPosterSubTitle;
    private TextView tvVideoDuration;
    private TextView tvPlayNum;
    private TextView tvGood;
    /**
     * Spacer below the poster; only type 6 makes it visible.
     */
    private View vPosterMargin;//间距，广告组样式下显示
    private RoundLinearLayout rllVipFreeLabel;//VIP 免费观看标签

    /**
     * 海报的显示类型，取值见 showPosterType
     */
    private int posterViewType = 1;
    /**
     * Used modulo the column count to pick each item's side padding.
     */
    private int groupCount = 0; //在组中的位置，0~n
    private PosterViewHelper posterViewHelper; //封装了PosterView的数据显示

    /**
     * This constructor skips inflation, init and helper creation; those happen only in the
     * two-argument constructor.
     */
    public PosterView(@NonNull Context context) {
        super(context);
    }

    public PosterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the layout's views become children of this FrameLayout and init
        // can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.hview_poster, this, true);

        // Must follow inflation, since findViewById only searches views already attached.
        init();

        // Created after init so that setCommonView receives the found views rather than unset
        // fields.
        posterViewHelper = new PosterViewHelper(getContext());
        //设置共有View
        posterViewHelper.setCommonView(llHPosterContainer, ivPosterTag, tvPosterTitle, tvPosterSubTitle,rllVipFreeLabel);
    }

    /**
     * 初始化
     */
    private void init() {
        llHPosterContainer = findViewById(R.id.ll_h_poster_container);
        flPosterContainer = findViewById(R.id.fl_poster_poster_container);
        llBottomContainer = findViewById(R.id.ll_poster_bottom_container);
        ivPosterTag = findViewById(R.id.iv_poster_tag);
        tvPosterTitle = findViewById(R.id.tv_poster_title);
        tvPosterSubTitle = findViewById(R.id.tv_poster_sub_title);
        vPosterMargin = findViewById(R.id.v_poster_margin);
        rllVipFreeLabel = findViewById(R.id.rl_poster_vip_free);
    }

    /**
     * 显示海报类型样式
     *
     * @param posterViewType 海报类型
     */
    public void showPosterType(int posterViewType) {
        // The type is stored even when it matches no case; an unlisted value then leaves the
        // layout as it was.
        this.posterViewType = posterViewType;

        Timber.tag("HHH").i("showPosterType:" + posterViewType + ", groupCount:" + groupCount);
        switch (this.posterViewType) {
            case 1:
            case 11:
                showVerticalPoster();
                break;
            case 2:
                showHorizontalPoster();
                break;
            case 3:
                showOnlyLargeVertical();
                break;
            case 4:
            case 9:
                showOnlyLargeHorizontal();
                break;
            case 5:
                showOnlyLargeADTop();
                break;
            case 6:
                showOnlyLargeADGroup();
                break;
            case 7://这种海报类型单独设置海报容器高度
                showHorizontalNoPrePoster();
                break;
            case 8:
            case 12:
                showVerticalTwo();
                break;
            case 10:
                showSVideoVertical();
                break;
        }
    }

    /**
     * @param posterViewType 海报类型
     * @param groupCount     在组中的位置
     */
    public void showPosterType(int posterViewType, int groupCount) {
        // Stored before dispatch because every layout method reads groupCount when it sets
        // padding.
        this.groupCount = groupCount;
        showPosterType(posterViewType);
    }

    /**
     * 类型 1、11：三列竖版海报
     */
    private void showVerticalPoster() {
        //减去左右各12dp的边距和两个4.5dp的间距，三个item占满一行
        int newPosterHeight = (int) ((ScreenUtils.getScreenWidth() - ArmsUtils.dip2px(getContext(), 12) * 2 - ArmsUtils.dip2px(getContext(), 4.5f) * 2) / 3f * 1.4210526f);
        // Example at density 2 on a 720px screen, where 12dp is 24px and 4.5dp is 9px: (720 - 48 -
        // 18) / 3 = 218, and 218 × 1.4210526 ≈ 309.8, truncated to 309px.
        posterContainerPX(newPosterHeight);

        // Order matters here: addHPreVideoView clears the container first, so the overlay has to
        // be added after it or it would be removed.
        addHPreVideoView();
        addCardViewDurationBottom();

        //显示
        llBottomContainer.setVisibility(View.VISIBLE);
        // Every type sets each of these visibilities, because the same view can be restyled from
        // one type to another.
        vPosterMargin.setVisibility(View.GONE);
        rllVipFreeLabel.setVisibility(View.GONE);
        tvPosterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        changeTitleLines(2);

        //按所在列设置左右padding
        if (groupCount % 3 == 0) {
            // Column 0 gets 2.5dp on the left and the custom padding on the right. Column 1 is the
            // reverse, and column 2 gets 2.5dp on both sides. A negative groupCount gives a
            // negative remainder, which matches no branch and leaves padding unchanged.
            setPadding(ArmsUtils.dip2px(getContext(), 2.5f), 0, getPaddingHorizontal(), 0);
        } else if (groupCount % 3 == 1) {
            setPadding(getPaddingHorizontal(), 0, ArmsUtils.dip2px(getContext(), 2.5f), 0);
        } else if (groupCount % 3 == 2) {
            setPadding(ArmsUtils.dip2px(getContext(), 2.5f), 0, ArmsUtils.dip2px(getContext(), 2.5f), 0);
        }

    }

    /**
     * 类型 2：两列横版海报
     */
    private void showHorizontalPoster() {
        //16：9
        int newPosterHeight = (int) ((ScreenUtils.getScreenWidth() - ArmsUtils.dip2px(getContext(), 12) * 2 - ArmsUtils.dip2px(getContext(), 2.5f) * 2) / 2f * 0.5625f);
        // Example at density 2 on a 720px screen, where 12dp is 24px and 2.5dp is 5px: (720 - 48 -
        // 10) / 2 = 331, and 331 × 0.5625 ≈ 186.2, truncated to 186px.
        posterContainerPX(newPosterHeight);

        addHPreVideoView();
        addCardViewBottom();

        //显示
        llBottomContainer.setVisibility(View.VISIBLE);
        vPosterMargin.setVisibility(View.GONE);
        rllVipFreeLabel.setVisibility(View.GONE);
        tvPosterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        changeTitleLines(2);

        //按所在列设置左右padding
        if (groupCount % 2 == 0) {
            // Even column indexes take 2.5dp on the left and the custom padding on the right; odd
            // indexes take the mirror image.
            setPadding(ArmsUtils.dip2px(getContext(), 2.5f), 0, getPaddingHorizontal(), 0);
        } else {
            setPadding(getPaddingHorizontal(), 0, ArmsUtils.dip2px(getContext(), 2.5f), 0);
        }

    }

    /**
     * 类型 7：两列横版海报，不添加视频信息布局
     */
    private void showHorizontalNoPrePoster() {
        //设置海报容器高度
        ViewHeightUtils.setCoverViewHeight(flPosterContainer);

        // Only the video view and label are added; unlike type 2, there is no duration or
        // play-count overlay.
        addHPreVideoView();

        //显示
        llBottomContainer.setVisibility(View.VISIBLE);
        vPosterMargin.setVisibility(View.GONE);
        rllVipFreeLabel.setVisibility(View.GONE);
        tvPosterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        changeTitleLines(2);

        //按所在列设置左右padding
        if (groupCount % 2 == 0) {
            setPadding(ArmsUtils.dip2px(getContext(), 2.5f), 0, getPaddingHorizontal(), 0);
        } else {
            setPadding(getPaddingHorizontal(), 0, ArmsUtils.dip2px(getContext(), 2.5f), 0);
        }

    }


    /**
     * 类型 3：单张大图海报，高197dp
     */
    private void showOnlyLargeVertical() {
        // Fixed height in dp, converted to px inside posterContainer.
        posterContainer(197);

        // Uses a static image instead of a video view, so the helper receives an ImageView for
        // this type.
        addImageView();

        //显示
        llBottomContainer.setVisibility(View.VISIBLE);
        vPosterMargin.setVisibility(View.GONE);
        rllVipFreeLabel.setVisibility(View.GONE);
        // Large single posters use 16sp text and a one-line title.
        tvPosterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        changeTitleLines(1);

        //左右padding
        setPadding(getPaddingHorizontal(), 0, getPaddingHorizontal(), 0);
    }

    /**
     * 类型 4、9：单个大视频海报，高197dp
     */
    private void showOnlyLargeHorizontal() {
        posterContainer(197);

        addHPreVideoView();
        addCardViewBottom();

        //显示
        llBottomContainer.setVisibility(View.VISIBLE);
        vPosterMargin.setVisibility(View.GONE);
        rllVipFreeLabel.setVisibility(View.GONE);
        tvPosterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        changeTitleLines(1);

        //左右padding
        setPadding(getPaddingHorizontal(), 0, getPaddingHorizontal(), 0);
    }

    /**
     * 类型 5：顶部广告图，高88dp
     */
    private void showOnlyLargeADTop() {
        posterContainer(88);

        addImageView();

        //显示
        ivPosterTag.setVisibility(View.GONE);
        llBottomContainer.setVisibility(View.GONE);//不显示标题
        vPosterMargin.setVisibility(View.GONE);
        rllVipFreeLabel.setVisibility(View.GONE);


        //左右padding
        setPadding(getPaddingHorizontal(), 0, getPaddingHorizontal(), 0);
    }

    /**
     * 类型 6：视频组中的广告图，高197dp
     */
    private void showOnlyLargeADGroup() {
        posterContainer(197);

        addImageView();

        //显示
        ivPosterTag.setVisibility(View.GONE);
        llBottomContainer.setVisibility(View.GONE);//不显示标题
        // This is the only type that shows the spacer below the poster.
        vPosterMargin.setVisibility(View.VISIBLE);//显示间隔
        rllVipFreeLabel.setVisibility(View.GONE);
        tvPosterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        //左右padding
        setPadding(getPaddingHorizontal(), 0, getPaddingHorizontal(), 0);
    }



    /**
     * 类型 8、12：两列竖版海报
     */
    private void showVerticalTwo() {
        //减去左右各12dp的边距和两个4.5dp的间距，两个item占满一行
        int newPosterHeight = (int) ((ScreenUtils.getScreenWidth() - ArmsUtils.dip2px(getContext(), 12) * 2 - ArmsUtils.dip2px(getContext(), 4.5f) * 2) / 2f * 1.4210526f);
        // Same deductions as the three-column case but divided by two. At density 2 on a 720px
        // screen: (720 - 48 - 18) / 2 = 327, and 327 × 1.4210526 ≈ 464.7, giving 464px.
        posterContainerPX(newPosterHeight);

        addHPreVideoView();
        addCardViewDurationBottom();

        //显示
        llBottomContainer.setVisibility(View.VISIBLE);
        vPosterMargin.setVisibility(View.GONE);
        rllVipFreeLabel.setVisibility(View.GONE);
        tvPosterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        changeTitleLines(2);

        //按所在列设置左右padding
        if (groupCount % 2 == 0) {
            setPadding(ArmsUtils.dip2px(getContext(), 2.5f), 0, getPaddingHorizontal(), 0);
        } else if (groupCount % 2 == 1) {
            setPadding(getPaddingHorizontal(), 0, ArmsUtils.dip2px(getContext(), 2.5f), 0);
        }
    }


    /**
     * 类型 10：短视频海报，宽高：140x186dp，同时把自身宽度设为140dp
     */
    private void showSVideoVertical() {
        // Fixes both the width and the height of the poster container, in dp.
        posterContainer(140, 186);
        // Casts this view's own params to RecyclerView.LayoutParams, so the view must already be
        // laid out as a RecyclerView child when type 10 is applied.
        posterLlContainer(140);

        addHPreVideoView();
        addCardViewDurationBottom();

        //显示
        llBottomContainer.setVisibility(View.VISIBLE);
        vPosterMargin.setVisibility(View.GONE);
        rllVipFreeLabel.setVisibility(View.GONE);
        tvPosterTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        changeTitleLines(1);

        //第一个item用自定义padding，其余左右2.5dp
        if (groupCount == 0) {
            // Only the first item uses the custom padding; later items get 2.5dp on each side.
            setPadding(getPaddingHorizontal(), 0, getPaddingHorizontal(), 0);
        } else {
            setPadding(ArmsUtils.dip2px(getContext(), 2.5f), 0, ArmsUtils.dip2px(getContext(), 2.5f), 0);
        }
    }

    private void changeTitleLines(int maxLines) {
        // A missing title view or a zero limit returns early, keeping whatever line limit was set
        // before.
        if (tvPosterTitle == null) {
            return;
        }
        if (maxLines == 0) {
            return;
        }
        tvPosterTitle.setMaxLines(maxLines);
    }

    /**
     * 自定义的左右padding，转换为px；未设置时为0
     */
    private int horizontalPaddingDP = 0;
    private int getPaddingHorizontal(){
        // Zero skips the conversion. Any other value is converted on each call, so a change
        // applies on the next showPosterType.
        return horizontalPaddingDP == 0 ? 0 : getPxForDP(horizontalPaddingDP);
    }
    private int getPxForDP(int dp){
        return ArmsUtils.dip2px(getContext(), dp);
    }

    private void addImageView() {
        ImageView ivPoster = new ImageView(getContext());
        ivPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        // Clears the previous poster, label and overlay without requesting a layout; the addView
        // that follows requests one.
        flPosterContainer.removeAllViewsInLayout();
        flPosterContainer.addView(ivPoster, lp);
        // Gives the helper the new image so data for image types is bound to it.
        posterViewHelper.setPosterView(ivPoster);
        //标签
        addLabel();
    }

    private void addLabel() {
        ImageView ivLabel = new ImageView(getContext());
        ivLabel.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A 56dp square with no gravity set, so FrameLayout places it at the container's top-left.
        FrameLayout.LayoutParams labelLp = new FrameLayout.LayoutParams((int) DeviceUtils.dpToPixel(getContext(), 56), (int) DeviceUtils.dpToPixel(getContext(), 56));
        //加到 flPosterContainer
        flPosterContainer.addView(ivLabel, labelLp);
        posterViewHelper.setIvLabel(ivLabel);
    }

    /**
     * 在海报容器中添加显示视频信息的布局（时长、播放数、点赞数）
     */
    private void addCardViewBottom() {
        // Inflated with no parent, so the root's layout attributes are dropped and addView applies
        // FrameLayout's default params.
        View vPosterText = LayoutInflater.from(getContext()).inflate(R.layout.hview_poster_info, null, false);
        flPosterContainer.addView(vPosterText);
        // These fields are replaced each time an overlay is added, pointing at the newest inflated
        // views.
        tvVideoDuration = vPosterText.findViewById(R.id.tv_poster_video_duration);
        tvPlayNum = vPosterText.findViewById(R.id.tv_play_num);
        tvGood = vPosterText.findViewById(R.id.tv_good);
        //加到 PosterViewHelper
        posterViewHelper.setTvVideoDuration(tvVideoDuration);
        posterViewHelper.setGoodView(tvGood);
        posterViewHelper.setPlayNum(tvPlayNum);
    }

    /**
     * 在海报容器中添加显示视频信息的布局（时长、点赞数）
     */
    private void addCardViewDurationBottom() {
        // This variant has no play-count view, and the helper is given only the duration and like
        // views.
        View vPosterText = LayoutInflater.from(getContext()).inflate(R.layout.hview_poster_info_duration, null, false);
        flPosterContainer.addView(vPosterText);
        tvVideoDuration = vPosterText.findViewById(R.id.tv_poster_video_duration);
        tvGood = vPosterText.findViewById(R.id.tv_good);
        //加到 PosterViewHelper
        posterViewHelper.setTvVideoDuration(tvVideoDuration);
        posterViewHelper.setGoodView(tvGood);
    }

    private void addHPreVideoView() {
        // Fills the container, with the label and any overlay drawn above it.
        HPreVideoView videoView = new HPreVideoView(getContext());
        FrameLayout.LayoutParams videoViewParams = new FrameLayout.LayoutParams(-1, -1);
        flPosterContainer.removeAllViewsInLayout();
        flPosterContainer.addView(videoView, videoViewParams);
        posterViewHelper.setPosterHVidePlayer(videoView);
        //标签
        addLabel();
    }

    private void posterContainer(int height) {
        // The cast assumes the container sits inside a RelativeLayout in the inflated layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flPosterContainer.getLayoutParams();
        params.height = ArmsUtils.dip2px(getContext(), height);
        flPosterContainer.setLayoutParams(params);
    }

    private void posterContainer(int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flPosterContainer.getLayoutParams();
        params.height = ArmsUtils.dip2px(getContext(), height);
        // Width is set as well, unlike the height-only overload.
        params.width = ArmsUtils.dip2px(getContext(), width);
        flPosterContainer.setLayoutParams(params);
    }

    private void posterLlContainer(int width) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) this.getLayoutParams();
        params.width = ArmsUtils.dip2px(getContext(), width);
        this.setLayoutParams(params);
    }

    /**
     * Takes a pixel height as-is, for heights already computed from the screen width.
     */
    private void posterContainerPX(int heightPX) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flPosterContainer.getLayoutParams();
        params.height = heightPX;
        flPosterContainer.setLayoutParams(params);
    }

    /**
     * 对于padding不为0dp，那么就设置，否则不处理
     *
     * @param horizontalPaddingDP 左右padding的值(dp)
     */
    public void setHorizontalPaddingDP(int horizontalPaddingDP) {
        // Only stores the value; the padding changes on the next showPosterType call.
        this.horizontalPaddingDP = horizontalPaddingDP;
    }

    /**
     * Returns the helper so callers can bind poster data. It is null when the view was built with
     * the one-argument constructor.
     */
    public PosterViewHelper posterViewHelper() {
        return posterViewHelper;
    }


}
