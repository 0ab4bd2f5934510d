package com.daldaro.common.retrofithttputil.extra;

import io.reactivex.d;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.t.a_2;
import retrofit2.t.f;
import retrofit2.t.i;
import retrofit2.t.o;
import retrofit2.t.p;
import retrofit2.t.t;
import retrofit2.t.y;

/**
 * The overloads that take key set the KEY_BASE_URL header so the interceptor can swap the host.
 * queryJson is sent as already encoded.
 */
public interface TemplateApiService {

    @f
    d<ResponseBody> httpGet(@y String url, @t(value = "queryJson", encoded = true) String queryJson);


    @f
    d<ResponseBody> httpGet(@y String url, @t(value = "queryJson", encoded = true) String queryJson, @i("Key$$_$$baseUrl") String key);


    @o
    d<ResponseBody> httpPost(@y String url, @a_2 RequestBody requestBody);

    @o
    d<ResponseBody> httpPost(@y String url, @a_2 RequestBody requestBody, @i("Key$$_$$baseUrl") String key);

    @p
    d<ResponseBody> httpPut(@y String url, @a_2 RequestBody requestBody);

    @p
    d<ResponseBody> httpPut(@y String url, @a_2 RequestBody requestBody, @i("Key$$_$$baseUrl") String key);


}
