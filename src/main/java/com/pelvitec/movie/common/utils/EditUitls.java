package com.pelvitec.movie.common.utils;

import com.common.use.util.StringUtils;

/**
 * How a bound phone number is shown: with its country code and the middle digits hidden, as
 * "+86 138****0001".
 */
public class EditUitls {

    public static String phoneNumber(String phone, String countryCode) {
        String number = StringUtils.emptyString(phone);
        if (number.length() > 6) {
            int keep = (number.length() - 4) / 2;
            number = number.substring(0, keep) + "****" + number.substring(keep + 4);
        }
        if (StringUtils.isEmpty(countryCode)) {
            return number;
        }
        return (countryCode.startsWith("+") ? countryCode : "+" + countryCode) + " " + number;
    }
}
