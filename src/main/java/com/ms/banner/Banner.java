/*
 * Builds its own pager and a bottom bar holding a title, a row of dots and a page number. Settings
 * are stored until start(), which makes the adapter and the indicator and shows page 0. A
 * main-thread Runnable advances the page and reposts itself while auto play runs. Touches, attach
 * and detach stop and restart that task. The banner listens to its own pager to update the
 * indicator and title, and passes every page event on to an optional outside listener.
 * BannerProgress changes the indicator by overriding setUpIndicator and selectIndicator.
 */
package com.ms.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;
import com.ms.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A banner that pages its items: {@code setPages(items, holder)} and the other settings, then
 * {@link #start()}. It moves to the next page every delay (back to the first after the last)
 * while auto play is on and no finger is down, shows the pages' titles and an indicator by its
 * style ({@link BannerConfig}), and reports taps on a page to its click listeners; each page
 * view's tag is its item.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Protected so subclasses can reach the pager, for example to turn swiping off or set a page
     * transformer.
     */
    protected final BannerViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final LinearLayout dotsView;
    private final TextView numView;

    protected int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    /**
     * The auto play period in milliseconds, read each time the task is posted, so a change applies
     * from the next post.
     */
    protected int delayTime = BannerConfig.TIME;
    private int indicatorGravity = BannerConfig.CENTER;
    private boolean autoPlay = true;
    /**
     * Set by start(), so attaching to a window before start() never schedules auto play.
     */
    private boolean started;
    private int offscreenPageLimit = 1;
    private List<String> titles = Collections.emptyList();
    /**
     * Starts as an empty list, so size() and isEmpty() work before setPages. setPages copies the
     * caller's list, so later changes to that list do not change the pages.
     */
    private List<?> datas = Collections.emptyList();
    @SuppressWarnings("rawtypes")
    private BannerViewHolder holder;
    private OnBannerClickListener onBannerClickListener;
    private View.OnClickListener onClickBannerListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Tied to the main looper, so the task runs on the UI thread wherever it is posted from.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (count > 1) {
                // With 3 pages the order is 0, 1, 2, 0; the wrap to the first page jumps without
                // smooth scrolling, because next != 0 is false only then.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
            }
            // The task reposts itself after every run, even with one page, until stopAutoPlay
            // removes it.
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        // An id lets the pager's state be saved and restored with the view hierarchy.
        viewPager.setId(View.generateViewId());
        // The banner hears its own pager first, updates the indicator, and then forwards each
        // event.
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(10), dp(6), dp(10), dp(6));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the title all the space left after the dots and the number.
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        dotsView = new LinearLayout(context);
        dotsView.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(dotsView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        numView = new TextView(context);
        numView.setTextColor(Color.WHITE);
        numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bottomBar.addView(numView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected int dp(float value) {
        // Converts dp to pixels and truncates, so 6dp at density 2.0 is 12 px and 1.5 px would
        // become 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles == null ? Collections.emptyList() : new ArrayList<>(titles);
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** {@link BannerConfig#LEFT}, {@link BannerConfig#CENTER} or {@link BannerConfig#RIGHT}. */
    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        // Values below 1, such as 0 or -2, are stored as 1.
        this.offscreenPageLimit = Math.max(1, limit);
        return this;
    }

    public <T> Banner setPages(List<? extends T> datas, BannerViewHolder<T> holder) {
        // Pages take effect at the next start(), which creates the adapter that reads this list.
        this.datas = datas == null ? Collections.emptyList() : new ArrayList<>(datas);
        this.holder = holder;
        return this;
    }

    /** Hears a tap with the banner's items and the page's position. */
    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
        return this;
    }

    /** Hears a tap with the page's view, whose tag is the page's item. */
    public Banner setOnClickBannerListener(View.OnClickListener listener) {
        this.onClickBannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /** Shows the pages from the first one, and starts auto play when it is on. */
    public Banner start() {
        started = true;
        // The settings are applied in this order so the pager, the indicator and the first
        // selection all use the values given before start().
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(0, false);
        // The indicator is built before onPageSelected(0) so the dots exist when the first one is
        // coloured.
        setUpIndicator(datas.size());
        // Called directly, so the title, indicator and outside listener show page 0 without
        // depending on the pager to report that selection.
        onPageSelected(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Any pending task is removed first, so repeated calls leave at most one task pending and
        // the full delay counts again.
        handler.removeCallbacks(autoPlayTask);
        // No task is posted before start(), with auto play off, or with fewer than two pages.
        if (started && autoPlay && datas.size() > 1) handler.postDelayed(autoPlayTask, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down stops paging and lifting it restarts the full delay. Super is still
        // called, so the pager and pages receive the touch.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto play on reattach; startAutoPlay still checks started, autoPlay and the page
        // count.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching so the task does not keep changing pages of a banner that is
        // off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private boolean showsTitle() {
        // CIRCLE_INDICATOR_TITLE and CIRCLE_INDICATOR_TITLE_INSIDE show the title and the dots,
        // NUM_INDICATOR_TITLE shows the title and the number, and NOT_INDICATOR shows none of the
        // three.
        return bannerStyle == BannerConfig.NUM_INDICATOR_TITLE || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
    }

    private boolean showsDots() {
        return bannerStyle == BannerConfig.CIRCLE_INDICATOR || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
    }

    private boolean showsNumber() {
        return bannerStyle == BannerConfig.NUM_INDICATOR || bannerStyle == BannerConfig.NUM_INDICATOR_TITLE;
    }

    /** Builds the indicator for {@code count} pages. */
    protected void setUpIndicator(int count) {
        titleView.setVisibility(showsTitle() ? VISIBLE : GONE);
        numView.setVisibility(showsNumber() ? VISIBLE : GONE);
        dotsView.removeAllViews();
        // A single page gets no dots even in a dot style.
        dotsView.setVisibility(showsDots() && count > 1 ? VISIBLE : GONE);
        if (showsTitle()) {
            bottomBar.setBackgroundColor(0x66000000);
        }
        if (!showsTitle()) {
            // Without a title the bar's content is placed by indicatorGravity: LEFT to the start,
            // RIGHT to the end, and any other value in the centre.
            bottomBar.setGravity(Gravity.CENTER_VERTICAL | (indicatorGravity == BannerConfig.LEFT ? Gravity.START
                    : indicatorGravity == BannerConfig.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL));
        }
        // The showsDots check in the condition adds no dots for number-only styles or for no
        // indicator.
        for (int i = 0; i < count && showsDots(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dotsView.addView(dot, params);
        }
    }

    /** Shows {@code position} as the current page in the indicator and title. */
    protected void selectIndicator(int position) {
        for (int i = 0; i < dotsView.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Each dot gets a new oval each time; the current one is white and the others are
            // white at half alpha.
            circle.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            dotsView.getChildAt(i).setBackground(circle);
        }
        // Position 1 of 3 pages shows "2/3".
        numView.setText((position + 1) + "/" + datas.size());
        // Pages without a title show an empty title, so 2 titles for 3 pages leave the third one
        // blank.
        titleView.setText(position < titles.size() ? titles.get(position) : "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // With no pages, neither the indicator nor the outside listener is told of the selection.
        if (datas.isEmpty()) return;
        selectIndicator(position);
        if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) onPageChangeListener.onPageScrollStateChanged(state);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads the banner's list each time, so the count is whatever setPages last stored.
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its view, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object data = datas.get(position);
            View view = holder.createView(container.getContext(), position, data);
            // The item becomes the view's tag, so a View.OnClickListener can read it from the view
            // it gets.
            view.setTag(data);
            view.setOnClickListener(v -> {
                // The list-and-position listener is called before the view listener; the position
                // is the one the page was created for.
                if (onBannerClickListener != null) onBannerClickListener.onBannerClick(datas, position);
                if (onClickBannerListener != null) onClickBannerListener.onClick(v);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
