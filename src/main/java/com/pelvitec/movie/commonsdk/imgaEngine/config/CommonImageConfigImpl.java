/*
 * Holds the settings of one image load. They are set through the nested Builder and copied once
 * into an instance that has only getters. The url, view, placeholder id and error id go into
 * fields inherited from ImageConfig. CommonGlideImageLoaderStrategy reads these getters to build
 * its Glide request. Values left unset stay 0, false or null, which the loader treats as not
 * requested.
 */
package com.pelvitec.movie.commonsdk.imgaEngine.config;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

/** One image load: what to load, where, and how to shape it. Made with {@link #builder()}. */
public class CommonImageConfigImpl extends ImageConfig {
    /**
     * When not null, it is used ahead of the placeholder resource id.
     */
    private Drawable placeholderDrawable;
    /**
     * Corner radius in pixels; it applies only when above 0 and circle crop is off.
     */
    private int imageRadius;
    /**
     * When several shape flags are set, the loader uses only one, checking circle, then radius,
     * then crop centre, then fit centre.
     */
    private boolean isCropCenter;
    private boolean isCropCircle;
    private boolean isFitCenter;
    /**
     * Loads at the image's own size unless resize gives both sides.
     */
    private boolean isSizeOriginal;
    private boolean asGif;
    /**
     * Target size in pixels; it is used only when it and resizeHeight are both above 0.
     */
    private int resizeWidth;
    private int resizeHeight;

    /**
     * Copies every builder value, so setter calls made on the builder afterwards don't change a
     * config that is already built.
     */
    private CommonImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.placeholderDrawable = builder.placeholderDrawable;
        this.imageRadius = builder.imageRadius;
        this.isCropCenter = builder.isCropCenter;
        this.isCropCircle = builder.isCropCircle;
        this.isFitCenter = builder.isFitCenter;
        this.isSizeOriginal = builder.isSizeOriginal;
        this.asGif = builder.asGif;
        this.resizeWidth = builder.resizeWidth;
        this.resizeHeight = builder.resizeHeight;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    public boolean isCropCenter() {
        return isCropCenter;
    }

    public boolean isCropCircle() {
        return isCropCircle;
    }

    public boolean isFitCenter() {
        return isFitCenter;
    }

    public boolean isSizeOriginal() {
        return isSizeOriginal;
    }

    public boolean isAsGif() {
        return asGif;
    }

    public int getResizeWidth() {
        return resizeWidth;
    }

    public int getResizeHeight() {
        return resizeHeight;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private Drawable placeholderDrawable;
        private int imageRadius;
        private boolean isCropCenter;
        private boolean isCropCircle;
        private boolean isFitCenter;
        private boolean isSizeOriginal;
        private boolean asGif;
        private int resizeWidth;
        private int resizeHeight;

        /**
         * Private, so builders come only from builder().
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * Sets the drawable placeholder, which takes precedence over placeholder(int).
         */
        public Builder placeholderDrawble(Drawable placeholderDrawable) {
            this.placeholderDrawable = placeholderDrawable;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public Builder isCropCenter(boolean isCropCenter) {
            this.isCropCenter = isCropCenter;
            return this;
        }

        public Builder isCropCircle(boolean isCropCircle) {
            this.isCropCircle = isCropCircle;
            return this;
        }

        public Builder isFitCenter(boolean isFitCenter) {
            this.isFitCenter = isFitCenter;
            return this;
        }

        public Builder isSizeOriginal(boolean isSizeOriginal) {
            this.isSizeOriginal = isSizeOriginal;
            return this;
        }

        /**
         * Takes no argument, so once called, this builder's loads stay GIF.
         */
        public Builder asGif() {
            this.asGif = true;
            return this;
        }

        /**
         * Sets both sides together; a side of zero or less turns off the exact size.
         */
        public Builder resize(int width, int height) {
            this.resizeWidth = width;
            this.resizeHeight = height;
            return this;
        }

        /**
         * Each call makes a new config from the current values, so one builder can produce several
         * configs.
         */
        public CommonImageConfigImpl build() {
            return new CommonImageConfigImpl(this);
        }
    }
}
