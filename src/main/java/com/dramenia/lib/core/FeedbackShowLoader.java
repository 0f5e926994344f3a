package com.dramenia.lib.core;

import com.dramenia.lib.feedback.bean.MyListBean;

import java.util.List;

/** The host's choice of what the feedback pages show. */
public interface FeedbackShowLoader {
    /** Whether the recharge example picture is shown for this question type. */
    boolean showRechargeExample(String cfKey);

    /** The question types the host offers, from all the server's. */
    List<MyListBean> handlerQaTypeList(List<MyListBean> list);
}
