/*
 * Produces a rebuilt request from a request and the default base URL.
 */
package com.daldaro.common.retrofithttputil.extra;

import androidx.annotation.NonNull;

import okhttp3.Request;

interface RequestBuildStrategy {
    Request newCall(@NonNull Request request, @NonNull String defaultBaseUrl);
}
