/*
 * Checks how payment beans read their state. A fresh result is neither succeeded nor failed,
 * status 2 reads as failed and status 1 as succeeded. A bind-info bean with no cards gives an
 * empty map rather than null.
 */
package com.pelvitec.movie.commonservice.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.PaymentResultp;

import org.junit.Test;

public class PaymentResultTest {

    @Test
    public void aPaymentIsUnpaidUntilTheAnswerSaysOtherwise() {
        PaymentResultp result = new PaymentResultp();
        assertFalse(result.isSuc());
        assertFalse(result.isFail());

        result.setStatus(2);
        assertTrue(result.isFail());
        assertFalse(result.isSuc());

        result.setStatus(1);
        assertTrue(result.isSuc());
    }

    @Test
    public void noBoundCardsGiveAnEmptyMap() {
        // Nothing bound yet, so the map must exist and be empty.
        assertTrue(new BindBankAlipayInfop().getBankcardMap().isEmpty());
    }
}
