/*
 * Generic one-step conversion from F to T that may throw IOException.
 */
package com.daldaro.downloader;

import java.io.IOException;

interface Converter<F, T> {
  T convert(F value) throws IOException;
}
