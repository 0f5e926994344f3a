/*
 * Adds a filter that strips whitespace to an edit text, on top of the filters it already has.
 */
package com.pelvitec.movie.commonres.utils;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Input filters of text fields.
 */
public class EditTextFilterUtils {

    /** Keeps spaces and line breaks out of the field, leaving its other filters in place. */
    public static void setEditTextInputSpace(EditText editText) {
        InputFilter noSpace = (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isWhitespace(c)) {
                    changed = true;
                } else {
                    sb.append(c);
                }
            }
            // Null keeps the typed or pasted text as it is; otherwise the stripped text replaces
            // it, so pasting "a b" inserts "ab".
            return changed ? sb.toString() : null;
        };
        // Copies the current filters so that a length limit set elsewhere still applies.
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
        filters.add(noSpace);
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }
}
