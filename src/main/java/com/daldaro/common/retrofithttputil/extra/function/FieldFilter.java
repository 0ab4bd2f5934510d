/*
 * Predicate that decides whether a reflected field is accepted.
 */
package com.daldaro.common.retrofithttputil.extra.function;

import java.lang.reflect.Field;

@FunctionalInterface
public interface FieldFilter {
    boolean accept(Field field);
}
