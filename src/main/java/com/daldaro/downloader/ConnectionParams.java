/*
 * Offers two ways to set up the downloader's connections: subclass OkHttpParams to hand over an
 * OkHttpClient.Builder, or use UrlConnectionParams.Builder to collect a proxy and two timeouts.
 * UrlConnectionParams has a package-private constructor, so code outside the package gets one only
 * from Builder.build.
 */
package com.daldaro.downloader;

import java.net.Proxy;

import okhttp3.OkHttpClient;

/**
 * How the downloader opens its connections: through OkHttp or through HttpURLConnection.
 */
public abstract class ConnectionParams {

  /**
   * Connections through an OkHttpClient built from the returned builder.
   */
  public static abstract class OkHttpParams extends ConnectionParams {
    public abstract OkHttpClient.Builder getParams();
  }

  /**
   * Connections through HttpURLConnection with the builder's proxy and timeouts.
   */
  public static class UrlConnectionParams extends ConnectionParams {
    private final Builder params;

    UrlConnectionParams(Builder params) {
      this.params = params;
    }

    /**
     * Returns the builder itself, not a copy, so later calls on that builder change what this
     * returns.
     */
    public Builder getParams() {
      return params;
    }

    public static final class Builder {
      Proxy proxy;
      /**
       * Fields that are never set stay at 0 or null. They are package-private, so code in this
       * package reads them directly.
       */
      int connectTimeout;
      int readTimeout;

      public Builder proxy(Proxy proxy) {
        this.proxy = proxy;
        return this;
      }

      public Builder connectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
      }

      public Builder readTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
      }

      public UrlConnectionParams build() {
        return new UrlConnectionParams(this);
      }
    }
  }
}
