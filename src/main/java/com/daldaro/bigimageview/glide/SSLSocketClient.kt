/*
 * Builds TLS objects from platform defaults: trust managers from the system store, an
 * X509TrustManager picked from them, the default hostname verifier and a socket factory. Each
 * getter builds new objects on every access, so the socket factory and the trust manager from
 * geX509tTrustManager are separate instances.
 */
package com.daldaro.bigimageview.glide

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSLSocketClient {
    // platform default trust managers, backed by the system certificate store
    private val trustManager: Array<TrustManager>
        get() {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            return factory.trustManagers
        }

    fun geX509tTrustManager(): X509TrustManager {
        // first throws NoSuchElementException if no X509TrustManager is present.
        return trustManager.first { it is X509TrustManager } as X509TrustManager
    }

    val hostnameVerifier: HostnameVerifier
        get() {
            return HttpsURLConnection.getDefaultHostnameVerifier()
        }

    val sslSocketFactory: SSLSocketFactory
        get() {
            return try {
                val sslContext = SSLContext.getInstance("SSL")
                // Null key managers mean no client certificate is offered; any checked exception
                // is rethrown unchecked below.
                sslContext.init(null, trustManager, SecureRandom())
                sslContext.getSocketFactory()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
}
