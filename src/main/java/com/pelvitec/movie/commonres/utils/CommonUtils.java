/*
 * Static helpers used across screens. checkSendStr chains replaceInvalidStr, strLength and
 * equalStr to clean and vet user text before it is sent, while checkStr only tests text against a
 * character whitelist. The rest mask phone numbers, measure text width with Chinese counted
 * double, turn brace-marked text into colored HTML, split comma lists, label video type codes, and
 * prepare views (a loading popup, a grayscale filter, a trailing icon). getVideoType takes its
 * Context from AppManager's top activity, so it needs an activity in front.
 */
package com.pelvitec.movie.commonres.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Separator used by getListByCommaSplit.
     */
    public static final String COMMA_STR = ",";

    //展示电话号码
    public static String phoneNumber(String phone) {
        // Keeps a leading prefix, puts "****" in place of the middle digits and keeps the
        // remaining digits; if the pattern fails (for example a non-digit where a digit is
        // required), the string comes back unchanged.
        if (phone == null) return "";
        int length = phone.length();
        if (length >= 9) {
            // "13812345678" gives "138****5678".
            return phone.replaceAll("^(\\d{3})\\d{4}(\\d+)", "$1****$2");
        } else if (length >= 6) {
            // "1234567" gives "12****67".
            return phone.replaceAll("^(\\d{2})\\d{3}(\\d+)", "$1****$2");
        } else {
            // "12345" gives "1****45".
            return phone.replaceAll("^(.)\\d{2}(\\d+)", "$1****$2");
        }
    }

    /**
     * 检查文本
     *
     * @param text
     * @param isChName
     * @return
     */
    public static boolean checkStr(String text, boolean isChName) {
        // text must not be null, since equals is called on it; empty or spaces-only input is
        // rejected.
        if (text.equals("")) {
            return false;
        }
        String blankStr = text.replaceAll(" ", "");
        if (blankStr.equals("")) {
            return false;
        }
        // Name mode allows only ASCII letters, digits and CJK ideographs U+4E00 to U+9FA5, and
        // matches must cover the whole string.
        String checkStr = "[a-zA-Z0-9\u4E00-\u9FA5]+$";
        if (!isChName) {
            // Otherwise, CJK ideographs, every printable ASCII character (the range space to
            // tilde) and the listed full-width punctuation are allowed.
            checkStr = "[\u4E00-\u9FA5 -~。|？|！|，|、|；|：|“|”|‘|’|（|）|《|》|〈|〉|【|】|『|』|「|」|\uFE43|\uFE44|〔|〕|…|—|～|﹏|￥]+$";
        }
        return text.matches(checkStr);
    }

    /**
     * 检查发送的文本
     *
     * @param content
     * @return
     */
    public static String checkSendStr(String content) {
        // Each rejection shows a toast and returns null; the caller gets the cleaned text only
        // when all checks pass.
        String removeStrs = replaceInvalidStr(content);
        Pattern pattern = Pattern.compile("[0-9]*");
        int strLength = strLength(removeStrs);
        // Weighted length: three Chinese characters give 6 and are refused, four give 8 and pass.
        // This check also guarantees a non-empty string before equalStr, which would throw on
        // empty input.
        if (strLength <= 6) {
            ToastUtils.showShort("多发点吧");
            return null;
        }
        if (pattern.matcher(removeStrs).matches()) {
            ToastUtils.showShort("怎么老是跟数字过不去呢,发点别的吧");
            return null;
        }
        if (equalStr(removeStrs)) {
            ToastUtils.showShort("太调皮了，发点有用的内容哟");
            return null;
        }
        return removeStrs;
    }

    /**
     * 过滤非法字符
     *
     * @param str
     * @return
     */
    public static String replaceInvalidStr(String str) {
        // Negated class: every character outside the allowed set is deleted, then the result is
        // trimmed, so "a\tb " becomes "ab".
        String regex = "[^\u4E00-\u9FA5 -~。|？|！|，|、|；|：|“|”|‘|’|（|）|《|》|〈|〉|【|】|『|』|「|」|\uFE43|\uFE44|〔|〕|…|—|～|﹏|￥]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("").trim();
    }

    /**
     * 计算文字长度，中文为2个字符，其他为1个字符
     *
     * @param value
     * @return
     */
    public static int strLength(String value) {
        int valueLength = 0;
        // Covers Greek, Cyrillic, CJK and full-width forms, not only Chinese; "ab中文" measures
        // 1+1+2+2 = 6.
        String chinese = "[\u0391-\uFFE5]";/* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < value.length(); i++) {/* 获取一个字符 */
            String temp = value.substring(i, i + 1);/* 判断是否为中文字符 */
            if (temp.matches(chinese)) {/* 中文字符长度为2 */
                valueLength += 2;
            } else {/* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * 判断字符串是否由同一个字符组成
     */
    public static boolean equalStr(String value) {
        // Requires a non-empty value, because substring(0, 1) throws on an empty string; a single
        // character returns true.
        String temp = value.substring(0, 1);/* 判断是否全部相同 */
        for (int i = 1; i < value.length(); i++) {
            if (!temp.equals(value.substring(i, i + 1))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 得到自定义的progressDialog
     *
     * @param context
     * @return
     */
    public static PopupWindow createLoadingDialog(Context context) {

        // The returned window is not shown; the caller must display and later dismiss it. The
        // animation starts now, before display.
        View v = LayoutInflater.from(context).inflate(R.layout.ad_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.loading_dialog);// 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img_loading);

        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        PopupWindow loadingDialog = new PopupWindow(context);
        loadingDialog.setContentView(v);
        // Fully transparent background, so only the inflated layout is visible over the
        // full-screen window.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        loadingDialog.setBackgroundDrawable(dw);
        DisplayMetrics dm = new DisplayMetrics();
        loadingDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        return loadingDialog;
    }

    public static String getVideoType(int videoType) {
        Context context = AppManager.getAppManager().getTopActivity();
        // Any code other than 1 to 4 keeps this fallback label.
        String name = context.getString(R.string.svideo_user_other);
        switch (videoType) {
            case 1:
                name = context.getString(R.string.common_av);
                break;
            case 2:
                name = context.getString(R.string.common_sfilm);
                break;
            case 3:
                name = context.getString(R.string.common_three_level);
                break;
            case 4:
                name = context.getString(R.string.common_cartoon_new);
                break;
        }
        return name;
    }

    public static void setImaGray(ImageView imageView) {
        ColorMatrix mColorMatrix = new ColorMatrix();
        // Saturation 0 turns the image grayscale; this replaces any color filter already set on
        // the view.
        float saturation = 0.0f; // 这里的saturation为0，其表示这个矩阵是灰度矩阵
        mColorMatrix.setSaturation(saturation);
        imageView.setColorFilter(new ColorMatrixColorFilter(mColorMatrix));
    }


    public static void drawTextRightImg(Context context, TextView textView, int tuJianRes) {
        Drawable drawable = ContextCompat.getDrawable(context, tuJianRes);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; left, top and bottom drawables are cleared.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 拆分高亮文本，规则是将{}里面的内容为高亮
     */
    public static String splitHighlight(Context context, String key) {
        // Non-greedy, so "{a}x{b}" yields the two matches "{a}" and "{b}" instead of one spanning
        // match.
        String pattern = "\\{(.*?)\\}";
        Pattern patt = Pattern.compile(pattern);
        Matcher mt = patt.matcher(key);
        Map<String, Boolean> maps = null;
        while (mt.find()) {
            if (maps == null) maps = new HashMap<>();
            maps.put(mt.group(), true);
        }
        // With no braces the input comes back as plain text, not wrapped in font tags.
        if (maps == null) {
            return key;
        }
        // "a{b}c" splits to "a", "b", "c"; "b" is found as "{b}" and gets the theme color, the
        // others get text_33. Empty pieces, such as the one before a leading brace, are skipped. A
        // plain piece whose text equals a braced word is also highlighted, because lookup is by
        // text.
        String[] splitStr = key.split("\\{|\\}");
        String html = "";
        for (int i = 0; i < splitStr.length; i++) {
            String s = splitStr[i];
            if (!s.equals("")) {
                // substring(2) drops the two alpha hex digits of the ARGB value to leave a
                // six-digit RGB color.
                html += String.format("<font color=%s>%s</font>",
                        maps.get("{" + splitStr[i] + "}") != null
                        ? "#" + Integer.toHexString(context.getResources().getColor(R.color.theme)).substring(2)
                        : "#" + Integer.toHexString(context.getResources().getColor(R.color.text_33)).substring(2),
                        splitStr[i]);
            }
        }
        return html;
    }

    public static List<String> getListByCommaSplit(String str) {
        List<String> stringList = new ArrayList<>();
        // Null or empty input gives an empty list; items are not trimmed, so "a, b" gives "a" and
        // " b".
        if (TextUtils.isEmpty(str)) return stringList;
        if (str.contains(COMMA_STR)) {
            String[] split = TextUtils.split(str, COMMA_STR);
            for (String s : split) {
                stringList.add(s);
            }
        } else {
            stringList.add(str);
        }
        return stringList;
    }


    /**
     * 是否是剧集
     */
    public static boolean isEpisode(int videoType) {
        // Only these three codes count as episodes.
        switch (videoType) {
            case 22:
            case 23:
            case 24:
                return true;
            default:
                return false;
        }
    }
}
