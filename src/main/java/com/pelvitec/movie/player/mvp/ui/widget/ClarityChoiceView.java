/*
 * Builds one row per ResourceEntity in a LinearLayout from the inflated layout: the base
 * constructor inflates it and runs initView, which finds the container, and each setData call
 * rebuilds the rows. Each row keeps its list index as its tag, and onClick passes that index on
 * only when the callback implements ClarityChoiceViewCallback.
 */
package com.pelvitec.movie.player.mvp.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonservice.ad.bean.ResourceEntity;
import com.pelvitec.movie.player.R;

import java.util.List;

/**
 * Lists the clarities of the playing video, the current one in the theme colour; a tap hands the
 * entry's index to the ClarityChoiceViewCallback.
 */
public class ClarityChoiceView extends BasePlayerDialogView<List> {

    private final int currentResolution;
    private LinearLayout llClarity;

    /**
     * currentResolution is set only after super(context) has run initView, so it is read only by
     * setData, which runs after construction.
     */
    public ClarityChoiceView(Context context, int currentResolution) {
        super(context);
        this.currentResolution = currentResolution;
    }

    @Override
    protected int getViewForRes() {
        return R.layout.view_clarity_choice;
    }

    @Override
    protected void initView() {
        super.initView();
        llClarity = contentView.findViewById(R.id.ll_clarity);
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // Clearing first makes a repeated setData replace the rows instead of adding to them; a
        // null list leaves the list empty.
        llClarity.removeAllViews();
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            // Every element must be a ResourceEntity, or the cast throws ClassCastException.
            ResourceEntity item = (ResourceEntity) data.get(i);
            TextView tv = new TextView(mContext);
            tv.setText(item.getName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 24, 0, 24);
            // The colour compares resolutions: with entries of resolution 480 and 720 and
            // currentResolution 720, only the second row takes the theme colour.
            tv.setTextColor(ContextCompat.getColor(mContext,
                    item.getResolution() == currentResolution ? R.color.theme : R.color.color_text_white));
            // The boxed index is what onClick reads back with its Integer cast.
            tv.setTag(i);
            tv.setOnClickListener(this);
            llClarity.addView(tv);
        }
    }

    @Override
    public void onClick(View v) {
        // instanceof is also false for a null callback, so taps do nothing until a
        // ClarityChoiceViewCallback has been set.
        if (playerDialogCallback instanceof ClarityChoiceViewCallback) {
            ((ClarityChoiceViewCallback) playerDialogCallback).onChoice((Integer) v.getTag());
        }
    }

    public interface ClarityChoiceViewCallback extends PlayerDialogCallback {
        void onChoice(int position);
    }
}
