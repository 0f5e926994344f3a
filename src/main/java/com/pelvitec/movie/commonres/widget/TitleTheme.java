package com.pelvitec.movie.commonres.widget;

import android.view.View;

import androidx.annotation.DrawableRes;

/**
 *
 * Describe:标题栏规范
 */
public interface TitleTheme {
    //只有标题
    void hasOnlyTitle(String title);

    //有返回和标题
    void hasBackAndTitle(String title);

    /**
     * 有返回/标题/右侧文本
     *
     * @param title
     * @param rFun
     */
    void hasBackAndTitleAndRTxt(String title, String rFun);

    /**
     * 有标题/右侧文本(无返回MAIN)
     *
     * @param title
     * @param rFun
     */
    void hasTitleAndRTxt(String title, String rFun);

    /**
     * 有返回/标题//右侧文本/右侧图标
     *
     * @param title
     * @param rFun
     * @param rIcon
     */
    void hasBackAndTitleRTxt2Icon(String title, String rFun, int rIcon);

    /**
     * 有返回/标题/右侧图标
     *
     * @param title
     * @param rIcon
     */
    void hasBackAndTitleAndRIcon(String title, int rIcon);

    /**
     * 有标题/右侧图标(无返回MAIN)
     *
     * @param title
     * @param rIcon
     */
    void hasTitleAndRIcon(String title, int rIcon);

    /**
     * 无标题 有返回按钮和右侧图标
     *
     * @param rIcon
     */
    void hasBackAndRIcon(int rIcon);

    /**
     * 无标题 无返回按钮 有右侧图标
     *
     * @param rIcon
     */
    void hasRIcon(int rIcon);

    /**
     * 无标题
     */
    void hasNoTitle();

    /**
     * Call after the has, choose and set configuration methods. Returns null after hasNoTitle.
     */
    View provideTitleBarView();

    /**
     * 更新右侧文案 反显
     *
     * @param text
     */
    void updateRightTxt(String text);


    /**
     * color is a colour resource id, resolved on the current context.
     */
    void updateRightTxtColor(int color);

    void updateTitle(String title);

    void updateRightIcon(@DrawableRes int resId);

    void updateLeftRes(int resId);

    void statusBarFont(View view);

    void setTitleThemeClick(TitleThemeClick click);

    void hideRightTxt();

    /**
     * 设置标题栏是否沉浸式
     * 默认为非透明式
     */
    void setImmersiveTitle();

    /**
     * Colour resource id, where 0 keeps the default. Read only when provideTitleBarView builds the
     * bar, and the white and grey themes replace it.
     */
    void setTitleColor(int color);

    void setRightTextColor(int color);

    void setTitleBarBg(int color);

    void setLeftResId(int resId);

    /**
     * 是否显示右侧文字
     *
     * @param isShow
     */
    void showRightText(boolean isShow);

    void chooseWhiteTheme();

    void chooseGreyTheme();

    void chooseTransparentTheme();

    void setPaddingText(int left, int top, int right, int bottom);

    /**
     * true makes the right icon visible, false hides it (GONE).
     */
    void showRIcon(boolean hide);

    void isLine(boolean isLine);

    /**
     * 更新标题背景
     *
     * @param resId
     */
    void updateTitleResIdBg(int resId);

    /**
     * 右侧提示ICON  显示
     *
     * @param badgeNumber
     */
    void setRightRedPoint(int badgeNumber);

    /**
     * 事件实现 类型
     *
     * @param titleListenerType
     */
    void setTitleListenerType(int titleListenerType);

    /**
     * 事件回调
     */
    interface TitleThemeClick {
        //标题栏合并点击事件
        int CLICK_TYPE_OVERALL = 1;
        //标题栏单独点击事件
        int CLICK_TYPE_SINGLE = 2;

        /**
         * Every callback defaults to doing nothing, so implementers override only those their
         * click type uses: onRightClick for CLICK_TYPE_OVERALL, onRightTxtClick and
         * onRightIconClick for CLICK_TYPE_SINGLE.
         */
        default void onLeftClick() {
        }

        default void onRightTxtClick() {
        }

        default void onRightIconClick() {
        }

        default void onRightClick(View v) {
        }
    }

}
