package com.pelvitec.movie.pay.mvp.model.entity.proxy;

/**
 * The answer of the proxy pay service's order list (Api.orderList).
 */
public class OrderInfoResponse {
}
