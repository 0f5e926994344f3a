/*
 * Declares the setters a poster card offers for its title, subtitle, left tip, right check mark,
 * labels and bottom padding. It also gives access to the card's picture view and to the left tip's
 * LabelView.
 */
package com.pelvitec.movie.commonres.widget.card;

import android.view.View;

import java.util.List;

/**
 * What a poster card offers to the code that fills it.
 */
public interface ICardDataSetHelper {
    void setLabelData(List<String> data);

    void setTitle(String title);

    void setTitle(String title, String titleIcon);

    void setSubTitle(String subTitle);

    void setLeftTips(String tips);

    void setLeftTipsBg(int color);

    void setLeftFontColor(int color);

    void setLeftShow(boolean isShow);

    void setSubTitleShow(boolean isShowSubtitle);

    void showTipOne(boolean isShow);

    void showTipTwo(boolean isShow);

    /**
     * Returns the LabelView itself, for styling beyond these setters.
     */
    LabelView getLeftTipsView();

    void setRightCheck(boolean isCheck);

    void setRightCheckVisible(boolean isVisable);

    void bottomViewPaddingHorizontal(int padding);

    View getPicView();
}
