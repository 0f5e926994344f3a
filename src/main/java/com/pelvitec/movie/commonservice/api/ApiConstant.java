package com.pelvitec.movie.commonservice.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants shared by the api callers.
 */
public class ApiConstant {

    /**
     * Index of a main page, as posted with the "page_to_index_id" event.
     */
    @IntDef({PAGE_HOME, PAGE_SECOND, PAGE_THIRD, PAGE_FOURTH, PAGE_MINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageNavigation {
    }

    public static final int PAGE_HOME = 0;
    public static final int PAGE_SECOND = 1;
    public static final int PAGE_THIRD = 2;
    public static final int PAGE_FOURTH = 3;
    public static final int PAGE_MINE = 4;
}
