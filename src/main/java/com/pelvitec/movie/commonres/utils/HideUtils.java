package com.pelvitec.movie.commonres.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Masks private data before it is shown: account names, wallet addresses and contact details
 * typed into chats.
 */
public class HideUtils {

    private static final Pattern LONG_DIGITS = Pattern.compile("\\d{6,}");

    /**
     * An email keeps the first two characters of its name and its domain ("ab***@mail.com"); any
     * other account (a phone number) keeps its first three and last four characters.
     */
    public static String hideEmail(String account) {
        if (account == null || account.isEmpty()) {
            return "";
        }
        int at = account.indexOf('@');
        if (at >= 0) {
            String name = account.substring(0, at);
            String keep = name.length() <= 2 ? name.substring(0, Math.min(1, name.length())) : name.substring(0, 2);
            return keep + "***" + account.substring(at);
        }
        return maskMiddle(account, 3, 4);
    }

    public static String hideAliAccount(String account) {
        return hideEmail(account);
    }

    /** A wallet address keeps its first six and last four characters. */
    public static String hideUsdtNo(String address) {
        if (address == null) {
            return "";
        }
        return maskMiddle(address, 6, 4);
    }

    /** Runs of six or more digits in a chat message (phone numbers, accounts) become stars. */
    public static String hideChatInfo(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = LONG_DIGITS.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, stars(matcher.group().length()));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    private static String maskMiddle(String text, int head, int tail) {
        if (text.length() <= head + tail) {
            return text;
        }
        return text.substring(0, head) + stars(4) + text.substring(text.length() - tail);
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
