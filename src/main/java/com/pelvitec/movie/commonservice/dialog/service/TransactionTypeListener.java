package com.pelvitec.movie.commonservice.dialog.service;

import com.pelvitec.movie.commonservice.pay.bean.rep.TransactionTypep;

/**
 * Callback handed to the shared dialogs and services.
 */
public interface TransactionTypeListener {
    void setTransactionPostion(TransactionTypep transactionPostion, int position);
}
