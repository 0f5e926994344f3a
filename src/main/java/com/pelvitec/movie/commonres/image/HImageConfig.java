/*
 * Turns stored image paths into loadable URLs and sends image requests for views, either to the
 * app's image loader or straight to Glide. A caller may first pick a placeholder preset with one
 * of the provider methods. These only set the shared placeholder and loadingErrorPlaceholder
 * fields, which stay set on this instance and are read by every later load. Many load methods pass
 * the resolved URL through convertPixelsImgUrl, which for non-gif "/mback/" URLs waits for the
 * view's measured size and inserts a "_WxH" suffix before loading through a LoadImageSize
 * callback. Other methods load the URL as it is, keep a copy on disk, or resize the view to fit
 * the decoded image.
 */
package com.pelvitec.movie.commonres.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.util.Util;
import com.common.use.util.FileUtils;
import com.common.use.util.ImageUtils;
import com.common.use.util.StringUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.BigImageView;
import com.jess.arms.HGlideUrl;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideApp;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonsdk.imgaEngine.config.CommonImageConfigImpl;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;

import java.io.File;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Holds per-instance placeholder state, so one instance reused across views carries its last
 * preset into the next load.
 */
public class HImageConfig {

    /**
     * Drawable resolved from placeholder by providerDefaultErrorPlaceholder. It is shown while
     * loading and is also the image convertPixelsImgUrl loads first, so Glide can measure the
     * view.
     */
    private Drawable placeholderDrawable;
    /**
     * Resource id of the loading image. 0 means unset, and providerDefaultErrorPlaceholder() then
     * replaces it with the grey background.
     */
    private int placeholder = 0;
    /**
     * Resource id passed as errorPic. It stays 0 until a preset or a method taking a resId sets
     * it, and it persists after that.
     */
    private int loadingErrorPlaceholder;
    private int defaultPlaceholder;
    private int loadingPlaceholder;
    /**
     * Taken from the app component in the constructor and used by most load methods.
     */
    private ImageLoader mImageLoader;
    private Context mContext;

    /**
     * The context must reach the app component through ArmsUtils, or construction fails. It is
     * kept and used to resolve drawables and to start loads.
     */
    public HImageConfig(Context mContext) {
        this.mContext = mContext;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    /**
     * --------------------------------------------------------------------------------
     * 预设设置图片占位符资源相关
     * --------------------------------------------------------------------------------
     */
    //横版海报
    public void providerPlaceholderPosterHorizontal() {
        // Presets only store resource ids. placeholderDrawable is resolved later, when a load
        // method calls providerDefaultErrorPlaceholder, so a preset must be called before the load
        // it is meant for.
        placeholder = R.drawable.iv_my_grey_bg;
        loadingErrorPlaceholder = R.mipmap.common_plh_1;
    }

    //竖版海报
    public void providerPlaceholderPosterVertical() {
        placeholder = R.drawable.iv_my_grey_bg;
        loadingErrorPlaceholder = R.mipmap.common_plh_2;
    }

    //正方形
    public void providerPlaceholderSquare() {
        placeholder = R.drawable.iv_my_grey_bg;
        loadingErrorPlaceholder = R.mipmap.common_plh_3;
    }

    //长方形
    public void providerPlaceholderSlenderRectangle() {
        placeholder = R.drawable.iv_my_grey_bg;
        loadingErrorPlaceholder = R.mipmap.common_plh_1;
    }

    //用户头像
    public void providerPlaceholderAvatar() {
        placeholder = R.drawable.head_grey_bg;
        loadingErrorPlaceholder = R.mipmap.home_module_plh;
    }

    /**
     * Only the loading image changes here; loadingErrorPlaceholder keeps whatever an earlier
     * preset or load stored.
     */
    public void providerPlaceholderShort() {
        placeholder = R.drawable.iv_my_grey_bg;
    }

    public void providerSmallAvatar() {
        placeholder = R.drawable.head_grey_bg;
    }

    //mcn 头像
    public void providerMCNAvatar() {
        placeholder = R.mipmap.home_module_plh;
    }

    public void providerMyGreyColorBg() {
        placeholder = R.drawable.iv_my_grey_bg;
    }

    //通用边框
    public void providerMyGreyColorRadiusBg() {
        placeholder = R.drawable.iv_my_grey_radius_bg;
    }

    public void providerBackColorBg() {
        placeholder = R.drawable.iv_back_bg;
    }

    public void providerTransparent() {
        placeholder = R.drawable.iv_my_alpha_bg;
        // The same resource serves for both loading and error, so a failed load looks the same as
        // one still loading.
        loadingErrorPlaceholder = R.drawable.iv_my_alpha_bg;
    }

    public void providerGameAvatar() {
        // A color resource: AppCompatResources.getDrawable turns it into a drawable when
        // providerDefaultErrorPlaceholder resolves it.
        placeholder = R.color.img_placeholder;
    }

    public void providerDeepBg() {
        placeholder = R.drawable.iv_bg_black_20;
    }

    public String getImgUrl(String imgUrl) {
        // Instance form of getImgUrlOutside, used by every load method in this class that resolves
        // a URL.
        return getImgUrlOutside(imgUrl);
    }

    public static String getImgUrlNoMBack(String imgUrl) {
        // Removes every "/mback/" segment. A resolved ".../mback/a.jpg" becomes ".../a.jpg", which
        // convertPixelsImgUrl would then load without a size suffix.
        String url = getImgUrlOutside(imgUrl);
        return url.replace("/mback/", "/");
    }

    public static String getImgUrlOutside(String imgUrl) {
        // Null or empty input gives "". Load methods then pass an empty URL on, and the view shows
        // its error image or placeholder.
        if (StringUtils.isEmpty(imgUrl)) {
            return "";
        }
        // Local file paths are returned unchanged. This check is case-sensitive, unlike the
        // content check below, which lowercases first.
        if (imgUrl.startsWith("/storage") || imgUrl.startsWith("/sdcard")) {
            return imgUrl;
        }
        if (imgUrl.toLowerCase().startsWith("content")) {
            return imgUrl;
        }
        // Anything that is not local is handed to the session's image host lookup. The mapping is
        // logged under the "ResUrl" tag so the final URL can be traced.
        String objectUrl = SessionManager.getDefault().getImgHost(imgUrl);
        Timber.tag("ResUrl").i("imgUrl:" + imgUrl + " -> loadImg:" + objectUrl);
        return objectUrl;
    }

    private void convertPixelsImgUrl(String imgUrl, @NotNull ImageView imageView, LoadImageSize loadImageSize) {
        // Same as the sized form with a factor of 1.0, so the suffix is exactly the measured view
        // size.
        convertPixelsImgUrl(imgUrl, imageView, 1.0f, loadImageSize);
    }

    private void convertPixelsImgUrl(String imgUrl, @NotNull ImageView imageView, float fSize, LoadImageSize loadImageSize) {
        // Resolves the URL first. The "/mback/" test below works on the resolved URL, not on the
        // caller's path.
        final String url = getImgUrl(imgUrl);  //为了拼图片尺寸

        // A null callback means nothing is loaded at all, not even the placeholder.
        if (loadImageSize == null) {
            return;
        }
        // Only "/mback/" URLs get a size suffix. Every other URL goes straight to the callback on
        // the calling thread.
        if (url.contains("/mback/")) {
            // Gifs are sent unsized. The test looks for ".gif" or ".GIF" anywhere in the URL, so
            // mixed case such as ".Gif" takes the sizing path.
            if (url.contains(".gif") || url.contains(".GIF")) {
                loadImageSize.loadImgSize(url);
            } else {
                // Loads placeholderDrawable into the view so Glide's target can report the view's
                // size. onSizeReady may run later, after layout, so the actual load is deferred
                // until then.
                GlideApp.with(imageView.getContext())
                        .load(placeholderDrawable)
                        .into(imageView)
                        .getSize(new SizeReadyCallback() {
                            @Override
                            public void onSizeReady(int width, int height) {
                                String imageUrl = url;
                                // The last "." in the file name, before any query, marks where
                                // the suffix is inserted; without one it goes at the end of the path.
                                int queryIndex = imageUrl.indexOf('?');
                                if (queryIndex < 0) queryIndex = imageUrl.length();
                                int extensionIndex = imageUrl.lastIndexOf(".", queryIndex - 1);
                                // A dot found before the last slash belongs to the host or a
                                // folder, not the file. So ".../mback/a" becomes
                                // ".../mback/a_300x200".
                                if (extensionIndex <= imageUrl.lastIndexOf("/", queryIndex - 1)) extensionIndex = queryIndex;
                                String imageUrlHead = imageUrl.substring(0, extensionIndex);
                                String imageUrlTail = imageUrl.substring(extensionIndex);
                                // Each side is scaled and then truncated, so 301 px times 1.2 is
                                // 361.2, which becomes 361.
                                String imageSize = ((int) (width * fSize)) + "x" + (int) (height * fSize);
                                imageUrl = imageUrlHead + "_" + imageSize + imageUrlTail;
                                if (imageView == null) {
                                    return;
                                }
                                Timber.tag("ResUrl").i("imgUrl:" + url + " -> load size img:" + imageUrl);
                                if (loadImageSize != null) {
                                    // The callback builds its request when it runs, so it reads
                                    // the placeholder fields as they are at that moment, not as
                                    // they were when the load was asked for.
                                    loadImageSize.loadImgSize(imageUrl);
                                }
                            }
                        });
            }
        } else {
            loadImageSize.loadImgSize(url);
        }
    }

    /**
     * --------------------------------------------------------------------------------
     * 设置图片默认加载占位符
     * --------------------------------------------------------------------------------
     */
    public void providerDefaultErrorPlaceholder() {
        // Called at the start of most loads. It resolves placeholderDrawable from whichever preset
        // was chosen last, falling back to the grey background when none was.
        if (placeholder == 0) {
            placeholder = R.drawable.iv_my_grey_bg; //默认只用这种占位图 貌似
            placeholderDrawable = AppCompatResources.getDrawable(mContext, placeholder);
        } else {
            placeholderDrawable = AppCompatResources.getDrawable(mContext, placeholder);
        }
    }

    /**
     * The argument becomes the error image, not the loading image. The drawable is only resolved
     * when no placeholder id is set yet; otherwise placeholderDrawable keeps the value from the
     * last resolve.
     */
    public void providerDefaultErrorPlaceholder(int resId) {
        loadingErrorPlaceholder = resId;
        if (placeholder == 0) {
            placeholder = R.drawable.iv_my_grey_bg; //默认只用这种占位图 貌似
            placeholderDrawable = AppCompatResources.getDrawable(mContext, placeholder);
        }
    }

    /**
     * Stores the id only. It does not resolve placeholderDrawable, and later loads on this
     * instance keep using the id.
     */
    public void providerDefaultPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * --------------------------------------------------------------------------------
     * 以下为加载图片公用方法
     * --------------------------------------------------------------------------------
     */
    public void loadImg(@NotNull ImageView imageView, @NotNull String imgUrl, boolean isCrop) {
        // Delegates with emptyPlaceholderForLoading set to false.
        loadImg(imageView, imgUrl, isCrop, false);
    }

    public void loadImg(@NotNull ImageView imageView, @NotNull String imgUrl, boolean isCrop, boolean emptyPlaceholderForLoading) {
        providerDefaultErrorPlaceholder();
        // The request is built inside the callback, because for sized URLs the final URL exists
        // only once the view has been measured.
        convertPixelsImgUrl(imgUrl, imageView, new LoadImageSize() {
            @Override
            public void loadImgSize(String imageUrl) {
                mImageLoader.loadImage(mContext, CommonImageConfigImpl
                        .builder()
                        .url(imageUrl)
                        .isCropCircle(isCrop)
                        .errorPic(loadingErrorPlaceholder)
                        .placeholderDrawble(placeholderDrawable)
                        .imageView(imageView)
                        .build());
            }
        });
    }

    /**
     * No loading drawable is passed and the URL is not sized. Only the error image is set.
     */
    public void loadTransImg(@NotNull ImageView imageView, @NotNull String imgUrl) {
        providerDefaultErrorPlaceholder();
        String url = getImgUrl(imgUrl);
        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .url(url)
                .errorPic(loadingErrorPlaceholder)
                .imageView(imageView)
                .build());
    }

    public void loadImg(@NotNull ImageView imageView, @NotNull String imgUrl, int defaultPlaceholderResId, boolean isCrop) {
        // defaultPlaceholderResId is passed to providerDefaultErrorPlaceholder(int), so it is used
        // as the error image.
        providerDefaultErrorPlaceholder(defaultPlaceholderResId);
        convertPixelsImgUrl(imgUrl, imageView, new LoadImageSize() {
            @Override
            public void loadImgSize(String imageUrl) {
                mImageLoader.loadImage(mContext, CommonImageConfigImpl
                        .builder()
                        .url(imageUrl)
                        .isCropCircle(isCrop)
                        .errorPic(loadingErrorPlaceholder)
                        .placeholderDrawble(placeholderDrawable)
                        .imageView(imageView)
                        .build());
            }
        });
    }

    /**
     * 加载当前收尾链和尺寸的（自适应）图片
     *
     * @param imageView
     * @param imgUrl
     * @param isCrop
     */
    public void loadSelfPlaceholderImg(@NotNull ImageView imageView, @NotNull String imgUrl, boolean isCrop) {
        // Sets center crop in addition to the optional circle crop.
        providerDefaultErrorPlaceholder();
        convertPixelsImgUrl(imgUrl, imageView, new LoadImageSize() {
            @Override
            public void loadImgSize(String imageUrl) {
                mImageLoader.loadImage(mContext, CommonImageConfigImpl
                        .builder()
                        .url(imageUrl)
                        .isCropCircle(isCrop)
                        .isCropCenter(true)
                        .errorPic(loadingErrorPlaceholder)
                        .placeholderDrawble(placeholderDrawable)
                        .imageView(imageView)
                        .build());
            }
        });
    }

    public void loadGifImg(@NotNull ImageView imageView, @NotNull String imgUrl) {
        providerDefaultErrorPlaceholder();
        // Not sent through convertPixelsImgUrl. Gifs would skip the size suffix there anyway, and
        // asGif asks the loader for an animated result.
        String url = getImgUrl(imgUrl);
        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .url(url)
                .asGif()
                .errorPic(loadingErrorPlaceholder)
                .placeholderDrawble(placeholderDrawable)
                .imageView(imageView)
                .build());
    }

    public void loadRounderImage(@NotNull ImageView imageView, @NotNull String imgUrl, int defaultPlaceholderResId, int roundedCornerRadius) {
        // Same as the plain rounded load, except the resource id becomes the error image.
        providerDefaultErrorPlaceholder(defaultPlaceholderResId);
        convertPixelsImgUrl(imgUrl, imageView, new LoadImageSize() {
            @Override
            public void loadImgSize(String imageUrl) {
                mImageLoader.loadImage(mContext, CommonImageConfigImpl
                        .builder()
                        .errorPic(loadingErrorPlaceholder)
                        .placeholderDrawble(placeholderDrawable)
                        .imageRadius(roundedCornerRadius)
                        .url(imageUrl)
                        .imageView(imageView)
                        .build());
            }
        });
    }

    public void loadRounderImage(@NotNull ImageView imageView, @NotNull String imgUrl, int roundedCornerRadius) {
        // Corner radius goes to imageRadius. The URL is sized like the other loads that use
        // convertPixelsImgUrl.
        providerDefaultErrorPlaceholder();
        convertPixelsImgUrl(imgUrl, imageView, new LoadImageSize() {
            @Override
            public void loadImgSize(String imageUrl) {
                mImageLoader.loadImage(mContext, CommonImageConfigImpl
                        .builder()
                        .errorPic(loadingErrorPlaceholder)
                        .placeholderDrawble(placeholderDrawable)
                        .imageRadius(roundedCornerRadius)
                        .url(imageUrl)
                        .imageView(imageView)
                        .build());
            }
        });
    }

    /**
     * 加载图片(按视图控件的尺寸)
     *
     * @param imageView
     * @param imgUrl
     */
    public void loadImg(@NotNull ImageView imageView, @NotNull String imgUrl) {
        // Center crop to the view, with a URL sized to the measured view when it is an "/mback/"
        // URL.
        providerDefaultErrorPlaceholder();
        convertPixelsImgUrl(imgUrl, imageView, new LoadImageSize() {
            @Override
            public void loadImgSize(String imageUrl) {
                mImageLoader.loadImage(mContext, CommonImageConfigImpl
                        .builder()
                        .errorPic(loadingErrorPlaceholder)
                        .placeholderDrawble(placeholderDrawable)
                        .isCropCenter(true)
                        .url(imageUrl)
                        .imageView(imageView)
                        .build());
            }
        });
    }

    public void loadImgScale(@NotNull ImageView imageView, @NotNull String imgUrl, int roundedCornerRadius, float scale) {
        providerDefaultErrorPlaceholder();
        // The factor scales the measured size in the suffix. A 200x100 view with scale 1.2
        // requests "_240x120", and the result is then center-cropped into the view.
        convertPixelsImgUrl(imgUrl, imageView, scale, new LoadImageSize() {
            @Override
            public void loadImgSize(String imageUrl) {
                mImageLoader.loadImage(mContext, CommonImageConfigImpl
                        .builder()
                        .errorPic(loadingErrorPlaceholder)
                        .placeholderDrawble(placeholderDrawable)
                        .imageRadius(roundedCornerRadius)
                        .isCropCenter(true)
                        .url(imageUrl)
                        .imageView(imageView)
                        .build());
            }
        });
    }

    /**
     * Factor by which loadImgScaleForPoster scales the measured view size in the suffix.
     */
    private static final float AD_POSTER_RATIO = 1.2f;

    public void loadImgScaleForPoster(@NotNull ImageView imageView, @NotNull String imgUrl, int roundedCornerRadius) {
        loadImgScale(imageView, imgUrl, roundedCornerRadius, AD_POSTER_RATIO);
    }

    /**
     * 加载图片自适应的大小
     *
     * @param imageView
     * @param imgUrl
     */
    public void loadSizeOriginImg(@NotNull ImageView imageView, @NotNull String imgUrl) {
        providerDefaultErrorPlaceholder();
        // No size suffix: isSizeOriginal asks the loader for the image at its own size.
        String url = getImgUrl(imgUrl);

        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .errorPic(loadingErrorPlaceholder)
                .placeholderDrawble(placeholderDrawable)
                .isSizeOriginal(true)
                .url(url)
                .imageView(imageView)
                .build());
    }

    public void loadSizeOriginImg(@NotNull ImageView imageView, @NotNull String imgUrl, int errorPlaceholderResId) {
        // The third argument becomes the error image, through
        // providerDefaultErrorPlaceholder(int).
        providerDefaultErrorPlaceholder(errorPlaceholderResId);
        String url = getImgUrl(imgUrl);

        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .errorPic(loadingErrorPlaceholder)
                .placeholderDrawble(placeholderDrawable)
                .isSizeOriginal(true)
                .url(url)
                .imageView(imageView)
                .build());
    }

    /**
     * 加载图片指定尺寸
     *
     * @param imageView
     * @param imgUrl
     */
    public void loadImgForSize(@NotNull ImageView imageView, @NotNull String imgUrl, int width, int height) {
        providerDefaultErrorPlaceholder();
        // The URL stays unsized. The explicit width and height go to resize instead of the
        // measured view size.
        String url = getImgUrl(imgUrl);
        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .errorPic(loadingErrorPlaceholder)
                .placeholderDrawble(placeholderDrawable)
                .isCropCenter(true)
                .resize(width, height)
                .url(url)
                .imageView(imageView)
                .build());
    }

    public void loadImg(@NotNull ImageView imageView, @NotNull String imgUrl, int defaultPlaceholderResId) {
        // Sized like the other convertPixelsImgUrl loads, but with no crop option. The resource id
        // becomes the error image.
        providerDefaultErrorPlaceholder(defaultPlaceholderResId);
        convertPixelsImgUrl(imgUrl, imageView, new LoadImageSize() {
            @Override
            public void loadImgSize(String imageUrl) {
                mImageLoader.loadImage(mContext, CommonImageConfigImpl
                        .builder()
                        .errorPic(loadingErrorPlaceholder)
                        .placeholderDrawble(placeholderDrawable)
                        .url(imageUrl)
                        .imageView(imageView)
                        .build());
            }
        });
    }

    public void loadLocalImg(@NotNull ImageView imageView, @NotNull String url, int resId) {

        // The background uses the placeholder id from before this call, meaning the last preset or
        // 0. The url is used as given, without getImgUrl.
        imageView.setBackgroundResource(placeholder);
        Timber.tag("ResUrl").i("loadLocalImg:" + url);

        // The order matters: the grey id is set first, resId becomes the error image, and only the
        // no-argument call resolves placeholderDrawable from the grey id.
        placeholder = R.drawable.iv_my_grey_bg; //默认只用这种占位图 貌似
        providerDefaultErrorPlaceholder(resId);
        providerDefaultErrorPlaceholder();

        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .errorPic(loadingErrorPlaceholder)
                .placeholderDrawble(placeholderDrawable)
                .url(url)
                .imageView(imageView)
                .build());
    }

    public void loadLocalImg(@NotNull ImageView imageView, @NotNull String url) {
        // The grey background is set on the view itself before the request, so it shows behind any
        // transparent parts of the image.
        placeholder = R.drawable.iv_my_grey_bg; //默认只用这种占位图 貌似
        imageView.setBackgroundResource(placeholder);
        providerDefaultErrorPlaceholder();
        Timber.tag("ResUrl").i("loadLocalImg:" + url);
        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .errorPic(loadingErrorPlaceholder)
                .placeholderDrawble(placeholderDrawable)
                .isCropCenter(true)
                .url(url)
                .imageView(imageView)
                .build());
    }

    public void loadImg(@NotNull View imageView, @NotNull String imgUrl, boolean isCrop) {
        providerDefaultErrorPlaceholder();
        // The View must really be an ImageView. Otherwise the cast throws a ClassCastException
        // before anything loads.
        convertPixelsImgUrl(imgUrl, (ImageView) imageView, new LoadImageSize() {
            @Override
            public void loadImgSize(String imageUrl) {
                mImageLoader.loadImage(mContext, CommonImageConfigImpl
                        .builder()
                        .url(imageUrl)
                        .isCropCircle(isCrop)
                        .errorPic(loadingErrorPlaceholder)
                        .placeholderDrawble(placeholderDrawable)
                        .imageView((ImageView) imageView)
                        .build());
            }
        });
    }

    public void loadStandardImg(@NotNull View imageView, @NotNull String imgUrl) {
        providerDefaultErrorPlaceholder();
        // Casts like the loadImg overload for View, but loads the resolved URL unsized.
        String url = getImgUrl(imgUrl);
        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .url(url)
                .errorPic(loadingErrorPlaceholder)
                .placeholderDrawble(placeholderDrawable)
                .imageView((ImageView) imageView)
                .build());
    }

    public void loadStandardImg(@NotNull View imageView, @NotNull String imgUrl, int defaultPlaceholderResId) {
        // The id is passed to the loader as a placeholder resource, not as placeholderDrawable,
        // and no error image is set. The id also stays in the field for later loads on this
        // instance.
        providerDefaultPlaceholder(defaultPlaceholderResId);
        String url = getImgUrl(imgUrl);
        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .url(url)
                .placeholder(placeholder)
                .imageView((ImageView) imageView)
                .build());
    }

    /**
     * 加载图片保存到指定目录，下一次是如果有的话直接加载 本地保存的
     *
     * @param imageView
     * @param imgUrl
     * @param dirPath
     */
    public void loadSaveImg(@NotNull ImageView imageView, @NotNull String
            imgUrl, String dirPath) {
        // An empty directory means nothing is loaded and nothing is saved.
        if (StringUtils.isEmpty(dirPath))
            return;

        providerDefaultErrorPlaceholder();
        String url = getImgUrl(imgUrl);

        FileUtils.createOrExistsDir(dirPath);
        // The file name is a hex SHA-256 built from Glide's empty signature and the URL key, plus
        // ".0". The same URL therefore always maps to the same file.
        String fileName = getGlide4_SafeKey(url);

        String fullName;
        // On a hit, the saved file is loaded directly with center crop and no network request, and
        // the method returns.
        if (FileUtils.isFileExists(dirPath + File.separator + fileName)) {
            fullName = dirPath + File.separator + fileName;
            File imgFile = new File(fullName);
            Glide.with(imageView.getContext())
                    .load(imgFile)
                    .centerCrop()
                    .error(placeholderDrawable)
                    .placeholder(placeholderDrawable)
                    .into(imageView);
            return;
        }

        // On a miss, this call shows the placeholder and error drawables in the view while the
        // file is fetched in the background.
        mImageLoader.loadImage(mContext, CommonImageConfigImpl
                .builder()
                .errorPic(loadingErrorPlaceholder)
                .placeholderDrawble(placeholderDrawable)
                .isFitCenter(true)
                .imageView(imageView)
                .build());

        // Glide's submit().get() blocks until the download finishes, so it runs on the app
        // executor and not on the calling thread.
        ExecutorService service = ArmsUtils.obtainAppComponentFromContext(mContext).executorService();
        service.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = Glide.with(AppManager.getAppManager().getApp())
                            .asFile()
                            .load(url)
                            .submit()
                            .get();
                    if (file != null && file.exists()) {

                        String imgFullPath = dirPath + File.separator + fileName;
                        File imgFile = new File(imgFullPath);

                        // Copies Glide's downloaded file into dirPath under the key name, so the
                        // next call for this URL takes the file-exists branch.
                        FileUtils.copyFile(file, imgFile);

                        if (imageView != null) {
                            // Glide requests on a view must be started on the main thread, so the
                            // load of the saved file is posted to the view.
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {

                                    Glide.with(imageView.getContext())
                                            .load(imgFile)
                                            .centerCrop()
                                            .placeholder(placeholderDrawable)
                                            .error(loadingErrorPlaceholder)
                                            .into(imageView);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // Any failure in download or copy is only printed. The view keeps whatever the
                    // first request showed.
                    e.printStackTrace();
                }
            }
        });
    }


    private String getGlide4_SafeKey(String url) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            //使用Glide
            EmptySignature.obtain().updateDiskCacheKey(messageDigest);
            final HGlideUrl glideUrl = new HGlideUrl(url, true);
            glideUrl.updateDiskCacheKey(messageDigest);
            // Appends ".0" to the hex digest, which is the same key-plus-".0" pattern Glide 4 uses
            // for its disk cache files.
            return Util.sha256BytesToHex(messageDigest.digest()) + ".0";
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 自适应宽度加载并按比例同步一些控件高度
     *
     * @param imageView
     * @param imgUrl
     * @param views
     */
    public void loadAutoImgSize(@NotNull ImageView imageView, @NotNull String imgUrl, View... views) {
        // Always uses the grey placeholder, overriding any preset chosen before this call.
        placeholder = R.drawable.iv_my_grey_bg;
        providerDefaultErrorPlaceholder();
        String url = getImgUrl(imgUrl);
        GlideApp.with(mContext)
                .load(url)
                .placeholder(placeholderDrawable)
                // the picture's own size: the heights below follow its shape, not the view's before it came
                .override(Target.SIZE_ORIGINAL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed
                            (@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show its error handling as usual. No view is
                        // resized on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady
                            (Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean
                                    isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }

                        // FIT_XY, because the view is resized below to the image's aspect ratio,
                        // so stretching does not distort the image.
                        if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY)
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (imageView.getWidth() == 0) {
                            // not laid out yet: sized as below once its layout gives it a width
                            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                @Override
                                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                                    // Zero width: keep listening until a layout gives the view a
                                    // positive width.
                                    if (r <= l) return;
                                    // Removed before posting so the resize runs only once per
                                    // load.
                                    v.removeOnLayoutChangeListener(this);
                                    // Posted so the layout params change after the current layout
                                    // pass, not during it.
                                    v.post(() -> onResourceReady(resource, model, target, dataSource, isFirstResource));
                                }
                            });
                            // Returns false so Glide still sets the drawable now; the height
                            // follows after layout.
                            return false;
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Example: a 1080 px wide view with no padding and a 720x480 image gives
                        // scale 1.5 and a content height of 720.
                        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale);
                        // The view's padding is added back, so the area inside the padding matches
                        // the image's shape.
                        params.height = vh + imageView.getPaddingTop() + imageView.getPaddingBottom();

                        // Each extra view gets the same content height plus its own vertical
                        // padding. Every one must already have layout params.
                        if (views != null) {
                            for (View v : views) {
                                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                                layoutParams.height = vh + v.getPaddingTop() + v.getPaddingBottom();
                                v.setLayoutParams(layoutParams);
                            }
                        }

                        // The image view's new height is applied after the extra views.
                        imageView.setLayoutParams(params);
                        return false;
                    }
                })
                .into(imageView);
    }

    public void loadFixedSize(@NotNull ImageView imageView, @NotNull String imgUrl, HImageInfo imageInfo) {
        // The final size comes from imageInfo after it has been given the decoded image's own
        // width and height.
        String url = getImgUrl(imgUrl);
        placeholder = R.drawable.iv_my_grey_bg;
        providerDefaultErrorPlaceholder();
        GlideApp.with(mContext)
                .load(url)
                .placeholder(placeholderDrawable)
                .override(Target.SIZE_ORIGINAL)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource,
                                                   Object model,
                                                   Target<Drawable> target,
                                                   DataSource dataSource,
                                                   boolean isFirstResource) {
                        if (imageView == null) {
                            return false;
                        }

                        // CENTER_CROP fills the size given by imageInfo, cutting off whatever does
                        // not fit.
                        if (imageView.getScaleType() != ImageView.ScaleType.CENTER_CROP)
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();

                        // Both origin values are set before getHeight and getWidth are read, so
                        // those getters can depend on them.
                        imageInfo.setOriginHeight(resource.getIntrinsicHeight());
                        imageInfo.setOriginWidth(resource.getIntrinsicWidth());
                        params.height = imageInfo.getHeight();
                        params.width = imageInfo.getWidth();

                        imageView.setLayoutParams(params);
                        return false;
                    }
                })
                .into(imageView);
    }

    public void loadLargeImg(@NotNull BigImageView imageView, @NotNull String imgUrl) {
        placeholder = R.drawable.iv_my_grey_bg;
        providerDefaultErrorPlaceholder();
        String url = getImgUrl(imgUrl);
        // BigImageView receives the resolved URL as a Uri and handles loading itself, without this
        // class's loader.
        imageView.showImage(Uri.parse(url));
    }

    public void loadLargeImg(@NotNull SubsamplingScaleImageView imageView, int id) {
        // Converts the resource to a bitmap so SubsamplingScaleImageView can show it as a bitmap
        // source, letting the user zoom and pan.
        Drawable drawable = AppCompatResources.getDrawable(mContext, id);
        Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
        imageView.setImage(ImageSource.bitmap(bitmap));
    }

    public void preLoadImg(String imgUrl) {
        // Null returns early. An empty string still passes and is resolved to "".
        if (imgUrl == null)
            return;
        String url = getImgUrl(imgUrl);
        providerDefaultErrorPlaceholder();
        // Glide's preload with no size warms its cache at the image's own size without any view.
        GlideApp.with(mContext)
                .load(url)
                .placeholder(placeholderDrawable)
                .preload();
    }

    public boolean isGif(String url) {
        if (url == null)
            return false;
        String[] temp = url.split("\\?");
        String last = temp[0]; //忽略URL里的问号，匹配在问号左边的内容
        last = last.toLowerCase();
        return last.endsWith(".gif");
    }

    /**
     * Receives the final URL to load. It is called at once for unsized URLs, or later from
     * onSizeReady for sized ones.
     */
    interface LoadImageSize {
        void loadImgSize(String imageUrl);
    }
}
