/*
 * Receives the result of a permission request; sequence is true only in MODE_ORDER guidance, and
 * onFailure may receive a null exception.
 */
package com.daldaro.aspectlibrary.authority.core;

import com.daldaro.aspectlibrary.authority.exception.AuthorityException;

public interface ExecuteResultCallback {
    void onSuccess(boolean sequence);
    void onFailure(AuthorityException e);
}
