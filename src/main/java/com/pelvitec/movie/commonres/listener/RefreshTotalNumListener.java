package com.pelvitec.movie.commonres.listener;

/**
 * Told the new total of a list tab (after items were loaded or deleted), to update its title.
 */
public interface RefreshTotalNumListener {
    void getTotalNum(int type, int num);
}
