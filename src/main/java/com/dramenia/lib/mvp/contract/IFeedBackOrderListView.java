package com.dramenia.lib.mvp.contract;

import com.dramenia.lib.base.mvp.IFBPageView;

/** The host's orders to pick the one a feedback is about. */
public interface IFeedBackOrderListView extends IFBPageView {
}
