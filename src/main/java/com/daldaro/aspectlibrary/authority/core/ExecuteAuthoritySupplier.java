/*
 * Implemented by activities that hold an ExecuteAuthority copy, so ExecuteAuthority can find that
 * copy and keep it in sync; null means the activity holds none.
 */
package com.daldaro.aspectlibrary.authority.core;

import androidx.annotation.Nullable;

public interface ExecuteAuthoritySupplier {

    @Nullable
    ExecuteAuthority get();
}
