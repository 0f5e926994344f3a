package com.dramenia.lib.base.mvp;

import com.dramenia.lib.widget.recyclerview.PullRefreshRecyclerView;

/** A page whose content is a paged list. */
public interface IFBPageView extends IFBView {
    PullRefreshRecyclerView getPtrRecyclerView();
}
