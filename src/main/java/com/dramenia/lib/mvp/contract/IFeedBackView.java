/*
 * The presenter pushes the page's question types, open orders, unread counts and common questions
 * into this view.
 */
package com.dramenia.lib.mvp.contract;

import com.dramenia.lib.base.mvp.IFBView;
import com.dramenia.lib.feedback.bean.MyListBean;
import com.dramenia.lib.net.entity.biz.FeedBackHistoryPageInfo;
import com.dramenia.lib.net.entity.biz.QuestionQAp;

import java.util.List;

/** The feedback page: question types, open orders, common questions. */
public interface IFeedBackView extends IFBView {
    /**
     * Called with the work code of each message pushed over the socket.
     */
    void addRedPoint(String workCode);

    void showQuestion(boolean show);

    void setData(List<MyListBean> datas);

    /**
     * Receives the sum of isNewMes over all loaded orders.
     */
    void setFeedBackHistoryRedPoint(int num);

    void setFeedBackOrder(List<FeedBackHistoryPageInfo> datas);

    void setQuestionData(List<QuestionQAp> datas);
}
