/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelmetia.movie.download.domain;

public class ProxyDomain {

}
