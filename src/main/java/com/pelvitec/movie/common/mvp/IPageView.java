package com.pelvitec.movie.common.mvp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;

/**
 * The view of a paged list (see HLWBasePagePresenter): it shows the presenter's adapter and the
 * pull-to-refresh state that StatusViewUse decides.
 */
public interface IPageView extends IView {

    /**
     * The presenter's adapter, handed over once when the presenter starts.
     */
    void setAdapter(BaseQuickAdapter adapter);

    /**
     * One of PullToRefreshRecyclerView's status codes.
     */
    void finishPullToRefresh(int status);

    /**
     * The empty view with the given text (a server's message); HLWBaseFragment shows the text.
     */
    default void showEmptyView(String message) {
        showEmptyView();
    }
}
