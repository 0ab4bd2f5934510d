/*
 * Collects the string keys shared across the library. Per the header, a P_ prefix marks parameter
 * keys and a C_ prefix marks constructor keys, while ACTION_RULE and REF carry neither prefix.
 */
package com.daldaro.aspectlibrary.config;

public class Tag {

/****************************************

  P_     parameter

 C_   constructer

 ***************************************/

    public static final String C_AUTH_CALLBACK = "CallbackInterface";
    public static final String C_MSGID = "msgId";
    public static final String C_SOURCE_CLASSPATH_URL = "sourceClasspathURL";
    public static final String C_SOURCE_CLASSPATH = "sourceClasspath";
    public static final String C_REFTYPE = "refType";
    public static final String C_REFID = "refId";
    public static final String C_CLASSPATH = "classpath";
    public static final String C_CLASSPATH_URL = "classpathURL";
    public static final String ACTION_RULE = "actionIdRule";
    public static final String REF = "ref";
    public static final String P_ITEM_INDEX = "itemIndex";
    /**
     * Holds the same string as ACTION_RULE, so both constants address the same entry in any map
     * they key.
     */
    public static final String P_ACTION_VALUE = "actionIdRule";
    public static final String P_ACTION_REFID = "actionRefId";
    public static final String P_SUBKEYWORD = "subKeyword";
    public static final String P_KEYWORD = "keyword";
    public static final String P_SORTTYPE = "sortType";
    public static final String P_RESULTTYPE = "resultType";
    public static final String P_PARAM = "params";
    /**
     * P_REFTYPE and P_REFID hold the same strings as C_REFTYPE and C_REFID, so parameter and
     * constructor keys of either kind collide in one map.
     */
    public static final String P_REFTYPE = "refType";
    public static final String P_REFID = "refId";
    public static final String P_PERMISSION = "permissionConfig";
}
