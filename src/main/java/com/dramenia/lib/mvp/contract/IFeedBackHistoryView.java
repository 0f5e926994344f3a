package com.dramenia.lib.mvp.contract;

import com.dramenia.lib.base.mvp.IFBPageView;

/** The user's feedback orders. */
public interface IFeedBackHistoryView extends IFBPageView {
}
