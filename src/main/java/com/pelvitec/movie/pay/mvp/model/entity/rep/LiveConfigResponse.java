package com.pelvitec.movie.pay.mvp.model.entity.rep;

/**
 * The live-coin price list (queryLivePayList). It is commonservice's LiveConfigResponse, the
 * bean that pay's LiveConfig keeps, under the name pay's screens import.
 */
public class LiveConfigResponse extends com.pelvitec.movie.commonservice.systemsetting.bean.LiveConfigResponse {
}
