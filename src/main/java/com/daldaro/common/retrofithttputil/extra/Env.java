/*
 * Constants for the two environments; fields marked @EnvDef are the ones MultipleBaseUrlHelper's
 * default init reads by reflection, each a public int.
 */
package com.daldaro.common.retrofithttputil.extra;

import androidx.annotation.Keep;

import com.daldaro.common.retrofithttputil.extra.annotation.EnvDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public interface Env {
    @Retention(RetentionPolicy.SOURCE)
    @interface Def {
    }

    @Keep
    @EnvDef
    int ENV_ONLINE = 0;
    @Keep
    @EnvDef
    int ENV_OFFLINE = 1;
}
