// Stand-in for XPopup (impl.LoadingPopupView), not served: a centred popup showing a loading layout.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(Context context) {
        super(context);
    }
}
