package com.pelvitec.movie.commonservice.wallet.bean;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class Customerp {

}
