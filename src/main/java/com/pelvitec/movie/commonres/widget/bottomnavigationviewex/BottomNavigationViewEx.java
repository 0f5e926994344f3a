package com.pelvitec.movie.commonres.widget.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Bottom tab bar of the main screen: the material bottom navigation (item selection and
 * reselection reports come from it) with switches for the shifting look and the selection
 * animation.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With shifting, only the selected item shows its label; without, every label shows. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Whether the items slide sideways when the selection moves. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Turning the animation off also stops the items from sliding. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        if (!enable) {
            setItemHorizontalTranslationEnabled(false);
        }
        return this;
    }
}
