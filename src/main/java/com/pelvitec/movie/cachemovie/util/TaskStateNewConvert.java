/*
 * Turns the download engine's int codes into localized texts. The strings are read through the
 * application context held by AppManager, so no screen has to be open. Each method maps several
 * codes onto a single text and sends every code it does not list to a generic fallback text.
 */
package com.pelvitec.movie.cachemovie.util;

import android.content.Context;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.cachemovie.R;

/**
 * Texts of the download engine's codes: the state of a task (TaskState) as the downloading list
 * shows it, and the refusal codes of M3U8ParallelDloader.addTask as a toast.
 */
public class TaskStateNewConvert {

    public static String stateConvert(int state) {
        // The application context comes from AppManager, so these texts can be built from any
        // caller.
        Context context = AppManager.getAppManager().getApp();
        switch (state) {
            case 1:
                return context.getString(R.string.cache_state_loading);
            case 2:
                return context.getString(R.string.cache_state_waiting);
            case 3:
                return context.getString(R.string.cache_state_downloading);
            case 4:
                return context.getString(R.string.cache_state_paused);
            case 7:
                return context.getString(R.string.cache_state_finished);
            case 10:
            case 12:
                return context.getString(R.string.cache_state_no_network);
            case 14:
            case 15:
                return context.getString(R.string.cache_state_not_wifi);
            // Code 9 shares the invalid text with 16 and 17; the order of the cases makes no
            // difference in a switch.
            case 16:
            case 17:
            case 9:
                return context.getString(R.string.cache_state_invalid);
            // Every code not listed, such as 0, 5, 6, 8, 11 or 13, shows the generic error text.
            default:
                return context.getString(R.string.cache_state_error);
        }
    }

    public static String stateToAddTask(int res) {
        Context context = AppManager.getAppManager().getApp();
        switch (res) {
            case 3:
                return context.getString(R.string.cache_add_no_permission);
            case 4:
                return context.getString(R.string.toast_space_full);
            case 5:
                return context.getString(R.string.cache_add_exists);
            case 6:
                return context.getString(R.string.cache_add_queue_full);
            // Any other result, including 0, 1 and 2, gets this generic failure text.
            default:
                return context.getString(R.string.error_cache_three);
        }
    }
}
