/*
 * Package-private singleton that holds the one ExecuteResultCallback for the current permission
 * request. ExecuteAuthority.of sets it, and ExecuteAuthority's success and failure paths forward
 * through it. Each forward does nothing when no callback is set.
 */
package com.daldaro.aspectlibrary.authority.core;

import com.daldaro.aspectlibrary.authority.exception.AuthorityException;

class PermissionExecCallbackManager {

    private ExecuteResultCallback mExecuteResultCallback;

    public static PermissionExecCallbackManager getInstance() {
        return PermissionExecCallbackManager.INSTANCE_HOLDER.INSTANCE;
    }

    private PermissionExecCallbackManager(){
    }

    /**
     * PermissionExecCallbackManager实例持有者
     */
    private static final class INSTANCE_HOLDER {
        /**
         * Created on the first getInstance call, when INSTANCE_HOLDER is loaded.
         */
        private static final PermissionExecCallbackManager INSTANCE=new PermissionExecCallbackManager();

    }


    void onFailure(AuthorityException e) {
        if (mExecuteResultCallback != null) {
            mExecuteResultCallback.onFailure(e);
        }
    }

    void onSuccess(boolean sequence) {
        if (mExecuteResultCallback != null) {
            mExecuteResultCallback.onSuccess(sequence);
        }
    }

    /**
     * Overwrites any earlier callback and keeps a strong reference to it until it is replaced; no
     * code here clears it after a result.
     */
    void setExecuteResultCallback(ExecuteResultCallback executeResultCallback) {
        this.mExecuteResultCallback = executeResultCallback;
    }
}
