/*
 * Holds argument checks that return the value they test, so they fit inside assignments.
 * getRawType reduces a reflected Type to the Class it erases to.
 */
package com.daldaro.downloader;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

final class Utils {

  static <T> T checkNotNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  static String requiredNonEmpty(String value, String message) {
    // TextUtils.isEmpty is true both for null and for a string of length 0.
    if (TextUtils.isEmpty(value)) {
      throw new IllegalArgumentException(message);
    }
    return value;
  }

  /**
   * For example, List<String> gives List, List<String>[] gives List[], a type variable gives
   * Object, and ? extends Number gives Number.
   */
  static Class<?> getRawType(Type type) {
    checkNotNull(type, "type == null");
    if (type instanceof Class<?>) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    if (type instanceof GenericArrayType) {
      Type componentType = ((GenericArrayType) type).getGenericComponentType();
      // An empty array of the component's raw type is built only to get its array Class.
      return Array.newInstance(getRawType(componentType), 0).getClass();
    }
    if (type instanceof TypeVariable) {
      return Object.class;
    }
    if (type instanceof WildcardType) {
      return getRawType(((WildcardType) type).getUpperBounds()[0]);
    }
    throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <"
        + type + "> is of type " + type.getClass().getName());
  }

  private Utils() {
  }
}
