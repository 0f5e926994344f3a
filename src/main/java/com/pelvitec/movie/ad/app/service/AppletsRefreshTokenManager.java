/*
 * Holds only the callback interface used to report the result of an applets token refresh.
 */
package com.pelvitec.movie.ad.app.service;

public class AppletsRefreshTokenManager{




    interface RefreshTokenResultListener {
        void onSuccess(String token);

        void onError();
    }

}
