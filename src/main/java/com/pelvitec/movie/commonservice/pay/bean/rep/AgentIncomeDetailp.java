/*
 * Holds one row of an agent's income listing: a date, a person count, and the settlement and
 * income values. Only personNum is numeric. Date, settlement and income stay strings, so they are
 * shown as sent, and any arithmetic on them needs parsing first.
 */
package com.pelvitec.movie.commonservice.pay.bean.rep;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class AgentIncomeDetailp {
    private String date;
    private int personNum;
    private String settlement;
    private String income;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
