// Stand-in for PictureSelector (listener.OnImageCompleteCallback), not served: the callback an ImageEngine may be
// handed when it loads a long picture.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
