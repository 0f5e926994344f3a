/*
 * Builds the app's share sheet and the text it shares. getShareList puts a copy-link entry first,
 * then adds one entry for each installed app that accepts plain-text ACTION_SEND, skipping
 * packages already in the list. Each of those entries carries an explicit intent holding the
 * content. beastDialog shows the list in a single SystemShareDialog kept on the instance, and
 * onDestroy dismisses it. The static helpers build share strings from session brand and user data,
 * string resources from the top activity, and a query-string URL.
 */
package com.pelvitec.movie.commonres.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.common.use.util.ImageUtils;
import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonres.entity.ShareItemBean;
import com.pelvitec.movie.commonres.widget.dialog.SystemShareDialog;
import com.pelvitec.movie.commonservice.cache.entity.SessionBrand;
import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.sys.SystemConfigMrg;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统分享管理器
 **/
public class ShareUtils {
    /**
     * Created lazily by beastDialog with the first context it receives, then reused by later calls
     * on this instance.
     */
    public SystemShareDialog systemShareDialog;

    /**
     * 显示
     */
    public void Share(Context context, String content) {
        // The whole list is built before the dialog is shown, so the dialog receives every item at
        // once.
        List<ShareItemBean> list = getShareList(context, content);
        beastDialog(context, list);
    }

    public List<ShareItemBean> getShareList(Context context, String content) {
        PackageManager pm = context.getPackageManager();

        List<ShareItemBean> list = new ArrayList<>();

        // This entry stores the raw content and no intent, so the dialog must handle the
        // "copy.link" id on its own.
        ShareItemBean copyLinkBean = new ShareItemBean();
        copyLinkBean.setId("copy.link");
        copyLinkBean.setImg(ImageUtils.drawable2Bitmap(ContextCompat.getDrawable(context,R.mipmap.dtl_share_link)));
        copyLinkBean.setName(context.getString(R.string.dialog_share_copy));
        copyLinkBean.setContent(content);

        list.add(copyLinkBean);

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("text/plain");
        PackageManager pck= context.getPackageManager();
        // Returns every activity that handles plain-text SEND; when none exist, only the copy-link
        // entry is returned.
        List<ResolveInfo> activity = pck.queryIntentActivities(share, 0);
        if (activity != null && activity.size()>0) {
            for (ResolveInfo resolveInfo : activity) {
                // Entry ids are package names, so an app exposing several share activities is
                // listed once, through whichever activity the query returned first.
                boolean flag = screenList(list, resolveInfo.activityInfo.packageName);
                if (flag) {
                    continue;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,content);
                // An explicit component makes the intent open that activity directly instead of a
                // system chooser.
                intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                //获取包信息
                try {
                    // If the package is no longer found, the catch below skips only this entry and
                    // the loop continues.
                    PackageInfo packageInfos = pm.getPackageInfo(resolveInfo.activityInfo.packageName, 0);
                    Drawable drawable = context.getPackageManager().getApplicationIcon(resolveInfo.activityInfo.packageName);
                    // An app is listed only when an icon drawable is available.
                    if (drawable != null){
                        Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                        PackageManager packageManager = context.getPackageManager();

                        ShareItemBean shareItemBean = new ShareItemBean();
                        shareItemBean.setId(resolveInfo.activityInfo.packageName);
                        String appName = (String) packageManager.getApplicationLabel(packageInfos.applicationInfo);
                        shareItemBean.setName(appName);
                        shareItemBean.setImg(bitmap);
                        shareItemBean.setIntent(intent);
                        list.add(shareItemBean);
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Linear scan that returns true when any existing item's id equals packageName.
     */
    private boolean screenList(List<ShareItemBean> list,String packageName){
        for (ShareItemBean item : list){
            if (packageName.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调用自定义的分享
     * @param context
     * @param shareItems
     */
    public void beastDialog(Context context, List<ShareItemBean>  shareItems) {
        if (null == systemShareDialog) {
            systemShareDialog = new SystemShareDialog(context);
        }
        // The items are replaced on every call, so a reused dialog always shows the latest list.
        systemShareDialog.setShareItems(shareItems);
        systemShareDialog.show();
    }

    public void onDestroy() {
        // Does nothing if a share was never shown.
        if (null != systemShareDialog) {
            systemShareDialog.dismiss();
        }
    }

    /**
     * 拼接分享文本
     *
     * @param url
     * @return
     */
    public static String getShareContent(String url) {
        // The configured template may contain the placeholders [tgm] and [H5url]; for example,
        // "Code [tgm] at [H5url]" with code "AB12" and url "u" becomes "Code AB12 at u".
        String content = SessionManager.getDefault().getSessionBrand().getPromotionWordsConfigContent();
        String promotionCode = SessionManager.getDefault().getSessionUser().getInvitationCode();
        Context context = AppManager.getAppManager().getTopActivity();
        // An empty template is returned unchanged, with no tips appended.
        if (StringUtils.isNotEmpty(content)) {
            content = content.replace("[tgm]", promotionCode).replace("[H5url]", url);
            SessionUser user = SessionManager.getDefault().getSessionUser();
            SessionBrand brand = SessionManager.getDefault().getSessionBrand();
            // Three exclusive cases: a money-VIP user gets tips_one with the share expiry and
            // total days; a promotion user gets tips_two with total days; anyone else gets
            // tips_two with non-VIP days. A count of zero appends nothing.
            if (SessionManager.getDefault().isMoneyVipPermissions()) {
                if (brand.getTotalDays() != 0) {
                    // Here the day count is passed as a string, while the other branches pass the
                    // number itself, so each resource's format specifiers must match.
                    content = content + "\n" + String.format(context.getString(R.string.user_register_code_tips_one), user.getShareExprireTime(), brand.getTotalDays() + "");
                }
            } else if (SessionManager.getDefault().isPromotion()) {
                if (brand.getTotalDays() != 0) {
                    content = content + "\n" + String.format(context.getString(R.string.user_register_code_tips_two), brand.getTotalDays());
                }
            } else {
                if (brand.getNonVipDays() != 0) {
                    content = content + "\n" + String.format(context.getString(R.string.user_register_code_tips_two), brand.getNonVipDays());
                }
            }
        }
        return content;
    }

    /**
     * 拼接社区分享文本
     *
     * @param message
     * @return
     */
    public static String getShareCommunityContent(String message, String shareUrl) {
        SessionBrand brand = SessionManager.getDefault().getSessionBrand();
        // Keeps at most 200 characters. A 250-character message becomes its first 200 characters,
        // followed by "...", the tips text, "：" and the URL, with the message prefixed by
        // "[BrandName]".
        if (message.length() > 200){
            message = message.substring(0, 200);
        }
        // An empty message yields only the bare share URL.
        return StringUtils.isNotEmpty(message) ? "[" + brand.getName() + "]" + message + "..." + AppManager.getAppManager().getTopActivity().getString(R.string.user_share_tips) + "：" + shareUrl : shareUrl;
    }

    /**
     * 拼接分享文本
     *
     * @param sUrl
     * @return
     */
    public static String getShareHandleContent(String sUrl, int platform, int channel, long timeStamp, String account, String promotionCode) {
        StringBuilder sb = new StringBuilder();
        sb.append(sUrl);
        // Milliseconds are converted to whole seconds; for example, 12345678 becomes 12345.
        sb.append("?s=" + (timeStamp / 1000));
        // Platform and channel are written in hexadecimal; for example, 10 becomes "a" and 255
        // becomes "ff".
        sb.append("&p=" + Integer.toHexString(platform));
        sb.append("&c=" + Integer.toHexString(channel));
        // The a and t parameters are added only when their values are non-empty.
        if (!TextUtils.isEmpty(account)) {
            sb.append("&a=" + account);
        }
        if (!TextUtils.isEmpty(promotionCode)) {
            sb.append("&t=" + promotionCode);
        }
        sb.append("&lang=" + SystemConfigMrg.INSTANCE.getAppLanguage().getLanguage());
        // time holds the current moment in milliseconds, independent of the s value taken from the
        // caller's timeStamp.
        sb.append("&time=" + System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * 拼接分享文本
     *
     * @param name
     * @param url
     * @return
     */
    public static String getResultShareContent(String name, String url) {
        // The format arguments are, in order, the brand name, the name passed through
        // StringUtils.emptyString, and the url.
        return String.format(AppManager.getAppManager().getTopActivity().getString(R.string.user_share_tips_two), SessionManager.getDefault().getSessionBrand().getName(), StringUtils.emptyString(name), url);
    }
}
