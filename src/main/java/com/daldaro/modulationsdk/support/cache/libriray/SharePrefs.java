/*
 * Static helpers over Android SharedPreferences that read, write, remove and clear values by key
 * in a named preferences file. When the name is null, empty or "share_data", they use the default
 * file "share_data". Writes pick the typed Editor method from the runtime class of the value;
 * reads pick the typed getter from the runtime class of the default. Every write is committed
 * synchronously. Overloads without a Context use the application context from
 * TemplateSDK.getContext(), and overloads without a file name use the default file.
 */
package com.daldaro.modulationsdk.support.cache.libriray;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daldaro.modulationsdk.TemplateSDK;

import java.util.Map;
import java.util.Set;

public class SharePrefs {
    private static final String TAG = "SharePrefUtils";

    /**
     * 默认的SharedPreferences文件名
     */
    private static final String FILE_NAME = "share_data";


    private static String getFileName() {
        return FILE_NAME;
    }

    /**
     * null, "" and "share_data" all map to the default file. Any other name is used as is; for
     * example, "template_cache_attr" selects its own file.
     */
    private static String getFileName(String xmlName) {

        String fileName = null;
        if (TextUtils.isEmpty(xmlName) ||
                FILE_NAME.equals(xmlName)) {
            fileName = getFileName();
        } else {
            fileName = xmlName;
        }
        return fileName;
    }

    private static final String MAIN_PROC_NAME = "com.qihoo.appstore";


    /**
     * commit writes on the calling thread and blocks until it finishes. Its boolean result is
     * dropped, so a failed write goes unreported.
     */
    public static void commitEditor(SharedPreferences.Editor editor) {
        editor.commit();
    }

    /**
     * Returns an editor on the resolved file. Nothing is saved until the caller passes the editor
     * to commitEditor or commits it.
     */
    public static SharedPreferences.Editor getEditor(String xmlName, Context context) {
        return context.getSharedPreferences(getFileName(xmlName), Context.MODE_PRIVATE).edit();
    }

    /**
     * Empties only the default file; clear(Context, String) handles other files.
     */
    public static void clear(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getFileName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 添加到SharedPreferences
     *
     * @param key
     * @param object
     */
    public static void put(Context context, String key, Object object) {
        put(FILE_NAME, context, key, object);
    }

    /**
     * Throws NullPointerException if TemplateSDK.getContext() returns null. The same holds for
     * every overload here that takes no Context.
     */
    public static void put(String key, Object object) {
        put(TemplateSDK.getContext().getApplicationContext(), key, object);
    }

    public static void put(String xmlName, Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(getFileName(xmlName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The first matching instanceof wins. A value of any other type, such as a Double, falls
        // through without writing anything, yet the empty edit is still committed. A null value
        // removes the key, so put(key, null) acts like remove.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Set) {
            editor.putStringSet(key, (Set<String>) object);
        } else if (object == null) {
            editor.remove(key);
        }

        SharePrefs.commitEditor(editor);
    }

    /**
     * Same branches as put, but this method commits the editor directly instead of going through
     * commitEditor.
     */
    public static void putCommit(String xmlName, Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(getFileName(xmlName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Set) {
            editor.putStringSet(key, (Set<String>) object);
        } else if (object == null) {
            editor.remove(key);
        }
        editor.commit();
    }

    /**
     * @param context
     * @param key
     * @param defaultObject 如果取的对象基本类型都取不到，defaultObject设置类型为null，可以确定使用context.getString(key, null)，默认当string处理
     * @return
     */
    public static Object get(Context context, String key, Object defaultObject) {
        return get(FILE_NAME, context, key, defaultObject);
    }

    /**
     * @param context
     * @param key
     * @param defaultObject 如果取的对象基本类型都取不到，defaultObject设置类型为null，可以确定使用context.getString(key, null)，默认当string处理
     * @return
     */
    public static Object get(String xmlName, Context context, String key, Object defaultObject) {
        // The runtime type of the default picks the getter, so it also decides how the stored
        // value is read. For example, get(key, 5) calls getInt, and SharedPreferences throws
        // ClassCastException if that key holds a String.
        SharedPreferences sp = context.getSharedPreferences(getFileName(xmlName), Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Set) {
            return sp.getStringSet(key, (Set<String>) defaultObject);
        } else if (defaultObject == null) {
            // A null default reads the key as a String with a null fallback, so a non-String value
            // under that key also throws ClassCastException.
            return sp.getString(key, null);
        }
        // Reached only when the default has an unsupported type, such as a Double; the stored
        // value is then ignored.
        return null;
    }

    public static Object get(String key, Object defaultObject) {
        return get(TemplateSDK.getContext().getApplicationContext(), key, defaultObject);
    }

    public static String getString(String xmlName, Context context, String key, String defaultObject) {
        // The String default routes to getString, so the cast matches what get returns.
        return (String) get(xmlName, context, key, defaultObject);
    }

    public static void setString(String xmlName, Context context, String key, String value) {
        // A null value removes the key instead of storing null.
        put(xmlName, context, key, value);
    }

    public static void remove(Context context, String key) {
        remove(FILE_NAME, context, key);
    }

    public static void remove(String key) {
        remove(TemplateSDK.getContext().getApplicationContext(), key);
    }

    public static void remove(String xmlName, Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(getFileName(xmlName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharePrefs.commitEditor(editor);
    }

    public static boolean contains(Context context, String key) {
        // Checks only the default file, whatever name other calls used.
        SharedPreferences sp = context.getSharedPreferences(getFileName(), Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static boolean contains(String key) {
        return contains(TemplateSDK.getContext().getApplicationContext(), key);
    }

    public static boolean contains(Context context, String xmlName, String key) {
        // Unlike the other methods that take a file name, this overload takes the Context before
        // xmlName.
        SharedPreferences sp = context.getSharedPreferences(getFileName(xmlName), Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 删除某个文件的所有保存性数据
     *
     * @param context
     * @param xmlName
     */
    public static void clear(Context context, String xmlName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(getFileName(xmlName), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 获取默认文件的所有键值对
     *
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context) {
        return getAll(context, FILE_NAME);
    }

    /**
     * 获取某个文件的所有键值对
     *
     * @param context
     * @param xmlName SharedPreferences的name，将指向不同的xml文件
     * @return
     */
    public static Map<String, ?> getAll(Context context, String xmlName) {
        // Returns the map SharedPreferences holds for the resolved file. Values keep the type they
        // were written with; for example, put(key, 3) yields an Integer.
        SharedPreferences sharedPreferences = context.getSharedPreferences(getFileName(xmlName), Context.MODE_PRIVATE);
        return sharedPreferences.getAll();
    }

    /**
     * 删除某个文件的某个键值对
     *
     * @param context
     * @param xmlName SharedPreferences的name，将指向不同的xml文件
     * @return
     */
    public static boolean clearKey(Context context, String xmlName, String key) {
        // Always returns true; commit's own result is not consulted.
        SharedPreferences sharedPreferences = context.getSharedPreferences(getFileName(xmlName), Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(key).commit();
        return true;
    }

    public static boolean getBoolean(String xmlName, Context context, String key, boolean defaultValue) {
        // The Boolean default makes get return a Boolean, which this cast unboxes. getFloat and
        // getInt below work the same way.
        return (boolean) get(xmlName, context, key, defaultValue);
    }

    public static void setBoolean(String xmlName, Context context, String key, boolean defaultObject) {
        put(xmlName, context, key, defaultObject);
    }

    public static float getFloat(String xmlName, Context context, String key, float defaultValue) {
        return (float) get(xmlName, context, key, defaultValue);
    }

    public static void setFloat(String xmlName, Context context, String key, float defaultObject) {
        put(xmlName, context, key, defaultObject);
    }

    public static int getInt(String xmlName, Context context, String key, int defaultValue) {
        return (int) get(xmlName, context, key, defaultValue);
    }

    public static void setInt(String xmlName, Context context, String key, int defaultObject) {
        put(xmlName, context, key, defaultObject);
    }

    public static long getLong(String xmlName, Context context, String key, long defaultValue) {
        // A Long default makes get call getLong, so temp is a Long here. The starting value of 0
        // is returned only when that check fails.
        long resultValue = 0;
        Object temp = get(xmlName, context, key, defaultValue);
        if (temp != null && temp instanceof Long) {
            resultValue = (long) temp;
        }
        return resultValue;
    }

    public static void setLong(String xmlName, Context context, String key, long defaultObject) {
        put(xmlName, context, key, defaultObject);
    }

    public static Set<String> getSet(String xmlName, Context context, String key, Set<String> defaultValue) {
        // Returns the set from getStringSet, or the given default, which may be null, when the key
        // is absent.
        return (Set<String>) get(xmlName, context, key, defaultValue);
    }

    public static void setSet(String xmlName, Context context, String key, Set<String> defaultvalue) {
        // Passing null removes the key, because null fails the Set check and reaches the null
        // branch in put.
        put(xmlName, context, key, defaultvalue);
    }

}
