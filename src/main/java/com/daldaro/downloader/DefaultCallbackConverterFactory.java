/*
 * Provides the single shared converter factory that Downloader.init registers.
 */
package com.daldaro.downloader;

class DefaultCallbackConverterFactory extends ExecutorCallbackConverterFactory{
  static DefaultCallbackConverterFactory INSTANCE = new DefaultCallbackConverterFactory();
  private DefaultCallbackConverterFactory() {
    super(null);
  }
}
