/*
 * Reads and writes Android SharedPreferences values by key, defaulting to the file allin_data.
 * Overloads without a fileName use that default, and methods taking a fileName resolve it through
 * getFileName(String), which maps a null or empty name to the default. The generic get and put
 * choose the typed SharedPreferences call from the runtime class of the default or the value. The
 * getX and setX helpers box their arguments and route through those two. Writes use apply, which
 * persists in the background; putCommit is the exception and uses a blocking commit.
 */
package com.daldaro.extlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class SPUtil {

    private static final String FILE_NAME = "allin_data";

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background,
     * without reporting a failure.
     */
    public static void applyEditor(Editor editor){
        editor.apply();
    }

    /**
     * Removes every key in the default file; other files are left alone.
     */
    public static void clear(Context context){
        Editor editor = context.getSharedPreferences(getFileName(),
            Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Resolves the file through getEditor, so a null or empty name targets the default file. It
     * returns true whether or not the key existed.
     */
    public static boolean clearKey(Context context, String fileName, String key) {
        Editor editor = getEditor(fileName, context);
        editor.remove(key).apply();
        return true;
    }

    public static boolean contains(Context context, String key){
        SharedPreferences sp = context.getSharedPreferences(getFileName(),
            Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * The class of defaultObject decides which typed read is used, as in the four-argument get.
     */
    public static Object get(Context context, String key,
                             Object defaultObject) {
        return get(SPUtil.FILE_NAME, context, key, defaultObject);
    }

    public static Map<String, ?> getAll(Context context){
        return getAll(context, SPUtil.FILE_NAME);
    }

    /**
     * Unboxes the result of get. SharedPreferences throws ClassCastException if the key holds a
     * value of another type.
     */
    public static boolean getBoolean(String fileName, Context context, String key, boolean defaultBoolean) {
        return (Boolean) get(fileName, context, key, defaultBoolean);
    }

    public static Editor getEditor(String fileName, Context context){
        return context.getSharedPreferences(getFileName(fileName),
            Context.MODE_PRIVATE).edit();
    }

    /**
     * Null or empty names fall back to FILE_NAME. A name equal to FILE_NAME also yields FILE_NAME,
     * so that check does not change the result.
     */
    private static String getFileName(String fileName) {
        String name = fileName;
        if(TextUtils.isEmpty(name) || SPUtil.FILE_NAME.equals(name)){
            name = getFileName();
        }
        return name;
    }

    public static float getFloat(String fileName, Context context, String key, float defaultFloat) {
        return (Float) get(fileName, context, key, defaultFloat);
    }

    public static int getInt(String fileName, Context context, String key, int defaultInt) {
        return (Integer) get(fileName, context, key, defaultInt);
    }

    /**
     * Unlike the other typed getters, this checks the result with instanceof and returns 0 when it
     * is not a Long. A Long default routes to sp.getLong, so v is a Long whenever get returns
     * normally.
     */
    public static long getLong(String fileName, Context context, String key, long defaultLong) {
        Object v = get(fileName, context, key, defaultLong);
        long result = 0;
        if(v != null && v instanceof Long){
            result = (Long)v;
        }

        return result;
    }

    public static Set<String> getSet(String fileName, Context context, String key, Set<String> defaultSet) {
        return (Set<String>) get(fileName, context, key, defaultSet);
    }

    public static String getString(String fileName, Context context, String key, String defaultString) {
        return (String) get(fileName, context, key, defaultString);
    }

    /**
     * Writes to the default file with apply; a null object removes the key.
     */
    public static void put(Context context, String key, Object object) {
        put(SPUtil.FILE_NAME, context, key, object);
    }

    /**
     * Uses the same type dispatch as put, but commit writes synchronously on the calling thread
     * and its boolean result is discarded. An unsupported type such as Double adds nothing, and
     * the commit still runs.
     */
    public static void putCommit(String fileName, Context context, String key, Object object) {
        Editor editor = context.getSharedPreferences(getFileName(fileName),
            Context.MODE_PRIVATE).edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        }
        else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        }
        else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        }
        else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        else if(object instanceof Set<?>){
            editor.putStringSet(key, (Set<String>)object);
        }
        else if(object == null){
            editor.remove(key);
        }

        editor.commit();
    }

    public static void remove(Context context, String key) {
        remove(SPUtil.FILE_NAME, context, key);
    }

    /**
     * The primitive is autoboxed to Boolean, so put takes its Boolean branch. setFloat, setInt,
     * setLong, setSet and setString work the same way with their own types.
     */
    public static void setBoolean(String fileName, Context context,
                                  String key, boolean val) {
        put(fileName, context, key, val);
    }

    public static void setFloat(String fileName, Context context,
                                String key, float val) {
        put(fileName, context, key, val);
    }

    public static void setInt(String fileName, Context context, String key, int val) {
        put(fileName, context, key, val);
    }

    public static void setLong(String fileName, Context context,
                               String key, long val) {
        put(fileName, context, key, val);
    }

    public static void setSet(String fileName, Context context, String key, Set<String> val) {
        put(fileName, context, key, val);
    }

    public static void setString(String fileName, Context context,
                                 String key, String val) {
        put(fileName, context, key, val);
    }


    private static final String TAG = "SPUtils";

    /**
     * 获取save对象
     */
    @SuppressWarnings("unused")
    public static Object get(String fileName, Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(getFileName(fileName),
            Context.MODE_PRIVATE);

        if (object instanceof String) {
            return sp.getString(key, (String) object);
        }
        else if (object instanceof Integer) {
            return sp.getInt(key, (Integer) object);
        }
        else if (object instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) object);
        }
        else if (object instanceof Float) {
            return sp.getFloat(key, (Float) object);
        }
        else if (object instanceof Long) {
            return sp.getLong(key, (Long) object);
        }
        else if(object instanceof Set<?>){
            return sp.getStringSet(key, (Set<String>) object);
        }
        else if(object == null){
            return sp.getString(key, null);
        }

        return null;
    }

    public static Map<String,?> getAll(Context context, String fileName){
        SharedPreferences sp = context.getSharedPreferences(getFileName(fileName),
            Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 向save中put值
     */
    @SuppressWarnings("unused")
    public static void put(String fileName, Context context, String key, Object object) {
        Editor editor = context.getSharedPreferences(getFileName(fileName),
            Context.MODE_PRIVATE).edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        }
        else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        }
        else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        }
        else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        else if(object instanceof Set<?>){
            editor.putStringSet(key, (Set<String>)object);
        }
        else if(object == null){
            editor.remove(key);
        }

        editor.apply();
    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(String fileName, Context context, String key) {
        Editor editor = context.getSharedPreferences(getFileName(fileName),
            Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * 查询某个key是否已经存在
     */
    public static boolean contains(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(getFileName(fileName), Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 清除所有内容
     */
    public static void clear(Context context, String fileName) {
        Editor editor = context.getSharedPreferences(getFileName(fileName),
            Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * No-argument form that returns the default file name.
     */
    private static String getFileName() {
        return SPUtil.FILE_NAME;
    }

}
