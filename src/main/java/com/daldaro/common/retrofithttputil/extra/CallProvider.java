package com.daldaro.common.retrofithttputil.extra;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Sends GET, POST, PUT and DELETE requests through a generic Retrofit service and lets callers
 * cancel them by a key object. Each public method builds its call lazily through a CallSupplier
 * and passes it to enqueue, which stores it in a concurrent map under the tag and enqueues it with
 * a wrapping callback. When the call ends, the wrapper drops the map entry if the call carried a
 * non-empty tag header, then hands the result to the caller's Callback; Callback2 further splits
 * results into success, cancellation and error hooks.
 */
@SuppressWarnings("unused")
public class CallProvider extends AbstractRetrofitProvider {

    private @NonNull
    final Object mLock = new Object();
    /**
     * Created on first use; maps each tag object to the call it identifies, so cancel can find it.
     */
    private @Nullable
    ConcurrentMap<Object, Call> mCallsCache;

    public CallProvider(String defaultBaseUrl) {
        super(defaultBaseUrl);
    }

    private void addCall(@Nullable Object key, @Nullable Call call) {
        if (key == null || call == null) {
            return;
        }
        if (mCallsCache == null) {
            // Double-checked creation under mLock, so threads adding the first calls at once share
            // one map.
            synchronized (mLock) {
                if (mCallsCache == null) {
                    mCallsCache = new ConcurrentHashMap<>();
                }
            }
        }
        // A key already present keeps its first call; a later call under the same tag is not
        // tracked and cannot be cancelled by key.
        if (!mCallsCache.containsKey(key)) {
            mCallsCache.put(key, call);
        }

    }

    /**
     * The entry is removed first, so the cancelled call's completion finds nothing left to remove;
     * a key with no entry does nothing.
     */
    public void cancel(@Nullable Object key) {
        Call call = removeCall(key);
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }


    /**
     * Each method sends baseUrlType in KEY_BASE_URL so the interceptor can pick the host. The tag
     * text goes in KEY_TAG, so a tagged call's cache entry is dropped when the call finishes.
     */
    public interface CallApiService {
        /**
         * The whole encoded parameter string goes in one queryJson parameter, marked encoded so
         * Retrofit does not encode it again.
         */
        @GET
        Call<ResponseBody> callOfGet(@Url String url, @Query(value = "queryJson",
                encoded = true) String queryJson,
                                     @Header(KEY_BASE_URL) String key, @Header(KEY_TAG) @Nullable String tag);


        @POST
        Call<ResponseBody> callOfPost(@Url String url, @Body RequestBody requestBody,
                                      @Header(KEY_BASE_URL) String key, @Header(KEY_TAG) @Nullable String tag);

        /**
         * Same shape as callOfPost; only the HTTP method differs.
         */
        @PUT
        Call<ResponseBody> callOfPut(@Url String relativeUrl, @Body RequestBody requestBody,
                                     @Header(KEY_BASE_URL) String key, @Header(KEY_TAG) @Nullable String tag);

        @DELETE
        Call<ResponseBody> callOfDelete(@Url String relativeUrl,
                                        @QueryMap(encoded = true) Map<String, Object> pathValues,
                                        @Header(KEY_BASE_URL) String key, @Header(KEY_TAG) @Nullable String tag);
    }

    /**
     * @param key      用于取消请求
     */
    private <T> void enqueue(@Nullable Object key, @NonNull CallSupplier<T> supplier,
                             @NonNull Callback<T> callback) {
        Utils.checkNotNull(supplier, "CallSupplier is null");
        Utils.checkNotNull(callback, "Callback is null");

        // The supplier runs here, so getApiService uses whichever Retrofit is current at enqueue
        // time, including interceptors added after construction.
        Call<T> call = supplier.get();

        addCall(key, call);

        call.enqueue(new Callback<T>() {
            @Nullable
            private String tagFromCall(Call call) {
                if (call != null) {
                    Request request = call.request();
                    return request.header(KEY_TAG);
                }
                return null;
            }

            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                // A call sent with a tag is dropped from the cache by the key it was stored under,
                // not by the KEY_TAG header text, which is only tag.toString().
                String tag = tagFromCall(call);
                if (!TextUtils.isEmpty(tag)) {
                    removeCall(key);
                }
                callback.onResponse(call, response);

            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                String tag = tagFromCall(call);
                // When the tag text is empty the entry stays in the map until cancel is called
                // with its key.
                if (!TextUtils.isEmpty(tag)) {
                    removeCall(key);

                }
                callback.onFailure(call, t);
            }
        });
    }

    /**
     * Sorts Retrofit results: a 2xx response with a body goes to onSuccess, a 2xx with a null body
     * or a non-2xx code becomes onFailure with an IllegalStateException, and onFailure picks
     * onCancelled when the call was cancelled, otherwise onError. Each hook has a tagged form,
     * receiving the KEY_TAG header text, that forwards by default to the untagged form, so
     * subclasses may override either one.
     */
    public abstract static class Callback2<T> implements Callback<T> {

        @SuppressWarnings("unused")
        @Nullable
        private String tagFromCall(Call call) {
            if (call != null) {
                Request request = call.request();
                return request.header(KEY_TAG);
            }
            return null;
        }

        /**
         * Subclasses overriding this must call super, since the dispatch to the hooks happens
         * here.
         */
        @CallSuper
        @Override
        public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
            String tag = tagFromCall(call);
            if (response.isSuccessful()) {
                T t = response.body();
                if (t != null) {
                    onSuccess(tag, call, t);
                } else {
                    onFailure(call, new IllegalStateException("The deSerialized response body is null"));
                }
            } else {
                String errMsg = "Response failure, code is %d, msg is %s";
                // The message carries the HTTP code and reason phrase of the failed response.
                errMsg = Utils.format(errMsg, response.code(), response.message());
                Throwable t = new IllegalStateException(errMsg);
                onFailure(call, t);
            }
        }

        @SuppressWarnings("unused")
        public void onSuccess(@NonNull Call<T> call, @NonNull T response) {

        }

        @SuppressWarnings("unused")
        public void onCancelled(@NonNull Call<T> call) {

        }

        @SuppressWarnings("unused")
        public void onError(@NonNull Call<T> call, @NonNull Throwable t) {

        }

        public void onSuccess(@Nullable String tag, @NonNull Call<T> call, @NonNull T response) {
            onSuccess(call, response);
        }

        public void onCancelled(@Nullable String tag, @NonNull Call<T> call) {
            onCancelled(call);
        }

        public void onError(@Nullable String tag, @NonNull Call<T> call, @NonNull Throwable t) {
            onError(call, t);
        }

        @CallSuper
        @Override
        public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
            String tag = tagFromCall(call);
            // A call stopped through cancel(key) reports here with isCanceled true, so it reaches
            // onCancelled instead of onError.
            if (call.isCanceled()) {
                onCancelled(tag, call);
            } else {
                onError(tag, call, t);
            }
        }
    }

    /**
     * Defers building the call until enqueue, which calls get once per request.
     */
    @FunctionalInterface
    public interface CallSupplier<T> {
        @NonNull
        Call<T> get();
    }

    /**
     * Checked exception that carries only a detail message.
     */
    public static class RequestCancelledExecption extends Exception {
        public RequestCancelledExecption(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Synchronized on this instance; returns null for a null key, an absent key, or a map not yet
     * created.
     */
    private @Nullable
    synchronized Call removeCall(@Nullable Object key) {
        if (key != null && mCallsCache != null && mCallsCache.containsKey(key)) {
            return mCallsCache.remove(key);
        }
        return null;
    }


    /**
     * The tag object is the cancel key and its toString is the KEY_TAG header, empty for a null
     * tag; parameters are encoded into the queryJson query.
     */
    public void get(@Nullable Object tag, @NonNull BaseRequestInfo.MapParam<String, Object> params,
                    @NonNull Callback<ResponseBody> callback) {
        Utils.checkNotNull(params, "Missing request info");

        CallSupplier<ResponseBody> supplier = () -> {
            return getApiService(CallApiService.class).callOfGet(params.getRelativeUrl(),
                    params.encodeParam(),
                    params.getBaseUrlType(),
                    tag == null ? "" : tag.toString());
        };
        enqueue(tag, supplier, callback);
    }

    /**
     * Parameters become the request body through param2RequestBody; the tag is handled as in get.
     */
    public void post(@Nullable Object tag, @NonNull BaseRequestInfo.MapParam<String, Object> params,
                     @NonNull Callback<ResponseBody> callback) {
        Utils.checkNotNull(params, "Missing request info");

        CallSupplier<ResponseBody> supplier = () -> {
            return getApiService(CallApiService.class).callOfPost(params.getRelativeUrl(),
                    params.param2RequestBody(),
                    params.getBaseUrlType(),
                    tag == null ? "" : tag.toString());
        };
        enqueue(tag, supplier, callback);
    }

    public void put(@Nullable Object tag, @NonNull BaseRequestInfo.MapParam<String, Object> params,
                    @NonNull Callback<ResponseBody> callback) {
        Utils.checkNotNull(params, "Missing request info");

        CallSupplier<ResponseBody> supplier = () -> {
            return getApiService(CallApiService.class).callOfPut(params.getRelativeUrl(),
                    params.param2RequestBody(),
                    params.getBaseUrlType(),
                    tag == null ? "" : tag.toString());
        };
        enqueue(tag, supplier, callback);
    }

    public void delete(@Nullable Object tag, @NonNull BaseRequestInfo.MapParam<String, Object> params,
                       @NonNull Callback<ResponseBody> callback) {
        Utils.checkNotNull(params, "Missing request info");

        CallSupplier<ResponseBody> supplier = () -> {
            // DELETE sends params as query entries marked as already encoded; without params it
            // sends none.
            return getApiService(CallApiService.class).callOfDelete(params.getRelativeUrl(),
                    params.getParams() == null ? Collections.emptyMap() : params.getParams(),
                    params.getBaseUrlType(),
                    tag == null ? "" : tag.toString());
        };
        enqueue(tag, supplier, callback);
    }
}
