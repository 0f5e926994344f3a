/*
 * Declares an empty class, with no fields and no methods.
 */
package com.pelvitec.movie.pay.mvp.utils;

public class ProxyUrlUtils {
}
