/*
 * Player dialog view that inflates the long-click layout, passes a null context to its base and
 * ignores clicks.
 */
package com.pelvitec.movie.player.mvp.ui.widget;

import android.view.View;

import com.pelvitec.movie.player.R;

public class VideoLongClickView extends BasePlayerDialogView{

    protected VideoLongClickView() {
        super(null);
    }

    @Override
    protected int getViewForRes() {
        return R.layout.view_long_click;
    }

    @Override
    public void onClick(View v) {

    }

}
