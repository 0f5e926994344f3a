package com.pelvitec.movie.commonres.utils.data

import com.pelvitec.movie.commonservice.pay.bean.rep.AppAgentIncomep

/**
 * The user's agent income as last fetched.
 */
object AgentIncomeHelper {

    private const val KEY = "agent_income"

    fun saveAgentIncome(income: AppAgentIncomep?) = DataStore.put(KEY, income)
}
