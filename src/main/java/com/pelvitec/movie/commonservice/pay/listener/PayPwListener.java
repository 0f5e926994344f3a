package com.pelvitec.movie.commonservice.pay.listener;


/**
 * Runs once the trade password check has passed.
 */
public interface PayPwListener {
    void pay();
}
