package com.pelvitec.movie.commonservice.dialog.service;

import com.pelvitec.movie.commonservice.pay.bean.BankInfop;

/**
 * Callback handed to the shared dialogs and services.
 */
public interface BankInfoListener {
    void onSelect(BankInfop info);
}
