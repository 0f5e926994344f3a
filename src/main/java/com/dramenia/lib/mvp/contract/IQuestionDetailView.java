package com.dramenia.lib.mvp.contract;

import com.dramenia.lib.base.mvp.IFBView;

/** A common question and its answer. */
public interface IQuestionDetailView extends IFBView {
    void setTitleAndText(String title, String text);
}
