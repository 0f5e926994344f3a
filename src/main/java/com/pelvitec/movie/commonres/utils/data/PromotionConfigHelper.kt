package com.pelvitec.movie.commonres.utils.data

import com.pelvitec.movie.commonservice.pay.bean.rep.AgentConfigp

/**
 * The promotion (agent) settings as last fetched; a default one (agent closed) before any was.
 */
object PromotionConfigHelper {

    private const val KEY = "promotion_config"

    fun savePromotionConfig(config: AgentConfigp?) = DataStore.put(KEY, config)

    fun getPromotionConfig(): AgentConfigp = DataStore.get<AgentConfigp>(KEY, AgentConfigp::class.java) ?: AgentConfigp()
}
