package com.pelvitec.movie.commonservice.pay.bean.req;


/**
 * Data as the server sends it and the screens read it (Gson field names).
 */
public class ExternalPayParams {
    private int requestType;
    private String externalPayTypes;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getExternalPayTypes() {
        return externalPayTypes;
    }

    public void setExternalPayTypes(String externalPayTypes) {
        this.externalPayTypes = externalPayTypes;
    }
}
