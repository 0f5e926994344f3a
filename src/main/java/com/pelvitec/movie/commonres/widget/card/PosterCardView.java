/*
 * Builds a poster card: an image area whose height comes from XML, a top-left label, a collect
 * icon, a title and subtitle row, a video duration tag and a GIF state overlay. The constructor
 * chain reads attributes into fields, inflates widget_card_single into the card, then applies
 * those fields to the children. For image cards a cropped ImageView is created inside the image
 * container during setup. Video cards skip that step, so addPosterView must be called to create
 * their HPreVideoView. Callers then fill the card through the ICardDataSetHelper setters, many of
 * which do nothing when their target child view is missing.
 */
package com.pelvitec.movie.commonres.widget.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.utils.AVNumUtils;
import com.pelvitec.movie.commonres.view.HPreVideoView;

import java.util.List;

public class PosterCardView extends LinearLayout implements ICardDataSetHelper {

    /**
     * Card type values stored in defaultCardType; addPosterView builds a poster child only for the
     * image and video types.
     */
    public static final int CARD_TYPE_IMAGE_VIEW = 1;
    public static final int CARD_TYPE_GIF = 2;
    public static final int CARD_TYPE_VIDEO = 3;

    private View rootView;                //最外层容器
    private FrameLayout flCardContainer; //图片的容器
    private View ivCardImage;         //展示图片
    private ImageView ivCardCollect; //收藏
    private TextView tvCardTitle;         //标题
    private LinearLayout llCardBottom;    //主标题和副标题的容器
    private LinearLayout llBottomView;    //主标题和副标题的容器
    private TextView tvCardSubtitle;    //副标题
    private TextView tvVideoDuration;
    private LabelView lvCardLeft; //左上角标签
    private GifStateView mGifStateView;
    /**
     * Image area height in pixels from imageHeight, kept as a float but cut to an int when
     * addPosterView applies it to the container.
     */
    private float height = 0;
    private boolean isShowSubtitle;
    private String leftTips;                //左上角文字
    private int leftTipsBg;                //左上角文字和背景颜色
    private int titleLines;                 //标题展示的行数
    private int titleTextSize;
    private int leftTipsFontColor;

    private View.OnClickListener onCollectClickListener;
    private int bottomViewPaddingHorizontal;
    /**
     * Read from the cardType attribute and checked at setup to decide whether a poster child is
     * created; addPosterView and setCardType overwrite it.
     */
    private int defaultCardType = CARD_TYPE_IMAGE_VIEW;

    private ImageView tvCardTipOne;
    private ImageView tvCardTipTwo;

    private boolean playGif = false;

    public PosterCardView(Context context) {
        this(context, null);
    }

    public PosterCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters. initData fills the fields from XML, initView inflates and finds the children,
     * and setupView applies the fields to them. Without attrs, the fields take the attribute
     * defaults.
     */
    public PosterCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context, attrs);
        initView();
        setupView();
    }

    public void initData(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PosterCardView);
        height = typedArray.getDimensionPixelOffset(R.styleable.PosterCardView_imageHeight, context.getResources().getDimensionPixelOffset(R.dimen.default_av_image_height));
        isShowSubtitle = typedArray.getBoolean(R.styleable.PosterCardView_showSubTitle, true);
        titleLines = typedArray.getInteger(R.styleable.PosterCardView_titleLines, 1);
        leftTipsBg = typedArray.getColor(R.styleable.PosterCardView_leftTipsBg, ContextCompat.getColor(getContext(), R.color.public_white));
        // getLayoutDimension also accepts match_parent or wrap_content, which arrive as negative
        // constants; a plain dimension, like the 12dp default, comes back in pixels.
        bottomViewPaddingHorizontal = typedArray.getLayoutDimension(R.styleable.PosterCardView_bottom_view_padding_horizontal, (int) context.getResources().getDimension(R.dimen.public_pad_horizontal_12dp));
        // Stored in pixels, so setupView applies it with COMPLEX_UNIT_PX and the dp value is not
        // scaled a second time.
        titleTextSize = typedArray.getDimensionPixelOffset(R.styleable.PosterCardView_titleTextDp, (int) context.getResources().getDimension(R.dimen.public_font_15dp));
        leftTips = typedArray.getString(R.styleable.PosterCardView_titleString);
        defaultCardType = typedArray.getInt(R.styleable.PosterCardView_cardType, CARD_TYPE_IMAGE_VIEW);
        // When titleString is absent getString returns null, and the label falls back to the
        // common_limited_free string.
        if (StringUtils.isEmpty(leftTips)) leftTips = getContext().getString(R.string.common_limited_free);
        typedArray.recycle();
    }

    public void initView() {
        // Clears existing children first, so a second call does not stack another copy of the
        // layout.
        removeAllViews();
        // With this card as root, the layout is attached to it and inflate returns the card
        // itself, so rootView is this and findViewById searches the whole tree.
        View view = rootView = View.inflate(getContext(), R.layout.widget_card_single, this);
        // The id iv_card_image names a FrameLayout here; the actual picture view is created later
        // in addPosterView.
        flCardContainer = view.findViewById(R.id.iv_card_image);
        lvCardLeft = view.findViewById(R.id.lv_card_left);
        ivCardCollect = view.findViewById(R.id.iv_card_collect);
        tvCardTitle = view.findViewById(R.id.tv_card_title);
        llCardBottom = view.findViewById(R.id.ll_card_bottom);
        tvCardSubtitle = view.findViewById(R.id.tv_card_subtitle);
        tvVideoDuration = view.findViewById(R.id.tv_card_video_duration);
        llBottomView = view.findViewById(R.id.ll_bottom_view);
        mGifStateView = view.findViewById(R.id.gsv_card_video_gif_loading);
    }

    private void setupView() {
        initCardView(defaultCardType);
        setSubTitleShow(isShowSubtitle);
        setLeftTipsBg(leftTipsBg);
        bottomViewPaddingHorizontal(bottomViewPaddingHorizontal);
        setLeftTips(leftTips);
        tvCardTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tvCardTitle.setMaxLines(titleLines);
        if (null != onCollectClickListener) ivCardCollect.setOnClickListener(onCollectClickListener);
        // The GIF overlay starts hidden; showGifState(6) makes it visible.
        mGifStateView.hidden();
    }

    @Override
    public void setLabelData(List<String> data) {

    }

    private void initCardView(int cardType) {
        // Video cards get no poster child at setup, so ivCardImage stays null until addPosterView
        // is called with CARD_TYPE_VIDEO.
        if (defaultCardType == CARD_TYPE_VIDEO) return;
        addPosterView(cardType);
    }

    /**
     * 动态获取 要展示封面的控件.
     */
    public void addPosterView(int cardType) {
        this.defaultCardType = cardType;

        // The cast requires the container's parent in widget_card_single to be a RelativeLayout;
        // any other parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flCardContainer.getLayoutParams();
        layoutParams.height = (int) height;
        flCardContainer.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams flLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Drops the previous poster child so that repeated calls swap the view instead of stacking
        // views.
        flCardContainer.removeAllViewsInLayout();
        // CARD_TYPE_GIF matches no case: the container is left empty and ivCardImage keeps
        // whatever view it held before.
        switch (cardType) {
            case CARD_TYPE_IMAGE_VIEW: {
                ivCardImage = new ImageView(getContext());
                ((ImageView) ivCardImage).setScaleType(ImageView.ScaleType.CENTER_CROP);
                flCardContainer.addView(ivCardImage, flLp);
                break;
            }
            case CARD_TYPE_VIDEO:
                ivCardImage = new HPreVideoView(getContext());
                flCardContainer.addView(ivCardImage, flLp);
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        if (null != tvCardTitle) {
            // Removes compound drawables so that an icon set with an earlier title does not stay
            // beside the new plain text.
            tvCardTitle.setCompoundDrawables(null, null, null, null);
            tvCardTitle.setText(title);
        }
    }

    @Override
    public void setSubTitle(String subTitle) {
        if (null != tvCardSubtitle) tvCardSubtitle.setText(subTitle);
    }

    @Override
    public void setLeftTips(String tips) {
        // Null or empty tips are ignored, and the label keeps its previous text.
        if (null != lvCardLeft && !StringUtils.isEmpty(tips)) lvCardLeft.setTextContent(tips);
    }

    @Override
    public void setLeftTipsBg(int color) {
        if (null != lvCardLeft) lvCardLeft.setLabelBackGroundColor(color);
    }

    @Override
    public void setLeftFontColor(int color) {
        if (null != lvCardLeft) lvCardLeft.setContentColor(color);
    }

    @Override
    public void setLeftShow(boolean isShow) {
        if (null != lvCardLeft) lvCardLeft.setVisibility(isShow ? VISIBLE : GONE);
    }

    @Override
    public void setSubTitleShow(boolean isShowSubtitle) {
        // The flag is saved even when the subtitle view is missing; the title line limit is
        // applied again each time the subtitle is shown or hidden.
        this.isShowSubtitle = isShowSubtitle;
        if (null != tvCardSubtitle) {
            tvCardSubtitle.setVisibility(isShowSubtitle ? VISIBLE : GONE);
            tvCardTitle.setMaxLines(titleLines);
        }
    }

    @Override
    public void showTipOne(boolean isShow) {

    }

    @Override
    public void showTipTwo(boolean isShow) {

    }

    public void setVideoDuration(String value) {
        // An empty value returns early without hiding the tag, so earlier text stays visible; call
        // hiddenVideoDuration to hide it.
        if (StringUtils.isEmpty(value)) return;
        tvVideoDuration.setVisibility(View.VISIBLE);
        tvVideoDuration.setText(value);
    }


    public void hiddenVideoDuration() {
        tvVideoDuration.setVisibility(View.GONE);
    }

    @Override
    public LabelView getLeftTipsView() {
        return lvCardLeft;
    }

    @Override
    public void setRightCheck(boolean isCheck) {
        if (null == ivCardCollect) return;
        if (isCheck) {
            ivCardCollect.setImageResource(R.mipmap.iv_ic_like_red);
        } else {
            ivCardCollect.setImageResource(R.mipmap.iv_ic_like_gray);
        }
    }

    @Override
    public void setRightCheckVisible(boolean isVisable) {
        if (null != ivCardCollect)
            ivCardCollect.setVisibility(isVisable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bottomViewPaddingHorizontal(int padding) {
        if (null != llBottomView)
            llBottomView.setPadding(padding, llBottomView.getPaddingTop(), padding, llBottomView.getPaddingBottom());
    }

    public void showGifState(int state) {
        // Maps states 1 to 7, in order, to normal, loading, play, release, hidden, show and retry
        // on GifStateView; any other value is ignored.
        switch (state) {
            case 1:
                mGifStateView.normalGif();
                break;
            case 2:
                mGifStateView.loadingGif();
                break;
            case 3:
                mGifStateView.playGif();
                break;
            case 4:
                mGifStateView.releaseGif();
                break;
            case 5:
                mGifStateView.hidden();
                break;
            case 6:
                mGifStateView.show();
                break;
            case 7:
                mGifStateView.showRetryState();
                break;
            default:
                break;
        }
    }

    public void onClickGifLoading(GifStateView.IGifState iGifState) {
        // A null callback is ignored, and any callback set earlier stays in place.
        if (null == iGifState) return;
        mGifStateView.setiGifState(iGifState);
    }


    @Override
    public View getPicView() {
        // Returns the view built by addPosterView, or null if none has been built yet, as with a
        // video card before addPosterView runs.
        return ivCardImage;
    }

    @Override
    public void setTitle(String title, String titleIcon) {
        if (tvCardTitle == null) return;
        AVNumUtils.setTitle(getContext(), tvCardTitle, titleIcon, title);
    }

    public void setOnCollectClickListener(HOnClickListener onClickListener) {
        this.onCollectClickListener = onClickListener;
        // Kept in onCollectClickListener and attached to the collect icon at once when the icon
        // exists.
        if (null != ivCardCollect) ivCardCollect.setOnClickListener(onClickListener);
    }

    public void setCardType(int cardType) {
        // Only records the type; the poster view is not rebuilt until addPosterView runs.
        defaultCardType = cardType;
    }

    public int getCardType() {
        return defaultCardType;
    }

    public boolean isPlayGif() {
        return playGif;
    }

    public void setPlayGif(boolean playGif) {
        // Stored for callers; setting it does not start or stop the GIF overlay.
        this.playGif = playGif;
    }
}
