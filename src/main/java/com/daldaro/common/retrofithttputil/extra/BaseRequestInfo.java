/*
 * Bundles a request's base-URL type, relative URL and optional parameters; CallProvider sends the
 * type in the KEY_BASE_URL header and the relative URL as the Retrofit @Url. The map subclass
 * turns its parameters into the encoded query text used for GET or the request body used for POST
 * and PUT. Type and URL are fixed at construction, while the parameters can be replaced.
 */
package com.daldaro.common.retrofithttputil.extra;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.common.retrofithttputil.retrofit.RetrofitUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class BaseRequestInfo<P> {
    @NonNull
    protected final String baseUrlType;
    @NonNull
    protected final String relativeUrl;
    @Nullable
    protected P params;

    public BaseRequestInfo(@NonNull String baseUrlType, @NonNull String relativeUrl) {
        this(baseUrlType, relativeUrl, null);
    }


    public BaseRequestInfo(@NonNull String baseUrlType, @NonNull String relativeUrl,
                           @Nullable P params) {
        // Both strings are checked by Utils.nullOrNil, each with a message naming the field,
        // before anything is stored.
        this.baseUrlType = Utils.nullOrNil(baseUrlType, "baseUrlType is null or empty");
        this.relativeUrl = Utils.nullOrNil(relativeUrl, "relativeUrl is null or empty");

        this.params = params;
    }


    @NonNull
    public String getBaseUrlType() {
        return baseUrlType;
    }


    @Nullable
    public P getParams() {
        return params;
    }


    @NonNull
    public String getRelativeUrl() {
        return relativeUrl;
    }

    /**
     * Replacing the parameters lets the same type and relative URL be sent again with new values.
     */
    public void setParams(@Nullable P params) {
        this.params = params;
    }


    public static <K, V> MapParam<K,V> newMapParam(@NonNull String baseUrlType,
                                                   @NonNull String relativeUrl,
                                                   @Nullable Map<K, V> params) {
        return new MapParam<>(baseUrlType, relativeUrl, params);

    }

    public static class MapParam<K, V> extends BaseRequestInfo<Map<K, V>> {
        public MapParam(@NonNull String baseUrlType, @NonNull String relativeUrl) {
            super(baseUrlType, relativeUrl);
        }

        public MapParam(@NonNull String baseUrlType,
                        @NonNull String relativeUrl,
                        @Nullable Map<K, V> params) {
            super(baseUrlType, relativeUrl, params);
        }

        public @NonNull
        String encodeParam() {
            // The raw Map cast lets any key and value types reach RetrofitUtil; a null map is
            // passed on as it is.
            return RetrofitUtil.encodeParam((Map) params);
        }

        public @NonNull
        String param2Json() {
            return RetrofitUtil.toJSONStr(params);

        }

        public @NonNull
        RequestBody param2RequestBody() {
            return RetrofitUtil.requestBody((Map) params);
        }
    }
}
