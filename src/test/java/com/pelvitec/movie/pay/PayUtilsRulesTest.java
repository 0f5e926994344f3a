/*
 * Tests PayUtils on payment types that Gson parses from JSON shaped like the server's. They check
 * which types survive conversion, which are offered for a price, which fixed amount is charged and
 * which gift tier a price reaches. Each test builds its own PayUtils through payUtils().
 */
package com.pelvitec.movie.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletPayp;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import com.pelvitec.movie.pay.mvp.model.entity.rep.WalletPayNewp;
import com.pelvitec.movie.pay.mvp.utils.PayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The checkout rules the VIP and recharge pages rest on (PayUtils), fed with the payment types as
 * the server sends them: which ways to pay are offered for an amount, fixed amounts, gift tiers.
 */
@RunWith(RobolectricTestRunner.class)
public class PayUtilsRulesTest {

    /**
     * Two channels are defined: ALIPAY takes single payments from 1 to 500 and has no fixed
     * amounts, while BANK has zero limits and only the fixed amounts 10000 and 50000. The tests
     * below expect those fixed amounts back as 100 and 500.
     */
    private static final String TYPES = "{\"payChannels\":["
            + "{\"payType\":\"ALIPAY\",\"payFixedLimit\":[],\"singleMinPayLimit\":1,\"singleMaxPayLimit\":500},"
            + "{\"payType\":\"BANK\",\"payFixedLimit\":[10000,50000],\"singleMinPayLimit\":0,\"singleMaxPayLimit\":0}],"
            + "\"newPayTypes\":[{\"payType\":\"ALIPAY\",\"payWay\":2,\"showName\":\"Alipay\"},{\"payType\":\"BANK\",\"payWay\":3,\"showName\":\"Bank\"}],"
            + "\"currency\":[{\"currencyCode\":\"CNY\",\"rate\":1,\"currencySymbol\":\"CNY\"}]}";

    /**
     * An activity is set up before PayUtils is built, so the object is made inside a started
     * Robolectric app; PayUtils gets null as its constructor argument.
     */
    private static PayUtils payUtils() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        return new PayUtils(null);
    }

    @Test
    public void aChannelWithOnlyFixedAmountsIsOfferedAsItsQuotaVariantOnly() {
        PayUtils payUtils = payUtils();
        PaymentTypep types = payUtils.getPaymentType(new Gson().fromJson(TYPES, PaymentTypep.class));
        assertEquals(List.of("ALIPAY", "BANK_D"), types.getPayTypes());
        // The currency list is expected to come through the conversion next to the converted
        // types, with CNY still first.
        assertEquals("CNY", types.getCurrency().get(0).getCurrencyCode());
    }

    @Test
    public void waysToPayAreOfferedOnlyForAmountsTheyTake() {
        PayUtils payUtils = payUtils();
        PaymentTypep types = payUtils.getPaymentType(new Gson().fromJson(TYPES, PaymentTypep.class));
        // At 60 both ways are offered: 60 lies within ALIPAY's 1 to 500 and is covered by BANK_D's
        // fixed 100.
        assertEquals(2, payUtils.setPaymentData(types, 60, 0, "", 1).size());
        // 600 is above Alipay's single limit and above the largest fixed amount (500)
        assertTrue(payUtils.setPaymentData(types, 600, 0, "", 1).isEmpty());
        // A price of 0 falls below ALIPAY's minimum of 1, so ALIPAY is not selectable.
        assertFalse(payUtils.enableSelect(types.getPayChannels(), "ALIPAY", 0, 1));
        // the smallest fixed amount that covers the price is charged
        assertEquals(Integer.valueOf(100), payUtils.getQuotaMoney(types.getPayChannels(), "BANK_D", 60));
        assertEquals(Integer.valueOf(500), payUtils.getQuotaMoney(types.getPayChannels(), "BANK_D", 101));
    }

    @Test
    public void giftDaysFollowTheHighestTierReached() {
        PayUtils payUtils = payUtils();
        // Tiers are price:days pairs. 50 is under the lowest tier of 100 and gets 0; 300 reaches
        // 100 but not 500 and gets 3; 600 passes 500 and gets 10.
        assertEquals(0, payUtils.getWalletPrice(50, "100:3,500:10"));
        assertEquals(3, payUtils.getWalletPrice(300, "100:3,500:10"));
        assertEquals(10, payUtils.getWalletPrice(600, "100:3,500:10"));
    }

    @Test
    public void walletPricesWithNoPayChannelsListEachWithTheGiftCoinsOfItsOwnTier() {
        PayUtils payUtils = payUtils();
        // Each tier is a price followed by coin values, and the prices 1000 and 5000 are expected
        // to pair with the tiers 10 and 50.
        WalletPayp wallet = new Gson().fromJson("{\"prices\":[1000,5000],\"vipGiveAwayLiveCoinExt\":\"10:1:5,50:2:10:1\"}", WalletPayp.class);
        // Parsing {} gives payment types with no pay channels, which is the case this test covers.
        List<WalletPayNewp> prices = payUtils.handleWalletPayData(wallet, new Gson().fromJson("{}", PaymentTypep.class));
        // a three-part tier gives two coin values, a four-part one three
        assertEquals(List.of(1, 5), prices.get(0).getCoinDays());
        assertEquals(List.of(2, 10, 1), prices.get(1).getCoinDays());
    }
}
