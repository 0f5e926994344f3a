/*
 * Opens app screens from anywhere by looking up the current top activity through AppManager and
 * routing to ARouter paths, mostly through Utils.navigation with an optional Bundle of keyed
 * extras. Some entry points first check a gate before navigating: a channel pay, wallet or
 * withdraw switch, the session's login or SVIP state, the upload service, or a storage permission.
 * When a gate fails, the method shows a toast, a login dialog or a popup instead. Destinations
 * that can be pages of the main screen are resolved through PageNavigation: a found index is
 * posted on EventBus under tag page_to_index_id, otherwise a standalone activity opens. Every
 * method is static and keeps no state, and most overloads fill in defaults and funnel into one
 * full-argument version.
 */
package com.pelvitec.movie.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.data.PageNavigation;
import com.pelvitec.movie.commondata.entity.PagerData;
import com.pelvitec.movie.commonres.value.Values;
import com.pelvitec.movie.commonres.widget.dialog.LoginDialog;
import com.pelvitec.movie.commonsdk.core.RouterHub;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.ad.bean.PVideoAddr;
import com.pelvitec.movie.commonservice.ad.bean.PVideoDetail;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.community.bean.rep.OneDollarResponse;
import com.pelvitec.movie.commonservice.community.bean.rep.PageResponse;
import com.pelvitec.movie.commonservice.community.bean.rep.TagDto;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.fb.FBBizService;
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm;
import com.pelvitec.movie.commonservice.lvideo.service.UploadService;
import com.pelvitec.movie.commonservice.pay.bean.rep.LouFengInfop;
import com.pelvitec.movie.commonservice.user.bean.SerializableMap;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.ThirdLoginp;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Stateless holder of static entry points; each call reads the top activity at the moment it runs
 * rather than keeping a reference to one.
 */
public class StartActivityUtils {


    /**
     * Opens the shared login/register route with type 1; register sends type 2 and
     * registerFromUpdate type 3, both adding DATA 101, so the receiving screen tells the three
     * apart only by these extras.
     */
    public static void login() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);//登录
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/LoginRegisterActivity", bundle);
    }

    public static void register() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);//注册
        bundle.putInt("DATA", 101);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/LoginRegisterActivity", bundle);
    }

    /**
     * Same route and DATA value as register; only type differs, 3 instead of 2.
     */
    public static void registerFromUpdate() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);//注册
        bundle.putInt("DATA", 101);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/LoginRegisterActivity", bundle);
    }

    /**
     * With the pay switch off, the maintenance toast is shown and nothing opens. Otherwise the
     * purchase screen opens with type 1; promotionWalletBuy reaches the same route with type 4,
     * and promotionInvatationBuy with no extras at all.
     */
    public static void promotionVIPBuy(){
        if (!ChannelInfoMgr.getPaySwitch()){
            ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.toast_maintain));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/VipBuyNewActivity",bundle);
    }

    public static void promotionWalletBuy(){
        // Gated by the wallet switch, not the general pay switch, so the two purchase entries can
        // be closed independently.
        if (!ChannelInfoMgr.isWalletPaySwitch()) {
            ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.toast_maintain));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/VipBuyNewActivity", bundle);
    }

    /**
     * Packs the four order fields into one LouFengInfop and hands it over as a Parcelable under
     * DATA; the pay screen gets the order only through that object.
     */
    public static void loufengPay(String orderName,String orderId,int price,String orderInfo) {
        LouFengInfop data  = new LouFengInfop();
        data.setOrderId(orderId);
        data.setOrderInfo(orderInfo);
        data.setPrice(price);
        data.setOrderName(orderName);
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA", data);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/LoufengPayActivity", bundle);
    }

    public static void promotionInvatationBuy(){
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/VipBuyNewActivity");
    }

    public static void payChargeRecord(){
        // Opens with no extras; the overload below forwards the caller's bundle unchanged.
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/ChargeRecordActivity");
    }
    public static void payChargeRecord(Bundle bundle){
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/ChargeRecordActivity",bundle);
    }

    public static void userPromotion() {
        // Gated by the per-user promoteVipSwitch read from the session, not by channel
        // configuration; when it is off, the not-open toast is shown instead.
        if (SessionManager.getDefault().getSessionUser().isPromoteVipSwitch()) {
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/PromotionVipNewActivity");
        } else {
            ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.error_not_open));
        }
    }

    public static void myPromotionVip() {
        PageNavigation pageNavigation = ChannelInfoMgr.getInstance().getPageNavigation();
        // checkPageNavIndex(8) runs twice, once to test against -1 and again for the value posted.
        // A found index goes out under page_to_index_id for its subscriber; -1 falls back to
        // userPromotion with its own gate.
        if (pageNavigation.checkPageNavIndex(8) != -1) {
            EventBus.getDefault().post(pageNavigation.checkPageNavIndex(8), "page_to_index_id");
        } else {
            userPromotion();
        }
    }

    public static void accountManager() {
        // Copies cellphone and country code from the current session user at call time; the keys
        // mobile_num and contry_code are spelled exactly as the receiver must read them.
        SessionUser user = SessionManager.getDefault().getSessionUser();
        Bundle bundle = new Bundle();
        bundle.putString("mobile_num", user.getCellphone());
        bundle.putString("contry_code", user.getCountryCode());
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/AccountManagerListNewActivity", bundle);
    }

    public static void historyRecord() {
        // Starts nothing directly: posts a PagerData carrying the fragment route and null
        // arguments under tag into_activity, and the subscriber of that tag hosts the fragment.
        // attentionAndFans, hotRank and collect follow the same pattern with the caller's bundle.
        PagerData fragmentData = new PagerData("/user/MyHistoryFragment", null);
        EventBus.getDefault().post(fragmentData, "into_activity");
    }

    public static void attentionAndFans(Bundle bundle) {
        PagerData fragmentData = new PagerData("/little_video/AttentionAndFanFragment", bundle);
        EventBus.getDefault().post(fragmentData, "into_activity");
    }

    public static void hotRank(Bundle bundle){
        PagerData fragmentData = new PagerData("/little_video/LVHotRankFragment", bundle);
        EventBus.getDefault().post(fragmentData, "into_activity");
    }

    public static void upInfo(Bundle bundle) {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/UpInfoActivity", bundle);
    }

    public static void collect() {
        PagerData fragmentData = new PagerData("/content/MyCollectFragment", null);
        EventBus.getDefault().post(fragmentData, "into_activity");
    }

    public static void uploadList(int defaultTab, int found) {
        // defaultTab is stored under the key type and found under from, so parameter names and
        // extra keys differ.
        Bundle bundle = new Bundle();
        bundle.putInt("type", defaultTab);
        bundle.putInt("from", found);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/WorksListNewActivity", bundle);
    }

    public static void redemptionCode() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/RedemptionCodeActivity");
    }

    public static void redemptionCodeToMyCode() {
        // Same screen as redemptionCode, which sends no extras; this entry adds type 2.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/RedemptionCodeActivity", bundle);
    }

    public static void feedbackDetail() {
        // Looks up the feedback module's service by route and lets it start the screen, so this
        // class never names the feedback activity; the cast expects that route to resolve to an
        // FBBizService.
        FBBizService fbBizService = (FBBizService) ARouterUtils.convertServiceForUri("/fb/service/FBBizServiceImpl");
        fbBizService.startFeedBackActivity(AppManager.getAppManager().getTopActivity());
    }

    public static void myFeedbackDetail() {
        FBBizService fbBizService = (FBBizService) ARouterUtils.convertServiceForUri("/fb/service/FBBizServiceImpl");
        fbBizService.startMyFeedBackActivity(AppManager.getAppManager().getTopActivity());
    }

    public static void myWalletBuy() {
        PageNavigation pageNavigation = ChannelInfoMgr.getInstance().getPageNavigation();
        // When checkPageNavIndex(14) finds a page its index is posted; -1 falls back to
        // promotionWalletBuy, which still applies the wallet switch.
        if (pageNavigation.checkPageNavIndex(14) != -1) {
            EventBus.getDefault().post(pageNavigation.checkPageNavIndex(14), "page_to_index_id");
        } else {
            promotionWalletBuy();
        }
    }

    public static void myVIPBuy() {
        PageNavigation pageNavigation = ChannelInfoMgr.getInstance().getPageNavigation();
        // Same pattern with checkPageNavIndex(7); the fallback promotionVIPBuy keeps the
        // pay-switch check.
        if (pageNavigation.checkPageNavIndex(7) != -1) {
            EventBus.getDefault().post(pageNavigation.checkPageNavIndex(7), "page_to_index_id");
        } else {
            promotionVIPBuy();
        }
    }

    public static void message() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/MessageActivity");
    }

    public static void setting() {
        // Passing request code 1000 makes ARouter start the route for a result, so the top
        // activity receives the reply in onActivityResult with requestCode 1000.
        ARouter.getInstance().build("/user/ClearCacheActivity")
                .navigation(AppManager.getAppManager().getTopActivity(),1000);
    }
    public static void cache(){
        // Requests external storage permission first; only a grant opens the cache screen, and a
        // denial shows a toast asking for the permission.
        PermissionUtil.externalStorage(AppManager.getAppManager().getTopActivity(), new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The top activity is looked up again inside the callback instead of reusing the
                // one read when the request began.
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/cache/MyCacheActivity");
            }

            @Override
            public void onRequestPermissionFailure(List permissions) {
                ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.cache_permission_open));
            }
        });
    }

    public static void mySearchPromotion() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/MySearchPromotionActivity");
    }

    public static void withDraw() {
        // Checks run in a fixed order: the withdraw switch comes first, so maintenance shows a
        // toast even to a logged-out user. isLogin runs next; it shows the login dialog itself
        // before returning false.
        if (!ChannelInfoMgr.isWithDrawPaySwitch()) {
            ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.toast_maintain));
            return;
        }
        if (!isLogin()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/WalletNewActivity", bundle);
    }

    public static void withDrawByType(int cashType) {
        // Same route and type 2 as withDraw plus cash_type; unlike withDraw, no login check runs
        // here.
        if (!ChannelInfoMgr.isWithDrawPaySwitch()) {
            ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.toast_maintain));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("cash_type", cashType);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/WalletNewActivity", bundle);
    }


    /**
     * Opens the small web container with type 4 and the channel's agent pay applet alias;
     * JCService uses type 6 with the customer applet alias plus jc_service_type. Every route to
     * /smallweb/SmallWebActivity here passes PermissionUtil.SMALL_PERMISSION as the extra
     * Utils.navigation argument.
     */
    public static void JCOrder() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        bundle.putString("alias", StringUtils.emptyString(ChannelInfoMgr.getChannelInfo().getAgentPayAppletAlias()));
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/smallweb/SmallWebActivity", bundle, PermissionUtil.SMALL_PERMISSION);
    }

    public static void JCService(int jcType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 6);
        bundle.putInt("jc_service_type", jcType);
        bundle.putString("alias", StringUtils.emptyString(ChannelInfoMgr.getChannelInfo().getAgentCustomerAppletAlias()));
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/smallweb/SmallWebActivity", bundle, PermissionUtil.SMALL_PERMISSION);
    }


    public static void gameApplets(String siteAlias) {
        // Defaults type to 7; thirdApplets reaches this overload for every openType other than 2
        // and 3.
        gameApplets(siteAlias, 7);
    }

    public static void gameApplets(String siteAlias, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("alias", StringUtils.emptyString(siteAlias));
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/smallweb/SmallWebActivity", bundle, PermissionUtil.SMALL_PERMISSION);
    }

    /**
     * Adds game_is_single_wallet on top of the two-argument form; the shorter forms send no such
     * extra.
     */
    public static void gameApplets(String siteAlias, int type, boolean isSingleWallet) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("alias", StringUtils.emptyString(siteAlias));
        bundle.putBoolean("game_is_single_wallet", isSingleWallet);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/smallweb/SmallWebActivity", bundle, PermissionUtil.SMALL_PERMISSION);
    }

    /**
     * h5加载
     * @param alias
     * @param params
     */
    public static void gameH5Applets(String alias, HashMap params) {
        // Delegates with type 0.
        gameH5Applets(alias, 0, params);
    }

    public static void gameH5Applets(String alias, int type, HashMap params) {
        // Wraps the raw HashMap in a SerializableMap so it fits into the bundle as one
        // Serializable under init_params.
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setStringObjectMap(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable("init_params", serializableMap);
        // H5 loads set is_on_line to true and carry the alias under work_path_key, whereas
        // gameApplets uses the key alias.
        bundle.putBoolean("is_on_line", true);
        bundle.putInt("type", type);
        bundle.putString("work_path_key",StringUtils.emptyString( alias));
        Utils.navigation(AppManager.getAppManager().getTopActivity(),  "/smallweb/SmallWebActivity", bundle, PermissionUtil.SMALL_PERMISSION);
    }

    /**
     * Identical to the three-argument form except for the added game_is_single_wallet flag.
     */
    public static void gameH5Applets(String alias, int type, HashMap params,boolean isSingleWallet) {
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setStringObjectMap(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable("init_params", serializableMap);
        bundle.putBoolean("is_on_line", true);
        bundle.putBoolean("game_is_single_wallet", isSingleWallet);
        bundle.putInt("type", type);
        bundle.putString("work_path_key",StringUtils.emptyString( alias));
        Utils.navigation(AppManager.getAppManager().getTopActivity(),  "/smallweb/SmallWebActivity", bundle, PermissionUtil.SMALL_PERMISSION);
    }


    /**
     * 根据openType参数加载url
     * @param thirdLoginp
     */
    public static void thirdApplets(ThirdLoginp thirdLoginp){
        // openType 2 loads the URL as an H5 game with the config map as init parameters, 3 does
        // nothing here, and every other value opens the URL as an applet alias. Example: openType
        // 5 with url u ends in gameApplets(u, 7).
        if(thirdLoginp.getOpenType() == 2){
            gameH5Applets(thirdLoginp.getUrl(), thirdLoginp.getConfigInfo());
        }else if(thirdLoginp.getOpenType() == 3){
            // openType 3 不在这里打开
        }else {
            StartActivityUtils.gameApplets(thirdLoginp.getUrl());
        }
    }

    public static void rechargeHelp() {
        // Uses ARouterUtils.navigation rather than Utils.navigation, as do privilegeIntro and
        // startPostRecommend.
        ARouterUtils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/RechargeHelpActivity");
    }
    public static void privilegeIntro(){
        ARouterUtils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/PrivilegeIntroActivity");
    }

    public static void accountDetail(){
        // Passes null, which the overload below turns into the no-extras navigation call.
        accountDetail(null);
    }
    public static void accountDetail(Bundle bundle){
        // A null bundle selects the two-argument navigation instead of passing null through.
        if (bundle!=null){
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/CashInOderNewActivity",bundle);
        }else {
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/CashInOderNewActivity");
        }
    }

    /**
     * 是否登录
     */
    public static boolean isLogin() {
        // Returns true at once for a logged-in session. Otherwise it shows a LoginDialog with the
        // standard prompt and a right button that calls login(), then returns false without
        // waiting for the user, so callers stop on false.
        if (!SessionManager.getDefault().isLogin()) {
            LoginDialog dialog = new LoginDialog(AppManager.getAppManager().getTopActivity());
            dialog.setText(AppManager.getAppManager().getTopActivity().getString(R.string.common_first_login));
            dialog.setRightOnClickListener(v -> login());
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * 是否登录
     */
    public static boolean isLogin(Context context, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener, DialogInterface.OnDismissListener dismissListener) {
        // The caller supplies the dialog's context and all three listeners, yet the prompt text
        // still comes from the top activity's resources. The right button calls login() only if
        // the caller's listener does.
        if (!SessionManager.getDefault().isLogin()) {
            LoginDialog dialog = new LoginDialog(context);
            dialog.setText(AppManager.getAppManager().getTopActivity().getString(R.string.common_first_login));
            dialog.setRightOnClickListener(rightOnClickListener);
            dialog.setLeftOnClickListener(leftOnClickListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
            return false;
        }
        return true;
    }

    /**
     * 是否登录
     */
    public static boolean isLogin(String content) {
        // Same as the no-argument check, but shows the caller's text instead of the standard
        // prompt.
        if (!SessionManager.getDefault().isLogin()) {
            LoginDialog dialog = new LoginDialog(AppManager.getAppManager().getTopActivity());
            dialog.setText(content);
            dialog.setRightOnClickListener(v -> login());
            dialog.show();
            return false;
        }
        return true;
    }

    public static void avatar() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/AvatarActivity");
    }

    public static void quotaConversion() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/agent/QuotaConversionActivity");
    }

    /**
     * 游戏中心
     */
    public static void gameCenter() {
        PageNavigation pageNavigation = ChannelInfoMgr.getInstance().getPageNavigation();
        // Four outcomes are tried in priority order: the game page index from navIndexToGame, the
        // page found by checkPageNavIndex(4), the standalone game center when the channel enables
        // it, and finally the not-open toast.
        if (pageNavigation.navIndexToGame() != -1) {
            // The home_game_select flag is cached before the index is posted, so the
            // page_to_index_id subscriber can already read it; the checkPageNavIndex(4) branch
            // leaves the flag untouched.
            SessionManager.getDefault().putCommonCache("home_game_select",true);
            EventBus.getDefault().post(pageNavigation.navIndexToGame(), "page_to_index_id");
        }else if (pageNavigation.checkPageNavIndex(4) != -1) {
            EventBus.getDefault().post(pageNavigation.checkPageNavIndex(4), "page_to_index_id");
        } else if (ChannelInfoMgr.isOpenGamecenter()){
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/agent/GameCenterNewMainActivity");
        }else {
            ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.error_not_open));
        }
    }

    public static void creator() {
        PageNavigation pageNavigation = ChannelInfoMgr.getInstance().getPageNavigation();
        // When checkPageNavIndex(6) finds a page its index is posted; otherwise the standalone
        // creation center opens, with no gate in either branch.
        if (pageNavigation.checkPageNavIndex(6) != -1) {
            EventBus.getDefault().post(pageNavigation.checkPageNavIndex(6), "page_to_index_id");
        } else {
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/CreationCenterNewActivity");
        }
    }

    public static void universalPromotion() {
        PageNavigation pageNavigation = ChannelInfoMgr.getInstance().getPageNavigation();
        // The standalone fallback adds is_activity true, while the posted branch sends only the
        // index.
        if (pageNavigation.checkPageNavIndex(5) != -1) {
            EventBus.getDefault().post(pageNavigation.checkPageNavIndex(5), "page_to_index_id");
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_activity",true);
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/agent/UniversalPromotionMainNewActivity",bundle);
        }
    }

    public static void upload() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing tips screen in the task to the front,
        // finishing everything above it, instead of stacking a second copy.
        ARouter.getInstance().build("/upload/service/UploadTipsActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation(AppManager.getAppManager().getTopActivity());
    }

    public static void uploadVideo(String bean,long duration,long videoSize,String configStr) {
        Bundle bundle = new Bundle();
        // bean travels as a plain String under DATA next to duration, video_size and the upload
        // config string; the same CLEAR_TOP flag keeps a single upload screen in the task.
        bundle.putString("DATA", bean);
        bundle.putLong("duration",duration);
        bundle.putLong("video_size",videoSize);
        bundle.putString("duration_upload_config",configStr);
        ARouter.getInstance().build("/little_video/UploadLVideoActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).with(bundle)
                .navigation(AppManager.getAppManager().getTopActivity());
    }

    public static void uploadExplanation(Bundle bundle) {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/UploadExplanationActivity", bundle);
    }

    public static void normalWebviewActivity(Bundle bundle){
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/share/NormalWebViewActivity", bundle);
    }


    public static void openOutWeb(Context context,String url) {
        // Hands the URL to whatever app handles ACTION_VIEW. A URL no app can open, or a null url,
        // throws inside the try, and the exception message is shown as a toast instead of
        // crashing.
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(it);
        }catch (Exception e){
            ToastUtils.showShort(e.getMessage());
            e.printStackTrace();
        }
    }

    public static void myBuyVideo(){
        // Defaults detailId to 1.
        myBuyVideo(1);
    }

    /**
     *
     * @param detailId 指定显示哪个fragment
     */
    public static void myBuyVideo(int detailId){
        Bundle bundle = new Bundle();
        bundle.putInt("type", detailId);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/MyPurchaseFragment", bundle);
    }

    public static void questionDetail(Bundle bundle){
        Utils.navigation(AppManager.getAppManager().getTopActivity(),  "/user/QuestionDetailActivity", bundle);
    }

    public static void upCenter(){
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LevelCenterActivity");
    }

    /**
     * Every public playerActivity overload funnels into the six-argument openPlayerActivity.
     * Missing values default to comment id 0, play type 0, and no preloaded detail or address.
     */
    public static void playerActivity(int videoId){
        openPlayerActivity(videoId,false,0,null);
    }
    public static void playerActivity(int videoId,boolean openComment,int commentId){
        openPlayerActivity(videoId,openComment,commentId,null);
    }

    public static void playerActivity(int videoId, boolean openComment, int commentId, int playTypeId){
        openPlayerActivity(videoId,openComment,commentId,null,null,playTypeId);
    }

    public static void playerActivity(int videoId,boolean openComment, PVideoDetail pd, PVideoAddr pa, int playTypeId){
        openPlayerActivity(videoId,openComment,0,pd,pa,playTypeId);
    }

    private static void openPlayerActivity(int videoId,boolean openComment,int commentId,PVideoDetail pd){
        openPlayerActivity(videoId,openComment,commentId,pd,null,0);
    }

    /**
     * Always writes the four scalar extras; the detail and address Parcelables are added only when
     * non-null, so absent objects leave no key in the bundle.
     */
    private static void openPlayerActivity(int videoId,boolean openComment,int commentId,PVideoDetail pd,PVideoAddr pa,int playTypeId){
        Bundle bundle = new Bundle();
        bundle.putInt("args_video_id",videoId);
        bundle.putInt("args_video_open_comment_id",commentId);
        bundle.putBoolean("args_video_open_comment",openComment);
        bundle.putInt("args_video_play_type_id",playTypeId);
        if (pd!=null){
            bundle.putParcelable("args_video_detail",pd);
        }
        if (pa!=null){
            bundle.putParcelable("args_video_address",pa);
        }
        // CLEAR_TOP brings an existing player in the task forward and finishes the screens above
        // it, rather than stacking another player.
        ARouter.getInstance().build("/player/DetailPlayerActivity").with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(AppManager.getAppManager().getTopActivity());
    }

    /**
     * Uses the key video_id, not args_video_id as the detail player does, and
     * args_video_comment_id for the comment; the one-argument overload passes comment id 0.
     */
    public static void openLVideoPlayerActivity(int videoId,int commentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("video_id",videoId);
        bundle.putInt("args_video_comment_id",commentId);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/little_video/LVideoSingleVideoActivity", bundle);
    }

    public static void openLVideoPlayerActivity(int videoId){
        openLVideoPlayerActivity(videoId,0);
    }

    public static void openReviewLongVideoDetail(Bundle bundle){
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/player/LongVideoDetailPlayerActivity", bundle);
    }

    public static void signature(){
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SignatureActivity");
    }

    public static void communitySendPost(Activity activity) {
        // Passes null tag ids, which leaves the tag key out of the bundle.
        communitySendPost(activity, null);
    }

    public static void communitySendPost(Activity activity, int[] tagIds) {
        // Defaults to an empty title, which selects the standard popup title, and post type 0.
        communitySendPost(activity, tagIds, "", 0);
    }

    public static void communitySendPost(Activity activity, int[] tagIds, String title, int defaultId) {
        // Three gates run in order: the upload service's isUploadTask must return true, otherwise
        // the uploading tip is shown; then the user must be SVIP; only then does the post screen
        // open.
        UploadService service = (UploadService) ARouterUtils.convertServiceForUri("/upload/service/UploadServiceImpl");
        if (!service.isUploadTask()) {
            ToastUtils.showShort(AppManager.getAppManager().getTopActivity().getString(R.string.community_uploading_tips));
            return;
        }
        if (!SessionManager.getDefault().isSVIPUP()) {
            PopupWindowService popupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
            // An empty or null title falls back to the default recommend-SVIP title. Confirming
            // calls promotionVIPBuy, which still applies its pay-switch check, and cancel has no
            // listener.
            popupWindowService.centerPopupChoose(activity, TextUtils.isEmpty(title) ?
                            AppManager.getAppManager().getTopActivity().getString(R.string.dialog_recommend_svip_title) : title,
                    AppManager.getAppManager().getTopActivity().getString(R.string.dialog_share_svip_buy),new OnConfirm(){
                                @Override
                                public void onConfirm(){
                                    promotionVIPBuy();
                                }
                            },AppManager.getAppManager().getTopActivity().getString(R.string.dialog_cancel),null);
            return;
        }
        Bundle bundle = new Bundle();
        // Tag ids are added only when the array is non-null and non-empty; defaultId is always
        // written, and the shorter overloads pass 0.
        if (tagIds != null && tagIds.length != 0) {
            bundle.putIntArray("args_community_post_tag_ids", tagIds);
        }
        bundle.putInt("args_community_post_type", defaultId);
        // Navigates from the passed activity rather than the top activity, unlike most methods
        // here.
        Utils.navigation(activity, "/community/PostCommunityActivity", bundle);
    }

    public static void startBlogTag(int tagId, String tagName) {
        Bundle bundle = new Bundle();
        // Builds a TagDto from id and name; NEW_TASK with CLEAR_TOP reuses a tag screen already in
        // the task.
        bundle.putParcelable("community_tag_detail_data", new TagDto(tagId, tagName));
        ARouter.getInstance().build("/community/CommunityTagDetailActivity").with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(AppManager.getAppManager().getTopActivity());
    }


    public static void startLive() {
        // Posts the page index only when the index is found and the main activity is in front,
        // compared by simple class name with Values' main activity name. Every other case opens
        // the live home with an empty bundle. Example: index 3 found while another activity is on
        // top, so HomeActivity opens instead.
        int pageIndex = ChannelInfoMgr.getInstance().getPageNavigation().checkPageNavIndex(9);
        if (pageIndex != -1) {
            String topActivityName = AppManager.getAppManager().getTopActivity().getClass().getSimpleName();
            if (!Values.getInstance().getMainActivityName().equals(topActivityName)) {
                Bundle bundle = new Bundle();
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/live/HomeActivity", bundle);
            } else {
                EventBus.getDefault().post(pageIndex, "page_to_index_id");
            }
        } else {
            Bundle bundle = new Bundle();
            Utils.navigation(AppManager.getAppManager().getTopActivity(), "/live/HomeActivity", bundle);
        }
    }

    public static void startCommunity() {
        int pageIndex = ChannelInfoMgr.getInstance().getPageNavigation().checkPageNavIndex(13);
        String topActivityName = AppManager.getAppManager().getTopActivity().getClass().getSimpleName();
        // Off the main activity the community home always opens as an activity, whatever the
        // index.
        if (!Values.getInstance().getMainActivityName().equals(topActivityName)) {
            ARouter.getInstance().build("/community/CommunityHomeActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(AppManager.getAppManager().getTopActivity());
            return;
        }
        // On the main activity, -1 also opens the activity; any other index is posted under
        // page_to_index_id.
        if (pageIndex == -1) {
            ARouter.getInstance().build("/community/CommunityHomeActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(AppManager.getAppManager().getTopActivity());
        } else {
            EventBus.getDefault().post(pageIndex, "page_to_index_id");
        }
    }

    public static void startCommunityDetail(int blogId, PageResponse data) {
        startCommunityDetail(blogId, data, -1, -1);
    }

    /**
     * A null data or a zero blogId leaves its key out, while page id and position are always
     * written. The two-argument overload passes -1 for each.
     */
    public static void startCommunityDetail(int blogId, PageResponse data, int pageId, int position) {
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putParcelable("community_detail_data", data);
        }
        if (blogId != 0) {
            bundle.putInt("community_detail_id", blogId);
        }
        bundle.putInt("community_page_id", pageId);
        bundle.putInt("detail_position", position);
        //跳转到新的页面
        ARouter.getInstance().build("/community/CommunityDetailActivity").with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(AppManager.getAppManager().getTopActivity());
    }

    /**
     * position is written only together with a non-zero id; id 0 opens the screen with an empty
     * bundle.
     */
    public static void startCommunityApplyMovieDetail(int id, int position) {
        Bundle bundle = new Bundle();
        if (id != 0) {
            bundle.putInt("community_detail_id", id);
            bundle.putInt("detail_position", position);
        }
        ARouter.getInstance().build("/community/CommunityApplyMovieDetailActivity").with(bundle)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(AppManager.getAppManager().getTopActivity());
    }

    public static void startChatList() {
        // Defaults is_loufeng to false.
        startChatList(false);
    }

    public static void startChatList(boolean isLouFeng) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_loufeng", isLouFeng);
        ARouter.getInstance().build("/chat/ChatMainActivity").with(bundle)
                .navigation(AppManager.getAppManager().getTopActivity());
    }
    public static void startChatSession(int  soruceUid) {
        startChatSession(soruceUid,Boolean.FALSE);
    }
    /**
     * isLouFeng is a boxed Boolean unboxed by putBoolean, so null throws NullPointerException; the
     * one-argument overload passes Boolean.FALSE.
     */
    public static void startChatSession(int  soruceUid,Boolean isLouFeng) {
        Bundle bundle = new Bundle();
        bundle.putInt("args_chat_session_from_uid", soruceUid);
        bundle.putBoolean("is_loufeng", isLouFeng);
        ARouter.getInstance().build("/chat/ChatActivity")
                .with(bundle).navigation(AppManager.getAppManager().getTopActivity());
    }

    public static void startOneDollerDating(int id){
        // Sends type 1 with from 1; the two-argument overload below uses from 2.
        startOneDollerDating(id, 1, 1);
    }
    public static void startOneDollerDating(int dataId,int type){
        startOneDollerDating(dataId, type, 2);
    }

    /**
     * dataId goes under the key type and the type argument under DATA, with from under from; the
     * receiver reads them by those keys.
     */
    public static void startOneDollerDating(int dataId,int type,int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", dataId);
        bundle.putInt("DATA", type);
        bundle.putInt("from", from);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/community/OneDollarDatingActivity", bundle);
    }
    public static void startInvestRecord(OneDollarResponse response) {
        Bundle bundle = new Bundle();
        // Hands the whole response over as a Parcelable under DATA.
        bundle.putParcelable("DATA", response);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/community/InvestRecordActivity", bundle);
    }
    public static void startMyInvest() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/community/MyInvestActivity");
    }

    /**
     * 显示大图
     * @param imageView
     */
    public static void startShowBigPic(ImageView imageView,String url) {
        // Delegates to the dialog module's image viewer, passing the ImageView with the url; no
        // activity is started.
        PopupWindowService popupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
        popupWindowService.imageViewerPopupView(AppManager.getAppManager().getTopActivity(), imageView, url);
    }

    /**
     * 反馈
     */
    public static void startFeedBackOrder() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/FeedBackOrderActivity");
    }
    public static void startFeedBackOrder2(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/FeedBackOrder2Activity",bundle);
    }
    public static void startFeedBackHistory() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/FeedBackHistoryActivity");
    }

    public static void startChatOrder(String workCode){
        // Puts the work code straight on the ARouter postcard with withString instead of building
        // a Bundle.
        ARouter.getInstance().build("/chat/OrderChatActivity")
                .withString("args_order_chat_session_work_code",workCode).navigation(AppManager.getAppManager().getTopActivity());
    }

    /**
     * vip权益
     */
    public static void startVipRights() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/VipRightsActivity");
    }

    public static void startGameActivity(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("game_id", id);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/agent/GameActivityDetailActivity", bundle);
    }

    public static void startGamePromotion() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/agent/PromotionsActivity");
    }

    /**
     * 搜索提问
     * @param id
     */
    public static void startSearchCommit(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("obj_id", id);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/search/SearchCommitQActivity", bundle);
    }

    public static void startMyApplyMovie() {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/community/MyApplyMovieMainActivity");
    }

    /**
     * 全部影片
     * @param id
     * @param upId
     * @param bestId
     */
    public static void startAllMovie(int id, int upId, int bestId,boolean showSelectBestMovie) {
        Bundle bundle = new Bundle();
        // id is stored under args_video_comment_id, the same key openLVideoPlayerActivity uses for
        // its comment id.
        bundle.putInt("args_video_comment_id", id);
        bundle.putInt("up_id", upId);
        bundle.putInt("best_id", bestId);
        bundle.putBoolean("show_select_best_movie",showSelectBestMovie);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/community/FushMovieActivity", bundle);
    }

    public static void startSearchMcn(int type, int searchType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("search_type",searchType);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/search/SearchMcnResultActivity", bundle);
    }

    /**
     * 搜索求片
     * @param type
     */
    public static void startSearchApplyMovie(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("obj_id", type);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/search/ApplyMovieSearchActivity", bundle);
    }

    public static void startActressDetail(Bundle bundle){
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/actress/ActressDetailActivity", bundle);
    }


    /**
     * 帮助
     */
    public static void startPayHelper(Bundle bundle) {
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/common/PayHelperActivity", bundle);
    }

    public static void startSwitch(){
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/SwitchActivity");
    }

    public static void startConfig(){
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/FeedBackConfigActivity");
    }

    /**
     * The boxed Boolean goes under the key type through unboxing, so a null argument throws
     * NullPointerException.
     */
    public static void startBindInfo(Boolean isAliPaymentor) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("type",isAliPaymentor);
        Utils.navigation(AppManager.getAppManager().getTopActivity(), "/user/BindInfoActivity",bundle);
    }

    public static void startPostRecommend(int id, int type, String title,String url) {
        // Non-SVIP users get the same buy-SVIP popup as communitySendPost, built on the top
        // activity, and nothing else happens.
        if (!SessionManager.getDefault().isSVIPUP()) {
            Context context = AppManager.getAppManager().getTopActivity();
            PopupWindowService popupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
            popupWindowService.centerPopupChoose(context,context.getString(R.string.dialog_recommend_svip_title),
                    context.getString(R.string.dialog_share_svip_buy),new OnConfirm(){
                        @Override
                        public void onConfirm(){
                            promotionVIPBuy();
                        }
                    },context.getString(R.string.dialog_cancel),null);
            return;
        }
        // 类型 1 和 2 互换
        int vtype = type;
        // Example: type 1 sends vtype 2, type 2 sends 1, and type 3 passes unchanged as 3.
        if(type == 1){
            vtype = 2;
        }else if(type == 2){
            vtype = 1;
        }
        Bundle bundle = new Bundle();
        bundle.putString("args_post_recommend_title",title);
        // The url travels as the recommendation's sub title under args_post_recommend_sub_title.
        bundle.putString("args_post_recommend_sub_title",url);
        bundle.putInt("args_post_recommend_vid",id);
        bundle.putInt("args_post_recommend_vtype",vtype);
        ARouterUtils.navigation(AppManager.getAppManager().getTopActivity(), "/community/PostRecommendActivity",bundle);
    }

    public static void startAgentMakeMoney() {
        // The route comes from the RouterHub constant rather than a literal path.
        Utils.navigation(AppManager.getAppManager().getTopActivity(), RouterHub.AGENT_INCOME);
    }
}
