/*
 * Fills and switches the shared BaseUrlsRepository that resolves KEY_BASE_URL header values. init
 * reads every public String field marked @TypeDef from a type class and every public int field
 * marked @EnvDef from an env class, asks the getter for a base URL for each type and env pair,
 * stores it, and then sets each type to the default env. The other methods switch one or all types
 * between stored envs, store a single config, or read a type's current base URL and env.
 */
package com.daldaro.common.retrofithttputil.extra;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.common.retrofithttputil.extra.annotation.EnvDef;
import com.daldaro.common.retrofithttputil.extra.annotation.TypeDef;
import com.daldaro.common.retrofithttputil.extra.function.BaseUrlGetter;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("unused")
public class MultipleBaseUrlHelper {


    public static void init(@NonNull Class<?> baseUrlTypeConfigClass,
                            @NonNull BaseUrlGetter getter,
                            int defaultEnv) {
        // Uses Env's ENV_ONLINE and ENV_OFFLINE as the list of environments.
        init(baseUrlTypeConfigClass, Env.class, getter, defaultEnv);
    }

    public static void init(@NonNull Class<?> baseUrlTypeConfigClass,
                            @NonNull Class<?> envConfigClass,
                            @NonNull BaseUrlGetter getter,
                            int defaultEnv) {
        Utils.checkNotNull(baseUrlTypeConfigClass, "baseUrlTypeConfigClass == null");
        Utils.checkNotNull(envConfigClass, "envConfigClass == null");
        Utils.checkNotNull(getter, "getter == null");

        // A @TypeDef field of any type but String stops init with IllegalStateException before any
        // config is stored; the env check below does the same for fields that are not int.
        List<Field> baseUrlTypes = ReflectUtil.listFields(baseUrlTypeConfigClass, field -> {
            if (field.isAnnotationPresent(TypeDef.class)) {
                Type type = field.getGenericType();
                if (type != String.class) {
                    throw new IllegalStateException("the declared type for the baseUrlType field must be String");
                }
                return true;
            }
            return false;
        });

        List<Field> envConfigs = ReflectUtil.listFields(envConfigClass, field -> {
            if (field.isAnnotationPresent(EnvDef.class)) {
                Type type = field.getGenericType();
                if (type != int.class) {
                    throw new IllegalStateException("the declared type for the env field must be int");
                }
                return true;
            }
            return false;
        });

        for (Field baseUrlType : baseUrlTypes) {
            // The Class object is passed as the target, which works for static fields because
            // Field.get ignores its target for them; Utils.nullOrNil only checks the value here.
            String typeString = ReflectUtil.getStringFieldValue(baseUrlType, baseUrlTypeConfigClass);
            Utils.nullOrNil(typeString,
                    "get baseUrlType string value is null or 0 size");

            for (Field env : envConfigs) {
                Integer integer = ReflectUtil.getIntegerFieldValue(env, envConfigClass);
                Utils.checkNotNull(integer, "get env Integer value is null");

                // Example: two types and the two Env values give four getter calls and four stored
                // configs, then two setEnv calls with defaultEnv.
                String baseUrl = getter.get(typeString, integer);

                putBaseUrlConfig(typeString, integer, baseUrl);
            }

            // defaultEnv is not checked against the env fields, so it may name an env with no
            // stored URL.
            setBaseUrlEnv(typeString, defaultEnv);


        }
    }

    public static void setAllBaseUrlTypeEnv(@NonNull Class<?> baseUrlTypeConfigClass, int env) {
        Utils.checkNotNull(baseUrlTypeConfigClass, "baseUrlTypeConfigClass == null");

        List<Field> baseUrlTypes = ReflectUtil.listFields(baseUrlTypeConfigClass, field -> {
            if (field.isAnnotationPresent(TypeDef.class)) {
                Type type = field.getGenericType();
                if (type != String.class) {
                    throw new IllegalStateException("the declared type for the baseUrlType field must be String");
                }
                return true;
            }
            return false;
        });

        for (Field baseUrlType : baseUrlTypes) {
            String typeString = ReflectUtil.getStringFieldValue(baseUrlType, baseUrlTypeConfigClass);
            Utils.nullOrNil(typeString,
                    "get baseUrlType string value is null or 0 size");

            setBaseUrlEnv(typeString, env);
        }
    }


    public static void setBaseUrlEnv(@NonNull String baseUrlType, int env) {
        BaseUrlsRepository repo = BaseUrlsRepository.instance();
        repo.setEnv(baseUrlType, env);
    }

    public static void putBaseUrlConfig(@NonNull String baseUrlType,
                                        int env,
                                        @Nullable String baseUrl) {
        BaseUrlsRepository repo = BaseUrlsRepository.instance();
        repo.putConfig(baseUrlType, env, baseUrl);

    }

    public static @Nullable
    String baseUrlOf(String baseUrlType) {
        BaseUrlsRepository repo = BaseUrlsRepository.instance();
        return repo.getBaseUrl(baseUrlType);
    }

    public static int envOf(String baseUrlType) {
        BaseUrlsRepository repo = BaseUrlsRepository.instance();
        return repo.envOf(baseUrlType);
    }


}
