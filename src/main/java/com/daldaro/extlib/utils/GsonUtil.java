/*
 * Converts between JSON text, Gson trees, fastjson objects and plain Java collections. Most
 * methods build a fresh Gson per call, either directly or from the shared gsonProvider builder, so
 * no parsed state carries over between calls. fromJsonFixObject uses reflection on one Gson
 * instance to put FixObjectTypeAdapter.FACTORY at the front of an internal list before parsing.
 * The toMap and toList methods call each other recursively. Nested objects become HashMaps and
 * arrays become Lists. toMap turns its own leaf values into Strings or null, while toList keeps
 * leaf elements as JsonElements.
 */
package com.daldaro.extlib.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daldaro.commlibrary.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GsonUtil {

    /**
     * This builder is never configured in this class, so each create() call yields a new Gson with
     * the builder's default settings.
     */
    private static GsonBuilder gsonProvider = new GsonBuilder();

    /**
     * Parses json into the type of typeToken. It first reads a Gson instance's private field named
     * f by reflection as a List, then inserts FixObjectTypeAdapter.FACTORY at index 0 so it comes
     * ahead of every entry already there. If the field cannot be read, the stack trace is printed
     * and parsing falls back to the unmodified Gson. Parse errors from fromJson are not caught.
     */
    public static <T> T fromJsonFixObject(String json, TypeToken<T> typeToken) {

        Gson gson = new Gson();
        List list;
        try {
            Field f = Gson.class.getDeclaredField("f");
            f.setAccessible(true);
            list = (List) f.get(gson);
        } catch (Exception e) {
            e.printStackTrace();
            return gson.fromJson(json, typeToken.getType());
        }

        // The factory list is wrapped in an unmodifiable list; insert into the backing list
        try {
            // First attempt looks up the backing field named list on the wrapper's superclass. Any
            // reflection failure is swallowed, and the second attempt below still runs.
            Field f = list.getClass().getSuperclass().getDeclaredField("list");
            f.setAccessible(true);
            List lst = (List) f.get(list);
            lst.add(0, FixObjectTypeAdapter.FACTORY);
        } catch (Exception e) {}

        try {
            // Second attempt looks up the same field on the wrapper class itself. If both attempts
            // fail, parsing goes ahead without the factory.
            Field f = list.getClass().getDeclaredField("list");
            f.setAccessible(true);
            List lst = (List) f.get(list);
            lst.add(0, FixObjectTypeAdapter.FACTORY);
        } catch (Exception e) {}

        return gson.fromJson(json, typeToken.getType());
    }

    public static Gson getGson() {
        return gsonProvider.create();
    }

    /**
     * Returns null instead of throwing when parsing fails, after printing the stack trace, so a
     * malformed input and a JSON null both give null.
     */
    public static <T> T getObject(String json, TypeToken<T> typeToken) {
        T result = null;
        try {
            Gson gson = gsonProvider.create();
            result = gson.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Null or empty input yields an empty list. Each array element is decoded separately into cls.
     * If the text is not an array, or an element fails, the exception is swallowed and the
     * elements decoded so far are returned: [1,"x"] with Integer.class gives [1].
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        if(StringUtils.isNotEmpty(json)){
            try {
                JsonArray array = new JsonParser().parse(json).getAsJsonArray();
                for (final JsonElement elem : array) {
                    list.add(gson.fromJson(elem, cls));
                }
            }catch (Exception e){

            }
        }
        return list;
    }

    public static String mapToJson(List<HashMap> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    /**
     * Values are read through a Map<String,String> type, so each value arrives as a String
     * although the map is typed Object. A nested object or array value makes Gson throw, and
     * nothing here catches it.
     */
    public static Map<String, Object> parseGsonToMap(String jsonString) {
        Map<String, Object> retMap = gsonProvider.create().fromJson(jsonString, new TypeToken<Map<String, String>>() {
        }.getType());
        return retMap;
    }

    /**
     * getAsJsonObject throws IllegalStateException when the text parses to anything other than an
     * object, such as an array or a bare number.
     */
    public static JsonObject parseJson(String jsontxt) {
        return new JsonParser().parse(jsontxt).getAsJsonObject();
    }

    /**
     * Uses a plain Gson rather than gsonProvider. Any failure prints the stack trace and yields
     * null.
     */
    public static Object parseStringToObject(String s, Class<?> clazz) {
        try {
            return (new Gson()).fromJson(s, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJSONStr(final Object obj) {
        Gson gson = gsonProvider.create();
        return gson.toJson(obj);
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<Object> toList(JsonArray json) {
        List<Object> obj = new ArrayList<Object>();
        for (int i = 0; i < json.size(); i++) {
            Object value = json.get(i);
            if (value instanceof JsonArray) {
                value = toList((JsonArray) value);
            } else if (value instanceof JsonObject) {
                value = toMap((JsonObject) value);
            }
            obj.add(value);
        }

        return obj;
    }

    public static HashMap<String, Object> toMap(String perPropertyCode) {
        return toMap(parseJson(perPropertyCode));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static HashMap<String, Object> toMap(JsonObject json) {
        HashMap<String, Object> result = new HashMap(4);

        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            boolean isEmpty = value != null
                && ("null".equals(value.toString()) || "{}".equals(value.toString().trim()));

            if (value instanceof JsonArray) {
                result.put(key, toList((JsonArray) value));
            } else if (value instanceof JsonObject) {
                result.put(key, toMap((JsonObject) value));
            } else if (isEmpty) {
                result.put(key, null);
            } else {
                // toString gives the JSON-encoded text. A string member abc therefore arrives
                // wrapped in quotes, with its escapes still escaped, while numbers and booleans
                // arrive bare: 12 stays 12.
                String s = value != null ? value.toString() : "";

                if (value != null) {
                    // The length > 2 guard leaves an empty string member, which is two quote
                    // characters, unstripped. The digit pattern below then matches those two
                    // quotes with zero digits and replaces them with nothing, giving an empty
                    // String.
                    if (s.length() > 2 && s.startsWith("\"") && s.endsWith("\""))
                        s = s.substring(1, s.length() - 1);

                    // Unquote quoted digit sequences
                    Matcher m = NUMBER_PATTERN.matcher(s.toString());
                    // The matcher scans the text as it was before the loop. Each replaceFirst
                    // replaces the first remaining match in s with the current match minus its
                    // quotes.
                    while (m.find()) {
                        s = s.replaceFirst("\"(\\d)*\"", m.group(0).substring(1, m.group(0).length() - 1));
                    }
                    s = StringUtil.replaceEscape(s, "\b\r\n\t<br>\\");
                }
                result.put(key, s.toString());
            }
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static HashMap<String, Object> toMap(JSONObject json) {
        HashMap<String, Object> result = new HashMap(4);
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            boolean isEmpty = value != null
                && ("null".equals(value.toString()) || "{}".equals(value.toString().trim()));

            if (value instanceof JSONArray) {
                result.put(key, toList(new JsonParser().parse(value.toString()).getAsJsonArray()));
            } else if (value instanceof JSONObject) {
                result.put(key, toMap((JSONObject) value));
            } else if (isEmpty) {
                result.put(key, null);
            } else {
                String s = value != null ? value.toString() : "";

                if (value != null) {
                    // Quotes are stripped here only when the String value itself starts and ends
                    // with a quote character, e.g. a quoted 7 becomes 7.
                    if (s.length() > 2 && s.startsWith("\"") && s.endsWith("\""))
                        s = s.substring(1, s.length() - 1);

                    // Unquote quoted digit sequences
                    Matcher m = NUMBER_PATTERN.matcher(s.toString());
                    while (m.find()) {
                        s = s.replaceFirst("\"(\\d)*\"", m.group(0).substring(1, m.group(0).length() - 1));
                    }
                    s = StringUtil.replaceEscape(s, "\b\r\n\t<br>\\");
                }
                result.put(key, s.toString());
            }
        }
        return result;
    }

    /**
     * Matches a double quote, zero or more digits and another double quote. The group captures
     * only the last digit, which is why the loops use group(0).
     */
    private static Pattern NUMBER_PATTERN = Pattern.compile("\"(\\d)*\"");

}
