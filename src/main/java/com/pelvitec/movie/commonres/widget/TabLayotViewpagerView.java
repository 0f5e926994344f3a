/*
 * Stacks a 44 dp tab strip above a pager that fills the remaining height. Nothing shows until
 * initTabView gives the pager an adapter built from the fragment manager, fragments and titles,
 * and then links the tab strip to the pager. setCurrentItem moves the pager.
 */
package com.pelvitec.movie.commonres.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelvitec.movie.commonres.adapter.HistoryFragmentAdapter;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;

import java.util.List;

/**
 * Tabs over their pages, in one view: initTabView fills both from the fragments and titles.
 */
public class TabLayotViewpagerView extends LinearLayout {

    private final SmartTabLayout tabLayout;
    private final ViewPager viewPager;

    public TabLayotViewpagerView(Context context) {
        this(context, null);
    }

    public TabLayotViewpagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new SmartTabLayout(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        viewPager = new ViewPager(context);
        // A pager created in code has no id, and a fragment-backed pager needs one to host its
        // pages.
        viewPager.setId(View.generateViewId());
        // Height 0 with weight 1 gives the pager all the height left under the tabs.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void initTabView(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        viewPager.setAdapter(new HistoryFragmentAdapter(fm, fragments, titles));
        // Keeps every page alive; for example, 4 fragments give a limit of 4, and an empty list
        // still gives 1.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        tabLayout.setViewPager(viewPager);
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }
}
