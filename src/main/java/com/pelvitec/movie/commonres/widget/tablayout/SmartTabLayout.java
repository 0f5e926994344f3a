/*
 * Builds a scrollable strip of tab TextViews for a ViewPager or a ViewPager2 and keeps it in step
 * with the pager. setViewPager detaches the shared PageRelay from any earlier pager, reads the
 * page count and titles, rebuilds the tabs, registers the relay and selects the current page. Page
 * changes reach select through the relay. select records the index, recolors the tabs, scrolls the
 * chosen one toward the center and invalidates so onDraw moves the underline. Tabs reflect the
 * adapter as it was when setViewPager was called; later adapter changes need another call.
 */
package com.pelvitec.movie.commonres.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvitec.movie.commonres.R;

/**
 * Row of tab titles bound to a ViewPager or a ViewPager2: one tab per page, titled from the
 * pager's adapter; tapping a tab shows its page, and the tab of the page shown is selected and
 * underlined. Page changes are passed on to the listener set with setOnPageChangeListener.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager viewPager;
    private ViewPager2 viewPager2;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTabClickListener onTabClickListener;
    private int selected;
    /**
     * One relay object serves as the listener for both pager kinds, so detachPagers can remove it
     * from whichever pager is bound.
     */
    private final PageRelay pageRelay = new PageRelay();

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Scroll views skip onDraw by default; enabling it lets the underline be drawn.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(context.getResources().getColor(R.color.color_main));
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        // The old pager is detached before the fields are replaced; otherwise it would keep
        // driving this layout.
        detachPagers();
        viewPager = pager;
        viewPager2 = null;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence t = adapter.getPageTitle(i);
            // A null title becomes an empty string, so every page still gets a tab.
            titles[i] = t == null ? "" : t.toString();
        }
        buildTabs(titles);
        pager.addOnPageChangeListener(pageRelay);
        select(pager.getCurrentItem());
    }

    public void setViewPager(ViewPager2 pager) {
        detachPagers();
        viewPager2 = pager;
        viewPager = null;
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            // Titles come only from a PagerAdapter2; tabs for any other adapter are blank but
            // still tappable.
            titles[i] = pager.getAdapter() instanceof PagerAdapter2 ? ((PagerAdapter2) pager.getAdapter()).getPageTitle(i) : "";
        }
        buildTabs(titles);
        pager.registerOnPageChangeCallback(pageRelay);
        select(pager.getCurrentItem());
    }

    private void detachPagers() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageRelay);
        }
        if (viewPager2 != null) {
            viewPager2.unregisterOnPageChangeCallback(pageRelay);
        }
    }

    /** Selects the tab of the page shown and hands the pager's events on to pageChangeListener. */
    private class PageRelay extends ViewPager2.OnPageChangeCallback implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The tab is selected before the outside listener runs, so that listener already sees
            // the new getSelectedPosition.
            select(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    private void buildTabs(String[] titles) {
        tabStrip.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            final int position = i;
            // A tap tells the tab listener first and then moves the pager; the pager's own
            // selection callback is what selects the tab.
            tab.setOnClickListener(v -> {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClicked(position);
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                } else if (viewPager2 != null) {
                    viewPager2.setCurrentItem(position);
                }
            });
            // Tabs wrap their text; when they are narrower than the view, fillViewport stretches
            // the strip and the extra space falls after the last tab.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // The cast holds because buildTabs adds only TextViews to the strip.
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.color_main : R.color.text_66));
        }
        View tab = getTabAt(position);
        if (tab != null) {
            // Scrolls so the tab's center meets the view's center, clamped at 0; a tab with left
            // 500 and width 100 in a 400 px view gives 500 - 200 + 50 = 350.
            smoothScrollTo(Math.max(0, tab.getLeft() - getWidth() / 2 + tab.getWidth() / 2), 0);
        }
        // Redraws so that onDraw moves the underline to the new tab.
        invalidate();
    }

    public int getSelectedPosition() {
        return selected;
    }

    public View getTabAt(int position) {
        // Out-of-range positions give null, which select and onDraw treat as nothing to scroll to
        // or underline.
        return position >= 0 && position < tabStrip.getChildCount() ? tabStrip.getChildAt(position) : null;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getTabAt(selected);
        if (tab != null) {
            // The underline spans the tab's width along the bottom 2dp. This canvas is already
            // translated by the scroll offset, so the tab's strip coordinates can be used as they
            // are.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    public interface OnTabClickListener {
        void onTabClicked(int position);
    }
}
