/*
 * Builds a title bar view from settings gathered before it is inflated. Callers first use the
 * has*, set*, choose* and isLine methods, which only store values in fields. provideTitleBarView
 * then inflates the layout, keeps references to its views and hands the stored values to
 * TitleBuilder, which applies them to the CommonTitleBar and installs click listeners. The
 * update*, showRightText, hideRightTxt, setRightRedPoint and setPaddingText methods act on those
 * inflated views directly, so they need provideTitleBarView to have run first. Clicks are
 * forwarded to the TitleThemeClick set through setTitleThemeClick.
 */
package com.pelvitec.movie.commonres.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.common.use.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.theme.HThemeCompat;
import com.pelvitec.movie.commonres.widget.badgeview.QBadgeView;
import com.pelvitec.movie.commonres.widget.titlebar.widget.CommonTitleBar;

/**
 *
 * Describe:平台标题栏
 */
public class TitleBarView implements TitleTheme {

    //标题
    private String mTitle;
    //右侧文案
    private String mRightTxt;
    //右侧图标
    private int mRightRes;
    /**
     * Right icon and right text are looked up inside the bar's right custom view, and stay null
     * until provideTitleBarView runs.
     */
    private ImageView rightIcon;
    private TextView rightFun;
    private boolean mHasBack;
    /**
     * True by default, so a title bar is built unless hasNoTitle is called.
     */
    private boolean hasTitle = true;
    private boolean isImmersive;
    private Context mContext;
    private CommonTitleBar mCommonTitleBar;
    private View mTvDiv;
    /**
     * Read each time a click arrives, so the callback may be set or replaced after the view is
     * built.
     */
    private TitleThemeClick mTitleThemeClick;

    /**
     * A zero in the colour and resource fields below means "not set", and build skips it.
     */
    private int titleColor;
    private int rightTextColor;
    private int titleBarbg;
    private int leftResId;
    public static final int WHITE = 1;
    public static final int GREY = 2;
    public static final int TRANSPARENT = 3;
    /**
     * Chooses the colour branch in TitleBuilder.build; it starts as WHITE, so that branch runs
     * unless another theme is chosen.
     */
    private int type = WHITE;
    /**
     * 0 by default, which matches neither click type in createTitleBarListener, so no right-side
     * click listener is installed unless a type is set.
     */
    private int titleListenerType;
    private boolean isLine;

    private boolean isLight = true;
    //提示点
    private QBadgeView qBadgeView;

    public TitleBarView(Context context) {
        mContext = context;
    }

    @Override
    public View provideTitleBarView() {
        // With hasNoTitle in effect the caller gets null and no views are inflated, so the view
        // fields stay null.
        if (!hasTitle) {
            return null;
        }
        // Inflated with a null parent, so the caller attaches the returned view; the root's own
        // layout_ attributes are not applied here.
        @SuppressLint("InflateParams") View titleView = LayoutInflater.from(mContext).inflate(R.layout.common_title, null);
        mCommonTitleBar = titleView.findViewById(R.id.titlebar);
        mTvDiv = titleView.findViewById(R.id.tv_div);
        rightIcon = mCommonTitleBar.getRightCustomView().findViewById(R.id.iv_title_right_icon);
        rightFun = mCommonTitleBar.getRightCustomView().findViewById(R.id.iv_title_right_fun);
        // Settings are copied from the fields at this moment, so later setter calls change nothing
        // until provideTitleBarView runs again.
        new TitleBuilder().setmTitle(mTitle)
                .setmRightTxt(mRightTxt)
                .setRightResId(mRightRes)
                .setImmersive(isImmersive)
                .setmHasBack(mHasBack)
                .setTitleColor(titleColor)
                .setRightTextColor(rightTextColor)
                .setTitleBarbg(titleBarbg)
                .setLeftResId(leftResId)
                .isLight(isLight)
                .isLine(isLine)
                .setTitleListenerType(titleListenerType)
                .build(mCommonTitleBar);
        return titleView;
    }

    /**
     * Inner class, so build also reads and writes the outer fields rightFun, rightIcon, mTvDiv,
     * mContext, type and mTitleThemeClick; its own fields with the same names shadow the outer
     * ones.
     */
    class TitleBuilder {
        private String mTitle;
        private String mRightTxt;
        private boolean mHasBack;
        private boolean isImmersive;
        private int rightResId;
        private boolean isLight;
        private boolean isLine;
        private int titleColor;
        private int rightTextColor;
        private int titleBarbg;
        private int leftResId;
        private int titleListenerType;


        public TitleBuilder setmTitle(String title) {
            mTitle = title;
            return this;
        }

        public TitleBuilder setmRightTxt(String fun) {
            mRightTxt = fun;
            return this;
        }

        public TitleBuilder setmHasBack(boolean hasBack) {
            mHasBack = hasBack;
            return this;
        }

        public TitleBuilder setImmersive(boolean immersive) {
            isImmersive = immersive;
            return this;
        }

        public TitleBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public TitleBuilder setRightTextColor(int rightTextColor) {
            this.rightTextColor = rightTextColor;
            return this;
        }

        public TitleBuilder setTitleBarbg(int titleBarbg) {
            this.titleBarbg = titleBarbg;
            return this;
        }

        public TitleBuilder setLeftResId(int leftResId) {
            this.leftResId = leftResId;
            return this;
        }

        public TitleBuilder setRightResId(int rightResId) {
            this.rightResId = rightResId;
            return this;
        }

        public TitleBuilder isLight(boolean light) {
            isLight = light;
            return this;
        }

        public TitleBuilder isLine(boolean line) {
            isLine = line;
            return this;
        }

        public TitleBuilder setTitleListenerType(int titleListenerType) {
            this.titleListenerType = titleListenerType;
            return this;
        }

        /**
         * Steps run in order and later ones win: the custom colours and left icon are applied
         * first, then the type branch overwrites them. Example: with the default WHITE type and
         * setTitleColor(R.color.red), the title is red after 197 but is reset to the theme's
         * text_main at 219.
         */
        public void build(CommonTitleBar head) {
            head.getCenterTextView().setTypeface(Typeface.DEFAULT_BOLD);
            // An empty or null title leaves whatever text the layout already holds.
            if (StringUtils.isNotEmpty(mTitle)) {
                head.getCenterTextView().setText(mTitle);
            }
            // Without right text the view is GONE; showRightText(true) can bring it back later.
            if (StringUtils.isNotEmpty(mRightTxt)) {
                rightFun.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                rightFun.setTextColor(HThemeCompat.INSTANCE.getThemeColor(R.attr.text_33));
                rightFun.setText(mRightTxt);
            } else {
                rightFun.setVisibility(View.GONE);
            }

            // The check reads the outer mRightRes while the image comes from the builder's
            // rightResId; provideTitleBarView passes the same value into both.
            if (mRightRes != 0) {
                rightIcon.setImageResource(rightResId);
            } else {
                rightIcon.setVisibility(View.GONE);
            }
            // The white back arrow is a starting point; the WHITE and GREY branches below may
            // replace it.
            if (mHasBack) {
                head.getLeftImageButton().setImageResource(R.mipmap.common_nav_back_white);
            }

            // Immersive mode makes both the bar and the status bar area take the
            // black_transparent_0 colour.
            if (isImmersive) {
                head.setTitleBarColor(ArmsUtils.getColor(mContext, R.color.black_transparent_0));
                head.setStatusBarColor(ArmsUtils.getColor(mContext, R.color.black_transparent_0));
            }
            // A custom left icon is used even without a back button, but the WHITE branch then
            // overwrites it when mHasBack is set.
            if (leftResId != 0) {
                head.getLeftImageButton().setImageResource(leftResId);
            }
            if (titleColor != 0) {
                head.getCenterTextView().setTextColor(ArmsUtils.getColor(mContext, titleColor));
            }
            if (rightTextColor != 0) {
                rightFun.setTextColor(ArmsUtils.getColor(mContext, rightTextColor));
            }
            if (titleBarbg != 0) {
                head.setBackgroundColor(ArmsUtils.getColor(mContext, titleBarbg));
            }

            mTvDiv.setVisibility(isLine ? View.VISIBLE : View.GONE);


            // WHITE follows the app theme: dark theme gets the white back arrow and light status
            // bar text, light theme gets the black arrow and dark status bar text. The background
            // is always public_white, overriding titleBarbg and the immersive colour.
            if (type == WHITE) {
                if (mHasBack) {
                    if (HThemeCompat.INSTANCE.isThemeDark()) {
                        head.getLeftImageButton().setImageResource(R.mipmap.common_nav_back_white);
                    } else {
                        head.getLeftImageButton().setImageResource(R.mipmap.common_nav_back_black);
                    }
                } else {
                    // With no back button the left button is removed from layout in the WHITE
                    // branch only; GREY and TRANSPARENT leave it as the layout defines it.
                    head.getLeftImageButton().setVisibility(View.GONE);
                }
                head.getCenterTextView().setTextColor(HThemeCompat.INSTANCE.getThemeColor(R.attr.text_main));
                rightFun.setTextColor(HThemeCompat.INSTANCE.getThemeColor(R.attr.text_main));
                head.setBackgroundColor(ArmsUtils.getColor(mContext, R.color.public_white));
                mTvDiv.setVisibility(isLine ? View.VISIBLE : View.GONE);
                if (HThemeCompat.INSTANCE.isThemeDark()) {
                    ImmersionBar.with(AppManager.getAppManager().getTopActivity()).statusBarDarkFont(false, 0.2f).init();
                } else {
                    ImmersionBar.with(AppManager.getAppManager().getTopActivity()).statusBarDarkFont(true, 0.2f).init();
                }
            } else if (type == GREY) {
                if (mHasBack) {
                    head.getLeftImageButton().setImageResource(R.mipmap.common_nav_back_black);
                }
                head.getCenterTextView().setTextColor(ArmsUtils.getColor(mContext, R.color.text_title));
                rightFun.setTextColor(ArmsUtils.getColor(mContext, R.color.text_title));
                head.setBackgroundColor(ArmsUtils.getColor(mContext, R.color.bg_color));
                ImmersionBar.with(AppManager.getAppManager().getTopActivity()).statusBarDarkFont(true, 0.2f).init();
            } else if (type == TRANSPARENT) {
                if (mHasBack) {
                    head.getLeftImageButton().setImageResource(R.mipmap.common_nav_back_white);
                }
                head.getCenterTextView().setTextColor(ArmsUtils.getColor(mContext, R.color.public_white));
                rightFun.setTextColor(ArmsUtils.getColor(mContext, R.color.public_white));

            }
            // Only the left button action is forwarded; the right side gets its listeners from
            // createTitleBarListener.
            head.setListener(new CommonTitleBar.OnTitleBarListener() {
                @Override
                public void onClicked(View v, int action, String extra) {
                    // action 2: left button
                    if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                        if (mTitleThemeClick != null) {
                            mTitleThemeClick.onLeftClick();
                        }
                    }
                }
            });
            // Listeners use the type in force at build time; calling setTitleListenerType after
            // this has no effect until the next build.
            createTitleBarListener(titleListenerType);
        }
    }

    @Override
    public void hasNoTitle() {
        hasTitle = false;
    }

    @Override
    public void hasOnlyTitle(String title) {
        hasTitle = true;
        mTitle = title;
    }

    @Override
    public void hasBackAndTitle(String title) {
        hasTitle = true;
        mTitle = title;
        mHasBack = true;
    }

    @Override
    public void hasBackAndTitleAndRTxt(String title, String rFun) {
        hasTitle = true;
        mTitle = title;
        mHasBack = true;
        mRightTxt = rFun;
    }

    @Override
    public void hasTitleAndRTxt(String title, String rFun) {
        hasTitle = true;
        mTitle = title;
        mHasBack = false;
        mRightTxt = rFun;
    }

    @Override
    public void hasBackAndTitleRTxt2Icon(String title, String rFun, int rIcon) {
        hasTitle = true;
        mTitle = title;
        mHasBack = true;
        mRightTxt = rFun;
        mRightRes = rIcon;
    }

    @Override
    public void hasBackAndTitleAndRIcon(String title, int rIcon) {
        hasTitle = true;
        mTitle = title;
        mHasBack = true;
        mRightRes = rIcon;
    }

    @Override
    public void hasTitleAndRIcon(String title, int rIcon) {
        hasTitle = true;
        mTitle = title;
        mHasBack = false;
        mRightRes = rIcon;
    }

    @Override
    public void hasBackAndRIcon(int rIcon) {
        hasTitle = true;
        mHasBack = true;
        mRightRes = rIcon;
    }

    @Override
    public void hasRIcon(int rIcon) {
        hasTitle = true;
        mHasBack = false;
        mRightRes = rIcon;
    }

    /**
     * Like the other update methods, this uses views that exist only after provideTitleBarView.
     */
    @Override
    public void updateRightTxt(String text) {
        rightFun.setText(text);
    }

    @Override
    public void updateRightTxtColor(int color) {
        rightFun.setTextColor(ArmsUtils.getColor(mContext, color));
    }

    @Override
    public void updateTitle(String title) {
        mCommonTitleBar.getCenterTextView().setText(StringUtils.emptyString(title));
    }

    @Override
    public void updateRightIcon(@DrawableRes int resId) {
        rightIcon.setImageResource(resId);
    }


    @Override
    public void updateLeftRes(int resId) {
        mCommonTitleBar.getLeftImageButton().setImageResource(resId);
    }

    @Override
    public void setTitleListenerType(int titleListenerType) {
        this.titleListenerType = titleListenerType;
    }

    /**
     * The null check lets this be called before inflation or after hasNoTitle without failing.
     */
    @Override
    public void showRIcon(boolean show) {
        if (rightIcon == null) {
            return;
        }
        if (show) {
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            rightIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void statusBarFont(View view) {
        if (HThemeCompat.INSTANCE.isThemeDark()) {
            ImmersionBar.with(AppManager.getAppManager().getTopActivity()).statusBarView(view).statusBarDarkFont(false, 0.2f).init();
        } else {
            ImmersionBar.with(AppManager.getAppManager().getTopActivity()).statusBarView(view).statusBarDarkFont(true, 0.2f).init();
        }
    }

    @Override
    public void setTitleThemeClick(TitleThemeClick click) {
        mTitleThemeClick = click;
    }

    @Override
    public void hideRightTxt() {
        mCommonTitleBar.getRightTextView().setVisibility(View.INVISIBLE);
    }

    /**
     * This and the setters below only store a value that the next provideTitleBarView applies.
     */
    @Override
    public void setImmersiveTitle() {
        isImmersive = true;
    }

    @Override
    public void setTitleColor(int color) {
        titleColor = color;
    }

    @Override
    public void setRightTextColor(int color) {
        rightTextColor = color;
    }

    @Override
    public void setTitleBarBg(int color) {
        titleBarbg = color;
    }

    @Override
    public void setLeftResId(int resId) {
        leftResId = resId;
    }

    @Override
    public void chooseWhiteTheme() {
        type = WHITE;
    }

    @Override
    public void chooseGreyTheme() {
        type = GREY;
    }

    @Override
    public void chooseTransparentTheme() {
        type = TRANSPARENT;
    }

    @Override
    public void isLine(boolean isLine) {
        this.isLine = isLine;
    }

    @Override
    public void updateTitleResIdBg(int resId) {
        mCommonTitleBar.setBackgroundResource(resId);
    }

    /**
     * 右侧提示ICON  显示
     *
     * @param badgeNumber
     */
    @Override
    public void setRightRedPoint(int badgeNumber) {
        // One badge view is created lazily and reused. Each call binds it again to the right
        // custom view and sets the number, so repeated calls update one badge instead of stacking
        // new ones.
        if (qBadgeView == null) {
            qBadgeView = new QBadgeView(mContext);
        }
        qBadgeView.bindTarget(mCommonTitleBar.getRightCustomView())
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgeTextSize(10.0f, true)
                .setGravityOffset(3.0f, 0.0f, true)
                .setBadgeNumber(badgeNumber);
    }

    @Override
    public void showRightText(boolean isShow) {
        rightFun.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPaddingText(int left, int top, int right, int bottom) {
        mCommonTitleBar.getCenterTextView().setPadding(left, top, right, bottom);
    }

    /**
     * CLICK_TYPE_OVERALL sends every tap on the right area to onRightClick with the tapped view.
     * CLICK_TYPE_SINGLE sends taps on the text and on the icon to separate callbacks. Any other
     * value, including the default 0, installs nothing.
     */
    private void createTitleBarListener(int type) {
        switch (type) {
            case TitleThemeClick.CLICK_TYPE_OVERALL: {
                mCommonTitleBar.getRightCustomView().setOnClickListener(v -> {
                    if (mTitleThemeClick != null) {
                        mTitleThemeClick.onRightClick(v);
                    }
                });
                break;
            }
            case TitleThemeClick.CLICK_TYPE_SINGLE: {
                rightFun.setOnClickListener(v -> {
                    if (mTitleThemeClick != null) {
                        mTitleThemeClick.onRightTxtClick();
                    }
                });
                rightIcon.setOnClickListener(v -> {
                    if (mTitleThemeClick != null) {
                        mTitleThemeClick.onRightIconClick();
                    }
                });
                break;
            }
            default: {
                break;
            }
        }
    }
}
