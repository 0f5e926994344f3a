/*
 * Stand-in for the backend (stub server): the wallet's withdrawal side (/api/app/pay/platform/...):
 * the banks a card may belong to, the payout accounts a user binds (bank card, Alipay, USDT address,
 * Bobi address), the withdrawable income with each channel's rules, and withdrawals against it.
 * State is kept per user while the server runs. Nothing is granted: the withdrawable income starts
 * at 0, so a withdrawal is refused until income exists. Payments themselves are StartApi's (unpaid).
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
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    private final Map<Integer, Account> accounts = new HashMap<>();

    static void register(Server server) {
        PayApi api = new PayApi();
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
    }

    private synchronized Account account(Call c) {
        return accounts.computeIfAbsent(c.userId(), k -> new Account());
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
        o.put("usdt", rule("USDT", 10000, 5000000, 10000, 2.0f));
        o.put("bobipay", rule("CNY", 10000, 2000000, 10000, 1.0f));
        return o;
    }

    /** A withdrawal: a bound account of that way, a positive amount within the income. */
    private synchronized Object cashIn(Call c) throws ApiError {
        JsonObject d = c.dataObject();
        Account a = account(c);
        long amount = d.has("withdrawAmount") ? d.get("withdrawAmount").getAsLong() : 0;
        String way = text(d, "withdrawWay");
        if (amount <= 0) throw new ApiError(CODE_BAD_REQUEST, "amount must be positive");
        boolean bound = switch (way) {
            case "bankcard" -> !a.bank.isEmpty() || !a.bankcardMap.isEmpty();
            case "alipay" -> a.alipayAccount != null;
            case "usdt", "usdtFlash" -> a.erc20 != null;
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
        a.withdrawals.add(w);
        return w;
    }
}
