package com.pelvitec.movie.pay.mvp.model.entity.proxy;

/**
 * The answer of the proxy pay service's new-order-info query (Api.isOrderNewInfo).
 */
public class ProxyRechargeBase {
}
