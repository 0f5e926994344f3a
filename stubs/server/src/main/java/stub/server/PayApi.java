/*
 * Stand-in for the backend (stub server): the wallet's withdrawal side (/api/app/pay/platform/...):
 * the banks a card may belong to, the payout accounts a user binds (bank card, Alipay, USDT address,
 * Bobi address), the withdrawable income with each channel's rules, and withdrawals against it.
 * State is kept per user while the server runs. Nothing is granted: the withdrawable income starts
 * at 0 (a seeded account's at its seed), so a withdrawal is refused until income exists; the income
 * may also go to the main wallet (GameApi). Payments themselves are StartApi's (unpaid);
 * this part keeps each user's recharge orders (made there, never paid, each with the receipt picture
 * the user uploads for it), the goods on sale (VIP cards,
 * wallet amounts, exchange codes, live coins), the withdrawal orders and their ledger by month,
 * the withdrawal audit, the pay password and the promotion records (users who registered with the
 * user's invitation code).
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Server.ApiError;
import stub.server.Server.Call;

final class PayApi {
    static final String CODE_BAD_REQUEST = "1001";
    static final String CODE_NO_MONEY = "3001";
    static final String CODE_NOT_BOUND = "3002";

    /** bank code, name, country, currency */
    private static final String[][] BANKS = {
            {"ICBC", "Industrial and Commercial Bank", "CN", "CNY"}, {"CCB", "Construction Bank", "CN", "CNY"},
            {"VCB", "Vietcombank", "VN", "VND"}, {"TCB", "Techcombank", "VN", "VND"}};

    static final class Account {
        final Map<String, Object> bank = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> bankcardMap = new LinkedHashMap<>();
        String alipayName;
        String alipayAccount;
        String erc20;
        String bobi;
        /** withdrawable income and what has been withdrawn, in cents */
        long income;
        long withdrawn;
        /** "yyyy-MM-dd": the records before this day are hidden (updateWalletRecordInvalidTime) */
        String recordsFrom = "";
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        /** recharge orders made by payItNew / payItLiveNew, newest first */
        final List<Map<String, Object>> orders = new ArrayList<>();
    }

    static final String CODE_NO_ORDER = "3003";
    /** the wallet recharge's goods id (its orders are business type 4, of the amount chosen) */
    private static final int WALLET_GOODS = 100;
    /** VIP cards: id, name, subtitle, level, price in whole units */
    private static final Object[][] VIPS = {{1, "VIP", "30 days", 1, 30}, {2, "SVIP", "90 days", 2, 80}, {3, "SSVIP", "365 days", 3, 268}};
    /** the ways to pay: type, pay way, name, single min and max in whole units (0/0: fixed amounts only), fixed amounts in cents */
    private static final Object[][] PAY_WAYS = {{"ALIPAY", 2, "Alipay", 1, 5000, new int[0]}, {"BANK", 3, "Bank card", 0, 0, new int[]{10000, 50000}},
            {"WALLET", 6, "Wallet", 0, 0, new int[0]}};
    private final Store store;

    private PayApi(Store store) {
        this.store = store;
    }

    private final Map<Integer, Account> accounts = new HashMap<>();

    static void register(Server server, GameApi game) {
        PayApi api = new PayApi(server.store);
        server.add("allBankList", c -> api.banks(null));
        server.add("allBankListByCountry", c -> api.banks(c.dataString()));
        server.add("allBankCountry", c -> api.countries());
        server.add("bindBank", api::bindBank);
        server.add("bindBankcards", api::bindBank);
        server.add("bindAlipay", api::bindAlipay);
        server.add("bindErc20", c -> api.bindAddress(c, true));
        server.add("bindBobi", c -> api.bindAddress(c, false));
        server.add("getBindCard", api::bindCard);
        server.add("agentQueryCurrencyIncome", api::income);
        server.add("agentCashIn", api::cashIn);
        for (String name : new String[]{"payItNew", "payItLiveNew"}) {
            Server.Endpoint pay = server.endpoint(name);
            server.add(name, c -> api.recordOrder(c, pay.call(c)));
        }
        server.add("findCurrencyOrders", api::orders);
        server.add("feedbackFindCurrencyOrders", api::feedbackOrders);
        server.add("upDepositOrderPhoto", api::receipt);
        server.add("agent/getOrderList", api::agentOrders);
        server.add("queryVipList", c -> api.vips());
        server.add("getVipAuthList", c -> api.privileges());
        server.add("findPayWayForCurrency", c -> api.payWays());
        server.add("queryWalletGoodsList", c -> api.walletGoods());
        server.add("queryWalletGoodsListExt", c -> api.walletGoods());
        server.add("queryAgentGoodsList", c -> api.codeGoods());
        server.add("queryLivePayList", c -> api.liveGoods());
        server.add("getExternalPayInfo", api::externalPay);
        server.add("getAgentCashInCurrencyOrder", api::withdrawals);
        server.add("cancelOrderForUsdt", api::cancelWithdrawal);
        server.add("findCurrencyExchangeRecord", api::ledger);
        server.add("updateWalletRecordInvalidTime", c -> {
            api.account(c).recordsFrom = c.dataString();
            return "";
        });
        server.add("findAuditRecord", api::audit);
        server.add("findAuditDescription", api::auditDescription);
        server.add("queryPromotionRecord", api::promotions);
        server.add("wallet/setPwd", api::setPayPassword);
        server.add("walletPasswordMatch", api::matchPayPassword);
        server.add("getAppAgentIncome", c -> map("income", api.account(c).income));
        server.add("getAppAgentIncomeDetail", api::agentIncomeDetail);
        // all the agent income goes to the main wallet (GameApi's, in cents too)
        server.add("appAgentIncomeTransferToWallet", c -> {
            synchronized (api) {
                Account a = api.account(c);
                if (a.income <= 0) throw new ApiError(CODE_NO_MONEY, "no agent income to transfer");
                synchronized (game) {
                    game.wallet(c).main += a.income;
                }
                a.income = 0;
            }
            return "";
        });
    }

    synchronized Account account(Call c) {
        return accounts.computeIfAbsent(c.userId(), k -> {
            Account a = new Account();
            // a seeded account's income (seed.json)
            a.income = store.user(k) == null ? 0 : store.user(k).income;
            return a;
        });
    }

    private Object banks(String country) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] b : BANKS) {
            if (country != null && !country.isEmpty() && !country.equals(b[2])) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bankCode", b[0]);
            m.put("bankName", b[1]);
            m.put("country", b[2]);
            m.put("currencyCode", b[3]);
            list.add(m);
        }
        return list;
    }

    private Object countries() {
        Map<String, Map<String, Object>> byCountry = new LinkedHashMap<>();
        for (String[] b : BANKS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("country", b[2]);
            m.put("currencyCode", b[3]);
            byCountry.putIfAbsent(b[2], m);
        }
        return new ArrayList<>(byCountry.values());
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString().trim() : "";
    }

    /** A card needs an account number, the holder's name and a bank; a VN card also goes in the map by country and currency. */
    private synchronized Object bindBank(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        String account = text(d, "bankAccount");
        String name = text(d, "bankUserName");
        String code = text(d, "bankCode");
        if (account.isEmpty() || name.isEmpty() || code.isEmpty()) {
            throw new ApiError(CODE_BAD_REQUEST, "bank account, holder name and bank are required");
        }
        Account a = account(c);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bankAccount", account);
        card.put("bankUserName", name);
        card.put("bankCode", code);
        card.put("bankName", text(d, "bankName"));
        String country = text(d, "country");
        if (country.isEmpty()) {
            a.bank.clear();
            a.bank.putAll(card);
        } else {
            a.bankcardMap.put(country + ":" + text(d, "currencyCode"), card);
        }
        return true;
    }

    private synchronized Object bindAlipay(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        String name = text(d, "alipayName");
        String account = text(d, "alipayAccount");
        if (name.isEmpty() || account.isEmpty()) throw new ApiError(CODE_BAD_REQUEST, "name and Alipay account are required");
        Account a = account(c);
        a.alipayName = name;
        a.alipayAccount = account;
        return true;
    }

    private synchronized Object bindAddress(Call c, boolean erc20) throws ApiError {
        String address = c.dataString().trim();
        if (address.isEmpty()) throw new ApiError(CODE_BAD_REQUEST, "address is required");
        Account a = account(c);
        if (erc20) a.erc20 = address;
        else a.bobi = address;
        return true;
    }

    private synchronized Object bindCard(Call c) {
        Account a = account(c);
        Map<String, Object> o = new LinkedHashMap<>(a.bank);
        o.put("erc20", a.erc20);
        o.put("bobi", a.bobi);
        o.put("usdtRate", 7.0);
        o.put("alipayName", a.alipayName);
        o.put("alipayAccount", a.alipayAccount);
        o.put("bankcardMap", a.bankcardMap);
        return o;
    }

    private static Map<String, Object> rule(String currency, int min, int max, int cardinal, float tax) {
        Map<String, Object> r = new LinkedHashMap<>();
        Map<String, Object> help = new LinkedHashMap<>();
        help.put("fileAddress", "");
        help.put("webAddress", "");
        help.put("text", "");
        r.put("currencyCode", currency);
        r.put("helpDoc", help);
        r.put("payTime", 1800);
        r.put("perCardinalNumber", cardinal);
        r.put("perFrequency", 3);
        r.put("perMaxAmount", max);
        r.put("perMinAmount", min);
        r.put("perTaxRate", tax);
        r.put("perTotalAmount", max * 3);
        r.put("isSwitch", 1);
        return r;
    }

    /** The withdrawable income and each open channel's rule (amounts in cents). */
    private synchronized Object income(Call c) {
        Account a = account(c);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("withdrawAmount", a.income);
        o.put("totalWithdraw", a.withdrawn / 100.0);
        o.put("currentRate", 1.0);
        o.put("banks", rule("CNY", 10000, 5000000, 10000, 1.0f));
        o.put("bankcard", rule("VND", 10000, 5000000, 10000, 1.0f));
        o.put("alipay", rule("CNY", 10000, 2000000, 10000, 1.0f));
        Map<String, Object> usdt = rule("USDT", 10000, 5000000, 10000, 2.0f);
        // the USDT page shows this payTime as the day a withdrawal asked now is paid (epoch ms, within 24 hours)
        usdt.put("payTime", System.currentTimeMillis() + 24 * 3600_000L);
        o.put("usdt", usdt);
        o.put("usdtFlash", rule("USDT", 10000, 5000000, 10000, 1.5f));
        o.put("bobipay", rule("CNY", 10000, 2000000, 10000, 1.0f));
        return o;
    }

    /** A withdrawal: a bound account of that way, a positive amount within the income. */
    private synchronized Object cashIn(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        Account a = account(c);
        // the app asks in whole units; income and withdrawals are kept in cents
        long amount = d.has("withdrawAmount") ? d.get("withdrawAmount").getAsLong() * 100 : 0;
        String way = text(d, "withdrawWay");
        if (amount <= 0) throw new ApiError(CODE_BAD_REQUEST, "amount must be positive");
        boolean bound = switch (way) {
            case "bankcard" -> !a.bank.isEmpty() || !a.bankcardMap.isEmpty();
            case "alipay" -> a.alipayAccount != null;
            case "usdt", "usdt_flash" -> a.erc20 != null;
            case "bobipay" -> a.bobi != null;
            default -> false;
        };
        if (!bound) throw new ApiError(CODE_NOT_BOUND, "no account bound for " + way);
        if (amount > a.income) throw new ApiError(CODE_NO_MONEY, "balance not enough");
        a.income -= amount;
        a.withdrawn += amount;
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("orderId", "W" + System.currentTimeMillis());
        w.put("withdrawWay", way);
        w.put("amount", amount);
        w.put("time", System.currentTimeMillis());
        w.put("state", 0);
        a.withdrawals.add(0, w);
        return w;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static <T> List<T> page(List<T> all, Call c) {
        int from = Math.min(all.size(), (c.page() - 1) * c.pageSize());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + c.pageSize())));
    }

    /** An order made by the pay call: kept for the user as unpaid (state 0). */
    private synchronized Object recordOrder(Call c, Object result) {
        @SuppressWarnings("unchecked") Map<String, Object> order = (Map<String, Object>) result;
        JsonObject d = c.dataObject();
        int payWay = d.has("payWay") ? d.get("payWay").getAsInt() : 0;
        String wayName = "";
        for (Object[] w : PAY_WAYS) if ((int) w[1] == payWay) wayName = (String) w[2];
        int goodsId = d.has("goodsId") ? d.get("goodsId").getAsInt() : 0;
        // cents: a fixed amount, else a third party's order amount, else the VIP card's price
        long amount = d.has("fixedAmount") ? d.get("fixedAmount").getAsLong() : 0;
        if (amount == 0 && d.has("thirdAmount")) amount = d.get("thirdAmount").getAsLong();
        String goodsName = d.has("thirdOrderId") ? "Order " + text(d, "thirdOrderId") : "Goods " + goodsId;
        for (Object[] v : VIPS) {
            if ((int) v[0] == goodsId) {
                goodsName = (String) v[1];
                if (amount == 0) amount = (int) v[4] * 100L;
            }
        }
        if (goodsId == WALLET_GOODS) goodsName = "Wallet";
        account(c).orders.add(0, map("orderId", order.get("businessOrderId"), "goodsName", goodsName,
                "amount", amount, "depositTypeCode", "", "payWayName", wayName,
                "payWay", payWay, "state", 0, "stateName", "Unpaid", "createTime", new java.util.Date().toString(), "orderTime", System.currentTimeMillis(),
                "needUpload", false, "upPhotoMinutes", 30, "bussinessType", c.path.contains("Live") ? 6 : goodsId == WALLET_GOODS ? 4 : 2));
        return result;
    }

    /** A recharge order's receipt: the picture uploaded for it (uploadImage's path) is kept as its upPhoto. */
    private synchronized Object receipt(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        if (text(d, "imgPath").isEmpty()) throw new ApiError(CODE_BAD_REQUEST, "no receipt picture");
        for (Map<String, Object> o : account(c).orders) {
            if (o.get("orderId").equals(text(d, "orderId"))) {
                o.put("upPhoto", text(d, "imgPath"));
                return text(d, "imgPath");
            }
        }
        throw new ApiError(CODE_NO_ORDER, "no recharge order " + text(d, "orderId"));
    }

    /** The user's recharge orders of the asked kind (1 VIP, 2 wallet) as a feedback picks one (FeedBackOrderInfo): amount in units, 3 = waiting for payment. */
    private synchronized Object feedbackOrders(Call c) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        int kind = HomeApi.intOf(c.data()) == 2 ? 4 : 2;
        for (Map<String, Object> o : account(c).orders) {
            if ((int) o.get("bussinessType") != kind) continue;
            list.add(map("orderId", o.get("orderId"), "name", o.get("goodsName"), "orderTime", o.get("orderTime"), "orderStatusInt", 3,
                    "orderAmount", java.math.BigDecimal.valueOf((long) o.get("amount"), 2).stripTrailingZeros().toPlainString()));
        }
        return page(list, c);
    }

    /**
     * The agent order service (the channel's toadAgentDomain, here this server): the user's recharge orders
     * made within the asked window (createTimeBegin..createTimeEnd, GMT+8), ten a page by "page" (user FeedBackOrderActivity).
     */
    private synchronized Object agentOrders(Call c) throws ApiError {
        java.text.SimpleDateFormat east8 = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        east8.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        List<Map<String, Object>> list = new ArrayList<>();
        try {
            long from = east8.parse(text(c.req, "createTimeBegin")).getTime(), to = east8.parse(text(c.req, "createTimeEnd")).getTime();
            for (Map<String, Object> o : account(c).orders) {
                long time = (long) o.get("orderTime"), amount = (long) o.get("amount");
                if (time >= from && time <= to) list.add(map("id", o.get("orderId"), "skuName", o.get("goodsName"), "amount", amount, "createTime", east8.format(time),
                        "realTradeAmount", java.math.BigDecimal.valueOf(amount, 2).stripTrailingZeros().toPlainString()));
            }
        } catch (java.text.ParseException e) {
            throw new ApiError(CODE_BAD_REQUEST, "bad time window");
        }
        int first = Math.min(list.size(), (Math.max(1, c.req.has("page") ? c.req.get("page").getAsInt() : 1) - 1) * 10);
        return new ArrayList<>(list.subList(first, Math.min(list.size(), first + 10)));
    }

    /** The user's recharge orders, filtered by business type (0 all), state and pay way when given. */
    private synchronized Object orders(Call c) {
        JsonObject d = c.dataObject();
        int type = d.has("bussinessType") ? d.get("bussinessType").getAsInt() : 0;
        // the records' tabs: 0/1 all, 3 pending, 2 succeeded, 6 failed; every order here waits for payment
        int state = d.has("state") ? d.get("state").getAsInt() : 0;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : account(c).orders) {
            if ((type == 0 || o.get("bussinessType").equals(type)) && (state <= 1 || state == 3)) list.add(o);
        }
        return page(list, c);
    }

    private Object vips() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] v : VIPS) {
            list.add(map("id", v[0], "name", v[1], "subtitle", v[2], "level", v[3], "type", v[3], "buyPrice", v[4], "salePrice", v[4],
                    "payType", "", "giveAwayQuantity", 0, "hasFirstPay", false, "money", true, "vipGiveAwayDays", 0));
        }
        return map("vipDTOList", list, "hasFirstPay", false);
    }

    private Object privileges() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : new String[][]{{"Watch", "All films without limits"}, {"Download", "Keep films to watch offline"}, {"No ads", "No ads before films"}}) {
            list.add(map("name", p[0], "description", p[1], "icon", ""));
        }
        return list;
    }

    private Object payWays() {
        List<Map<String, Object>> channels = new ArrayList<>();
        List<Map<String, Object>> types = new ArrayList<>();
        for (Object[] w : PAY_WAYS) {
            List<Integer> fixed = new ArrayList<>();
            for (int f : (int[]) w[5]) fixed.add(f);
            channels.add(map("payType", w[0], "payFixedLimit", fixed, "singleMinPayLimit", w[3], "singleMaxPayLimit", w[4]));
            types.add(map("payType", w[0], "payWay", w[1], "showName", w[2]));
        }
        return map("payChannels", channels, "newPayTypes", types, "payTypesConfig", new ArrayList<>(),
                "currency", List.of(map("currencyCode", "CNY", "rate", 1, "currencySymbol", "CNY")),
                "cancelDepositOrderSeconds", 900, "usdtHelp", "", "wallet", 0);
    }

    private Object walletGoods() {
        return map("goodsId", WALLET_GOODS, "goodsName", "Wallet", "status", 1, "prices", List.of(5000, 10000, 30000), "giftCounts", 0, "giftType", 0,
                "hasFirstPay", false, "firstMinLimit", 0, "vipGiveAwayDays", "", "vipGiveAwayLiveCoinExt", "");
    }

    private Object codeGoods() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int[] g : new int[][]{{1, 10, 5}, {2, 8, 20}}) list.add(map("id", g[0], "discountPrice", g[1], "agentNumber", g[2], "giveAwayQuantity", 0));
        return map("agentGoodsDTOList", list, "hasFirstPay", false);
    }

    private Object liveGoods() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int[] g : new int[][]{{1, 100, 10}, {2, 600, 50}}) list.add(map("id", g[0], "coin", g[1], "realAmount", g[2], "giveAwayQuantity", 0));
        return map("amountList", list, "depositBalance", 0, "hasFirstPay", false);
    }

    /** Outside pay services (EEPay) cannot be reached from here: each asked type answers "not opened". */
    private Object externalPay(Call c) {
        String type = text(c.dataObject(), "externalPayTypes");
        return List.of(map("externalPayType", type, "resultCode", "4001", "resultCodeDesc", "account not opened", "value", "", "balance", 0));
    }

    /** The user's withdrawals as orders: a pending one (state 0) may be cancelled. */
    private synchronized Object withdrawals(Call c) {
        Account a = account(c);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : a.withdrawals) {
            int state = (int) w.get("state");
            list.add(map("orderId", w.get("orderId"), "amount", w.get("amount"), "account", w.get("withdrawWay"),
                    "time", new java.util.Date((long) w.get("time")).toString(), "state", state,
                    "stateName", state == 0 ? "Pending" : "Cancelled", "cancel", state == 0, "show", false, "resultMsg", ""));
        }
        return page(list, c);
    }

    /** Cancels a pending withdrawal: its amount goes back to the income. */
    private synchronized Object cancelWithdrawal(Call c) throws ApiError {
        Account a = account(c);
        for (Map<String, Object> w : a.withdrawals) {
            if (w.get("orderId").equals(c.dataString()) && (int) w.get("state") == 0) {
                w.put("state", 4);
                a.income += (long) w.get("amount");
                a.withdrawn -= (long) w.get("amount");
                return "ok";
            }
        }
        throw new ApiError(CODE_NO_ORDER, "no pending withdrawal " + c.dataString());
    }

    /** The money records by month ("yyyy-MM"), newest first; withdrawals are income type 3. */
    private synchronized Object ledger(Call c) {
        JsonObject d = c.dataObject();
        String month = text(d, "month");
        Integer type = d.has("incomeType") && !d.get("incomeType").isJsonNull() ? d.get("incomeType").getAsInt() : null;
        Map<String, Map<String, Object>> months = new LinkedHashMap<>();
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> w : account(c).withdrawals) {
            if ((int) w.get("state") != 0 || type != null && type != 3) continue;
            String m = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date((long) w.get("time")));
            if (!month.isEmpty() && !month.equals(m)) continue;
            if (new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) w.get("time"))).compareTo(account(c).recordsFrom) < 0) continue;
            records.add(map("month", m, "orderId", w.get("orderId"), "name", "Withdrawal", "amount", w.get("amount"), "createTime", w.get("time"), "incomeType", 3));
        }
        for (Map<String, Object> r : page(records, c)) {
            String m = (String) r.remove("month");
            Map<String, Object> group = months.computeIfAbsent(m, k -> map("month", k, "monthInt", Integer.parseInt(k.substring(5)),
                    "totalIn", 0L, "totalOut", 0L, "data", new ArrayList<>()));
            group.put("totalOut", (long) group.get("totalOut") + (long) r.get("amount"));
            @SuppressWarnings("unchecked") List<Object> data = (List<Object>) group.get("data");
            data.add(r);
        }
        return new ArrayList<>(months.values());
    }

    /** The audit's rules as text: what a withdrawal needs, then each payout way's amounts (whole units) and fee from income's rules. */
    @SuppressWarnings("unchecked")
    private Object auditDescription(Call c) {
        StringBuilder text = new StringBuilder("A withdrawal needs a bound payout account and a pay password.");
        for (Map.Entry<String, Object> e : ((Map<String, Object>) income(c)).entrySet()) {
            if (!(e.getValue() instanceof Map)) continue;
            Map<String, Object> r = (Map<String, Object>) e.getValue();
            text.append(String.format("\n%s: %d to %d %s, fee %s%%", e.getKey(), (int) r.get("perMinAmount") / 100,
                    (int) r.get("perMaxAmount") / 100, r.get("currencyCode"), r.get("perTaxRate")));
        }
        return text.append("\nIncome is paid out within 24 hours.").toString();
    }

    /** What a withdrawal needs, each with its state. */
    private synchronized Object audit(Call c) {
        Account a = account(c);
        Store.User u = store.user(c.userId());
        boolean bound = !a.bank.isEmpty() || !a.bankcardMap.isEmpty() || a.alipayAccount != null || a.erc20 != null || a.bobi != null;
        boolean pwd = u != null && u.withdrawPwdHash != null;
        return map("labels", List.of("Payout account", "Pay password", "Withdrawable"),
                "values", List.of(bound ? "Done" : "Not done", pwd ? "Done" : "Not done", String.valueOf(a.income / 100.0)));
    }

    private List<Store.User> invitees(Call c) {
        Store.User me = store.user(c.userId());
        List<Store.User> list = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users.values()) {
                if (me != null && me.invitationCode != null && me.invitationCode.equalsIgnoreCase(u.inviterCode)) list.add(u);
            }
        }
        return list;
    }

    /** The agent income by day: how many users registered with the user's code; no purchase is ever paid, so no income. */
    private Object agentIncomeDetail(Call c) {
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        for (Store.User u : invitees(c)) {
            String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(u.createTime));
            Map<String, Object> d = days.computeIfAbsent(day, k -> map("date", k, "personNum", 0, "settlement", "0", "income", "0"));
            d.put("personNum", (int) d.get("personNum") + 1);
        }
        return page(new ArrayList<>(days.values()), c);
    }

    /** The users who registered with this user's invitation code. */
    private Object promotions(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : invitees(c)) {
            list.add(map("account", u.nickName, "createTime", new java.util.Date(u.createTime).toString(), "reward", "0"));
        }
        return page(list, c);
    }

    /** The pay password typed before a payment or a deletion, checked against the user's: a wrong one is refused. */
    private Object matchPayPassword(Call c) throws ApiError {
        checkPayPassword(store.user(c.userId()), text(c.dataObject(), "password"));
        return true;
    }

    /** Refuses a typed pay password that is not the user's. */
    private static void checkPayPassword(Store.User u, String typed) throws ApiError {
        if (u == null || u.withdrawPwdHash == null || !u.withdrawPwdHash.equals(Store.hash(typed))) {
            throw new ApiError(AccountApi.CODE_WRONG_PASSWORD, "wrong pay password");
        }
    }

    /**
     * A pay password of 6 digits, with the code sent to the user's own account (captchaSend), or
     * changed with the old one instead of a code (the old one alone only checks it).
     */
    private Object setPayPassword(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        String password = text(d, "password");
        String old = text(d, "prePassword");
        Store.User u = store.user(c.userId());
        boolean byOld = !old.isEmpty() && text(d, "captcha").isEmpty();
        if (byOld) checkPayPassword(u, old);
        if (byOld && password.isEmpty()) return true;
        if (!password.matches("\\d{6}")) throw new ApiError(CODE_BAD_REQUEST, "the pay password is 6 digits");
        if (!byOld) {
            int type = d.has("accountType") ? d.get("accountType").getAsInt() : u == null ? 0 : u.accountType;
            String[] own = u == null ? null : Store.held(u, type);
            if (own == null) throw new ApiError(CODE_BAD_REQUEST, "bind a phone or email first");
            String key = "sms:" + Store.accountKey(type, own[0], own[1]);
            if (!store.useCaptcha(key, text(d, "captcha"))) throw new ApiError(AccountApi.CODE_WRONG_CAPTCHA, "wrong verification code");
        }
        synchronized (store) {
            u.withdrawPwdHash = Store.hash(password);
        }
        return true;
    }
}
