/*
 * Stacks the icon picture, 56 dp and centred, under a check mark a third that size in the bottom
 * right corner. setCheck only shows or hides the mark; which view counts as the chosen one is up
 * to the caller.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.pelvitec.movie.commonres.R;

/**
 * One launcher icon to choose (its picture from the siv_icon attribute), with a check mark while
 * it is the chosen one.
 */
public class SetIconView extends FrameLayout {

    private final ImageView ivCheck;

    public SetIconView(Context context) {
        this(context, null);
    }

    public SetIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        ImageView ivIcon = new ImageView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SetIconView);
        // Falls back to a placeholder picture when the layout gives no siv_icon.
        int icon = a.getResourceId(R.styleable.SetIconView_siv_icon, R.mipmap.home_module_plh);
        // The styled attributes are released as soon as the id is read.
        a.recycle();
        ivIcon.setImageResource(icon);
        addView(ivIcon, new LayoutParams(size, size, Gravity.CENTER));
        ivCheck = new ImageView(context);
        ivCheck.setImageResource(R.mipmap.common_icon_check);
        ivCheck.setVisibility(GONE);
        addView(ivCheck, new LayoutParams(size / 3, size / 3, Gravity.END | Gravity.BOTTOM));
    }

    public void setCheck(boolean check) {
        ivCheck.setVisibility(check ? VISIBLE : GONE);
    }
}
