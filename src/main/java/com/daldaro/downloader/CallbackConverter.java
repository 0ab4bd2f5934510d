/*
 * Converts a DownloadCallback into another type, using a factory that picks the converter by
 * target type.
 */
package com.daldaro.downloader;

import java.lang.reflect.Type;

interface CallbackConverter<B, T> extends Converter<DownloadCallback<B>, T> {

  abstract class Factory {
    abstract CallbackConverter<?, ?> downloadCallbackConverter(Type type);

    static Class<?> getRawType(Type type) {
      return Utils.getRawType(type);
    }
  }
}
