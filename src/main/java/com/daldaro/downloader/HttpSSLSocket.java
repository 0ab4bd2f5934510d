/*
 * Implementers give the downloader an SSLParams that pairs a socket factory with its trust
 * manager; both fields are public and start as null.
 */
package com.daldaro.downloader;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Supplies the TLS socket factory and trust manager for the downloader's OkHttp client.
 */
public interface HttpSSLSocket {

  SSLParams sslParams();

  final class SSLParams {
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager x509TrustManager;
  }
}
