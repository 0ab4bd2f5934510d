/*
 * Groups an SSLSocketFactory with the X509TrustManager it was built from, so both travel as one
 * value. The fields are public and set directly.
 */
package com.daldaro.common.retrofithttputil;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    /**
     * The socket factory and the trust manager it was made with, as OkHttpClient.Builder#sslSocketFactory takes them.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }
}
