package com.dramenia.lib.core;

import com.dramenia.lib.comm.BizCallback;
import com.dramenia.lib.data.comm.FBUser;

/** What the host app does for the SDK. */
public interface CommonFeedback {
    /** The host's signed-in user. */
    FBUser synFUser();

    /** The server no longer knows the SDK's token: the host registers again. */
    void tokenExpired();

    /** Writes the host's log to a file and answers its path. */
    void fetchLogPath(BizCallback<String> callback);

    /** The number of unread support replies changed. */
    void notifyMsgCount(int unreadMsgCount);

    /** Called once the feedback page opened. */
    void otherInit();
}
