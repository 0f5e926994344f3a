/*
 * Binds each agent income detail record to one list row, showing its date, subordinate count,
 * settlement total and income.
 */
package com.pelvitec.movie.agent.mvp.adapter

import com.pelvitec.movie.agent.R
import com.pelvitec.movie.commonres.recyclerview.HLWBaseAdapter
import com.pelvitec.movie.commonres.recyclerview.HLWBaseViewHolder
import com.pelvitec.movie.commonservice.pay.bean.rep.AgentIncomeDetailp

/**
 * description: 代理中心-代理收益(稽查)-Adapter
 *
 */
class AgentIncomeAdapter : HLWBaseAdapter<AgentIncomeDetailp, HLWBaseViewHolder>(R.layout.item_agent_income) {

    /**
     * Null records or null text fields become an empty string, so a recycled row is cleared rather
     * than keeping the previous row's text.
     */
    override fun convert(holder: HLWBaseViewHolder?, incomep: AgentIncomeDetailp?) {
        holder?.setText(R.id.tv_time, incomep?.date ?: "")
        // The count goes through a string template because the cell is set as text.
        holder?.setText(R.id.tv_subordinate_num, "${incomep?.personNum}")
        holder?.setText(R.id.tv_total_income, incomep?.settlement ?: "")
        holder?.setText(R.id.tv_income, incomep?.income ?: "")
    }
}
