/*
 * Builds styled text for TextViews out of Android spans: colored, bold, resized, struck-through,
 * clickable or image runs placed over chosen ranges of a string. Ranges come from fixed offsets,
 * from a keyword located with indexOf, or from the boundary between two concatenated strings. Most
 * keyword searches lower both strings with toLowerCase to match case-insensitively, while a few
 * match case-sensitively. Some methods return a SpannableString for the caller to set, while
 * others set the text on the given TextView directly, and the clickable ones also install
 * LinkMovementMethod so taps reach the span. Wrapper methods fix colors, sizes or underlining and
 * delegate to the general ones, and no state is kept between calls.
 */
package com.pelvitec.movie.commonres.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.common.use.util.StringUtils;
import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.commonres.R;

import java.util.List;

/**
 * @name 处理特殊文字
 */

public class TextStyleUtils {

    /**
     * Colors the whole of value with the color resource colorId. String.valueOf turns a null value
     * into the text "null", so a null input gives a colored "null" instead of an exception.
     */
    public static SpannableString specifyColorStyle(Context context, String value, int colorId) {
        SpannableString spannableString = new SpannableString(String.valueOf(value));
        int color = ContextCompat.getColor(context, colorId);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same full-range color as specifyColorStyle, plus a bold StyleSpan over that same range.
     */
    public static SpannableString specifyColorAndBoldStyle(Context context, String value, int colorId) {
        SpannableString spannableString = new SpannableString(String.valueOf(value));
        int color = ContextCompat.getColor(context, colorId);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Color, bold and size all cover the whole string. size goes through DeviceUtils.dpToPixel and
     * is cast to int because AbsoluteSizeSpan(int) takes pixels. Only the size span is
     * EXCLUSIVE_INCLUSIVE, so if the result is copied into editable text, characters typed at its
     * end take the size but not the color or bold.
     */
    public static SpannableString specifyColorAndBoldAndSizeStyle(Context context, String value, int colorId, int size) {
        SpannableString spannableString = new SpannableString(String.valueOf(value));
        int color = ContextCompat.getColor(context, colorId);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, size)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Color and size without bold, with the same dpToPixel conversion for size as
     * specifyColorAndBoldAndSizeStyle.
     */
    public static SpannableString specifyColorAndSizeStyle(Context context, String value, int colorId, int size) {
        SpannableString spannableString = new SpannableString(String.valueOf(value));
        int color = ContextCompat.getColor(context, colorId);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, size)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * @name 搜索内容高亮显示
     */
    public static void setSelectStyleText(final Context context, String searchText, String keyWord, final int color, TextView tv
            , final View.OnClickListener onClickListener, final boolean isShowUnderline) {
        // Case-insensitive first match: both strings are lowered, and the index found is applied
        // to the original searchText. For "Hello World" and keyword "world" the index is 6 and the
        // styled range is 6 to 11.
        int index = searchText.toLowerCase().indexOf(keyWord.toLowerCase());
        // With no match the plain text is shown, and no span or movement method is set.
        if (index == -1) {
            tv.setText(searchText);
            return;
        }
        // Despite its name, length holds the exclusive end offset of the match, keyword length
        // plus start index.
        int length = keyWord.length() + index;
        SpannableString spannableString = new SpannableString(searchText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The listener is optional in this overload: with null the span still reacts to
                // taps but runs no callback.
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
                //去掉点击背景
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The base ClickableSpan draw state applies the link color and an underline, so it
                // runs only when underlining is wanted. The lines after it set the resource color
                // either way, so the theme link color never shows.
                if (isShowUnderline) {
                    super.updateDrawState(ds);
                }
                ds.clearShadowLayer();
                ds.setColor(ContextCompat.getColor(context, color));
                ds.setUnderlineText(isShowUnderline);
            }
        };
        spannableString.setSpan(clickableSpan, index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
        // ClickableSpan only receives touches when the TextView has LinkMovementMethod. Without
        // this line onClick would never be called.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @name 搜索内容高亮显示
     */
    public static void setSelectStyleText(Context context, String searchText, String keyWord, int color, TextView textView, View.OnClickListener listener) {
        // Underline defaults to true for this shorter overload.
        setSelectStyleText(context, searchText, keyWord, color, textView, listener, true);
    }

    /**
     * @name 标题内容高亮显示
     */
    public static void setLastSelectStyleText(final Context context, String searchText, String keyWord, final int color, TextView tv
            , final View.OnClickListener onClickListener, final boolean isShowUnderline) {
        // lastIndexOf picks the final match: in "a to a" with keyword "A" the index is 5 and the
        // range is 5 to 6. Everything else works as in setSelectStyleText.
        int index = searchText.toLowerCase().lastIndexOf(keyWord.toLowerCase());
        if (index == -1) {
            tv.setText(searchText);
            return;
        }
        int length = keyWord.length() + index;
        SpannableString spannableString = new SpannableString(searchText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
                //去掉点击背景
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (isShowUnderline) {
                    super.updateDrawState(ds);
                }
                ds.clearShadowLayer();
                ds.setColor(ContextCompat.getColor(context, color));
                ds.setUnderlineText(isShowUnderline);
            }
        };
        spannableString.setSpan(clickableSpan, index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @name 搜索内容高亮显示
     */
    public static SpannableString getSelectStyleText(Context context, String searchText, String keyWord, int color) {
        // Returns a span-free SpannableString on no match. Only a color span is added, with no
        // click handling.
        int index = searchText.toLowerCase().indexOf(keyWord.toLowerCase());
        if (index == -1) {
            return new SpannableString(searchText);
        }
        int length = keyWord.length() + index;
        SpannableString spannableString = new SpannableString(searchText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                color)), index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * @name 搜索内容高亮显示
     */
    public static SpannableString getSelectStyleText(Context context, String searchText, String keyWord1, String keyWord2, String keyWord3, int color) {
        // All three keywords must be found: the first missing one returns unstyled text even if
        // the others matched. Each keyword colors only its first case-insensitive occurrence, and
        // overlapping matches simply stack color spans.
        int index1 = searchText.toLowerCase().indexOf(keyWord1.toLowerCase());
        if (index1 == -1) {
            return new SpannableString(searchText);
        }
        int length1 = keyWord1.length() + index1;
        int index2 = searchText.toLowerCase().indexOf(keyWord2.toLowerCase());
        if (index2 == -1) {
            return new SpannableString(searchText);
        }
        int length2 = keyWord2.length() + index2;
        int index3 = searchText.toLowerCase().indexOf(keyWord3.toLowerCase());
        if (index3 == -1) {
            return new SpannableString(searchText);
        }
        int length3 = keyWord3.length() + index3;
        SpannableString spannableString = new SpannableString(searchText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                color)), index1, length1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                color)), index2, length2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                color)), index3, length3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    /**
     * @name 搜索内容高亮显示
     */
    public static void setSelectStyleText(Context context, int textId, int keyId, int color, TextView tv
            , View.OnClickListener listener) {

        // Both ids are string resources resolved through the context, then handled by the
        // six-argument overload with underlining on.
        String searchText = context.getResources().getString(textId);
        String keyWord = context.getResources().getString(keyId);
        setSelectStyleText(context, searchText, keyWord, color, tv, listener);
    }

    /**
     * @name 局部文本显示不同的大小
     */
    public static SpannableString setTextSizeStyle(Context context, String searchText, int size, int start, int end) {
        // start and end are character offsets that must satisfy 0 <= start <= end <= length, or
        // setSpan throws IndexOutOfBoundsException. For "abc" with start 1 and end 3, "bc" takes
        // the new size.
        SpannableString spannableString = new SpannableString(searchText);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, size)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * @name 购买码样式显示
     */
    public static void setBuyCodeStyleText(Context context, String searchText, TextView tv) {
        // Only the first character is resized, to 14, so searchText needs at least one character.
        // The rest keeps the TextView's own size.
        SpannableString spannableString = setTextSizeStyle(context, searchText, 14, 0, 1);
        tv.setText(spannableString);
    }

    /**
     * @name 购买码样式显示
     */
    public static void setBuyCodeStyleText(Context context, String searchText, TextView tv, int size) {
        // Same as the three-argument version, with a caller-chosen size for the first character.
        SpannableString spannableString = setTextSizeStyle(context, searchText, size, 0, 1);
        tv.setText(spannableString);
    }

    /**
     * @name 中划线样式显示
     */
    public static void setMiddleStrokeStyleText(Context context, String searchText, TextView tv) {
        // The first character is resized to 14 as in setBuyCodeStyleText, and then the whole text
        // is struck through.
        SpannableString spannableString = setTextSizeStyle(context, searchText, 14, 0, 1);
        //中划线
        spannableString.setSpan(new StrikethroughSpan(), 0, searchText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }


    /**
     * @name QR码高亮显示
     */
    public static void setQrSelectStyleText(final Context context, String searchText, String keyWord, String qrText, int color, TextView tv
            , final View.OnClickListener onClickListener) {
        // The keyword is matched case-insensitively and is the only clickable range.
        int index = searchText.toLowerCase().indexOf(keyWord.toLowerCase());
        if (index == -1) {
            tv.setText(searchText);
            return;
        }
        int length = keyWord.length() + index;
        // qrText is matched case-sensitively and only gets a color span. The caller must pass a
        // qrText that appears in searchText, because its index goes straight into setSpan.
        int qrIndex = searchText.indexOf(qrText);
        int qrLength = qrText.length() + qrIndex;

        SpannableString spannableString = new SpannableString(searchText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The listener is called without a null check, so this method needs a non-null
                // onClickListener.
                onClickListener.onClick(widget);
                //去掉点击背景
                if (widget instanceof TextView) {
                    ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the base link styling, underline included, and only clears any shadow.
                super.updateDrawState(ds);
                ds.clearShadowLayer();
            }
        };
        // The clickable span and a color span share the keyword range, while the qr range is
        // colored separately below.
        spannableString.setSpan(clickableSpan, index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), qrIndex, qrLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @name 电影评分显示
     */
    public static void setDBScoreText(Context context, TextView tv, String text) {
        // The integer part is drawn at 18dp, and the point plus the decimals at 12dp. For example,
        // "8.5" gives "8" at 18dp and ".5" at 12dp; "8", with no point, is all at 18dp.
        int index = text.contains(".") ? text.indexOf(".") : text.length();
        int length = text.length();

        SpannableString spannableString = new SpannableString(text);
        // Only the first point counts. For "10.0" the index is 2, so "10" is drawn at 18 and ".0"
        // at 12.
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, 18)), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, 12)), index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * @name 价格显示
     */
    public static void setSpecialPrice(Context context, TextView tv, String num, String unit, int numSize, int unitSize) {
        // For num "99" and unit "元" the text is "99元": offsets 0 to 2 get numSize and 2 to 3 get
        // unitSize.
        String text = num + unit;
        int index = num.length();
        int length = text.length();

        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, numSize)), 0, index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, unitSize)), index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }


    /**
     * @name 文本后拼接数字，数字单独设置颜色和字号
     */
    public static SpannableString setMySelectStyleText(Context context, String content, int data, int textSize, int textColor) {
        // The number is appended after content and styled alone. For content "共" and data 12 the
        // text is "共12", with start 1 and end 3. String.valueOf keeps a minus sign, so -5 covers
        // two characters.
        int start = content.length();
        int end = String.valueOf(data).length() + start;
        String result = content + data;
        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textColor)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, textSize)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * @name VIP页面VIP两个字处理
     */
    public static SpannableString setVipStyleText(Context context, String searchText, String keyWord, int color) {
        // The caller must pass a keyWord that occurs in searchText, because the found index is
        // used directly as the span start. Only the first case-insensitive occurrence is colored.
        int index = searchText.toLowerCase().indexOf(keyWord.toLowerCase());
        int length = keyWord.length() + index;

        SpannableString spannableString = new SpannableString(searchText);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), index, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }


    /**
     * @name VIP页面VIP两个字处理
     */
    public static SpannableString setVipContentStyleText(Context context, String searchText, String keyWord1, String keyWord2, String keyWord3, int color) {
        // Each keyword is optional: end offsets are computed even for a -1 start but used only
        // when that keyword was found, so any subset of the three can be colored. Each keyword
        // colors only its first match.
        int start1 = searchText.toLowerCase().indexOf(keyWord1.toLowerCase());
        int start2 = searchText.toLowerCase().indexOf(keyWord2.toLowerCase());
        int start3 = searchText.toLowerCase().indexOf(keyWord3.toLowerCase());
        int index1 = start1 + keyWord1.length();
        int index2 = start2 + keyWord2.length();
        int index3 = start3 + keyWord3.length();

        SpannableString spannableString = new SpannableString(searchText);
        if (start1 != -1) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start1, index1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (start2 != -1) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start2, index2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (start3 != -1) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start3, index3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }

    /**
     * @name 连接两个不同样式的文本
     */
    public static SpannableString setTwoDifferentTextStyle(Context context, String leftSearchText, String rightSearchText
            , int leftColor, int rightColor, int leftSize, int rightSize) {
        // The right text starts where the left one ends. For "100" and "元", offsets 0 to 3 get the
        // left color and size, and 3 to 4 get the right ones. An empty left string gives empty
        // left ranges.
        int leftIndex = leftSearchText.length();
        int rightIndex = rightSearchText.length() + leftIndex;
        String result = leftSearchText + rightSearchText;

        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, leftColor)), 0, leftIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, rightColor)), leftIndex, rightIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, leftSize)), 0, leftIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, rightSize)), leftIndex, rightIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    /**
     * @name 连接两个不同其中一个加粗的样式的文本
     */
    public static SpannableString setTwoDifferentBoldTextStyle(Context context, String leftSearchText, String rightSearchText
            , int leftColor, int rightColor, int leftSize, int rightSize, String boldText) {
        int leftIndex = leftSearchText.length();
        int rightIndex = rightSearchText.length() + leftIndex;
        String result = leftSearchText + rightSearchText;

        SpannableString spannableString = new SpannableString(result);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, leftColor)), 0, leftIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, rightColor)), leftIndex, rightIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, leftSize)), 0, leftIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, rightSize)), leftIndex, rightIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // boldText is searched case-sensitively in the joined text, so it may lie in either part
        // or straddle both. Only its first occurrence is bolded, and nothing is bolded when it is
        // absent.
        int boldLength = boldText.length();
        int boldIndex = result.indexOf(boldText);
        if (boldIndex != -1) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), boldIndex, boldIndex + boldLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return spannableString;
    }

    /**
     * @name 金额后拼接“元”
     */
    public static SpannableString setMyMoneyStyleText(Context context, String searchText) {
        // Appends 元 with fixed resources: the amount in public_white at 18, the unit in text_cc at
        // 11.
        return setTwoDifferentTextStyle(context, searchText, "元"
                , R.color.public_white, R.color.text_cc, 18, 11);
    }

    /**
     * @name 金额后拼接“元”，金额加粗
     */
    public static SpannableString setTwoDifferentBoldTextStyle(Context context, String searchText) {
        // boldText is searchText itself, which always begins the joined text. So indexOf returns
        // 0, the amount is bold at 22, and 元 stays regular at 14, both in the same color.
        return setTwoDifferentBoldTextStyle(context, searchText, "元"
                , R.color.public_color_e3ad4c, R.color.public_color_e3ad4c, 22, 14, searchText);
    }

    /**
     * @name 设置充值列表中的数字和元
     */
    public static SpannableString setStyleRechargeMoneyText(Context context, String searchText1, String searchText2) {
        // Both strings are passed through unchanged, the first at 16 in text_title and the second
        // at 12 in text_99.
        return setTwoDifferentTextStyle(context, searchText1, searchText2
                , R.color.text_title, R.color.text_99, 16, 12);
    }

    /**
     * @name 右侧文本前补空格，为左侧文本留出位置
     */
    public static void setIssuerText(TextView leftTv, TextView rightTv, String leftContent, String rightContent) {
        // Empty or null left content hides the left view and shows only the right content, with no
        // padding.
        if (TextUtils.isEmpty(leftContent)) {
            rightTv.setText(StringUtils.emptyString(rightContent));
            leftTv.setVisibility(View.GONE);
            return;
        }
        leftTv.setVisibility(View.VISIBLE);
        Paint spaceTextPaint = leftTv.getPaint();
        Paint otherTextPaint = rightTv.getPaint();
        // Both widths come from each view's own Paint, so they follow that view's current text
        // size and typeface and need no layout pass.
        float leftWidth = spaceTextPaint.measureText(leftContent);
        float eachSpaceWidth = otherTextPaint.measureText(" ");
        float spaceCount = DeviceUtils.dpToPixel(leftTv.getContext(), 4) * 2;
        // The left text's width plus an 8dp gap (two times 4dp) is divided by the width of one
        // space in the right view's paint, then truncated. Example: left width 60px, 8dp is 16px
        // at density 2, space width 5px, so (60 + 16) / 5 = 15.2 becomes 15.
        int totalSpaceCount = (int) ((leftWidth + spaceCount) / eachSpaceWidth);
        StringBuilder stringBuilder = new StringBuilder();
        // Two extra spaces are added on top of the computed count, so 15 becomes 17 in the example
        // above.
        for (int i = 0; i < totalSpaceCount + 2; i++) {
            stringBuilder.append(" ");
        }
        stringBuilder.append(rightContent);
        leftTv.setText(leftContent);
        rightTv.setText(stringBuilder.toString());
    }

    /**
     * @name 根据多个关键字设置颜色
     */
    public static SpannableString setStyleMultiParams(Context context, String sourceContent, List<String> listKey, int color) {
        SpannableString spannableString = new SpannableString(sourceContent);
        int start, end;
        for (int i = 0; i < listKey.size(); i++) {
            // Each key is matched case-sensitively, and only at its first occurrence. Every key
            // must occur in sourceContent, because a -1 start goes straight into setSpan. A
            // duplicate key colors the same range twice.
            start = sourceContent.indexOf(listKey.get(i));
            end = sourceContent.indexOf(listKey.get(i)) + listKey.get(i).length();
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * @name 根据多个关键字设置颜色以及字号
     */
    public static SpannableString setStyleLevelCenterLikeNum(Context context, String sourceContent, String keyLevel
            , String keyLike, int levelColor, int likeColor, int levelSize, int likeSize) {
        // Both keys are matched case-insensitively and must occur, since their indexes are used
        // unchecked. The level range gets color, size and bold, while the like range gets color
        // and size only.
        int levelIndex = sourceContent.toLowerCase().indexOf(keyLevel.toLowerCase());
        int likeIndex = sourceContent.toLowerCase().indexOf(keyLike.toLowerCase());
        SpannableString spannableString = new SpannableString(sourceContent);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, levelColor)), levelIndex, levelIndex + keyLevel.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, likeColor)), likeIndex, likeIndex + keyLike.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, levelSize)), levelIndex, levelIndex + keyLevel.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, likeSize)), likeIndex, likeIndex + keyLike.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), levelIndex, levelIndex + keyLevel.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * @name 根据两个关键字设置颜色以及字号
     */
    public static SpannableString setStyleMyBalance(Context context, String sourceContent, String kYuan
            , String bean, int kYuanColor, int beanColor, int kYuanSize, int beanSize) {
        // Same layout as setStyleLevelCenterLikeNum: both keys must occur, and each styles only
        // its first case-insensitive match. kYuan is bold, and bean gets a NORMAL StyleSpan.
        int kYuanIndex = sourceContent.toLowerCase().indexOf(kYuan.toLowerCase());
        int beanIndex = sourceContent.toLowerCase().indexOf(bean.toLowerCase());
        SpannableString spannableString = new SpannableString(sourceContent);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, kYuanColor)), kYuanIndex, kYuanIndex + kYuan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, beanColor)), beanIndex, beanIndex + bean.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, kYuanSize)), kYuanIndex, kYuanIndex + kYuan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan((int) DeviceUtils.dpToPixel(context, beanSize)), beanIndex, beanIndex + bean.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), kYuanIndex, kYuanIndex + kYuan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), beanIndex, beanIndex + bean.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * @name 给TextView文字加下划线
     */
    public static void setUnderLineText(TextView textView) {
        // setFlags replaces the paint's whole flag set with the underline flag alone, which clears
        // anti-aliasing. The next line sets anti-aliasing back, so the two calls must stay in this
        // order.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   // 下划线
        textView.getPaint().setAntiAlias(true);                     // 抗锯齿
    }

    /**
     * 在extra后添加以图片形式显示的title标签
     */
    public static void addTagToTextView(@NonNull Activity activity, @NonNull TextView textView, @Nullable String extra, @NonNull String title) {
        // A null or empty extra becomes "", so the tag's start offset below is 0.
        if (TextUtils.isEmpty(extra)) {
            extra = "";
        }
        String str = extra + title;

        // An offscreen LinearLayout holds a TextView styled as the tag. It is never attached to a
        // window and exists only to be rendered into a bitmap.
        LinearLayout layout = new LinearLayout(activity);
        TextView tvGroupLevel = new TextView(activity);
        tvGroupLevel.setText(title);
        tvGroupLevel.setBackground(activity.getResources().getDrawable(R.drawable.tv_video_ad_bg));
        tvGroupLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvGroupLevel.setTextColor(ContextCompat.getColor(activity, R.color.white_transparent_80));
        tvGroupLevel.setIncludeFontPadding(false);
        int padding = (int) DeviceUtils.dpToPixel(activity, 6);
        int paddingTop = (int) DeviceUtils.dpToPixel(activity, 2);
        tvGroupLevel.setPadding(padding, paddingTop, padding, paddingTop);
        tvGroupLevel.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 10dp left margin offsets the tag inside the layout's bounds. The 6dp bottom margin
        // is part of the measured size, but the bounds set below are not based on it.
        params.leftMargin = (int) DeviceUtils.dpToPixel(activity, 10);
        params.bottomMargin = (int) DeviceUtils.dpToPixel(activity, 6);
        layout.addView(tvGroupLevel, params);

        // 将标签布局绘制成图片
        layout.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the wrap_content tag take its natural size before the layout
        // bounds are fixed.
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The bounds are the tag size plus 12dp of width and 1dp of height. At density 2, a
        // 40x20px tag gives a 64x22px layout.
        layout.layout(0, 0, tvGroupLevel.getMeasuredWidth() + (int) DeviceUtils.dpToPixel(activity, 12),
                tvGroupLevel.getMeasuredHeight() + (int) DeviceUtils.dpToPixel(activity, 1));
        // The drawing cache is copied into a new Bitmap before destroyDrawingCache releases the
        // cache bitmap, so the ImageSpan keeps a usable image.
        Bitmap bmp = Bitmap.createBitmap(layout.getDrawingCache());
        layout.destroyDrawingCache();

        ImageSpan imageSpan = new ImageSpan(activity, bmp);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // The image span covers exactly the title characters, so the tag image replaces them on
        // screen while extra stays as plain text.
        ssb.setSpan(imageSpan, extra.length(), str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(ssb);
    }
}
