/*
 * Receives four kinds of edit to the bottom bar, each given the BottomBarInfo item and its int
 * position.
 */
package com.pelvitec.movie.commonservice.user.listener;

import com.pelvitec.movie.commonservice.user.bean.BottomBarInfo;

/**
 * Edits of the bottom bar.
 */
public interface BottomBarListener {

    void addBottomBarInfo(BottomBarInfo info, int position);

    void subBottomBarInfo(BottomBarInfo info, int position);

    void moveUpBottomBarInfo(BottomBarInfo info, int position);

    void moveDownBottomBarInfo(BottomBarInfo info, int position);
}
