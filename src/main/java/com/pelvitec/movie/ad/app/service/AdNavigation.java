/*
 * Turns a tapped ad into an action. It records a click event and a welfare record, may release the
 * video player, then switches on the ad's target type to open a web page, post an EventBus
 * message, or open a column, community or game page, a mini app or a third-party app. Most targets
 * read targetValue: it is parsed as an integer id up front, split on ## for games, split on && for
 * module jumps, or passed on as a URL alias. Game and third-party jumps use services resolved
 * through ARouter, and the game path must pass PayGamePwService's password check before it logs
 * in. The small-web path can show a once-per-day prompt first.
 */
package com.pelvitec.movie.ad.app.service;

import android.content.Context;
import android.os.Bundle;

import com.common.use.util.ArrayUtils;
import com.common.use.util.StringUtils;
import com.common.use.util.TimeUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.ad.R;
import com.pelvitec.movie.ad.link.AdLink;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commonres.utils.HLWurlUtils;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PBootADs;
import com.pelvitec.movie.commonservice.ad.service.NoticePopManager;
import com.pelvitec.movie.commonservice.cache.entity.SessionSysConfig;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.operation.EventOperation;
import com.pelvitec.movie.commonservice.pay.listener.PayPwListener;
import com.pelvitec.movie.commonservice.pay.service.PayGamePwService;
import com.pelvitec.movie.commonservice.player.PlayerManager;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.commonservice.wallet.bean.GameLoginp;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;
import com.pelvitec.movie.commonservice.wallet.bean.ThirdLoginp;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 广告跳转 行为 统一方法
 */
public class AdNavigation {
    private Context mContext;
    /**
     * Resolved on the first game jump and reused for later ones.
     */
    private PayGamePwService payGamePwService = null;

    public AdNavigation(Context context) {
        this.mContext = context;
    }

    public void adNavigation(PBootADs ads) {
        Timber.tag("AD").i("ads:" + ads.toString());
        // Click events are sent only for ads with a non-zero id.
        if (ads.getId() != 0)
        EventOperation.INSTANCE.addEvent("click_ad",
                "resourceId",ads.getId());//广告点击事件
        // Stays 0 when targetValue is not a plain integer, e.g. a ## or && encoded value; targets
        // that use the id then receive 0.
        int parseId = 0;
        try {
            parseId = Integer.valueOf(ads.getTargetValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!ads.isNoRecord()) {//是否记录到userwelfare
            // Unless the ad is marked noRecord, short-video click ads are recorded with -1 and all
            // other ads with 1.
            if (ads.getType() == PBootADs.AD_TYPE_SVIDEO_CLICK) {
                //托卡福利
                AdLink.userWelfareByAd(ads.getId(), -1);
            } else {
                AdLink.userWelfareByAd(ads.getId(), 1);
            }
        }


        //---------详情播放广告关闭视频-------
        if (ads.getEnterSourceType() == PBootADs.ENTER_SOURCE_TYPE_VIDEO) {
            // For ads shown inside video playback, community targets release the player before the
            // jump; other target types leave playback alone.
            int rule = ads.getTargetType();
            switch (rule) {
                case PBootADs.AD_TARGET_COMMUNITY_TAG:
                case PBootADs.AD_TARGET_COMMUNITY_DETAIL:
                    //广告告诉简介页面关闭播放
                    PlayerManager.getInstance().onRelease();
                    break;
                case 23:
                case 24:
                default:
                    break;
            }
        }


        int targetType = ads.getTargetType();
        switch (targetType) {

            case PBootADs.AD_TARGET_OUTER_BROWER:// 广告url
            case PBootADs.AD_TARGET_IN_BROWER:// 公告url
                goWebAD(ads);
                break;
            case PBootADs.AD_TARGET_COLUMN://共享弹窗-详情--自定义的
                ADColumnNav adColumnNav = new ADColumnNav(parseId, ads);
                adColumnNav.goColumnPage();
                break;
            case PBootADs.AD_TARGET_MOVIE:// 开始播放
                // Only the parsed integer id is posted under entry_play, so a non-numeric
                // targetValue posts 0.
                EventBus.getDefault().post(parseId, "entry_play");
                break;
            case PBootADs.AD_TARGET_SMALL_WEB:// 小网页地址
                setNewSmallWeb(ads);
                break;
            case PBootADs.AD_TARGET_MODLE://选取分类和模块 跳详情页
                // targetValue is read as channel&&module&&name, e.g. 3&&12&&Hot gives plate 3,
                // module 12 and title Hot; missing or non-numeric parts fall back to 0 or an empty
                // string.
                Bundle bundle = new Bundle();
                bundle.putInt("args_plate_id", getChannelId(ads.getTargetValue()));
                bundle.putInt("args_module_id", getModelId(ads.getTargetValue()));
                bundle.putString("args_module_title", getModelName(ads.getTargetValue()));
                PagerData pagerData = new PagerData("/home/GroupMoreflowFragment", bundle);
                EventBus.getDefault().post(pagerData, "into_activity");
                break;
            case 10:// 打开第三方应用
                jumpThirdApplet(ads);
                break;
            case PBootADs.AD_TARGET_GAME://共享游戏
                //验证密码
                jumpGameApplet(ads);
                break;
            case PBootADs.AD_TARGET_COMMUNITY_TAG:
                jumpCommunityTag(parseId, ads.getTitle());
                break;
            case PBootADs.AD_TARGET_COMMUNITY_DETAIL:
                jumpCommunityDetail(parseId);
                break;
            case PBootADs.AD_TARGET_GAME_ACTIVITY:
                goGameActivity(parseId);
                break;
            default:
                break;

        }

    }

    private void goGameActivity(int id) {
        StartActivityUtils.startGameActivity(id);
    }


    /**
     * 小视频标签页
     */
    private void jumpCommunityTag(int id, String title) {
        StartActivityUtils.startBlogTag(id, StringUtils.emptyString(title));
    }

    /**
     * 小视频详情页
     */
    private void jumpCommunityDetail(int id) {
        StartActivityUtils.startCommunityDetail(id, null);
    }

    /**
     * Logs into the game through the agent service with a transformer that subscribes on io,
     * retries up to twice with a delay, and delivers on the main thread. A returned openType of 2
     * opens the H5 launcher with the returned params; any other value builds appId?params for the
     * native mini-app launcher.
     */
    private void jumpH5OrApplet(Gamep game) {

        ((WalletModelService) ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice")).login(
                observable -> observable.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 2))
                        .observeOn(AndroidSchedulers.mainThread()),
                new NetModelCallback<GameLoginp>() {
                    @Override
                    public void onSuccess(GameLoginp data) {
                        if (data.getOpenType() == 2) {
                            StartActivityUtils.gameH5Applets(data.getParams(), data.getType(), data.getConfigInfo(), game.isSingleWallet());
                        } else {
                            String cxparam = data.getAppId() + "?" + data.getParams();
                            StartActivityUtils.gameApplets(cxparam);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // A login failure hands off to NoticePopManager.nextNewGroupPop instead of
                        // showing the error message.
                        NoticePopManager.getInstance().nextNewGroupPop(mContext);
                    }
                }, game.getId(), game.getPlatformId(), game.getAddition());
    }

    private void jumpGameApplet(PBootADs ads) {
        // targetValue is read as gameId##platformId, and each part goes through
        // MoneyUtils.getRealMoney. Fewer than two parts shows a data-error toast and stops, and
        // parts after the second are ignored.
        String[] split = ads.getTargetValue().split("##");
        if (split.length<2){
            ToastUtils.showShort(mContext.getString(R.string.dialog_toast_data_error));
            return;
        }
        Gamep game = new Gamep();
        game.setId(MoneyUtils.getRealMoney(split[0]));
        game.setPlatformId(MoneyUtils.getRealMoney(split[1]));
        game.setWalletType(1);
        if (payGamePwService == null)
            payGamePwService = (PayGamePwService) ARouterUtils
                    .convertServiceForUri("/pay/service/PayPwServiceImpI");
        // The game only opens if the password service calls back pay(); the check runs against the
        // current top activity.
        payGamePwService.onPwGameOnClick(game, AppManager.getAppManager().getTopActivity(),
                new PayPwListener() {
                    @Override
                    public void pay() {
                        jumpH5OrApplet(game);
                    }
                });
    }

    /**
     * 打开第三方应用
     */
    private void jumpThirdApplet(PBootADs ads) {
        // The whole targetValue is the third-party id; it is converted through
        // MoneyUtils.getRealMoney and sent with the same io, retry and main-thread transformer as
        // the game login.
        String thirdId = ads.getTargetValue();
        ((WalletModelService) ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice")).thirdLogin(
                observable -> observable.subscribeOn(Schedulers.io())
                        .retryWhen(new RetryWithDelay(2, 2))
                        .observeOn(AndroidSchedulers.mainThread()),
                new NetModelCallback<ThirdLoginp>() {
                    @Override
                    public void onSuccess(ThirdLoginp data) {
                        StartActivityUtils.thirdApplets(data);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        NoticePopManager.getInstance().nextNewGroupPop(mContext);
                    }
                },MoneyUtils.getRealMoney(thirdId));
    }


    private void goWebAD(PBootADs ads) {
        if (ads == null) return;
        try {
            String adUrl = "";
            // The Android URL comes first; if it is empty, one entry of linkUrlList is picked at
            // random, e.g. with three links the index is 0, 1 or 2.
            adUrl = ads.getAndroidUrl();
            //安卓地址为空时 从链接列表中随机选取
            if (StringUtils.isEmpty(adUrl)) {
                List<String> linkUrlList = ads.getLinkUrlList();
                if (ArrayUtils.isNotEmpty(linkUrlList)) {
                    int index = new Random().nextInt(linkUrlList.size());
                    adUrl = linkUrlList.get(index);
                }
            }
            // Nothing opens when both sources are empty. With switchParam set, the URL goes
            // through HLWurlUtils.getUrl first, and any exception is caught so a bad ad does not
            // crash the tap.
            if (StringUtils.isEmpty(adUrl)) return;
            AdLink.openWeb(ads.isSwitchParam() ? HLWurlUtils.getUrl(adUrl) : adUrl,
                    ads.getId(), ads.getTargetType(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据中获取频道id
     *
     * @param code ads传递过来的
     */
    public int getChannelId(String code) {
        // Takes the first &&-separated part, e.g. 3&&12 gives 3; a non-numeric or missing part
        // gives 0.
        String content[] = code.split("&&");
        try {
            if (content.length >= 1) {
                return Integer.valueOf(content[0]);
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * 从数据中获取模块id
     *
     * @param code ads传递过来的
     */
    public int getModelId(String code) {
        // Takes the second part as the module id, e.g. 3&&12 gives 12; fewer than two parts or a
        // non-numeric value gives 0.
        String content[] = code.split("&&");
        try {
            if (content.length >= 2) {
                return Integer.valueOf(content[1]);
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * 从数据中获取模块名称
     *
     * @param code ads传递过来的
     */
    public String getModelName(String code) {
        // Returns the third part unparsed as the title; fewer than three parts give an empty
        // string.
        String content[] = code.split("&&");
        if (content.length >= 3) {
            return content[2];
        } else {
            return "";
        }
    }


    /**
     * 小应用跳转
     */
    public void setNewSmallWeb(PBootADs ads) {
        // Applets that need no auth, and ads without applet info, open directly without the
        // prompt.
        if (ads == null || ads.getApplet() == null || !ads.getApplet().isAuth()) {
            jumpApplet(ads);
            return;
        }

        // The stored applets time marks the last time the prompt was shown. If that was not today,
        // the time is updated and the dialog opens, and the jump then waits for its button, so the
        // prompt appears at most once per calendar day.
        boolean isLogin = TimeUtils.isToday(SessionManager.getDefault().getSessionSysConfig().getAppletsTime());
        if (!isLogin) {
            SessionSysConfig sysConfig = SessionManager.getDefault().getSessionSysConfig();
            sysConfig.setAppletsTime(System.currentTimeMillis());
            SessionManager.getDefault().setSessionSysConfig(sysConfig);

            JumpDialog jumpDialog = new JumpDialog(mContext);
            jumpDialog.show();
            jumpDialog.setStatus(1);
            jumpDialog.setTtitle(mContext.getString(R.string.common_tips));
            String hintInfo = mContext.getString(R.string.dialog_game_login_tips);
            jumpDialog.setContent(hintInfo);
            jumpDialog.setOneBtnText(mContext.getString(R.string.ad_game));
            jumpDialog.onOneCliclistener(view -> {
                jumpApplet(ads);
                jumpDialog.dismiss();
            });
        } else {
            jumpApplet(ads);
        }


    }

    /**
     * Opens SmallWebActivity as type 2 with the alias HLWurlUtils builds from targetValue, asking
     * for the small-web permission set.
     */
    public void jumpApplet(PBootADs ads) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("alias", StringUtils.emptyString(HLWurlUtils.getSmallGameUrl(ads.getTargetValue())));
        Utils.navigation(mContext, "/smallweb/SmallWebActivity",
                bundle, PermissionUtil.SMALL_PERMISSION);
    }
}
