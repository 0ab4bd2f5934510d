/*
 * Lifecycle callbacks for request holders: create, resume, pause and destroy.
 */
package com.daldaro.common.retrofithttputil.retrofit;

public interface BaseRetrofit {

    void onCreate();
    void onResume();
    void onPause();
    void onDestroy();
}
