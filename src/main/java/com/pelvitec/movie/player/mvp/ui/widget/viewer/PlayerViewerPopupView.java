/*
 * Extends XPopup's ImageViewerPopupView so that createPage builds a PreVideoContainer that plays a
 * url, in place of a picture page. The builder-style overrides call super and return this as
 * PlayerViewerPopupView, so a chain of calls keeps the subclass type. The placeholder setters also
 * keep their values in fields of their own.
 */
package com.pelvitec.movie.player.mvp.ui.widget.viewer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import java.util.List;

/**
 * The full-window viewer of the picture viewer, with a player in place of each picture: each page
 * plays its url in a PreVideoView.
 */
public class PlayerViewerPopupView extends ImageViewerPopupView {
    /**
     * Copies of the values given to the placeholder setters, which super receives as well.
     */
    private int placeholderColor;
    private int placeholderStrokeColor;
    private int placeholderRadius;

    public PlayerViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createPage(ImageView imageView) {
        PreVideoContainer container = new PreVideoContainer(getContext());
        // The container takes its video view's attacher, so both share one object.
        container.attacher = container.getVideoView().attacher;
        PreVideoView videoView = container.getVideoView();
        // urls and position are inherited fields; String.valueOf turns the url object, whatever
        // its type, into text.
        videoView.setUp(String.valueOf(urls.get(position)), true, "");
        // Playback starts as soon as the page is built, before it is shown.
        videoView.startPlayLogic();
        return container;
    }

    @Override
    public PlayerViewerPopupView setSrcView(ImageView srcView, int position) {
        super.setSrcView(srcView, position);
        return this;
    }

    /**
     * The raw List is passed on to super unchanged; the annotation suppresses the unchecked
     * warning.
     */
    @SuppressWarnings("unchecked")
    public PlayerViewerPopupView setImageUrls(List urls) {
        super.setImageUrls(urls);
        return this;
    }

    @Override
    public PlayerViewerPopupView isInfinite(boolean isInfinite) {
        super.isInfinite(isInfinite);
        return this;
    }

    @Override
    public PlayerViewerPopupView isShowPlaceholder(boolean show) {
        super.isShowPlaceholder(show);
        return this;
    }

    @Override
    public PlayerViewerPopupView isShowSaveButton(boolean show) {
        super.isShowSaveButton(show);
        return this;
    }

    @Override
    public PlayerViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        super.setSrcViewUpdateListener(listener);
        return this;
    }

    public PlayerViewerPopupView setPlaceholderColor(int color) {
        super.setPlaceholderColor(color);
        this.placeholderColor = color;
        return this;
    }

    public PlayerViewerPopupView setPlaceholderStrokeColor(int color) {
        super.setPlaceholderStrokeColor(color);
        this.placeholderStrokeColor = color;
        return this;
    }

    public PlayerViewerPopupView setPlaceholderRadius(int radius) {
        super.setPlaceholderRadius(radius);
        this.placeholderRadius = radius;
        return this;
    }
}
