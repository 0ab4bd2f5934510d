/*
 * Functional interface that returns the base URL for a type and environment, or null when there is
 * none.
 */
package com.daldaro.common.retrofithttputil.extra.function;

import androidx.annotation.Nullable;

/**
 * Gives the base URL of a base URL type in an environment.
 */
@FunctionalInterface
public interface BaseUrlGetter {
    @Nullable
    String get(String baseUrlType, int env);
}
