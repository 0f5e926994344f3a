/*
 * Builds TLS parts for an http client from platform defaults. It caches one X509 trust manager
 * over the system's trusted certificates, creates a socket factory from a fresh TLS context on
 * that manager, and returns the default host name verifier. Any setup failure is rethrown as
 * IllegalStateException.
 */
package com.pelvitec.movie.net.app;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS setup of the app's http client: the platform's trusted certificates and its host name
 * check.
 */
public class SSLSocketClient {

    private static X509TrustManager trustManager;

    /**
     * Synchronized so that concurrent first calls look the manager up only once. If the factory
     * yields no X509 manager, the field stays null and the next call searches again.
     */
    public static synchronized X509TrustManager getTrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) manager;
                        break;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return trustManager;
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is sent.
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
