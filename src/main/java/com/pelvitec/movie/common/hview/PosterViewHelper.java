/*
 * Binds one poster item's data into views handed in through setters: the cover image, duration,
 * title, like or play count, corner tag and label image. It then wires clicks that record a
 * module-collection event and open either the player or the short-video list screen. Views must be
 * supplied through setCommonView and the individual setters before any bind call. Only tvGood and
 * tvPlayNum are null-checked; the other views are used directly. Each bind overwrites the per-item
 * fields, and the click listeners and the delayed preview read those fields when they run, so a
 * reused helper acts on the item bound last. A long press plays a cached preview through a local
 * proxy URL after 500 ms, and the ad binds post the ad object on EventBus when tapped.
 */
package com.pelvitec.movie.common.hview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.GsonUtils;
import com.common.use.util.StringUtils;
import com.danikula.videocache.proxy.ProxyCacheDefaultManager;
import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.adapter.multi.MultiTypePosterHelper;
import com.pelvitec.movie.common.hview.precache.PreVideoCache;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commondata.entity.rep.PosterGroupInfo;
import com.pelvitec.movie.commondata.entity.rep.PosterInfo;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.image.HImageConfig;
import com.pelvitec.movie.commonres.view.HPreVideoView;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.operation.bean.CollectMovieModule;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.pelvitec.movie.commonservice.player.bean.AddressInfoq;
import com.pelvitec.movie.commonservice.player.bean.PreVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 适配可能包含标题的View
 * 如果没有特殊的竖排标题布局需求，使用本类管理
 *
 */
public class PosterViewHelper {
    /**
     * Duration, play-count and like-count text views; tvPlayNum and tvGood may stay unset, because
     * setHLWData checks them for null.
     */
    private TextView tvVideoDuration;
    private TextView tvPlayNum;
    private TextView tvGood;
    private ImageView posterView;
    private ImageView ivLabel;
    private Context mContext;
    private LinearLayout llHPosterContainer;
    private RoundLinearLayout vipFreeLabel;
    private ImageView ivPosterTag;
    private TextView tvPosterTitle;
    private TextView tvPosterSubTitle;
    private HPreVideoView posterHPreVideoView;
    /**
     * Exposed through isPlayPreVideo(); it mirrors hasGif as it stood at the last drawPreThumb
     * call.
     */
    private boolean isPlayPreVideo = false;
    /**
     * Id of the item bound last; click handlers and the delayed preview read this field at run
     * time, not at bind time.
     */
    private int videoId;
    /**
     * Gate checked by playThumbVideo; it comes from PosterInfo.hasGif() or, in the string
     * overload, from whether a preview URL was given.
     */
    private boolean hasGif;
    private String preVideoUrl;
    private PosterInfo mPosterInfo;
    /**
     * Module type of the bound item; openVideoPlay treats 9 differently from every other value.
     */
    private int playType;
    private String filmTitle;

    /**
     * The context is used for image loading and for the toast string when no preview exists.
     */
    public PosterViewHelper(Context context) {
        mContext = context;
    }

    //通用参数
    public void setCommonView(LinearLayout llHPosterContainer, ImageView ivPosterTag, TextView tvPosterTitle, TextView tvPosterSubTitle, RoundLinearLayout vipFreeLabel) {
        // These five views are used by every bind and by setRightIcon, so this must be called
        // before binding.
        this.llHPosterContainer = llHPosterContainer;
        this.ivPosterTag = ivPosterTag;
        this.tvPosterSubTitle = tvPosterSubTitle;
        this.tvPosterTitle = tvPosterTitle;
        this.vipFreeLabel = vipFreeLabel;
    }


    /**
     * 绑定竖版海报
     */
    public void bindVerticalPoster(String coverUrl, int videoId, int type, String videoDuration, String good,
                                   String videoTitle, PosterInfo posterInfo, int moduleType) {
        // Binds the data first, then installs long-press and click handlers that open the regular
        // player.
        bindBaseVerticalPoster(coverUrl, videoId, type, videoDuration, good, videoTitle, posterInfo, moduleType);
        clickThumbHasPre();
    }
    /**
     * 绑定竖版短视频海报
     */
    public void bindVerticalSVideoPoster(String coverUrl, int videoId, int type, String videoDuration,
                                         String videoTitle, PosterInfo posterInfo, int moduleType, int moduleId,
                                         int plateId) {
        // Unlike the regular vertical bind, the click handlers installed here navigate to the
        // short-video list and capture moduleId, plateId and moduleType.
        bindSVideoVerticalPoster(coverUrl, videoId, type, videoDuration, videoTitle, posterInfo, moduleType);
        clickSVideo(moduleId, plateId, moduleType);
    }

    /**
     * 绑定竖版表面基础数据
     */
    public void bindBaseVerticalPoster(String coverUrl, int videoId, int pageType, String videoDuration, String good,
                                       String videoTitle, PosterInfo posterInfo, int moduleType) {
        // Per-item fields are stored before any view work so that listeners installed afterwards
        // see this item.
        filmTitle = videoTitle;
        this.videoId = videoId;
        this.mPosterInfo = posterInfo;
        this.preVideoUrl = posterInfo.getPreviewGif();
        this.playType = moduleType;
        posterHPreVideoView.loadVerticalImage(coverUrl, 4);
        if (mPosterInfo != null) {
            hasGif = mPosterInfo.hasGif();
        }

        // pageType chooses the corner tag; see setRightIcon for the mapping.
        setRightIcon(pageType);


        // The three-argument setHLWData is used here, so the play-count view keeps whatever it
        // showed before.
        setHLWData(videoDuration, videoTitle, posterInfo.getGoods());

        // The label is hidden when the URL is empty or null, so a reused view does not keep the
        // previous item's label visible.
        if (!TextUtils.isEmpty(posterInfo.getLabelUrl())) {
            ivLabel.setVisibility(View.VISIBLE);
            new HImageConfig(mContext).loadImg(ivLabel, posterInfo.getLabelUrl());
        } else {
            ivLabel.setVisibility(View.GONE);
        }
        // Resets the preview thumbnail and syncs isPlayPreVideo with the hasGif value just read.
        drawPreThumb();
    }

    /**
     * 竖版短视频
     */
    private void bindSVideoVerticalPoster(String coverUrl, int videoId, int type, String videoDuration,
                                          String videoTitle, PosterInfo posterInfo, int moduleType) {
        // Same steps as the base vertical bind, but the like text comes from the short-video like
        // count and drawPreThumb is not called.
        filmTitle = videoTitle;
        this.videoId = videoId;
        this.mPosterInfo = posterInfo;
        this.preVideoUrl = posterInfo.getPreviewGif();
        this.playType = moduleType;
        posterHPreVideoView.loadVerticalImage(coverUrl, 4);
        if (mPosterInfo != null) {
            hasGif = mPosterInfo.hasGif();
        }
        setRightIcon(type);
        setHLWData(videoDuration, videoTitle, posterInfo.getSVideoLikeCount());

        if (!TextUtils.isEmpty(posterInfo.getLabelUrl())) {
            ivLabel.setVisibility(View.VISIBLE);
            new HImageConfig(mContext).loadImg(ivLabel, posterInfo.getLabelUrl());
        } else {
            ivLabel.setVisibility(View.GONE);
        }

    }

    /**
     * 记录数据
     *
     * @param posterInfo
     */
    private void record(PosterInfo posterInfo) {
        // Returns without recording when there is no PosterInfo (as in the string overload) or it
        // has no group info.
        if (posterInfo == null) {
            return;
        }
        PosterGroupInfo groupInfo = posterInfo.getPosterGroupInfo();
        if (groupInfo == null) {
            return;
        }
        // The module id, plate id and type all come from the poster's group info.
        new CollectMovieModule(groupInfo.getModuleId()
                , groupInfo.getPlateId()
                , groupInfo.getType()).record();
    }

    /**
     * isPlayPreVideo is only ever set here, from hasGif. The thumbnail is returned to its normal state
     * on every bind.
     */
    private void drawPreThumb() {
        isPlayPreVideo = hasGif;
        posterHPreVideoView.uiToNormal();
    }


    private void clickSVideo(int moduleId, int plateId, int type) {
        // Thumbnail and container get identical handlers, so a tap anywhere on the card records
        // and opens the short-video list.
        posterHPreVideoView.getThumbImageViewLayout().setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                record(mPosterInfo);
                openSVideoPlay(videoId, moduleId, plateId, type);
            }
        });
        llHPosterContainer.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                record(mPosterInfo);
                openSVideoPlay(videoId, moduleId, plateId, type);
            }
        });
    }

    /**
     * 点击事件
     * 点击有预览视频的缩略图
     */
    private void clickThumbHasPre() {
        // Marks the press as long on the shared scroll listener before playing, so playThumbVideo
        // can show the no-preview toast; returning true consumes the long press, so the tap
        // handler below does not also fire.
        posterHPreVideoView.getThumbImageViewLayout().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                PosterRecyclerViewScrollListener.getInstance().pressLongPreView();
                playThumbVideo(PosterRecyclerViewScrollListener.getInstance().prePlayer);
                return true;
            }
        });
        posterHPreVideoView.getThumbImageViewLayout().setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                record(mPosterInfo);
                openVideoPlay(videoId);
            }
        });
        llHPosterContainer.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                record(mPosterInfo);
                openVideoPlay(videoId);
            }
        });
    }

    /**
     * 绑定数据到视图
     */
    public void bindHorizontalPoster(String coverUrl, String preVideoUrl, int videoId, int type, String videoDuration,
                                     String good, String videoTitle, PosterInfo posterInfo, int moduleType) {
        // Unlike the vertical binds, this overload takes the preview URL as a parameter instead of
        // reading it from PosterInfo.
        filmTitle = videoTitle;
        this.videoId = videoId;
        this.mPosterInfo = posterInfo;
        this.preVideoUrl = preVideoUrl;
        this.playType = moduleType;
        if (mPosterInfo != null) {
            hasGif = mPosterInfo.hasGif();
        }

        // A converted cover type of 2 uses the poster-style horizontal loader; every other value
        // uses the plain horizontal image loader.
        if (MultiTypePosterHelper.convertPosterType(posterInfo.getCoverType()) == 2) {
            posterHPreVideoView.loadHorizontalPoster(coverUrl, 4);
        } else {
            posterHPreVideoView.loadHorizontalImage(coverUrl, 4);
        }
        setRightIcon(type);
        // The four-argument form also fills the play-count view.
        setHLWData(videoDuration, videoTitle, posterInfo.getGoods(), posterInfo.getStringPlayNum());

        if (!TextUtils.isEmpty(posterInfo.getLabelUrl())) {
            ivLabel.setVisibility(View.VISIBLE);
            new HImageConfig(mContext).loadImg(ivLabel, posterInfo.getLabelUrl());
        } else {
            ivLabel.setVisibility(View.GONE);
        }

        drawPreThumb();
        clickThumbHasPre();
    }


    /**
     * 绑定数据到视图
     */
    public void bindHorizontalPoster(String coverUrl, String preVideoUrl, int videoId, int type, String videoDuration,
                                     boolean isSVideo, boolean isTopic, String topicExt, String videoTitle,
                                     boolean isShowPlayNum, String good, String playNum, String labelUrl) {
        // This overload has no PosterInfo, so nothing is recorded on click. The preview flag
        // follows the given preview URL.
        filmTitle = videoTitle;
        this.videoId = videoId;
        this.preVideoUrl = preVideoUrl;
        this.mPosterInfo = null;
        // TextUtils.isEmpty treats null as empty, so a null or empty preview URL gives hasGif
        // false and playThumbVideo returns early.
        hasGif = !TextUtils.isEmpty(preVideoUrl);
        posterHPreVideoView.loadHorizontalImage(coverUrl, 4);

        // playType is not touched in this overload, so it keeps the previous value unless the
        // overload taking moduleType set it first.
        setRightIcon(type);
        setHLWData(videoDuration, videoTitle, good, playNum);

        if (!TextUtils.isEmpty(labelUrl)) {
            ivLabel.setVisibility(View.VISIBLE);
            new HImageConfig(mContext).loadImg(ivLabel, labelUrl);
        } else {
            ivLabel.setVisibility(View.GONE);
        }

        drawPreThumb();
        clickThumbHasPre();
    }

    /**
     * 绑定数据到视图
     */
    public void bindHorizontalPoster(String coverUrl, String preVideoUrl, int videoId, int type, String videoDuration,
                                     boolean isSVideo, boolean isTopic, String topicExt, String videoTitle,
                                     boolean isShowPlayNum, String good, String playNum, String labelUrl, int moduleType) {
        // Sets playType before delegating, because the delegated overload leaves playType as it
        // is.
        this.playType = moduleType;
        bindHorizontalPoster(coverUrl, preVideoUrl, videoId, type, videoDuration, isSVideo, isTopic, topicExt,
                videoTitle, isShowPlayNum, good, playNum, labelUrl);
    }


    /**
     * The title may wrap to two lines, and the subtitle is hidden for every item bound through
     * here.
     */
    public void setHLWData(String videoTime, String videoTitle, String good) {
        tvVideoDuration.setText(videoTime);
        tvPosterTitle.setMaxLines(2);
        tvPosterTitle.setText(videoTitle);
        tvPosterSubTitle.setVisibility(View.GONE);
        if (tvGood != null)
            tvGood.setText(good);
    }


    public void setHLWData(String videoTime, String videoTitle, String good, String playNum) {
        setHLWData(videoTime, videoTitle, good);
        // The play-count view is optional; when it is not set, the count is simply not shown.
        if (tvPlayNum != null)
            tvPlayNum.setText(playNum);
    }

    /**
     * 添加推广广告位
     *
     * @param bootAds
     */
    public void bindOnlyLargeADTop(final PBootADs bootAds) {
        HImageConfig hImageConfig = new HImageConfig(mContext);
        // The horizontal placeholder is configured on this config before the load that uses it.
        hImageConfig.providerPlaceholderPosterHorizontal();
        String pic = "";
        // With a null ad the picture string stays "" and the null ad object is still captured for
        // the click post.
        if (bootAds != null) {
            pic = bootAds.getThumbnailUrl();
        }
        hImageConfig.loadRounderImage(posterView, pic, 4);
        // Replaces any click listener a poster bind left on the container, so the card now only
        // posts the ad event under the "click_boot_ads" tag.
        llHPosterContainer.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                //发送点击广告事件
                EventBus.getDefault().post(bootAds, "click_boot_ads");
            }
        });
    }


    /**
     * 绑定更多广告
     *
     * @param bootAds
     */
    public void bindOnlyLargeADGroup(final PBootADs bootAds) {
        // Same steps as bindOnlyLargeADTop, with the same event tag.
        HImageConfig hImageConfig = new HImageConfig(mContext);
        hImageConfig.providerPlaceholderPosterHorizontal();
        String pic = "";
        if (bootAds != null) {
            pic = bootAds.getThumbnailUrl();
        }
        hImageConfig.loadRounderImage(posterView, pic, 4);
        llHPosterContainer.setOnClickListener(new HOnClickListener(1000) {
            @Override
            public void onMultiClick(View v) {
                //发送点击广告事件
                EventBus.getDefault().post(bootAds, "click_boot_ads");
            }
        });
    }

    /**
     * 设置右上角通用图标
     */
    public void setRightIcon(int type) {
        // Example: 0 shows the free tag, 2 shows the pay tag, 100 hides the tag and shows the
        // VIP-free label, and any other value such as 1 hides both.
        if (type == 0) {//免费
            ivPosterTag.setVisibility(View.VISIBLE);
            vipFreeLabel.setVisibility(View.GONE);
            ivPosterTag.setImageResource(R.mipmap.home_cover_tag_free);
        } else if (type == 2) {//支付
            ivPosterTag.setVisibility(View.VISIBLE);
            vipFreeLabel.setVisibility(View.GONE);
            ivPosterTag.setImageResource(R.mipmap.home_cover_tag_pay);
        } else if (type == 100) {
            ivPosterTag.setVisibility(View.GONE);
            vipFreeLabel.setVisibility(View.VISIBLE);
        } else {
            ivPosterTag.setVisibility(View.GONE);
            vipFreeLabel.setVisibility(View.GONE);
        }
    }


    public void playThumbVideo(IPrePlayer prePlayer) {
        // Early exits in order: preview is disabled globally, the item has no preview (toast only
        // on a long press), or no cached address exists.
        if (PosterRecyclerViewScrollListener.getInstance().isDisablePrePlay()) {
            return;
        }
        if (!hasGif) {
            //如果长按且无预览 显示toast
            if (PosterRecyclerViewScrollListener.getInstance().isLongPressPreView()) {
                ToastUtils.showShort(mContext.getString(R.string.nodate_preview));
            }
            return;
        }

        // The playback address comes from PreVideoCache keyed by videoId; a missing entry becomes
        // "" and stops here.
        PreVideo video = PreVideoCache.INSTANCE.fetchPreVideoById(videoId);
        String finalVideoPreUrl = video != null ? video.getAddr() : "";

        if(StringUtils.isEmpty(finalVideoPreUrl)){
            return;
        }

        // Captures the id to compare after the delay. Example: with item 12 bound, a long press,
        // then a rebind to 34 within 500 ms, the runnable sees 34 != 12 and does nothing.
        final int requestVideoId = videoId;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoId != requestVideoId) return;
                // Releases the shared player before building the new preview, so an earlier
                // playback is stopped first.
                PlayerManager.getInstance().onRelease();
                if (posterHPreVideoView == null) return;
                // The host-resolved URL is turned into a local proxy URL, so the preview streams
                // through the video cache proxy.
                String videoHost = SessionManager.getDefault().getVideoHost(finalVideoPreUrl);
                GSYVideoOptionBuilder mPreviewBuilder = new GSYVideoOptionBuilder();
                mPreviewBuilder.setVideoAllCallBack(new VideoAllCallBack() {
                    // Set only on prepared and cleared on error or completion, so onPlayComplete
                    // is reported at most once per successful start.
                    boolean isStart = false;

                    @Override
                    public void onStartPrepared(String url, Object... objects) {

                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        isStart = true;
                        if (prePlayer != null) {
                            prePlayer.onPlayStart();
                        }
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        isStart = false;
                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        // A tap on the playing preview opens the full player for the item bound
                        // now.
                        openVideoPlay(videoId);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        if (prePlayer != null && isStart) {
                            isStart = false;
                            prePlayer.onPlayComplete();
                        }
                    }
                })
                        .setNeedShowWifiTip(false)
                        .build(posterHPreVideoView);
                String proxyUrl = ProxyCacheDefaultManager.getInstance().getProxyUrl(AppManager.getAppManager().getApp(), videoHost);
                //播放地址改为代理播放地址
                posterHPreVideoView.prepare("1", proxyUrl, videoId);
                posterHPreVideoView.start();
            }
        }, 500L);


    }

    private void openVideoPlay(int videoId) {
        // Example: playType 9 starts the player activity directly; any other value posts TRUE on
        // "search_result", then an AddressInfoq with vod id and play type on "entry_play".
        if (playType == 9) {
            StartActivityUtils.playerActivity(videoId);
        } else {
            EventBus.getDefault().post(Boolean.TRUE, "search_result");
            AddressInfoq info = new AddressInfoq();
            info.setVodId(videoId);
            info.setPlayType(playType);
            EventBus.getDefault().post(info, "entry_play");
        }
    }


    private void openSVideoPlay(int videoId, int moduleId, int plateId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("video_id", videoId);
        bundle.putString("type", "mainVideoList");
        // The "DATA" key carries the session user's id.
        bundle.putInt("DATA", SessionManager.getDefault().getSessionUser().getUserId());
        String sVideoListData = "";
        // Type 21 reads module short-video data and type 6 reads channel data; any other type
        // leaves the string empty, so position stays 0 and an empty list is cached.
        if (type == 21) {
            sVideoListData = MultiTypePosterHelper.getModuleSVideoData(moduleId);
        } else if (type == 6) {
            sVideoListData = MultiTypePosterHelper.getChannelSVideoData(moduleId);
        }
        int position = 0;
        //判断集合长度
        if (StringUtils.isNotEmpty(sVideoListData)) {
            // Finds the clicked item in the parsed list. Example: ids [5, 9, 12] with videoId 9
            // give position 1; an id not in the list leaves position at 0.
            List<PosterInfo> list = GsonUtils.fromJson(sVideoListData, new TypeToken<List<PosterInfo>>() {
            }.getType());
            //设置当前位置
            for (int i = 0; i < list.size(); i++) {
                PosterInfo posterInfo = list.get(i);
                int tempId = posterInfo.getId();
                if (tempId == videoId) {
                    position = i;
                    break;
                }
            }
        }
        bundle.putInt("position", position);
        // The list JSON, module id and plate id are cached in the session before navigation, next
        // to the bundle's position.
        SessionManager.getDefault().putCommonCache("tag_list", sVideoListData);
        SessionManager.getDefault().putCommonCache("local_module_id", moduleId);
        SessionManager.getDefault().putCommonCache("local_plate_id", plateId);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoInfoActivity", bundle);
    }

    public void setTvVideoDuration(TextView tvVideoDuration) {
        this.tvVideoDuration = tvVideoDuration;
    }

    public void setGoodView(TextView tvGood) {
        this.tvGood = tvGood;
    }

    public void setPlayNum(TextView tvPlayNum) {
        this.tvPlayNum = tvPlayNum;
    }

    /**
     * Reflects the hasGif value at the last drawPreThumb call; the short-video bind does not
     * refresh it.
     */
    public boolean isPlayPreVideo() {
        return isPlayPreVideo;
    }

    public void setPosterView(ImageView posterView) {
        this.posterView = posterView;
    }

    public void setIvLabel(ImageView ivLabel) {
        this.ivLabel = ivLabel;
    }

    /**
     * Every poster bind and playThumbVideo use this view, so it must be set before binding.
     */
    public void setPosterHVidePlayer(HPreVideoView posterHVidePlayer) {
        this.posterHPreVideoView = posterHVidePlayer;
    }
}
