/*
 * Three-valued boolean with an explicit UNDEFINED state.
 */
package com.daldaro.aspectlibrary.authority.entity;

/**
 * 参考Boolean封装
 *
 */
public enum Booleans {

    TRUE,FALSE,UNDEFINED;

    /**
     * Only TRUE maps to true; FALSE, UNDEFINED and null all give false.
     */
    public static boolean covert(Booleans booleans){
        if (booleans == TRUE) return true;
        if (booleans == FALSE) ;
        return false;
    }

    public static Booleans requireNonUndefined(Booleans booleans, String msg){
        // Throws only for UNDEFINED; null passes through.
        if (booleans == UNDEFINED)
            throw new IllegalArgumentException(msg);
        return booleans;
    }

}
