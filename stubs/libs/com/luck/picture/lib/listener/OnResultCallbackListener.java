// Stand-in for PictureSelector (listener.OnResultCallbackListener), not served: told the media picked, or that
// picking was cancelled.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
