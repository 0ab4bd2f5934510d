/*
 * Stores key-value data in one private SharedPreferences file named by FILE_NAME. Every method
 * reaches it through LibApp.getContext(), except clear, which takes its own context. setData picks
 * the typed put by the value's runtime type and serializes other Serializable objects to Base64
 * strings, which getObject turns back into objects. All writes use apply, so they return before
 * the data reaches disk.
 */
package com.daldaro.commlibrary.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.daldaro.commlibrary.LibApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地数据存储（SharedPreferences），用 LibApp 的 Context
 */
public class SavePreferences {

    private static final String FILE_NAME = "save_preferences";

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPreferences() {
        return getPreferences(LibApp.getContext());
    }

    /**
     * 按值的类型保存；其它 Serializable 对象序列化后存为 Base64 字符串；null 即删除该键
     */
    public static void setData(String key, Object value) {
        // One editor per call, and nothing is applied until the end. The serialization failure
        // path returns before apply, so the key keeps its old value.
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            // Double, Short and Byte match none of the typed branches, so they fall through to the
            // Serializable branch. They are stored as Base64 strings and can be read back only
            // through getObject.
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Serializable) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                // Closing the stream flushes the object data into bos before its bytes are taken.
                oos.writeObject(value);
                oos.close();
                // NO_WRAP keeps the string on one line, and getObject decodes with the same flag.
                editor.putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            // Objects that are not Serializable are kept only as their toString text. getObject
            // cannot rebuild them and returns null.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static String getString(String key) {
        // A missing key reads as "".
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * 只读同意协议的标记：未写过即为 true（还没同意），同意后写 false
     */
    public static boolean getBoolean(String key) {
        // Defaults to true. A key never written reads true, and after setData(key, false) it reads
        // false.
        return getBoolean(key, true);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    /**
     * 读取 setData 序列化保存的对象，没有或读不出时返回 null
     */
    public static Object getObject(String key) {
        // The null default is what tells a missing key apart from a stored empty string.
        String data = getPreferences().getString(key, null);
        if (data == null) {
            return null;
        }
        try {
            // A plain string saved by setData is not a serialized stream. Decoding or reading it
            // fails, and the method returns null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void removeData(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * 清空全部保存的数据
     */
    public static void clear(Context context) {
        // Removes every key in the file, whichever caller wrote it.
        getPreferences(context).edit().clear().apply();
    }
}
