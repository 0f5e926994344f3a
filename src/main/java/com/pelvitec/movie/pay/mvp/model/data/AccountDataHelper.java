package com.pelvitec.movie.pay.mvp.model.data;

import android.content.Context;

import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonservice.pay.bean.rep.Buytimep;
import com.pelvitec.movie.commonservice.pay.bean.rep.TransactionTypep;
import com.pelvitec.movie.pay.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The filters of the account detail page: the last three months (the current one first), the time
 * choices (0 all three months, n the n-th of them) and the transaction types (null all).
 */
public class AccountDataHelper {

    private static final AccountDataHelper INSTANCE = new AccountDataHelper();

    /** Income types of AccountRecordq / AccountRecordDetailp. */
    public static final int INCOME_RECHARGE = 1;
    public static final int INCOME_SPEND = 2;
    public static final int INCOME_WITHDRAW = 3;
    public static final int INCOME_PROMOTION = 4;

    public static AccountDataHelper getInstance() {
        return INSTANCE;
    }

    /** The last three months as "yyyy-MM", the current month first. */
    public List<String> getThreeMonthString() {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            list.add(String.format(Locale.US, "%04d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
            calendar.add(Calendar.MONTH, -1);
        }
        return list;
    }

    /** The month numbers (1-12) of the last three months, the current month first. */
    public List<Integer> getYearAndMonthThreeMonth() {
        List<Integer> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            list.add(calendar.get(Calendar.MONTH) + 1);
            calendar.add(Calendar.MONTH, -1);
        }
        return list;
    }

    /** The time choices: 0 for all three months, then 1..3 for each month. */
    public List<Buytimep> getTimeData() {
        List<Buytimep> list = new ArrayList<>();
        list.add(time(0, AppManager.getAppManager().getApp().getString(R.string.pay_time_all)));
        List<String> months = getThreeMonthString();
        for (int i = 0; i < months.size(); i++) {
            list.add(time(i + 1, months.get(i)));
        }
        return list;
    }

    /** The transaction types, the last one the promotion income; selected is the chosen index. */
    public List<TransactionTypep> getTransactionType(Context context, int selected) {
        List<TransactionTypep> list = new ArrayList<>();
        list.add(type(context.getString(R.string.pay_type_all), null));
        list.add(type(context.getString(R.string.pay_in), INCOME_RECHARGE));
        list.add(type(context.getString(R.string.pay_out), INCOME_SPEND));
        list.add(type(context.getString(R.string.pay_type_withdraw), INCOME_WITHDRAW));
        list.add(type(context.getString(R.string.pay_type_promotion), INCOME_PROMOTION));
        return list;
    }

    private Buytimep time(int time, String name) {
        Buytimep buytimep = new Buytimep();
        buytimep.setTime(time);
        buytimep.setName(name);
        return buytimep;
    }

    private TransactionTypep type(String name, Integer incomeType) {
        TransactionTypep typep = new TransactionTypep();
        typep.setName(name);
        typep.setIncomeType(incomeType);
        return typep;
    }
}
