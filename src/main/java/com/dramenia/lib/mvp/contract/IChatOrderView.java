package com.dramenia.lib.mvp.contract;

import com.dramenia.lib.base.mvp.IFBPageView;
import com.dramenia.lib.data.db.entity.IMOrderInfo;

/** The support chat of a work order. */
public interface IChatOrderView extends IFBPageView {
    void showFinishOrderView();

    void showMsgListPosition(int msgPosition);

    void showOrderInfo(IMOrderInfo orderInfo);
}
