package com.pelvitec.movie.pay.mvp.model.entity.proxy;

/**
 * The answer of the proxy pay service's create-order call (Api.createOrder).
 */
public class CreateOrderResponse {
}
