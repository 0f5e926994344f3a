/*
 * Implements the app's popup service: each method builds one dialog view, wires the caller's
 * listeners into it and shows it. Most use the XPopup builder; a few dialogs call their own show
 * method, and the onboarding overlays are built with NewbieGuide. Most popups are local and left
 * alone once shown. Several are kept in fields so that later calls can reach them: the loading
 * view, the shared center confirm dialog, the update dialog, the upload progress bar, the
 * countdown, the no-network view and the movie filter. Each update or dismiss call for these
 * checks for null and does nothing until the matching show call has created the view. The
 * selection pickers read their current choice from CacheManager, SetCacheDataManager,
 * SystemConfigMrg or SessionManager before showing.
 */
package com.pelvitec.movie.dialog.app.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.jess.arms.integration.AppManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.LargeImageViewerPopupView;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.OnInputCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcLViewUpdateListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.CacheManager;
import com.pelvitec.movie.commonres.utils.NumberUtils;
import com.pelvitec.movie.commonres.utils.SetCacheDataManager;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonres.widget.player.PlayerUserLine;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.common.HBizService;
import com.pelvitec.movie.commonservice.community.listener.RewardListener;
import com.pelvitec.movie.commonservice.content.bean.LVideoAddr;
import com.pelvitec.movie.commonservice.content.bean.LVideoPage;
import com.pelvitec.movie.commonservice.dialog.service.ActivityMoreListener;
import com.pelvitec.movie.commonservice.dialog.service.AddressListener;
import com.pelvitec.movie.commonservice.dialog.service.AuditListener;
import com.pelvitec.movie.commonservice.dialog.service.BankInfoListener;
import com.pelvitec.movie.commonservice.dialog.service.ChatMoreListener;
import com.pelvitec.movie.commonservice.dialog.service.CloseListener;
import com.pelvitec.movie.commonservice.dialog.service.EncodeVideoListener;
import com.pelvitec.movie.commonservice.dialog.service.FilterOnClickListener;
import com.pelvitec.movie.commonservice.dialog.service.NormalListener;
import com.pelvitec.movie.commonservice.dialog.service.OnSelect;
import com.pelvitec.movie.commonservice.dialog.service.OnSelectResolution;
import com.pelvitec.movie.commonservice.dialog.service.OnTimeListener;
import com.pelvitec.movie.commonservice.dialog.service.OnUpdateListener;
import com.pelvitec.movie.commonservice.dialog.service.OnUpgradeListener;
import com.pelvitec.movie.commonservice.dialog.service.PaymentListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.dialog.service.TagInputListener;
import com.pelvitec.movie.commonservice.dialog.service.TimeSelectListener;
import com.pelvitec.movie.commonservice.dialog.service.TopSetListener;
import com.pelvitec.movie.commonservice.dialog.service.TransactionTypeListener;
import com.pelvitec.movie.commonservice.im.bean.ChatInfo;
import com.pelvitec.movie.commonservice.im.bean.NoticeInfo;
import com.pelvitec.movie.commonservice.im.service.ImageSelectCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.OnConfirm;
import com.pelvitec.movie.commonservice.lvideo.service.OnInputCallBack;
import com.pelvitec.movie.commonservice.lvideo.service.OnLVideoShareCallBack;
import com.pelvitec.movie.commonservice.pay.bean.BankInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.Buytimep;
import com.pelvitec.movie.commonservice.pay.bean.rep.Payp;
import com.pelvitec.movie.commonservice.pay.bean.rep.TimeSelect;
import com.pelvitec.movie.commonservice.pay.bean.rep.TransactionTypep;
import com.pelvitec.movie.commonservice.pay.listener.PaymentListListener;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;
import com.pelvitec.movie.commonservice.systemsetting.bean.ApkUpgrade;
import com.pelvitec.movie.commonservice.update.service.UpgradeListener;
import com.pelvitec.movie.commonservice.update.service.UpgradeViewCallback;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import com.pelvitec.movie.commonservice.wallet.bean.Gamep;
import com.pelvitec.movie.commonservice.wallet.bean.QuotaConversionWalletp;
import com.pelvitec.movie.dialog.R;
import com.pelvitec.movie.dialog.mvp.adapter.LargeImageLoader;
import com.pelvitec.movie.dialog.mvp.adapter.PicImageLoader;
import com.pelvitec.movie.dialog.mvp.adapter.XPopupImgLoader;
import com.pelvitec.movie.dialog.view.ActivityMoreView;
import com.pelvitec.movie.dialog.view.AddressView;
import com.pelvitec.movie.dialog.view.ApkResDownloadDialog;
import com.pelvitec.movie.dialog.view.AuditView;
import com.pelvitec.movie.dialog.view.BankView;
import com.pelvitec.movie.dialog.view.BottomSexChooseView;
import com.pelvitec.movie.dialog.view.BuyTimeView;
import com.pelvitec.movie.dialog.view.CacheDownAlbumView;
import com.pelvitec.movie.dialog.view.CenterPopupDialog;
import com.pelvitec.movie.dialog.view.ChatHelloView;
import com.pelvitec.movie.dialog.view.ChatMorePopView;
import com.pelvitec.movie.dialog.view.CommentInputView;
import com.pelvitec.movie.dialog.view.CommunityNoticePopView;
import com.pelvitec.movie.dialog.view.CountDownView;
import com.pelvitec.movie.dialog.view.FilterMovieView;
import com.pelvitec.movie.dialog.view.FirstNotNetWorkView;
import com.pelvitec.movie.dialog.view.GuideView;
import com.pelvitec.movie.dialog.view.HomeNoticePopView;
import com.pelvitec.movie.dialog.view.HotfixView2;
import com.pelvitec.movie.dialog.view.IdentifyCardView;
import com.pelvitec.movie.dialog.view.LVideoDownView;
import com.pelvitec.movie.dialog.view.LVideoShareView;
import com.pelvitec.movie.dialog.view.LoadingView;
import com.pelvitec.movie.dialog.view.MrWarningView;
import com.pelvitec.movie.dialog.view.NoAccessView;
import com.pelvitec.movie.dialog.view.NoticePopView;
import com.pelvitec.movie.dialog.view.NoticeToastView;
import com.pelvitec.movie.dialog.view.NoticeView;
import com.pelvitec.movie.dialog.view.PaymentLVideoView;
import com.pelvitec.movie.dialog.view.PaymentView;
import com.pelvitec.movie.dialog.view.QuotaConversionView;
import com.pelvitec.movie.dialog.view.RecordListView;
import com.pelvitec.movie.dialog.view.RecyclingView;
import com.pelvitec.movie.dialog.view.ResetIdentifyCardView;
import com.pelvitec.movie.dialog.view.ResolutionView;
import com.pelvitec.movie.dialog.view.RewardAppendMoneyView;
import com.pelvitec.movie.dialog.view.RewardView;
import com.pelvitec.movie.dialog.view.SharePostView;
import com.pelvitec.movie.dialog.view.TagInputView;
import com.pelvitec.movie.dialog.view.TimeSelectView;
import com.pelvitec.movie.dialog.view.TopSetView;
import com.pelvitec.movie.dialog.view.TransactionTypeView;
import com.pelvitec.movie.dialog.view.UpdateDialog;
import com.pelvitec.movie.dialog.view.UpgradeDialog;
import com.pelvitec.movie.dialog.view.UpgradeView;
import com.pelvitec.movie.dialog.view.UploadProgressBarView;
import com.pelvitec.movie.dialog.view.VerificationView;
import com.pelvitec.movie.dialog.view.WalletPrivateView;
import com.pelvitec.movie.dialog.view.WithdrawCheckVIew;

import java.util.List;

/**
 * Registers the class with ARouter under this path, so callers obtain the service by looking up
 * the path rather than constructing it directly.
 */
@Route(path = "/dialog/service/PopupWindowService", name = "弹窗服务")
public class PopupWindowServiceImpl extends HBizService implements PopupWindowService {
    /**
     * The one loading popup currently tracked; both showLoading overloads replace it and
     * hiddenLoading clears it, so only the most recent loading view can be hidden through this
     * service.
     */
    private BasePopupView mLoadingView;
    /**
     * Shared by centerPopupConfirm, centerPopupOneConfirm and centerPopupPay; while the dialog it
     * points to is showing, those three return early, so a second request is dropped instead of
     * stacked on top.
     */
    private CenterPopupDialog centerPopupDialog;
    /**
     * Kept so that setUploadProgress and hiddenUploadLoading reach the bar opened by
     * uploadProgressBar; each new uploadProgressBar call overwrites it.
     */
    private UploadProgressBarView uploadProgressBarView;
    /**
     * Set by countDownView so that disimissCountDownView can close the same popup later.
     */
    private CountDownView countDownView;
    private VerificationView verificationView;
    /**
     * Held so that dismissFirstNotNetWorkView can close the popup opened by firstNotNetWorkView.
     */
    private FirstNotNetWorkView firstNotNetWorkView;
    /**
     * The last dialog built by either upgradeView overload; isUpgradeViewShow, setProgress,
     * setUpdateStatus and setForceUpdate all act on this one and do nothing while it is null.
     */
    private UpdateDialog mUpdateDialog;
    private UpgradeView upgradeView;
    /**
     * Holds the current filter popup, so the next filterMovieView call can tell that it is open
     * and close it instead of opening a second one.
     */
    private FilterMovieView filterMovieView;

    @Override
    public void showLoading(Context context) {
        // The earlier loading popup is dismissed and dropped first, so after repeated calls only
        // the newest one is tracked; this path dismisses it without the destroy call that
        // hiddenLoading also makes.
        if (mLoadingView != null) {
            mLoadingView.dismiss();
            mLoadingView = null;
        }
        LoadingView loadingView = new LoadingView(context);
        // Neither the back key nor an outside touch closes the loading popup, and it has no dimmed
        // background; through this service it goes away on hiddenLoading or on the next
        // showLoading.
        mLoadingView = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(loadingView)
                .show();
    }

    @Override
    public void showLoading(Context context, String text) {
        if (mLoadingView != null) {
            mLoadingView.dismiss();
            mLoadingView = null;
        }
        LoadingView loadingView = new LoadingView(context, text);
        mLoadingView = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(loadingView)
                .show();
    }

    @Override
    public void hiddenLoading() {
        // Dismisses and destroys the tracked popup, then clears the field, so a second call in a
        // row does nothing.
        if (mLoadingView != null) {
            mLoadingView.dismiss();
            mLoadingView.destroy();
            mLoadingView = null;
        }
    }


    @Override
    public void chooseSex(Context context, OnSelect onSelect) {
        String title = context.getString(R.string.dialog_sex_title);
        // Three rows, indexed in this order: 0 male, 1 female, 2 the save string; the listener
        // receives only the index, so callers must map positions by this order.
        String[] names = new String[]{context.getString(R.string.dialog_sex_male), context.getString(R.string.dialog_sex_female), context.getString(R.string.dialog_save)};
        // A checked position of -1 leaves no row preselected; the chosen text is discarded and
        // only the position is forwarded, and a null onSelect is skipped.
        BottomSexChooseView selector = (BottomSexChooseView) new BottomSexChooseView(context)
                .setStringData(title, names, null)
                .setCheckedPosition(-1)
                .setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (onSelect != null) {
                            onSelect.select(position);
                        }
                    }
                });
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(selector)
                .show();
    }

    @Override
    public void choosePostFileType(Context context, OnSelect onSelect) {
        String title = context.getString(R.string.dialog_select_title);
        // Two rows: position 0 is picture and position 1 is video; as in chooseSex, only the index
        // reaches onSelect.
        String[] names = new String[]{context.getString(R.string.dialog_select_pic), context.getString(R.string.dialog_select_video)};
        BottomSexChooseView selector = (BottomSexChooseView) new BottomSexChooseView(context)
                .setStringData(title, names, null)
                .setCheckedPosition(-1)
                .setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (onSelect != null) {
                            onSelect.select(position);
                        }
                    }
                });
        selector.setChooseType(2);
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(selector)
                .show();
    }

    @Override
    public void choosePicQuality(Context context, OnSelect onSelect) {
        String title = context.getString(R.string.dialog_select_quality);
        // The stored resolution type is shifted down by one to get the row index, for example a
        // stored 3 checks row 2.
        int picType = CacheManager.INSTANCE.fetchResolutionType() - 1;
        // A shifted value of 4, from a stored type 5, is folded back to row 0, so that type checks
        // the first row.
        if (picType == 4) {
            picType = 0;
        }
        // ResolutionView is built with the flags false, true, the reverse of the pair used by
        // resolutionView; the rows come from SetCacheDataManager's quality list.
        ResolutionView selector = (ResolutionView) new ResolutionView(context, false, true)
                .setStringData(title, SetCacheDataManager.INSTANCE.getQualityDatas(), null)
                .setCheckedPosition(picType)
                .setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (onSelect != null) {
                            onSelect.select(position);
                        }
                    }
                });
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(selector)
                .show();
    }

    @Override
    public void chooseLanguage(Context context, OnSelect onSelect) {
        String title = context.getString(R.string.dialog_select_language);
        // The selected language id is used directly as the row index into the supported-language
        // list, so both must follow the same order.
        int checkPos = SystemConfigMrg.INSTANCE.getAppLanguage().getSelectLanguageId();
        ResolutionView selector = (ResolutionView) new ResolutionView(context, false, true)
                .setStringData(title, SystemConfigMrg.INSTANCE.getAppLanguage().getSupperLanguages(), null)
                .setCheckedPosition(checkPos)
                .setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (onSelect != null) {
                            // Both select overloads are called, first with the position alone and
                            // then with position and text, so a listener implementing both gets
                            // two calls for one tap.
                            onSelect.select(position);
                            onSelect.select(position,text);
                        }
                    }
                });

        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(selector)
                .show();
    }

    @Override
    public void chooseLine(Context context, String id, OnSelect onSelect) {
        String title = context.getString(R.string.dialog_select_line);
        // Lines are looked up in the cache by the given id; SetCacheDataManager then derives both
        // the row labels and the selected index from this same list, which keeps the check mark
        // aligned with the labels.
        List<PlayerUserLine> lineList = CacheManager.INSTANCE.fetchPlayerUserLine(id);
        ResolutionView selector = new ResolutionView(context, false, true);
        int currentPos = SetCacheDataManager.INSTANCE.getLineSelectPosition(lineList);
        selector.setStringData(title, SetCacheDataManager.INSTANCE.getLineDatas(lineList), null)
                .setCheckedPosition(currentPos)
                .setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (onSelect != null) {
                            onSelect.select(position);
                        }
                    }
                });

        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(selector)
                .show();
    }

    @Override
    public void commentInput(Context context, String text, OnInputCallBack confirm) {
        // Each input callback reaches the caller only when confirm is non-null; confirm and cancel
        // both pass their text argument through unchanged.
        CommentInputView inputView = new CommentInputView(context)
                .setContent(text)
                .setConfirmListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (confirm != null) {
                            confirm.onConfirm(text);
                        }
                    }
                }).setCancelListener(new OnInputCancelListener() {
                    @Override
                    public void onCancel(String text) {
                        if (confirm != null) {
                            confirm.onCancel(text);
                        }
                    }
                });
        // autoOpenSoftInput raises the keyboard as soon as the input popup is shown.
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .asCustom(inputView)
                .show();
    }

    @Override
    public void commentInput(Context context, String text, String hintText, OnInputCallBack confirm) {
        // Same as the overload above plus a hint text; the callbacks behave identically.
        CommentInputView inputView = new CommentInputView(context)
                .setContent(text)
                .setHintText(hintText).setConfirmListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (confirm != null) {
                            confirm.onConfirm(text);
                        }
                    }
                }).setCancelListener(new OnInputCancelListener() {
                    @Override
                    public void onCancel(String text) {
                        if (confirm != null) {
                            confirm.onCancel(text);
                        }
                    }
                });
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .asCustom(inputView)
                .show();
    }

    @Override
    public void commentInput(Context context, String text, String hintText,int length, boolean hasShadow,OnInputCallBack confirm) {
        // Adds the length passed to setInputMaxLength, and the caller's hasShadow decides whether
        // XPopup dims the background.
        CommentInputView inputView = new CommentInputView(context)
                .setContent(text)
                .setHintText(hintText)
                .setInputMaxLength(length).setConfirmListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (confirm != null) {
                            confirm.onConfirm(text);
                        }
                    }
                }).setCancelListener(new OnInputCancelListener() {
                    @Override
                    public void onCancel(String text) {
                        if (confirm != null) {
                            confirm.onCancel(text);
                        }
                    }
                });
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .hasShadowBg(hasShadow )
                .asCustom(inputView)
                .show();
    }

    @Override
    public void commentInput(Context context, String text, String hintText, int length, boolean hasShadow, boolean isFile,OnInputCallBack confirm) {
        // isFile is passed to isAddFile, and the view's add-file event is forwarded to
        // confirm.onAddFile; among these overloads only this one reports the add-file action.
        CommentInputView inputView = new CommentInputView(context)
                .setContent(text)
                .setHintText(hintText)
                .setInputMaxLength(length)
                .isAddFile(isFile)

                .setOnCommentInput(new CommentInputView.OnCommentInput() {
                    @Override
                    public void onAddFile() {
                        if (confirm != null) {
                            confirm.onAddFile();
                        }
                    }
                }).setConfirmListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (confirm != null) {
                            confirm.onConfirm(text);
                        }
                    }
                }).setCancelListener(new OnInputCancelListener() {
                    @Override
                    public void onCancel(String text) {
                        if (confirm != null) {
                            confirm.onCancel(text);
                        }
                    }
                });
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .hasShadowBg(hasShadow )
                .asCustom(inputView)
                .show();
    }

    @Override
    public void centerPopupConfirm(Context context, String content, OnConfirm confirm) {
        // Returns while the shared dialog is still showing; the new content and confirm listener
        // are then discarded and the earlier dialog stays as it was.
        if (centerPopupDialog != null && centerPopupDialog.isShow()) {
            return;
        }
        // The field is replaced before the popup is shown, so the next guarded call sees this
        // dialog.
        centerPopupDialog = new CenterPopupDialog(context)
                .setConfirmListener(confirm);
        centerPopupDialog.setTextContent(content);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(centerPopupDialog)
                .show();
    }

    @Override
    public void withdrawCheck(Context context, String desc) {
        WithdrawCheckVIew mVIew = new WithdrawCheckVIew(context)
                .setDesc(desc);
        // Default XPopup options apply here, so both the back key and an outside touch dismiss it.
        new XPopup.Builder(context)
                .asCustom(mVIew)
                .show();
    }

    @Override
    public void addressShowView(Context context, AddressListener mAddressListener) {
        AddressView mAddressView = new AddressView(context);
        mAddressView.setOnCallBack( mAddressListener);
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(mAddressView)
                .show();
    }

    @Override
    public void bankView(Context context,List<BankInfop> listmBankInfo, BankInfoListener mBankInfoListener) {
        BankView mBankView = new BankView(context,listmBankInfo);
        mBankView.initBankInfoListener(mBankInfoListener);
        new XPopup.Builder(context).popupType(PopupType.Bottom)
                .asCustom(mBankView)
                .show();
    }

    @Override
    public void upgradeView(Context context, boolean isForce, String versionName, String info, String md5, String path, OnUpdateListener mOnUpdateListener) {
        // Each call builds a fresh UpdateDialog and overwrites mUpdateDialog, so later progress
        // and status calls go to the newest dialog.
        mUpdateDialog = new UpdateDialog(context, isForce, versionName, info, md5, path, mOnUpdateListener);
        mUpdateDialog.show();
    }

    @Override
    public void upgradeView(Context context, boolean isForce, String versionName, String info, String md5, String path, String fileSize,Boolean complete, OnUpdateListener mOnUpdateListener) {
        // Adds file size and a completion flag to the constructor; tracking through the field is
        // the same as in the overload above.
        mUpdateDialog = new UpdateDialog(context, isForce, versionName, info, md5, path, fileSize, complete, mOnUpdateListener);
        mUpdateDialog.show();
    }

    @Override
    public boolean isUpgradeViewShow() {
        // False when no dialog was ever built; otherwise the result comes from the dialog's own
        // isShowing.
        return mUpdateDialog != null && mUpdateDialog.isShowing();
    }

    @Override
    public void setProgress(int currentNum) {
        // Progress values are dropped until an upgradeView call has created the dialog; they are
        // passed through unchanged once it exists.
        if (mUpdateDialog != null) {
            mUpdateDialog.setProgress(currentNum);
        }
    }
    @Override
    public void setUpdateStatus(int statusTips) {
        // Status codes follow the same rule: ignored while the field is null, otherwise forwarded
        // to showDownloadStatus.
        if (mUpdateDialog != null) {
            mUpdateDialog.showDownloadStatus(statusTips);
        }
    }

    @Override
    public void showUpgradeView(ApkUpgrade upgrade,boolean forceUpdate,OnUpgradeListener mUpgradeListener) {
        boolean isForceUpdate = upgrade.isForceUpgrade();
        String url = SessionManager.getDefault().getSessionBrand().getH5Url();
        String version = upgrade.getApkVersion();
        String content = upgrade.getDescRich();
        // forceUpdateStatus is true when either the ApkUpgrade is marked forced or the caller
        // passes forceUpdate; for example isForceUpgrade false with forceUpdate true gives true,
        // and both false gives false.
        boolean forceUpdateStatus = isForceUpdate ? true : forceUpdate;
        // The dialog is attached to AppManager's top activity, not to a caller context, and
        // receives the brand H5 url from the session, the version, the rich description, the
        // combined flag and the raw forceUpdate flag.
        UpgradeViewCallback mTemp = new UpgradeDialog(AppManager.getAppManager().getTopActivity(),forceUpdateStatus,url,version,content,forceUpdate,mUpgradeListener);
        // The listener gets the view before showView is called; with a null listener the dialog is
        // still shown.
        if (mUpgradeListener != null) {
            mUpgradeListener.callView(mTemp);
        }
        mTemp.showView();
    }

    @Override
    public void showUpdateResource(UpgradeListener mUpgradeListener) {
        // Uses the top activity like showUpgradeView, but nothing here shows the dialog: it is
        // only handed to the listener through callView.
        ApkResDownloadDialog mTemp = new ApkResDownloadDialog(AppManager.getAppManager().getTopActivity(),mUpgradeListener);
        if (mUpgradeListener != null) {
            mUpgradeListener.callView(mTemp);
        }
    }

    @Override
    public void setForceUpdate(Context context, boolean hasClose) {
        if (mUpdateDialog != null) {
            mUpdateDialog.showCloseBtn(false);
        }
    }


    @Override
    public void recyclingView(Context context, int closeViewId, long userTotalOrder,QuotaConversionWalletp convert) {
        RecyclingView mView = new RecyclingView(context,closeViewId,userTotalOrder,convert);
        new XPopup.Builder(context)
                .asCustom(mView)
                .show();
    }

    @Override
    public void showNoticePop(Context context, String msg,NormalListener mListener,CloseListener mCloseListener) {
        // Notice text goes to the constructor, while the normal and close listeners are set
        // separately on the view.
        NoticePopView mView = new NoticePopView(context,msg);
        mView.setmNormalListener(mListener);
        mView.setmCloseListener(mCloseListener);
        // Only outside touches are turned off, so the back key still closes this notice.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(mView)
                .show();
    }

    @Override
    public void homeNoticePop(Context context,  String url,boolean isParamsSwitch,boolean isOutLinks,String buttonConfig, NormalListener mOnNormalListener) {
        // When no WebView can be created the popup is skipped and the listener fires at once, so
        // the caller's flow goes on as if the notice had been clicked through.
        if(!isWebViewUsable(context)){
            if(mOnNormalListener!=null)
                mOnNormalListener.onClick();
            return;
        }
        // All notice settings are chained on the view before the popup is built: url, outside-link
        // flag, button config, params switch and click listener.
        HomeNoticePopView mHomeNoticePopView = new HomeNoticePopView(context);
        mHomeNoticePopView
                .setUrl(url)
                .setIsOutLink(isOutLinks)
                .setButtonConfig(buttonConfig)
                .isParamsSwitch(isParamsSwitch)
                .setOnClickListener(mOnNormalListener);
                // Centered and ignoring outside touches; the back key still closes it.
                new XPopup.Builder(context)
                        .popupType(PopupType.Center)
                        .dismissOnTouchOutside(false)
                        .asCustom(mHomeNoticePopView)
                        .show();
    }

    /**
     * 检测能否创建WebView，结果只检测一次并缓存
     */
    private static Boolean sWebViewUsable;
    /**
     * The first call creates a WebView on the application context: success caches true, any
     * Throwable caches false. Because the cache is a static Boolean, later calls from any instance
     * return the stored value without trying again.
     */
    private boolean isWebViewUsable(Context context) {
        if (sWebViewUsable != null) {
            return sWebViewUsable;
        } else {
            try {
                // noinspection ResultOfMethodCallIgnored
                new WebView(context.getApplicationContext());
                // Reaching this line means construction succeeded; the created instance is not
                // kept.
                sWebViewUsable = true;
            } catch (Throwable t) {
                t.printStackTrace();
                sWebViewUsable = false;
            }
            return sWebViewUsable;
        }
    }

    @Override
    public void communityNoticePop(Context context, String url, NormalListener mOnNormalListener) {
        // Same centered layout with outside touches locked as homeNoticePop, but without the
        // WebView check, so this method always builds the notice view.
        CommunityNoticePopView mHomeNoticePopView = new CommunityNoticePopView(context);
        mHomeNoticePopView
                .setUrl(url)
                .setOnClickListener(mOnNormalListener);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .dismissOnTouchOutside(false)
                .asCustom(mHomeNoticePopView)
                .show();
    }

    @Override
    public void centerPopupChoose(Context context, String content, String sure, OnConfirm confirm,String cancel,OnConfirm lConfirm) {
        // Uses a local dialog rather than the shared field, so the already-showing guard does not
        // apply; confirm is the main listener beside the sure text, and lConfirm is the left
        // listener beside the cancel text.
        CenterPopupDialog mTemp = new CenterPopupDialog(context)
                .setConfirmListener(confirm);
        mTemp.setConfirmText(sure);
        mTemp.setConfirmLight();
        mTemp.setTextContent(content);
        mTemp.setCancelText(cancel);
        mTemp.setLeftConfirmListener(lConfirm);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(mTemp)
                .show();
    }

    @Override
    public void centerPopupOneConfirm(Context context, String content, String sure, OnConfirm confirm) {
        // Delegates with both outside-touch and back-key dismissal enabled.
        centerPopupOneConfirm(context , content , sure , confirm , true ,true );
    }

    @Override
    public void centerPopupOneConfirm(Context context, String content, String sure, OnConfirm confirm, boolean mTouchOutsite , boolean mPressed) {
        // Same early return as centerPopupConfirm while the shared dialog is open.
        if (centerPopupDialog != null && centerPopupDialog.isShow()) {
            return;
        }
        centerPopupDialog = new CenterPopupDialog(context)
                .setConfirmListener(confirm);
        // showOneButton is applied before the text and highlight calls, which set the text and
        // highlight of that single confirm button.
        centerPopupDialog.showOneButton();
        centerPopupDialog.setConfirmText(sure);
        centerPopupDialog.setConfirmLight();
        centerPopupDialog.setTextContent(content);

        // The two flags pass straight to XPopup, so passing false for both makes the dialog close
        // only from its own buttons.
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .dismissOnTouchOutside(mTouchOutsite)
                .dismissOnBackPressed(mPressed)
                .asCustom(centerPopupDialog)
                .show();
    }


    @Override
    public void BuyTimeView(Context context, List<Buytimep> list, Integer viewId, OnTimeListener mListener) {
        BuyTimeView mView = new BuyTimeView(context,list,viewId);
        mView.setOnclickListener(mListener);
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(mView)
                .show();
    }

    @Override
    public void transcationTypeView(Context context, String amount, List<TransactionTypep> list, TransactionTypeListener mListener) {
        TransactionTypeView mView = new TransactionTypeView( context, amount, list);
        mView.setListener(mListener);
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(mView)
                .show();
    }
    @Override
    public void lVideoShare(Context context, LVideoPage lVideo, LVideoAddr down, int cacheState ,String vName, String tip, OnLVideoShareCallBack mShareCallBack) {
        // The video id is turned into a string and passed to getMd5MovieId6, and the result is
        // appended to vName to form the displayed name.
        String nextVideoNumber = NumberUtils.getMd5MovieId6("" + lVideo.getId());
        // All share data is chained onto the view before the bottom sheet is built; the tip is
        // stored through setCode.
        LVideoShareView mShareView = new LVideoShareView(context)
                .setVName(vName + nextVideoNumber)
                .setCacheState(cacheState)
                .setVideoData(lVideo)
                .setDownData(down)
                .setCode(tip)
                .setShareCallBack(mShareCallBack);
        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(mShareView)
                .show();
    }

    @Override
    public void uploadProgressBar(Context context,View.OnClickListener mOnCloseListener) {
        // A new bar replaces the field on each call; outside touches are disabled, while the back
        // key can still close it.
        uploadProgressBarView = new UploadProgressBarView(context);
        uploadProgressBarView.setOnCloseListener(mOnCloseListener);
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(uploadProgressBarView)
                .show();
    }

    @Override
    public void setUploadProgress(long total,int num) {
        // Ignored when no bar has been created; otherwise total and num pass unchanged to the
        // view.
        if(uploadProgressBarView!=null){
            uploadProgressBarView.setProgress(total,num);
        }
    }

    @Override
    public void hiddenUploadLoading() {
        if(uploadProgressBarView!=null){
            uploadProgressBarView.dismiss();
        }
    }

    @Override
    public void cancelUploadView(Context context, OnConfirm confirm, OnConfirm closeConfirm) {
        // Supplies the default cancel-upload message and reuses the full overload below.
        String content = context.getString(R.string.dialog_upload_cancel);
        cancelUploadView(context , content , confirm , closeConfirm);
    }

    @Override
    public void cancelUploadView(Context context, String content, OnConfirm confirm, OnConfirm closeConfirm) {
        // Labels are set crosswise: the cancel-text slot shows the sure string and the
        // confirm-text slot shows the cancel string, while confirm is the left listener and
        // closeConfirm the main one.
        CenterPopupDialog mPopupDislog = new CenterPopupDialog(context);
        mPopupDislog.setLeftConfirmListener(confirm);
        mPopupDislog.setConfirmListener(closeConfirm);
        mPopupDislog.setTextContent(content);
        mPopupDislog.setCancelText(context.getString(R.string.dialog_sure));
        mPopupDislog.setConfirmText(context.getString(R.string.dialog_cancel));
        new XPopup.Builder(context)
                .asCustom(mPopupDislog)
                .show();

    }

    @Override
    public void tagInputView(Context context, TagInputListener mListener) {
        // Opens with the keyboard raised so a tag can be typed at once.
        TagInputView mView = new TagInputView(context);
        mView.setMTagInputListener(mListener);
        new XPopup.Builder(context)
                .autoOpenSoftInput(true)
                .asCustom(mView)
                .show();
    }

    @Override
    public void verificationView(Context context, NormalListener mListener) {
        // Stored in the field; both the back key and an outside touch are disabled for this popup.
        verificationView = new VerificationView(context);
        verificationView.setCloseListener(mListener);
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(verificationView)
                .show();
    }

    @Override
    public void centerPopupPay(Context context, String cancel, String confirm, int confirmTextId, int confirmLightId, OnConfirm leftConfirm, String pay, OnConfirm payConfirm) {
        // Also guarded by the shared dialog, so it will not open while a dialog from the other
        // center confirm methods is still up.
        if (centerPopupDialog != null && centerPopupDialog.isShow()) {
            return;
        }
        centerPopupDialog = new CenterPopupDialog(context)
                .setConfirmListener(leftConfirm);
        // The cancel parameter becomes the message body and pay becomes the cancel-button text;
        // leftConfirm is the main listener and payConfirm the left one.
        centerPopupDialog.setConfirmText(confirm);
        centerPopupDialog.setTextContent(cancel);
        // The two int parameters are applied to the confirm button through setConfirmTextColor and
        // setConfirmBg, and its text is set bold.
        centerPopupDialog.setConfirmTextColor(confirmTextId);
        centerPopupDialog.setConfirmBg(confirmLightId);
        centerPopupDialog.setConfirmText(confirm);
        centerPopupDialog.setCancelText(pay);
        centerPopupDialog.setConfirmBold(true);
        centerPopupDialog.setLeftConfirmListener(payConfirm);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(centerPopupDialog)
                .show();
    }

    @Override
    public View paymentLVideoView(Context context, String pay, Double fee, PaymentListener mPayment) {
        // Flags are passed as ishideVip then isLong: this entry uses false, false, while the
        // paymentLongVideoView overloads use false, true or the caller's value, true.
        return createPaymentLongVideoView(context, pay, fee, mPayment, false, false);
    }

    @Override
    public View paymentLongVideoView(Context context, String title, Double monery,PaymentListener mPaymentListener) {
        return createPaymentLongVideoView(context, title, monery, mPaymentListener, false, true);
    }

    @Override
    public View paymentLongVideoView(Context context, String title, Double monery, PaymentListener mPaymentListener, boolean ishideVip) {
        return createPaymentLongVideoView(context, title, monery, mPaymentListener, ishideVip, true);
    }


    private View createPaymentLongVideoView(Context context, String title, Double money, PaymentListener mPaymentListener, boolean ishideVip, boolean isLong) {
        // Shown with default XPopup options; the view itself is returned so the caller can later
        // pass it to isPaymentViewShow or hiddenPaymentDialog.
        PaymentLVideoView mView = new PaymentLVideoView(context, title, money, isLong, ishideVip);
        mView.setPaymentListener(mPaymentListener);
        new XPopup.Builder(context)
                .asCustom(mView)
                .show();
        return mView;
    }
    @Override
    public boolean isPaymentViewShow(View mView) {
        // A null view yields false; a non-null view is cast to PaymentLVideoView and asked isShow,
        // so callers should pass the view returned by a payment method.
        PaymentLVideoView mTem = mView == null ? null : (PaymentLVideoView) mView;
        return mTem == null ? false : mTem.isShow();
    }

    @Override
    public void hiddenPaymentDialog(View mView) {
        // Views of any other type, and null, are ignored, so this only closes a payment view
        // created above.
        if(mView!=null && mView instanceof PaymentLVideoView){
            PaymentLVideoView mVideoView = (PaymentLVideoView) mView;
            mVideoView.dismiss();
        }
    }

    @Override
    public void cacheDownAlbumView(Context context, String title, String url, int id, EncodeVideoListener mEncodeVideoListener) {
        CacheDownAlbumView mView = new CacheDownAlbumView(context,title,url,id,mEncodeVideoListener);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(mView)
                .show();

    }

    @Override
    public void timeSelectView(Context context, List<TimeSelect> list, TimeSelectListener mTimeSelectListener) {
        TimeSelectView mTimeSelectView = new TimeSelectView(context,list);
        mTimeSelectView.setListener(mTimeSelectListener);
        new XPopup.Builder(context)
                .asCustom(mTimeSelectView)
                .show();
    }

    @Override
    public void identifyCardView(Activity context,String recipientName) {
        IdentifyCardView mView = new IdentifyCardView(context, recipientName);
        new XPopup.Builder(context)
                .asCustom(mView)
                .show();
    }

    @Override
    public void noAccessView(Context context) {
        NoAccessView mView = new NoAccessView(context);
        // Neither the back key nor an outside touch closes this popup.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(mView)
                .show();
    }

    @Override
    public void mrWarningView(Context context,View.OnClickListener mOnClickListener) {
        MrWarningView mTemp = new MrWarningView(context);
        mTemp.setHOnClickListener(mOnClickListener);
        // Like noAccessView, it is locked against back and outside touch; the click listener is
        // set on the view first.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(mTemp)
                .show();
    }

    @Override
    public void lVideoDown(Context context, String url, String title, String type, int id, long size, int finish, boolean isTrue ,EncodeVideoListener mEncodeVideoListener) {
        // Download details are chained onto the view, with fromStatus applied last to the finish
        // value.
        LVideoDownView mLVideoDown = new LVideoDownView(context)
                .setDownUrl(url)
                .setVName(title)
                .setType(type)
                .setMovieId(id)
                .setTotalSize(size)
                .setTrueFinish(isTrue)
                .fromStatus(finish);
        mLVideoDown.setOnVideoListener(mEncodeVideoListener);
        // Centered and locked against both back and outside touch.
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(mLVideoDown)
                .show();
    }

    @Override
    public void showNewbieGuideCircle(Fragment mFragment,String label,View mView,int mGuideLayout) {
        // Draws a white stroked circle on the highlight with a radius of half the highlight width;
        // for example an 80-pixel-wide rect centred at (100, 200) gets a 40-pixel ring there.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        // A new Paint is created on every draw pass of the highlight.
                        Paint paint = new Paint();
                        paint.setColor(0xffffffff);
                        paint.setAntiAlias(true);
                        paint.setFilterBitmap(true);
                        paint.setStyle(Paint.Style.STROKE);
                        float width = rectF.width()/2;
                        canvas.drawCircle(rectF.centerX(), rectF.centerY(), width, paint);
                    }
                }).build();
        // setShowCounts(1) limits this guide to one showing per label, and mView serves both as
        // the anchor and as the circled highlight.
        NewbieGuide.with(mFragment)
                .setLabel(label)
                .anchor(mView)
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mView, HighLight.Shape.CIRCLE, options)
                        .setLayoutRes(mGuideLayout))
                .show();
    }


    @Override
    public void showNewbieGuideCircle(Activity mActivity, String labelname, View mView , NestedScrollView scrollView ,int mGuideLayout , int drawableResId , View.OnClickListener mOnClickListener) {
        // alwaysShow(true) makes the guide appear on every call despite the count of 1 set just
        // before; the page only inflates mGuideLayout and adds no highlight.
        NewbieGuide.with(mActivity)
                .setLabel(labelname)
                .setShowCounts(1)  //控制显示的次数
                .alwaysShow(true)  //控制总是显示
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(mGuideLayout))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }
                    @Override
                    public void onRemoved(Controller controller) {
                        // Removing the guide stores setting_guide as true in the session's common
                        // cache; onShowed does nothing here.
                        SessionManager.getDefault().putCommonCache("setting_guide", true);
                    }
                })
                .show();
    }


    @Override
    public void showNewbieGuide(Activity mActivity, String labelname, View mView , int mGuideLayout , int drawableResId , View.OnClickListener mOnClickListener){
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {//提供绘制callback
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(0xffffffff);
                        paint.setAntiAlias(true);
                        paint.setFilterBitmap(true);
                        paint.setStyle(Paint.Style.STROKE); //空心效果
                        // Decodes the drawable with the inherited mContext on every draw and
                        // centres it on the highlight using integer halving; for example a 41x30
                        // bitmap at centre (100, 200) is drawn from (80, 185).
                        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), drawableResId);
                        int x = bmp.getWidth() ;
                        int y = bmp.getHeight();
                        canvas.drawBitmap(bmp,rectF.centerX()-x/2,rectF.centerY()-y/2,paint);
                    }
                })
                .build();
        NewbieGuide.with(mActivity)
                .setLabel(labelname)
                .setShowCounts(1)
                .alwaysShow(true)  //控制总是显示
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mView, HighLight.Shape.CIRCLE, options)
                        .setLayoutRes(mGuideLayout))
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Here setting_guide is written when the guide appears, not when it is
                        // removed as in the overload above.
                        SessionManager.getDefault().putCommonCache("setting_guide", true);
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Removing the guide calls the caller's listener with a fresh View built
                        // on mContext, so mOnClickListener must be non-null.
                        mOnClickListener.onClick(new View(mContext));
                    }
                })
                .show();
    }

    @Override
    public void showNewbieGuideCircle(Activity mActivity, String labelname, View mView , int mGuideLayout , int drawableResId ) {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {//提供绘制callback
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(0xffffffff);
                        paint.setAntiAlias(true);
                        paint.setFilterBitmap(true);
                        // The drawable is cast to BitmapDrawable, so drawableResId must refer to a
                        // bitmap resource or the cast throws.
                        BitmapDrawable img = (BitmapDrawable) mActivity.getResources().getDrawable(drawableResId);
                        Bitmap bmp =img.getBitmap();
                        // The destination rect reaches a full bitmap width and height on each side
                        // of the centre, so the image is drawn at twice its size; for example a
                        // 40x30 bitmap at (100, 200) fills (60, 170) to (140, 230).
                        canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), new Rect(
                                (int)rectF.centerX() - bmp.getWidth(),
                                (int)rectF.centerY() - bmp.getHeight(),
                                (int)rectF.centerX() + bmp.getWidth(),
                                (int)rectF.centerY() + bmp.getHeight()), paint);
                    }
                })
                .build();
        // No change listener is set on this guide, so showing or removing it writes nothing to the
        // cache.
        NewbieGuide.with(mActivity)
                .setLabel(labelname)
                .setShowCounts(1)
                .alwaysShow(true)  //控制总是显示
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(mView, HighLight.Shape.CIRCLE, options)
                        .setLayoutRes(mGuideLayout))
                .show();
    }

    @Override
    public void firstNotNetWorkView(Activity mActivity, View.OnClickListener mOnClickListener) {
        // Held in the field and locked against back and outside touch.
        firstNotNetWorkView = new FirstNotNetWorkView(mActivity);
        firstNotNetWorkView.setMOnClickListener(mOnClickListener);
        new XPopup.Builder(mActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(firstNotNetWorkView)
                .show();
    }

    @Override
    public void dismissFirstNotNetWorkView() {
        // Dismisses only when the stored popup exists and is still showing; the field keeps its
        // reference afterwards.
        if(firstNotNetWorkView!=null && firstNotNetWorkView.isShow()){
            firstNotNetWorkView.dismiss();
        }
    }

    @Override
    public void resolutionView(Context context, OnSelectResolution mOnSelectResolution) {
        // Row labels come from the video_resolution string array; the saved selection defaults to
        // row 1 when nothing is stored.
        String[] names = context.getResources().getStringArray(R.array.video_resolution);
        int checkPos = SessionManager.getDefault().getCommonIntegerCache("video_resolution", 1);
        // Uses an empty title and the flags true, false, the reverse of the quality and language
        // pickers.
        ResolutionView selector = (ResolutionView) new ResolutionView(context, true, false).setStringData("", names, null)
                .setCheckedPosition(checkPos)
                .setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if (mOnSelectResolution != null) {
                            // The listener receives the text before the position, and the choice
                            // is saved only inside the null check, so with a null listener the
                            // selection is not persisted.
                            mOnSelectResolution.onSelect(text, position);
                            SessionManager.getDefault().putCommonCache("video_resolution",position);
                        }
                    }
                });

        new XPopup.Builder(context)
                .popupType(PopupType.Bottom)
                .asCustom(selector)
                .show();
    }

    @Override
    public void rewardView(Context mContext,int postId, int maxReward, RewardListener mListener) {
        RewardView mRewardView = new RewardView(mContext,postId,maxReward,mListener);
        // hasStatusBarShadow(false) leaves the status bar undimmed, and isDestroyOnDismiss
        // releases the popup on close, since each call builds a new RewardView.
        new XPopup.Builder(mContext).hasStatusBarShadow(false)
                .isDestroyOnDismiss(true)
                .popupType(PopupType.Center)
                .asCustom(mRewardView)
                .show();

    }

    @Override
    public void chatSettingView(Activity mActivity, boolean isBlackout, View mView, ChatMoreListener mChatMoreListener) {
        ChatMorePopView mTem = new ChatMorePopView(mActivity);
        mTem.setBlackout(isBlackout);
        mTem.setChatMoreListener(mChatMoreListener);
         // Anchored to mView through atView, with no shadow; isDestroyOnDismiss(false) keeps the
         // popup after it closes.
         new XPopup.Builder(mActivity)
                 .isDestroyOnDismiss(false)
                 .atView(mView)
                 .hasShadowBg(false)
                 .asCustom(mTem)
                 .show();
    }

    @Override
    public void chatHelloView(Activity mActivity, List<ChatInfo> helloChatInfoList) {
        ChatHelloView mTem = new ChatHelloView(mActivity);
        mTem.setHelloChatInfoList(helloChatInfoList);
        // Centered and dimmed, and closable by neither the back key nor an outside touch.
        new XPopup.Builder(mActivity)
                .isDestroyOnDismiss(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupType(PopupType.Center)
                .hasShadowBg(true)
                .asCustom(mTem)
                .show();
    }

    @Override
    public void paymentView(Context context, List<Payp> eeList, int userPoint, List<PaymentTypep.PayChannelsBean> payChannelsBeanList, int cfgId, String pointExchangeRate, int isLongVideo, int movieId, int mediaId, String name, PaymentListListener listener) {
        // All payment data goes to the PaymentView constructor; only the listener is set
        // afterwards.
        PaymentView mPaymentView = new PaymentView(context, eeList, userPoint, payChannelsBeanList, cfgId, pointExchangeRate, isLongVideo, movieId, mediaId, name);
        mPaymentView.setPaymentListener(listener);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(mPaymentView)
                .show();

    }

    @Override
    public void recordListView(Context context,boolean isShowEEWallet,View.OnClickListener onClickListener) {
        RecordListView recordListView = new RecordListView(context);
        recordListView.setShowEEWallet(isShowEEWallet);
        recordListView.setEepayOnClickListener(onClickListener);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(recordListView)
                .show();
    }


    @Override
    public void guideView(Context context, int VIPType, View.OnClickListener onClickListener) {
        GuideView guideView = new GuideView(context,VIPType);
        guideView.setOnClickListener(onClickListener);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(guideView)
                .show();
    }

    @Override
    public void activityMoreView(Context context, View view, ActivityMoreListener mActivityMoreListener) {
        ActivityMoreView mTem = new ActivityMoreView(context);
        mTem.setActivityMoreListener(mActivityMoreListener);
        // Same anchored, shadowless, non-destroying setup as chatSettingView.
        new XPopup.Builder(context)
                .isDestroyOnDismiss(false)
                .atView(view)
                .hasShadowBg(false)
                .asCustom(mTem)
                .show();
    }

    @Override
    public void balanceNotEnough(Context context) {
        // JumpDialog shows itself through its own show call, not XPopup; confirm starts the wallet
        // purchase flow through StartActivityUtils, and no cancel listener is set.
        JumpDialog mDialog = new JumpDialog(context);
        mDialog.setTtitle(context.getString(R.string.dialog_balance_not_enough));
        mDialog.setContent(context.getString(R.string.dialog_balance_not_enough_tips_one));
        mDialog.setLeftText(context.getString(R.string.dialog_cancel));
        mDialog.setRightText(context.getString(R.string.dialog_recharge));
        mDialog.onConfirmClickListener(view -> StartActivityUtils.promotionWalletBuy());
        mDialog.show();
    }

    /**
     * 相册
     * @param context
     * @param mImageView
     * @param mUrl
     */
    @Override
    public void imageViewerPopupView(Context context, ImageView mImageView ,Object mUrl) {
        ImageViewerPopupView viewerPopupView = new ImageViewerPopupView(context);
        // Single-image viewer: the source ImageView and url are set as its source view, and
        // PicImageLoader is built around that same url.
        viewerPopupView.setSingleSrcView(mImageView,mUrl);
        viewerPopupView.setXPopupImageLoader(new PicImageLoader(mUrl));
        viewerPopupView.isShowIndicator(false);
        viewerPopupView.isShowPlaceholder(false);
        viewerPopupView.isShowSaveButton(false);
        // Indicator, placeholder and save button are all hidden, and the popup is destroyed on
        // dismiss.
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asCustom(viewerPopupView)
                .show();
    }
    @Override
    public void imageViewerPopupView(Context context,ImageView mImageView, int position,List<Object> list) {
        // The builder uses the ImageView's own context rather than the context argument, and the
        // source-view listener always points back to the same mImageView on every page.
        new XPopup.Builder(mImageView.getContext())
                .asImageViewer(mImageView,position,list, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        popupView.updateSrcView(mImageView);
                    }
                }, new XPopupImgLoader())
                .isInfinite(false)
                .isShowIndicator(false)
                .isShowPlaceholder(false)
                .isShowSaveButton(false)
                .isShowCircleIndicator(false)
                .show();
    }

    @Override
    public void imageViewerPopupView(Context mContext, ImageView mImageView, int position, List<Object> list, ImageSelectCallBack imageSelectCallBack) {
        // Here the source view follows the page: on each page change imageSelectCallBack supplies
        // the ImageView for the new position, so the callback must be non-null.
        new XPopup.Builder(mImageView.getContext())
                .asImageViewer(mImageView,position,list, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        ImageView currentView = imageSelectCallBack.getCurrentImageView(position);
                        popupView.updateSrcView(currentView);
                    }
                }, new XPopupImgLoader())
                .isInfinite(false)
                .isShowIndicator(false)
                .isShowPlaceholder(false)
                .isShowSaveButton(false)
                .show();
    }

    @Override
    public void imageViewerPopupView(Context mContext, ImageView mImageView, int position, List<Object> list,boolean isShowIndicator, ImageSelectCallBack imageSelectCallBack) {
        // Same as the previous overload, except that the circle indicator follows isShowIndicator.
        new XPopup.Builder(mImageView.getContext())
                .asImageViewer(mImageView,position,list, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                        ImageView currentView = imageSelectCallBack.getCurrentImageView(position);
                        popupView.updateSrcView(currentView);
                    }
                }, new XPopupImgLoader())
                .isInfinite(false)
                .isShowIndicator(false)
                .isShowPlaceholder(false)
                .isShowSaveButton(false)
                .isShowCircleIndicator(isShowIndicator)
                .show();
    }


    /**
     * 长图
     * @param mContext
     * @param mImageView
     * @param position
     * @param list
     * @param isShowIndicator 是否加小圆点
     * @param imageSelectCallBack
     */
    @Override
    public void largeImageViewerPopupView(Context mContext, ImageView mImageView, int position, List<Object> list, boolean isShowIndicator, ImageSelectCallBack imageSelectCallBack) {

        // A one-element array lets the anonymous listeners share a mutable page index: it starts
        // at position, each page change stores the new one, and onDismiss reports the last value;
        // for example opening at 2 and swiping to 4 reports 4.
        final int[] num = {position};
        new XPopup.Builder(mImageView.getContext())
                .setPopupCallback(new SimpleCallback(){
                    @Override
                    public void onDismiss() {
                        imageSelectCallBack.onPopupDismiss(num[0]);
                    }
                })
                .asLargeImageViewer(mImageView,position,list, new OnSrcLViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(LargeImageViewerPopupView popupView, int position) {
                        num[0] = position;
                        ImageView currentView = imageSelectCallBack.getCurrentImageView(position);
                        popupView.updateSrcView(currentView);
                    }

                }, new LargeImageLoader())
                .isInfinite(false)
                .isShowIndicator(false)
                .isShowPlaceholder(false)
                .isShowSaveButton(false)
                .isShowCircleIndicator(isShowIndicator)
                .show();
    }

    @Override
    public void countDownView(Context context,int mCountDown,View.OnClickListener mOnClickListener) {
        // Replaces the field and shows a centered popup that neither the back key nor an outside
        // touch can close.
        countDownView = new CountDownView(context,mCountDown);
        countDownView.setOnmClickListener(mOnClickListener);
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupType(PopupType.Center)
                .asCustom(countDownView)
                .show();
    }
    @Override
    public void disimissCountDownView() {
        // Dismisses the last count-down popup if one was created; the field is not cleared.
        if(countDownView!=null){
            countDownView.dismiss();
        }

    }
    @Override
    public void centerPopupConfirm(Context context, String title, String content, String leftBtn, View.OnClickListener onDisableListener,  String rigthBtn, View.OnClickListener onEnableListener) {
        // The left button gets onDisableListener as its cancel action and the right button gets
        // onEnableListener as confirm; JumpDialog shows itself without XPopup.
        JumpDialog mDialog = new JumpDialog(context);
        mDialog.setTtitle(title);
        mDialog.setContent(content);
        mDialog.setLeftText(leftBtn);
        mDialog.setRightText(rigthBtn);
        mDialog.onConfirmClickListener(onEnableListener);
        mDialog.onCancelClickListener(onDisableListener);
        mDialog.show();
    }


    @Override
    public void buyVipDialog(Context context ,String title, String content) {
        // The cancel action is an empty lambda, so only the right button does anything: it starts
        // the VIP purchase flow.
        centerPopupConfirm(context, title, content, context.getString(R.string.dialog_cancel), view -> { }, context.getString(R.string.dialog_share_svip_buy), view -> StartActivityUtils.promotionVIPBuy());
    }

    @Override
    public void vipLineDialog(Context mContext) {
        // Supplies the VIP line title and tips to buyVipDialog.
        buyVipDialog(mContext,mContext.getString(R.string.dialog_line_vip_title),mContext.getString(R.string.dialog_line_vip_tips));
    }

    @Override
    public void svipLineDialog(Context mContext) {
        // Supplies the SVIP line title and tips to the same purchase dialog.
        buyVipDialog(mContext,mContext.getString(R.string.dialog_line_svip_title),mContext.getString(R.string.dialog_line_svip_tips));
    }

    @Override
    public void noticeView(Activity mContext, NoticeInfo data, View.OnClickListener mOnClickListener) {
        NoticeToastView mToastView = new NoticeToastView(mContext,data);
        mToastView.setOnClickListener(mOnClickListener);
        mToastView.show();
    }

    @Override
    public void hiddenNoticeView(View mView) {
        // Only NoticeView instances are dismissed; null or any other view is ignored.
        if(mView!=null &&mView instanceof NoticeView){
            NoticeView mNoticeView = (NoticeView) mView;
            mNoticeView.dismiss();
        }
    }


    @Override
    public void auditView(Context context, int typed, AuditListener auditListener) {
        AuditView mAuditView = new AuditView(context,typed);
        mAuditView.setListener(auditListener);
        // Back-key and outside-touch dismissal are set to true explicitly, matching XPopup's
        // defaults.
        new XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .popupType(PopupType.Center)
                .asCustom(mAuditView)
                .show();
    }

    @Override
    public void resetIdentifyCardView(Context context, int typed, boolean isResetCard, View.OnClickListener confirm, View.OnClickListener verification) {
        // confirm becomes the success click listener and verification the verification click
        // listener.
        ResetIdentifyCardView identifyCardView = new ResetIdentifyCardView(context,typed,isResetCard);
        identifyCardView.setOnSuccessOnClickListener(confirm);
        identifyCardView.setOnVerificationOnClickListener(verification);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(identifyCardView)
                .show();
    }

    @Override
    public void hotfixView(Context context, int id) {
        HotfixView2 hotfixView = new HotfixView2(context);
        // Centered and locked against both back and outside touch.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupType(PopupType.Center)
                .asCustom(hotfixView)
                .show();
    }
    @Override
    public void sharePostView(Context context, int typeId, int movieId, String mTag) {
        SharePostView mSharePostView = new SharePostView(context,typeId,movieId,mTag);
        new XPopup.Builder(context)
                .popupType(PopupType.Center)
                .asCustom(mSharePostView)
                .show();
    }

    /**
     * 电影筛选类型
     * @param mContext
     * @param mView
     * @param mType
     * @param mFilterOnClickListener
     */
    @Override
    public void filterMovieView(Context mContext, View mView, int mType, FilterOnClickListener mFilterOnClickListener) {
        // Delegates with an id of 0.
        filterMovieView(mContext,mView,mType,0,mFilterOnClickListener);
    }

    @Override
    public void filterMovieView(Context mContext, View mView, int mType, int id, FilterOnClickListener mFilterOnClickListener) {
        // Works as a toggle: if the stored filter popup is visible, this call closes it and
        // returns, so two calls in a row open and then close it.
        if(filterMovieView!=null && filterMovieView.isShow()){
            filterMovieView.dismiss();
            return;
        }
        filterMovieView = new FilterMovieView(mContext,id,mType);
        filterMovieView.setFilterClickListener(mFilterOnClickListener);
        // isClickThrough(true) lets touches outside the anchored popup reach the views beneath it;
        // the popup is only configured through asCustom here, and toggle below shows it.
        new XPopup.Builder(mContext)
                .atView(mView)
                .isClickThrough(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        // Every dismissal, including the one from the early-return branch above,
                        // calls onCloseClick when a listener is set.
                        if(mFilterOnClickListener!=null){
                            mFilterOnClickListener.onCloseClick();
                        }
                    }
                })
                .asCustom(filterMovieView);
        // XPopup's toggle shows a popup that is not showing, and this one is new, so the call
        // opens it.
        filterMovieView.toggle();
    }

    /**
     * 打赏
     * @param mContext
     * @param postId
     * @param mReward
     */
    @Override
    public void rewardAppendMoneyView(Context mContext, int postId,  RewardListener mReward) {
        RewardAppendMoneyView mView = new RewardAppendMoneyView(mContext,postId);
        mView.setRewardListener(mReward);
        // Same status-bar and destroy-on-dismiss setup as rewardView, but the listener is set on
        // the view after construction.
        new XPopup.Builder(mContext).hasStatusBarShadow(false)
                .isDestroyOnDismiss(true)
                .popupType(PopupType.Center)
                .asCustom(mView)
                .show();
    }

    /**
     * 聊天置顶功能服务
     * @param mContext
     * @param mView
     * @param mTopSetListener
     */
    @Override
    public void topSetView(Context mContext, View mView, TopSetListener mTopSetListener) {
        TopSetView mTem = new TopSetView(mContext);
        mTem.setTopSetListener(mTopSetListener);
        // Unlike chatSettingView and activityMoreView, this anchored menu is destroyed when it is
        // dismissed.
        new XPopup.Builder(mContext)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .atView(mView)
                .hasShadowBg(false)
                .asCustom(mTem)
                .show();
    }

    /**
     * 设置钱包隐藏服务
     * @param mContext
     * @param mView
     */
    @Override
    public void walletPrivateView(Context mContext,View.OnClickListener mView) {
        WalletPrivateView mTem = new WalletPrivateView(mContext);
        mTem.setMOnClickListener(mView);
        new XPopup.Builder(mContext)
                .popupType(PopupType.Bottom)
                .asCustom(mTem)
                .show();
    }

    /**
     * 游戏钱包额度转换服务
     * @param mContext
     * @param mGame
     * @param mView
     */
    @Override
    public void quotaConversionView(Context mContext, Gamep mGame, View.OnClickListener mView) {
        // Centered; the Gamep goes to the constructor and the click listener is set afterwards.
        QuotaConversionView mQuotaConversionView = new QuotaConversionView(mContext,mGame);
        mQuotaConversionView.setOnMClickListener(mView);
        new XPopup.Builder(mContext)
                .popupType(PopupType.Center)
                .asCustom(mQuotaConversionView)
                .show();
    }
}
