/*
 * Reflection helpers that list a class's public fields through a filter and read a field's value
 * as a String or an Integer.
 */
package com.daldaro.common.retrofithttputil.extra;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.common.retrofithttputil.extra.function.FieldFilter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

final class ReflectUtil {

    @Nullable
    static String getStringFieldValue(Field f, Object obj) {
        try {
            // Returns null when the value is not a String or access is denied, the latter after
            // printing the stack trace; other reflection exceptions propagate.
            Object o = f.get(obj);
            if (o instanceof String) {
                return (String) o;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    static Integer getIntegerFieldValue(Field f, Object obj) {
        try {
            Object o = f.get(obj);
            // An int field's value comes back boxed, so it matches Integer here.
            if (o instanceof Integer) {
                return (Integer) o;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    static List<Field> listFields(@NonNull Class clazz, @Nullable FieldFilter filter) {
        Utils.checkNotNull(clazz, "Class == null");
        List<Field> fields = new ArrayList<>();
        // getFields returns public fields, inherited ones included, in no guaranteed order; a null
        // filter keeps them all.
        Field[] fieldArray = clazz.getFields();
        if (!Utils.isArrayEmpty(fieldArray)) {
            for (Field field : fieldArray) {
                if (filter == null || filter.accept(field)) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
