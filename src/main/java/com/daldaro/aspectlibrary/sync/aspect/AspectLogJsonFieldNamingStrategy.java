/*
 * Renames fields when Gson serializes track records: itemIndex always becomes locationId, and
 * customerId becomes sessionCustomerId only when SiteUtil.isCurMed() is true. All other names pass
 * through unchanged.
 */
package com.daldaro.aspectlibrary.sync.aspect;

import com.daldaro.aspectlibrary.util.SiteUtil;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * 切面埋点记录实体序列化
 */
class AspectLogJsonFieldNamingStrategy implements FieldNamingStrategy {
    @Override
    public String translateName(Field f) {
        switch (f.getName()) {
            case "customerId":
                return SiteUtil.isCurMed() ? "sessionCustomerId" : f.getName();
            case "itemIndex":
                return "locationId";
        }
        return f.getName();
    }
}
