package com.pelvitec.movie.dialog.view;

import android.content.Context;
import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.pelvitec.movie.dialog.R;

/**
 * A bottom list of choices: the gender (choose type 1, the default) or the kind of file to post
 * (choose type 2). A tap reports the row's index and text and closes the list (BottomListPopupView).
 */
public class BottomSexChooseView extends BottomListPopupView {

    /** 1 = gender, 2 = picture or video. */
    private int chooseType = 1;

    public BottomSexChooseView(@NonNull Context context) {
        super(context);
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    @Override
    protected void init() {
        bindLayout(R.layout.m_resolution);
        bindItemLayout(R.layout.m_bottom_item);
        super.init();
    }
}
