// Stand-in for XPopup (core.ImageViewerPopupView), not served: a full-window black popup paging through
// pictures that its XPopupImageLoader loads, opening at the given page; turning a page tells the
// OnSrcViewUpdateListener, a tap on a picture closes it. It keeps the placeholder's colours and radius but
// draws no placeholder, and it has no save button.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    protected List<Object> urls = new ArrayList<>();
    protected int position;
    protected ImageView srcView;
    protected XPopupImageLoader imageLoader;
    protected OnSrcViewUpdateListener srcViewUpdateListener;
    protected boolean isInfinite;
    protected boolean isShowIndicator = true;
    protected boolean isShowCircleIndicator;
    protected boolean isShowPlaceholder;
    protected boolean isShowSaveButton;
    protected int placeholderColor = -1;
    protected int placeholderStrokeColor = -1;
    protected int placeholderRadius = -1;
    protected ViewPager pager;
    private TextView numberIndicator;
    private LinearLayout circleIndicator;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls = urls;
        return this;
    }

    /** One picture, opened from srcView. */
    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        this.urls = new ArrayList<>(Collections.singletonList(url));
        this.position = 0;
        return this;
    }

    /**
     * This stub only stores srcView. XPopup grows the picture out of this thumbnail on show and
     * shrinks it back on dismiss.
     */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    /** The thumbnail the viewer now stands for. */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        this.srcViewUpdateListener = listener;
        return this;
    }

    /** Whether paging goes on from the last picture to the first. */
    public ImageViewerPopupView isInfinite(boolean isInfinite) {
        this.isInfinite = isInfinite;
        return this;
    }

    /** Whether "page/count" shows under the pictures. */
    public ImageViewerPopupView isShowIndicator(boolean show) {
        this.isShowIndicator = show;
        return this;
    }

    /** Whether a row of dots shows the page. */
    public ImageViewerPopupView isShowCircleIndicator(boolean show) {
        this.isShowCircleIndicator = show;
        return this;
    }

    public ImageViewerPopupView isShowPlaceholder(boolean show) {
        this.isShowPlaceholder = show;
        return this;
    }

    public ImageViewerPopupView setPlaceholderColor(int color) {
        this.placeholderColor = color;
        return this;
    }

    public ImageViewerPopupView setPlaceholderStrokeColor(int color) {
        this.placeholderStrokeColor = color;
        return this;
    }

    /** Corner radius in px; below 0, square corners. */
    public ImageViewerPopupView setPlaceholderRadius(int radius) {
        this.placeholderRadius = radius;
        return this;
    }

    public ImageViewerPopupView isShowSaveButton(boolean show) {
        this.isShowSaveButton = show;
        return this;
    }

    /** Tells the listener that the page changed. */
    protected void notifyPage(int page) {
        if (srcViewUpdateListener != null) {
            srcViewUpdateListener.onSrcViewUpdate(this, page);
        }
    }

    /** A page for one picture: the picture view, a tap on which closes the viewer. */
    protected View createPage(ImageView imageView) {
        // This is a plain ImageView, so the stub offers no pinch zoom or drag-to-close, unlike
        // XPopup's viewer, which has both.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    private int realPosition(int pagerPosition) {
        return urls.isEmpty() ? 0 : pagerPosition % urls.size();
    }

    @Override
    protected void initPopupContent() {
        pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        numberIndicator = new TextView(getContext());
        numberIndicator.setTextColor(Color.WHITE);
        addView(numberIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        circleIndicator = new LinearLayout(getContext());
        addView(circleIndicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pagerPosition) {
                position = realPosition(pagerPosition);
                showIndicators();
                notifyPage(position);
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return isInfinite && !urls.isEmpty() ? urls.size() * 1000 : urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pagerPosition) {
                int at = realPosition(pagerPosition);
                ImageView imageView = new ImageView(container.getContext());
                if (imageLoader != null) {
                    imageLoader.loadImage(at, urls.get(at), imageView);
                }
                imageView.setOnClickListener(v -> dismiss());
                View page = createPage(imageView);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int pagerPosition, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(isInfinite && !urls.isEmpty() ? urls.size() * 500 + position : position, false);
        showIndicators();
    }

    private void showIndicators() {
        numberIndicator.setVisibility(isShowIndicator && urls.size() > 1 ? VISIBLE : GONE);
        numberIndicator.setText((position + 1) + "/" + urls.size());
        circleIndicator.setVisibility(isShowCircleIndicator && urls.size() > 1 ? VISIBLE : GONE);
        circleIndicator.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size() && isShowCircleIndicator; i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            circleIndicator.addView(dot, params);
        }
    }

    @Override
    protected boolean isOnContent(float x, float y) {
        return true;
    }
}
