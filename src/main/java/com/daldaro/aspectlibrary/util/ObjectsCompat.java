package com.daldaro.aspectlibrary.util;

import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.authority.entity.RoleSet;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Static helpers that build sets from varargs, test collections and arrays for emptiness, and
 * check arguments by throwing on bad input.
 */
public class ObjectsCompat {
    @SafeVarargs
    public static <T> HashSet<T> getHashSet(T... t) {
        // A null or empty array still yields a new mutable set.
        if (t == null || t.length == 0) {
            return new HashSet<>();
        }

        HashSet<T> result = new HashSet<>();

        Collections.addAll(result, t);
        return result;
    }

    @SafeVarargs
    public static <T extends Role> RoleSet<T> getRoleSet(T... t) {
        if (t == null || t.length == 0) {
            return new RoleSet<>();
        }

        RoleSet<T> result = new RoleSet<>();
        Collections.addAll(result, t);
        return result;
    }

    @SafeVarargs
    public static <T> Set<T> getSet(T... t) {
        if (t == null || t.length == 0) {
            // Unlike getHashSet, the empty case returns the shared immutable empty set, so callers
            // must not add to it; non-empty input gets a mutable HashSet.
            return Collections.emptySet();
        }

        HashSet<T> result = new HashSet<>();
        Collections.addAll(result, t);
        return result;
    }

    public static boolean isEmptyOrNull(Collection<? extends Object> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEmptyOrNull(T... array) {
        // Called with no arguments, the array is empty and this returns true.
        return array == null || array.length == 0;
    }

    public static int requireNonNegativeNumber(int number, String paramName) {
        // Zero is rejected as well as negatives, so only values of at least 1 pass; the second
        // argument becomes the ArithmeticException's message.
        if (number <= 0) {
            throw new ArithmeticException(paramName);
        }

        return number;
    }

    /**
     * Checks that the specified object reference is not {@code null}.
     */
    public static <T> T requireNonNull(T obj) {
        return Objects.requireNonNull(obj);
    }

    public static <T> T requireNonNull(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }
}
