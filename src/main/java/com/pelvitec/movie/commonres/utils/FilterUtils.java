package com.pelvitec.movie.commonres.utils;

import android.text.InputFilter;
import android.widget.EditText;

import com.pelvitec.movie.commonservice.lvideo.bean.SearchTypep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Helpers of the filter screens: the summary text of the chosen filters, the chosen
 * classifications and their ids, and input filters of text fields.
 */
public class FilterUtils {

    public static final String SEPARATOR = " · ";
    private static final Pattern CHINESE_LETTER_DIGIT = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z0-9_]");

    /** The map's values in key order, blank ones left out, joined by " · ". */
    public static String getFilterValue(Map<Integer, String> map) {
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : new TreeMap<>(map).values()) {
            if (value == null || value.trim().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(SEPARATOR);
            }
            sb.append(value);
        }
        return sb.toString();
    }

    /** The selected entries, in list order. */
    public static List<SearchTypep> getSelectClassificationInfo(List<SearchTypep> list) {
        List<SearchTypep> selected = new ArrayList<>();
        if (list == null) {
            return selected;
        }
        for (SearchTypep item : list) {
            if (item != null && item.isSelect()) {
                selected.add(item);
            }
        }
        return selected;
    }

    /** Ids of the given classifications, in list order. */
    public static List<Integer> getTypeIds(List<?> list) {
        List<Integer> ids = new ArrayList<>();
        if (list == null) {
            return ids;
        }
        for (Object item : list) {
            if (item instanceof SearchTypep) {
                ids.add(((SearchTypep) item).getId());
            }
        }
        return ids;
    }

    /** Sets the given filter and a length limit on the field. */
    public static void setFilterEditText(InputFilter filter, int maxLength, EditText editText) {
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    /** Lets only Chinese characters, letters, digits and "_" in, at most maxLength of them. */
    public static void setFilterChineseCharacter(int maxLength, EditText editText) {
        setFilterEditText((source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (CHINESE_LETTER_DIGIT.matcher(String.valueOf(c)).matches()) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        }, maxLength, editText);
    }
}
