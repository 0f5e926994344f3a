package com.dramenia.lib.mvp.contract;

import com.dramenia.lib.base.mvp.IFBView;

/** The activity that hosts the feedback page. */
public interface IFeedBackNewView extends IFBView {
}
