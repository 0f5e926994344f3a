/*
 * Keeps one process-wide, default-constructed LiveConfigResponse in a mutable static field.
 */
package com.pelvitec.movie.pay.mvp.utils;

import com.pelvitec.movie.commonservice.systemsetting.bean.LiveConfigResponse;

public class LiveConfig {

    public static LiveConfigResponse liveConfigResponse = new LiveConfigResponse();
}
