/*
 * Carries what an empty page shows, read by the state view: a text, an optional second line, and a
 * status. When the status is 4, that view offers a buy button that runs the page's retry. The
 * provider methods fill the text from a string resource and set the status on this same object, so
 * they chain on a new instance.
 */
package com.pelvitec.movie.commonres.loading;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.R;

/**
 * What an empty page says: a text, an optional second line, and a status that tells the page's
 * retry what to do (4: offer to buy an invitation instead of reloading).
 */
public class LoadEntity {

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_BUY_INVITATION = 4;

    private CharSequence text;
    private String subText;
    private int status = STATUS_NORMAL;

    public LoadEntity() {
    }

    public LoadEntity(CharSequence text) {
        this.text = text;
    }

    public LoadEntity(String text, String subText) {
        this.text = text;
        this.subText = subText;
    }

    public CharSequence getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Reads the string through the app held by AppManager; subText is left as it was.
     */
    private LoadEntity provide(int textId, int status) {
        this.text = AppManager.getAppManager().getApp().getString(textId);
        this.status = status;
        return this;
    }

    public LoadEntity providerEmptyHistory() {
        return provide(R.string.common_empty_history, STATUS_NORMAL);
    }

    public LoadEntity providerEmptyMyPromotion() {
        return provide(R.string.common_empty_promotion, STATUS_NORMAL);
    }

    public LoadEntity providerEmptyNewIncome() {
        return provide(R.string.common_empty_income, STATUS_NORMAL);
    }

    public LoadEntity providerEmptyExchangeCode() {
        // The only preset that asks for the buy button.
        return provide(R.string.common_empty_exchange_code, STATUS_BUY_INVITATION);
    }

    public LoadEntity providerEmptyExchangeCodeNotPromotion() {
        return provide(R.string.common_empty_exchange_code_none, STATUS_NORMAL);
    }
}
