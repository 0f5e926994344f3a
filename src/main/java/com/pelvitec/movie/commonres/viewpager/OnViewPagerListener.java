package com.pelvitec.movie.commonres.viewpager;

/**
 * Page events of a {@link ViewPagerLayoutManager}.
 */
public interface OnViewPagerListener {

    /** The first page has been laid out (again, once the data was set anew). */
    void onInitComplete();

    /** The page at position left the screen; isNext when the list moved on to a later page. */
    void onPageRelease(boolean isNext, int position);

    /** The page at position fills the screen; isBottom when it is the last page. */
    void onPageSelected(int position, boolean isBottom);
}
