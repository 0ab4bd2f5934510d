/*
 * Interface fields are implicitly public static final, and @Keep on the type and on each field
 * stops code shrinking from removing or renaming them.
 */
package com.daldaro.extlib.http.client;

import androidx.annotation.Keep;

import com.daldaro.common.retrofithttputil.extra.annotation.EnvDef;

/**
 * The API environments, numbered as the debug switch offers them: 0 online, 1 offline, 2 test,
 * 3 pre-production.
 */
@Keep
public interface AllinEnv {
    @Keep
    @EnvDef
    int RELEASE = 0;
    @Keep
    @EnvDef
    int DEV = 1;
    @Keep
    @EnvDef
    int TEST = 2;
    @Keep
    @EnvDef
    int PRE = 3;
}
