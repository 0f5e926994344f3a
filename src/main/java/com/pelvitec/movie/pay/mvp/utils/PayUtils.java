/*
 * Builds the lists of payment methods and wallet top-up amounts that the pay screens show.
 * initPayment fills the per-instance map with one Payp per pay type, plus a "_D" fixed-amount
 * (quota) variant for every type except AGENT and WALLET. getPaymentType calls initPayment and
 * rebuilds the ordered type list. setPaymentData then looks each type up in the map, marks it
 * enabled for the amount due, attaches ladder-gift settings and keeps only the enabled entries.
 * handleWalletPayData merges server prices with channel fixed amounts into sorted tiles, each
 * carrying VIP bonus days and live-coin bonuses parsed from comma-separated "money:value" config
 * strings.
 */
package com.pelvitec.movie.pay.mvp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.common.use.util.ArrayUtils;
import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.utils.TimesUtils;
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.pay.bean.rep.Payp;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPListInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.WalletPayp;
import com.pelvitec.movie.commonservice.user.bean.PaymentTypep;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.ExChangeInfop;
import com.pelvitec.movie.pay.mvp.model.entity.rep.ExchangeCodep;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigResponse;
import com.pelvitec.movie.pay.mvp.model.entity.rep.WalletPayNewp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayUtils {

    /**
     * Keyed by plain pay type or by type + "_D". setPaymentData mutates and returns these same
     * Payp objects, so later calls overwrite flags set by earlier ones. The map is never cleared,
     * so entries from earlier initPayment calls stay, and a repeated type replaces the earlier
     * entry.
     */
    Map<String, Payp> map = new HashMap<>();

    /**
     * The context argument is not kept; string resources are read later through AppManager.
     */
    public PayUtils(Context context){
    }

    /**
     * Null or empty input returns without touching the map, so setPaymentData then finds no
     * entries and returns an empty list.
     */
    public void initPayment(List<PaymentTypep.NewPayTypesBean> data) {

        if (data == null || data.isEmpty()){
            return;
        }

        // The quota suffix comes from the top activity, so an activity must be on top when this
        // runs.
        String pay_quota = AppManager.getAppManager().getTopActivity().getString(R.string.pay_quota);
        for (int i = 0; i < data.size(); i++) {

            PaymentTypep.NewPayTypesBean dataDTO = data.get(i);
            Payp payp = new Payp();
            payp.setName(StringUtils.emptyString(dataDTO.getShowName()));
            payp.setTypeInt(dataDTO.getPayWay());
            payp.setType(StringUtils.emptyString(dataDTO.getPayType()));
            payp.setDepositHelp(dataDTO.getDepositHelp());
            map.put(StringUtils.emptyString(dataDTO.getPayType()), payp);

            // AGENT and WALLET get only their plain entry; the quota variant below is for the
            // remaining types.
            if (StringUtils.emptyString(dataDTO.getPayType()).equals("AGENT") || StringUtils.emptyString(dataDTO.getPayType()).equals("WALLET")) {
                continue;
            }

            // The quota variant copies the plain entry but appends the suffix to the name and "_D"
            // to the type, e.g. type "BANK" becomes "BANK_D" with isQuota true.
            Payp quotaPayp = new Payp();
            quotaPayp.setName(StringUtils.emptyString(dataDTO.getShowName()) + pay_quota);
            quotaPayp.setTypeInt(dataDTO.getPayWay());
            quotaPayp.setType(StringUtils.emptyString(dataDTO.getPayType()) + "_D");
            quotaPayp.setDepositHelp(dataDTO.getDepositHelp());
            quotaPayp.setQuota(true);
            map.put(quotaPayp.getType(), quotaPayp);
        }
    }

    public Payp getPay(String key) {
        return map.get(key);
    }

    /**
     * Null or empty lists give false; otherwise true as soon as any element equals "AGENT".
     */
    public boolean isAgentPay(List<String> payTypes) {

        if (payTypes != null && !payTypes.isEmpty()) {
            for (int i = 0; i < payTypes.size(); i++) {
                if (payTypes.get(i).equals("AGENT")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps each plain type to its "_D" key, skipping AGENT and WALLET exactly as initPayment does,
     * so every value names a quota entry in the map.
     */
    public Map getTypeMap(List<PaymentTypep.NewPayTypesBean> data){

        Map typeMaps = new HashMap();
        if (data == null || data.isEmpty()){
            return typeMaps;
        }

        for (int i = 0; i < data.size(); i++) {

            PaymentTypep.NewPayTypesBean dataDTO = data.get(i);
            if (StringUtils.emptyString(dataDTO.getPayType()).equals("AGENT") || StringUtils.emptyString(dataDTO.getPayType()).equals("WALLET")) {
                continue;
            }

            typeMaps.put(StringUtils.emptyString(dataDTO.getPayType()),StringUtils.emptyString(dataDTO.getPayType()) + "_D");
        }

        return typeMaps;
    }

    /**
     * With no new pay types the input is returned as is and the map stays unfilled. Otherwise a
     * copy is built whose payTypes list is rebuilt: a type whose channel has fixed limits is
     * listed as its "_D" key, followed by the plain type only if that channel also has a min/max
     * range. Example: BANK with fixed limits and min 10, max 500, then WALLET with neither, gives
     * [BANK_D, BANK, WALLET]. If BANK's min and max are both 0, the result is [BANK_D, WALLET].
     */
    public PaymentTypep getPaymentType(PaymentTypep paymentTypep){

        if (paymentTypep.getNewPayTypes() == null || paymentTypep.getNewPayTypes().isEmpty()){
            return paymentTypep;
        }

        initPayment(paymentTypep.getNewPayTypes());
        PaymentTypep typep = new PaymentTypep();
        typep.setPayChannels(paymentTypep.getPayChannels());
        typep.setPayTypesConfig(paymentTypep.getPayTypesConfig());
        typep.setCurrency(paymentTypep.getCurrency());
        typep.setNewPayTypes(paymentTypep.getNewPayTypes());
        typep.setCancelDepositOrderSeconds(paymentTypep.getCancelDepositOrderSeconds());

        List<String> paytypes = new ArrayList<>();
        Map typeMap = getTypeMap(paymentTypep.getNewPayTypes());
        List payTypes = getPayTypes(paymentTypep.getNewPayTypes());
        for (int i = 0; i < payTypes.size(); i++) {

            // The quota key is added before the plain type, so the fixed-amount option is listed
            // first.
            boolean isQuota = isQuota(paymentTypep.getPayChannels(), (String) payTypes.get(i));
            if (isQuota){
                paytypes.add((String) typeMap.get(payTypes.get(i)));

                boolean isNormalType = isNormalType(paymentTypep.getPayChannels(), (String) payTypes.get(i));
                if (isNormalType){
                    paytypes.add((String) payTypes.get(i));
                }

            }else {
                paytypes.add((String) payTypes.get(i));
            }
        }

        typep.setPayTypes(paytypes);
        return typep;

    }

    /**
     * Keeps input order and duplicates; the result is a raw List of Strings.
     */
    public List getPayTypes(List<PaymentTypep.NewPayTypesBean> data){

        List types = new ArrayList();
        if (data == null || data.isEmpty()){
            return types;
        }

        for (int i = 0; i < data.size(); i++) {

            PaymentTypep.NewPayTypesBean dataDTO = data.get(i);
            types.add(StringUtils.emptyString(dataDTO.getPayType()));
        }

        return types;
    }

    /**
     * Returns the interval of the first AGENT config entry, or 0 when there is none or the config
     * list is null or empty.
     */
    public int getAgentDelayTime(PaymentTypep paymentTypep){
        if (paymentTypep.getPayTypesConfig() != null && !paymentTypep.getPayTypesConfig().isEmpty()){
            List<PaymentTypep.PayTypesConfigBean> payTypesConfig = paymentTypep.getPayTypesConfig();
            for (int i = 0; i < payTypesConfig.size(); i++) {
                if (StringUtils.emptyString(payTypesConfig.get(i).getPayType()).equals("AGENT")){
                    return payTypesConfig.get(i).getAgentInterval();
                }
            }
        }
        return 0;
    }

    /**
     * Each limit is integer-divided by 100 before the comparison. The amount must be positive and
     * not above at least one limit. Example: limits [5000, 10000] and payMoney 80: 50 fails, 100
     * passes, so the result is true.
     */
    public boolean isNumPay(List<Integer> payFixedLimitList, int payMoney) {

        for (int i = 0; i < payFixedLimitList.size(); i++) {
            if (payMoney <= payFixedLimitList.get(i)/100 && payMoney > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * WALLET is judged only by balance; every other type scans the channels. The first matching
     * channel that accepts the amount returns true, and a channel that rejects it does not stop
     * the scan. A null channel list gives false.
     */
    public boolean enableSelect(List<PaymentTypep.PayChannelsBean> payChannels, String type, int payMoney, int moneyExchangeRate) {

        boolean hasEnough = false;

        if (type.equals("WALLET")){
          // Balance is scaled by the exchange rate before the comparison, e.g. balance 12 and rate
          // 10 allow amounts 1 to 120.
          return payMoney <= MoneyDataHelper.getRealBalance() * moneyExchangeRate && payMoney > 0;
        }

        if (payChannels != null) {
            for (int i = 0; i < payChannels.size(); i++) {

                String payType = payChannels.get(i).getPayType();
                // A "_D" key matches only the channel of its own plain type.
                if (type.equals(payType + "_D")) {
                    hasEnough = isNumPay(payChannels.get(i).getPayFixedLimit(), payMoney);
                    if (hasEnough){
                        return hasEnough;
                    }

                } else if (type.equals(payType)) {

                    // The plain range is inclusive at both ends and, unlike the fixed limits, is
                    // not divided by 100.
                    hasEnough = payMoney >= payChannels.get(i).getSingleMinPayLimit() && payMoney <= payChannels.get(i).getSingleMaxPayLimit() && payMoney > 0;
                    if (hasEnough){
                        return hasEnough;
                    }
                }
            }
        }

        return false;
    }

    /**
     * payChannels must be non-null. True only for a channel of exactly this type whose fixed-limit
     * list is non-empty.
     */
    public boolean isQuota(List<PaymentTypep.PayChannelsBean> payChannels, String type){

        for (int i = 0; i < payChannels.size(); i++) {
            if (type.equals(payChannels.get(i).getPayType())
                    && payChannels.get(i).getPayFixedLimit() != null && payChannels.get(i).getPayFixedLimit().size() > 0){
                return true;
            }
        }

        return false;
    }

    /**
     * A channel with min and max both 0 has no free-amount range, so only its quota variant is
     * offered.
     */
    public boolean isNormalType(List<PaymentTypep.PayChannelsBean> payChannels, String type){

        for (int i = 0; i < payChannels.size(); i++) {
            if (type.equals(payChannels.get(i).getPayType()) && !(payChannels.get(i).getSingleMinPayLimit() == 0 && payChannels.get(i).getSingleMaxPayLimit() == 0)){
                return true;
            }
        }

        return false;
    }

    /**
     * Uses contains, so a "_D" key such as "BANK_D" matches the "BANK" channel. Collects one
     * candidate per matching channel and returns the smallest, or 0 when no channel can cover
     * totalMoney. Example: limits [5000, 10000] and totalMoney 60 give candidate 100.
     */
    public Integer getQuotaMoney(List<PaymentTypep.PayChannelsBean> payChannels, String type, double totalMoney) {

        int money = 0;
        List<Integer> list = new ArrayList<>();

        for (int i = 0; i < payChannels.size(); i++) {

            if (type.contains(payChannels.get(i).getPayType()) && payChannels.get(i).getPayFixedLimit() != null && payChannels.get(i).getPayFixedLimit().size() > 0){

                Integer quotaNewMoney = getQuotaNewMoney(payChannels.get(i).getPayFixedLimit(), totalMoney);
                if (quotaNewMoney != -1){
                    list.add(quotaNewMoney);
                }
            }

        }

        // An ascending sort puts the smallest candidate first.
        Collections.sort(list);
        if (list != null && list.size() > 0){
            money = list.get(0);
        }

        return money;
    }

    /**
     * Returns the first limit in list order whose value /100 is at least totalMoney, so the result
     * is the smallest such limit only if the list is ascending. Returns -1 when none fits.
     */
    private Integer getQuotaNewMoney(List<Integer> payFixedLimit, double totalMoney){
        for (int i = 0; i < payFixedLimit.size(); i++) {
            if (payFixedLimit.get(i)/100 - totalMoney >= 0) {
                return payFixedLimit.get(i)/100;
            }
        }

        return -1;
    }


    /**
     * Iterates the payTypes list produced by getPaymentType and skips types that initPayment did
     * not register. The enable flag, VIP days and gift settings are written onto the shared map
     * objects before the disabled ones are filtered out.
     */
    public List<Payp> setPaymentData(PaymentTypep paymentTypep, int moneyNeed, int vipGiveAwayDays, String showPayName, int moneyExchangeRate){

        List<Payp> paymentps = new ArrayList<>();

        Map configByPayType = getPayTypesConfigBean(paymentTypep);

        for (int i = 0; i < paymentTypep.getPayTypes().size(); i++) {
            String payType = paymentTypep.getPayTypes().get(i);
            Payp payp = getPay(payType);
            if (payp == null) {
                continue;
            }

            boolean enable = enableSelect(paymentTypep.getPayChannels(), payType, moneyNeed, moneyExchangeRate);
            payp.setEnable(enable);
            payp.setVipGiveAwayDays(vipGiveAwayDays);

            // The config map holds each config under both the plain and the "_D" key, so quota
            // variants receive the same gift settings.
            if (configByPayType != null && !configByPayType.isEmpty()){
                PaymentTypep.PayTypesConfigBean payTypesConfigBean = (PaymentTypep.PayTypesConfigBean) configByPayType.get(payType);

                if (payTypesConfigBean != null){
                    payp.setGiveDaySwitch(payTypesConfigBean.getGiveDaySwitch());
                    useLadderGift(payp,moneyNeed, payTypesConfigBean);
                }
            }

            paymentps.add(payp);

        }

        return getPaymentData(paymentps);

    }

    /**
     * Resets the wallet-gift flags first, because Payp objects are reused across calls and a tier
     * from an earlier amount would otherwise remain. The early returns leave the payment with no
     * gift shown.
     */
    private void  useLadderGift(Payp payp, int moneyNeed, PaymentTypep.PayTypesConfigBean payTypesConfigBean){
        payp.setShowWalletMoney(false);
        payp.setWalletFirstPercentage(0);

        if (payTypesConfigBean == null){
            return;
        }

        // This base amount stays only if no tier is found below; a matched tier overwrites it.
        payp.setWalletFirstBaseAmount(payTypesConfigBean.getWalletFirstBaseAmount());

        PaymentTypep.FullGiftConfig fullGiftConfig = payTypesConfigBean.getFullGiftConfig();
        if (fullGiftConfig == null) {
            return;
        }

        List<PaymentTypep.GiftList> giftLists = fullGiftConfig.getGiftList();
        if (ArrayUtils.isEmpty(giftLists)) {
            return;
        }


        //按照baseAmount从小到大排序，接下来使用二分搜索
        Collections.sort(giftLists, new Comparator<PaymentTypep.GiftList>() {
            @Override
            public int compare(PaymentTypep.GiftList o1, PaymentTypep.GiftList o2) {
                return Double.compare(o1.getBaseAmount(), o2.getBaseAmount());
            }
        });

        List<Double> baseAmountList = new ArrayList<>();

        // The loop builds the sorted amount list for the search below, and returns early on an
        // exact tier match.
        for (int i = 0; i < giftLists.size(); i++) {
            double baseAmount = giftLists.get(i).getBaseAmount();
            baseAmountList.add(baseAmount);

            // baseAmount 与 moneyNeed 相等时直接使用该档位
            if (baseAmount == moneyNeed) {
                int giftAmountPercentage = giftLists.get(i).getGiftAmountPercentage();
                payp.setShowWalletMoney(true);
                payp.setWalletFirstPercentage(giftAmountPercentage);
                payp.setWalletFirstBaseAmount( (int) giftLists.get(i).getBaseAmount());
                return;
            }
        }

        // 查找 moneyNeed 在排序后列表中的位置
        int index = Collections.binarySearch(baseAmountList, Double.valueOf(moneyNeed));
        if (index < 0) {
            //未命中时换算为插入点
            index = (-index) - 1;
        }
        //取插入点前一项，即不超过 moneyNeed 的最大档位
        index = index - 1;
        // The amount is below the lowest tier, e.g. 50 with tiers [100, 200]: the search returns
        // -1, so the index becomes -1 and no gift is shown.
        if (index < 0) {
            return;
        }
        PaymentTypep.GiftList giftList = giftLists.get(index);
        int giftAmountPercentage = giftList.getGiftAmountPercentage();
        payp.setShowWalletMoney(true);
        payp.setWalletFirstPercentage(giftAmountPercentage);
        payp.setWalletFirstBaseAmount((int) giftList.getBaseAmount());


    }


    /**
     * Each config is stored under its type and its type + "_D". A later config with the same type
     * replaces the earlier one.
     */
    public Map getPayTypesConfigBean(PaymentTypep  paymentTypep){
        List<PaymentTypep.PayTypesConfigBean> payTypesConfig = paymentTypep.getPayTypesConfig();

        Map map = new HashMap();

        if (payTypesConfig != null && !payTypesConfig.isEmpty()){
            for (int i = 0; i < payTypesConfig.size(); i++) {
                map.put(payTypesConfig.get(i).getPayType(),payTypesConfig.get(i));
                map.put(payTypesConfig.get(i).getPayType() + "_D",payTypesConfig.get(i));
            }
        }

        return map;
    }

    /**
     * Keeps enabled entries in their original order.
     */
    public List<Payp> getPaymentData(List<Payp> mData){

        List<Payp> list = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isEnable()){
                list.add(mData.get(i));
            }

        }

        return list;
    }

    /**
     * Returns null, not an empty list, when there are no prices. Channel fixed amounts are
     * collected, matching prices are removed from the wallet list, and plain tiles are built from
     * the rest. Quota tiles are then added and all are sorted by shown price.
     */
    public List<WalletPayNewp> handleWalletPayData(WalletPayp walletPayp, PaymentTypep paymentTypep){

        if (walletPayp == null || walletPayp.getPrices() == null || walletPayp.getPrices().isEmpty()){
            return null;
        }

        List<WalletPayNewp> list = new ArrayList<>();

        List integers = getWalletPayQuota(paymentTypep);
        if (integers == null) {
            integers = new ArrayList();
        }
        // Mutates walletPayp's price list and returns the same object, so an amount that is both a
        // price and a fixed limit is shown once, as a quota tile.
        WalletPayp dedupedWalletPayp = removeDuplicateData(walletPayp, integers);

        String vipGiveAwayDays = dedupedWalletPayp.getVipGiveAwayDays();
        //直播币赠送配置
        String vipGiveAwayLiveCoinExt = dedupedWalletPayp.getVipGiveAwayLiveCoinExt();
        for (int i = 0; i < dedupedWalletPayp.getPrices().size(); i++) {
            // Raw prices are integer-divided by 100 for display and bonus lookup, e.g. 9950
            // becomes 99.
            int needMoney = dedupedWalletPayp.getPrices().get(i)/100;

            WalletPayNewp walletPayNewp = new WalletPayNewp();
            walletPayNewp.setGoodsId(dedupedWalletPayp.getGoodsId());
            walletPayNewp.setGiftCounts(dedupedWalletPayp.getGiftCounts());
            walletPayNewp.setGiftType(dedupedWalletPayp.getGiftType());
            walletPayNewp.setGoodsName(dedupedWalletPayp.getGoodsName());
            walletPayNewp.setStatus(dedupedWalletPayp.getStatus());
            walletPayNewp.setPrices(needMoney);
            walletPayNewp.setHasFirstPay(dedupedWalletPayp.isHasFirstPay());
            walletPayNewp.setFirstMinLimit(dedupedWalletPayp.getFirstMinLimit());
            walletPayNewp.setVipGiveAwayDays(getWalletPrice(needMoney, vipGiveAwayDays));
            walletPayNewp.setCoinDays(getLiveCoin(needMoney, vipGiveAwayLiveCoinExt));
            walletPayNewp.setNobilityExpireTime(dedupedWalletPayp.getNobilityExpireTime());
            list.add(walletPayNewp);
        }

        List<WalletPayNewp> walletPayNewps = setQuotaWalletPayData(dedupedWalletPayp, integers);
        list.addAll(walletPayNewps);
        // Collections.sort is stable, so tiles with equal shown price (e.g. raw 10050 and 10000
        // both become 100) keep plain-before-quota order.
        Collections.sort(list, (walletPayNewp, t1) -> walletPayNewp.getPrices() - t1.getPrices());

        return list;
    }

    /**
     * Unions the fixed limits of all channels, whatever their type. The HashSet drops duplicates
     * but gives no order; the caller sorts later. Returns null when there are no channels.
     */
    public List getWalletPayQuota(PaymentTypep paymentTypep){
        Set<Integer> integers = new HashSet<>();

        if (paymentTypep == null || paymentTypep.getPayChannels() == null){
            return null;
        }

        for (int i = 0; i < paymentTypep.getPayChannels().size(); i++) {
            if (paymentTypep.getPayChannels().get(i) != null
                    && paymentTypep.getPayChannels().get(i).getPayFixedLimit() != null
                    && !paymentTypep.getPayChannels().get(i).getPayFixedLimit().isEmpty()){

                for (int i1 = 0; i1 < paymentTypep.getPayChannels().get(i).getPayFixedLimit().size(); i1++) {
                    integers.add(paymentTypep.getPayChannels().get(i).getPayFixedLimit().get(i1));
                }

            }
        }

        return setToListData(integers);
    }

    /**
     * The result follows the set's iteration order.
     */
    public List setToListData(Set<Integer> set){
        List list = new ArrayList();

        for (Integer string : set) {
            list.add(string);
        }

        return list;
    }

    /**
     * Builds one tile per fixed amount with the same shared fields as the plain tiles, flagged as
     * quota.
     */
    public List setQuotaWalletPayData(WalletPayp walletPayp, List quotaData){

        List<WalletPayNewp> list = new ArrayList<>();

        String vipGiveAwayDays = walletPayp.getVipGiveAwayDays();
        String vipGiveAwayLiveCoinExt = walletPayp.getVipGiveAwayLiveCoinExt();
        for (int i = 0; i < quotaData.size(); i++) {
            // The cast binds before the division, so the element is unboxed as an Integer and then
            // integer-divided by 100.
            int needMoney = (int) quotaData.get(i)/100;

            WalletPayNewp walletPayNewp = new WalletPayNewp();
            walletPayNewp.setGoodsId(walletPayp.getGoodsId());
            walletPayNewp.setGiftCounts(walletPayp.getGiftCounts());
            walletPayNewp.setGiftType(walletPayp.getGiftType());
            walletPayNewp.setGoodsName(walletPayp.getGoodsName());
            walletPayNewp.setStatus(walletPayp.getStatus());
            walletPayNewp.setPrices(needMoney);
            walletPayNewp.setHasFirstPay(walletPayp.isHasFirstPay());
            walletPayNewp.setFirstMinLimit(walletPayp.getFirstMinLimit());
            walletPayNewp.setQuota(true);
            walletPayNewp.setVipGiveAwayDays(getWalletPrice(needMoney, vipGiveAwayDays));
            walletPayNewp.setCoinDays(getLiveCoin(needMoney, vipGiveAwayLiveCoinExt));
            walletPayNewp.setNobilityExpireTime(walletPayp.getNobilityExpireTime());
            list.add(walletPayNewp);
        }

        return list;
    }

    /**
     * Compares raw, undivided values. A null or empty price list is left untouched.
     */
    public WalletPayp removeDuplicateData(WalletPayp walletPayp, List quotaData){

        List<Integer> integers = walletPayp.getPrices();
        List<Integer> keptPrices = new ArrayList<>();
        if (integers != null && !integers.isEmpty()){
            for (int i = 0; i < integers.size(); i++) {
                boolean isQuotaAmount = false;
                for (int i1 = 0; i1 < quotaData.size(); i1++) {
                    // Comparing Integer with int unboxes, so this is a numeric comparison, not an
                    // identity check.
                    if (integers.get(i) == (int)quotaData.get(i1)){
                        isQuotaAmount = true;
                        break;
                    }
                }

                if (!isQuotaAmount){
                    keptPrices.add(integers.get(i));
                }
            }

            // The kept prices replace the list in walletPayp.
            walletPayp.setPrices(keptPrices);
        }

        return walletPayp;
    }

    /**
     * 处理代理充值,是否首充
     */
    public ExChangeInfop getHandleExchangeInfo(ExChangeInfop dataDTO) {
        // Copies the parent's first-pay flag onto every item in place; null input or a null list
        // returns the input unchanged.
        if (dataDTO != null && dataDTO.getAgentGoodsDTOList() != null) {
            for (int i1 = 0; i1 < dataDTO.getAgentGoodsDTOList().size(); i1++) {
                dataDTO.getAgentGoodsDTOList().get(i1).setHasFirstPay(dataDTO.isHasFirstPay());
            }
        }
        return dataDTO;
    }

    /**
     * 处理VIP会员充值,是否首充
     */
    public VIPListInfop getHandleVipListInfo(VIPListInfop dataDTO) {
        // Same in-place flag copy as the agent list, applied to each VIP item.
        if (dataDTO != null &&  dataDTO.getVipDTOList() != null) {
            for (int i1 = 0; i1 <  dataDTO.getVipDTOList().size(); i1++) {
                dataDTO.getVipDTOList().get(i1).setHasFirstPay(dataDTO.isHasFirstPay());
            }
        }
        return dataDTO;
    }

    /**
     * 处理直播金额列表,是否首充
     */
    public LiveConfigResponse getHandleLiveConfigInfo(LiveConfigResponse dataDTO) {
        // Same in-place flag copy, applied to each amount in the live list.
        if (dataDTO != null &&  dataDTO.getAmountList() != null) {
            for (int i1 = 0; i1 <  dataDTO.getAmountList().size(); i1++) {
                dataDTO.getAmountList().get(i1).setHasFirstPay(dataDTO.isHasFirstPay());
            }
        }
        return dataDTO;
    }


    /**
     * Parses "money:days" entries separated by commas, e.g. "100:3,500:10" gives moneys [100, 500]
     * and days [3, 10]. Entries with fewer than two parts are skipped and extra parts are ignored.
     * Integer.valueOf throws NumberFormatException on non-numeric text. The map stays empty when
     * nothing parses.
     */
    private ArrayMap getWalletPriceMap(String vipGiveAwayDays) {

        ArrayMap arrayMap = new ArrayMap();
        List<Integer> moneys = new ArrayList<>();
        List<Integer> days = new ArrayList<>();

        if (!TextUtils.isEmpty(vipGiveAwayDays)) {
            String[] split = vipGiveAwayDays.split(",");
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    String[] split1 = split[i].split(":");
                    if (split1.length >= 2) {
                        moneys.add(Integer.valueOf(split1[0]));
                        days.add(Integer.valueOf(split1[1]));
                    }
                }
            }

        }
        if (!moneys.isEmpty()) {
            arrayMap.put(0, moneys); //充值金额
            arrayMap.put(1, days);  //赠送的天数
        }

        return arrayMap;
    }

    /**
     * Scans from the last entry back and returns the days of the first entry whose money is at
     * most totalMoney, so config is expected in ascending order. With "100:3,500:10": 300 gives 3,
     * 600 gives 10, 50 gives 0.
     */
    public int getWalletPrice(int totalMoney, String vipGiveAwayDays) {
        int dayNumbers = 0;

        ArrayMap arrayMap = getWalletPriceMap(vipGiveAwayDays);

        if (!arrayMap.isEmpty()) {
            List<Integer> moneys = (List<Integer>) arrayMap.get(0);
            List<Integer> days = (List<Integer>) arrayMap.get(1);
            for (int i = moneys.size() - 1; i >= 0; i--) {
                if (totalMoney >= moneys.get(i)) {
                    return days.get(i);
                }
            }
        }
        return dayNumbers;
    }

    /**
     * Uses the same backward scan and returns two or three coin values for the matched tier, or an
     * empty list. With "100:1:2:3,500:4:5": 600 gives [4, 5] and 200 gives [1, 2, 3].
     */
    public List<Integer> getLiveCoin(int totalMoney, String liveCoin) {

        // Calls the private String overload, which does the parsing.
        ArrayMap arrayMap = getLiveCoin(liveCoin);
        List<Integer> coinLists = new ArrayList<>();

        if (!arrayMap.isEmpty()) {
            List<Integer> moneys = (List<Integer>) arrayMap.get(0);
            List<Integer> coins1 = (List<Integer>) arrayMap.get(1);
            List<Integer> coins2 = (List<Integer>) arrayMap.get(2);
            List<Integer> coins3 = (List<Integer>) arrayMap.get(3);
            for (int i = moneys.size() - 1; i >= 0; i--) {
                if (totalMoney >= moneys.get(i)) {
                    coinLists.add(coins1.get(i));
                    coinLists.add(coins2.get(i));
                    // 三段格式的配置没有第三个金币值
                    if (coins3.get(i) != null) {
                        coinLists.add(coins3.get(i));
                    }
                    return coinLists;
                }
            }
        }
        return coinLists;
    }

    /**
     * Accepts "money:c1:c2:c3" or "money:c1:c2" entries and skips any other part count. coins3
     * holds null for three-part entries, so it stays aligned with the other lists.
     */
    private ArrayMap getLiveCoin(String liveCoin) {
        ArrayMap arrayMap = new ArrayMap();
        List<Integer> moneys = new ArrayList<>();
        List<Integer> coins1 = new ArrayList<>();
        List<Integer> coins2 = new ArrayList<>();
        List<Integer> coins3 = new ArrayList<>();

        // Integer.valueOf throws NumberFormatException on a non-numeric part.
        if (!TextUtils.isEmpty(liveCoin)) {
            String[] split = liveCoin.split(",");
            for (String item : split) {
                String[] arr = item.split(":");
                if (arr.length == 4) {
                    moneys.add(Integer.valueOf(arr[0]));
                    coins1.add(Integer.valueOf(arr[1]));
                    coins2.add(Integer.valueOf(arr[2]));
                    coins3.add(Integer.valueOf(arr[3]));
                } else if (arr.length == 3) {
                    moneys.add(Integer.valueOf(arr[0]));
                    coins1.add(Integer.valueOf(arr[1]));
                    coins2.add(Integer.valueOf(arr[2]));
                    coins3.add(null);
                }
            }

        }
        // Leaving the map empty makes the public getLiveCoin return an empty list.
        if (!moneys.isEmpty()) {
            arrayMap.put(0, moneys); //充值金额
            arrayMap.put(1, coins1);  //赠送的金币
            arrayMap.put(2, coins2);  //赠送的金币
            arrayMap.put(3, coins3);  //赠送的金币
        }

        return arrayMap;
    }


    /**
     * @param chargeTimes: 限制时间参数数组
     * @param payText: 显示可充值时间段的文本控件
     */
    public static void setWithdrawTime(Integer[] chargeTimes, TextView payText) {
        if (chargeTimes.length >= 2) {
            payText.setVisibility(View.VISIBLE);
            List<String> currentTimes = TimesUtils.getCurrentTimes(chargeTimes[0], chargeTimes[1]);
            String format = payText.getText().toString();
            payText.setText(String.format(format, currentTimes.get(0), currentTimes.get(1), TimesUtils.getGmt()));
        } else {
            payText.setVisibility(View.GONE);
        }
    }


    /*
     * 以控件当前文本为格式串填入参数
     * */
    public static void putStringValue(TextView textView, Object... obj) {
        // The view's current text must be a format string matching the arguments.
        textView.setText(String.format(textView.getText().toString(), obj));
    }

    /*
     * @param chargeTimes: 限制充值参数数组
     * @return: false 限制了充值时间.  true: 没有限制充值时间
     * */
    public static boolean checkPayTime(Integer[] chargeTimes) {
        if (chargeTimes.length >= 2 && !TimesUtils.isTimeWithIn(chargeTimes[0], chargeTimes[1])) {
            List<String> currentTimes = TimesUtils.getCurrentTimes(chargeTimes[0], chargeTimes[1]);
            String pay_fee_time_tips = AppManager.getAppManager().getApp().getString(R.string.pay_fee_time_tips);

            String format = String.format(pay_fee_time_tips, currentTimes.get(0), currentTimes.get(1), TimesUtils.getGmt());
            ToastUtils.showShort(format);
            return false;
        }
        return true;
    }

}
