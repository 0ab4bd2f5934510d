/*
 * Wraps org.json reads and writes so that missing or null values map to fixed defaults and failed
 * puts are dropped quietly. Several read helpers call isNull first, so absent or JSON-null keys
 * give NaN, -1, 0 or null in place of org.json's own fallbacks, and those helpers need a non-null
 * jo; optJSONArray and optJSONObject instead return null for a null jo. merge copies entries one
 * way, and the list converters move values between JSONArray and List.
 */
package com.daldaro.modulationsdk.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * JsonHelper对JSONObject和JSONArray的方法进行封装，
 * 发生异常时不抛出，而是返回默认值或忽略.
 *
 */
public class JsonHelper {

	public static boolean optBoolean(JSONObject jo, String name){
		return jo.optBoolean(name, false);
	}
	
	public static double optDouble(JSONObject jo, String name){
		// isNull is true both for a missing key and for JSON null, so either case yields NaN.
		if(jo.isNull(name))
			return Double.NaN;
		return jo.optDouble(name);
	}
	
	public static int optInt(JSONObject jo, String name){
	    // -1 marks absent, null or non-numeric values, so a stored -1 reads the same as a missing
	    // key.
	    if(jo.isNull(name))
            return -1;
        return jo.optInt(name, -1);
	}
	
	public static JSONArray optJSONArray(JSONObject jo, String name){
		if(jo==null)return null;
		try {
			return jo.optJSONArray(name);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
		
	}
	
	public static JSONObject optJSONObject(JSONObject jo, String name){
		if(jo==null)return null;
		try {
			return jo.optJSONObject(name);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static long optLong(JSONObject jo, String name){
        // Absent, null and non-numeric values all come back as 0.
        if(jo.isNull(name))
            return 0l;
		return jo.optLong(name);
	}
	
	public static String optString(JSONObject jo, String name){
		// Returns null for absent or JSON null, where optString alone would give an empty string;
		// other values come back in string form, so 5 becomes "5".
		if(jo.isNull(name))
			return null;
		return jo.optString(name);
	}
	
	public static void putBooleanJo(JSONObject jo, String name, boolean value){
		try {
			jo.put(name, value);
		} catch (JSONException e) {
		}
	}
	
	public static void putByteJo(JSONObject jo, String name, byte value){
		try {
			jo.put(name, value);
		} catch (JSONException e) {
		}
	}
	
	/**
	 * A NaN or infinite value makes put throw, so such a write is dropped without notice.
	 */
	public static void putDoubleJo(JSONObject jo, String name, double value){
		try {
			jo.put(name, value);
		} catch (JSONException e) {		
		}
	}
	
	public static void putFloatJo(JSONObject jo, String name, float value){
		try {
			jo.put(name, value);
		} catch (JSONException e) {
		}
	}
	
	public static void putIntJo(JSONObject jo, String name, int value){
		try {
			jo.put(name, value);
		} catch (JSONException e) {
		}
	}
	
	public static void putJsonArrayJo(JSONObject jo, String name, JSONArray value){
		try {
			jo.put(name, value);
		} catch (JSONException e) {
		}
	}
	
	public static void putJsonObjectJa(JSONArray ja, JSONObject value){
		ja.put(value);
	}
	
	public static void putJsonObjectJo(JSONObject jo, String name, JSONObject value){
		try {
			jo.put(name, value);
		} catch (JSONException e) {
		}
	}
	
	public static void putLongJo(JSONObject jo, String name, long value){
		try {
			jo.put(name, value);
		} catch (JSONException e) {		
		}
	}

	public static void putStringJo(JSONObject jo, String name, String value){
		try {
			jo.put(name, value);
		} catch (JSONException e) {
		}
	}
	
	/**
	 * Writes each key of src into dest, replacing any existing value under the same key; nested
	 * objects are not merged key by key.
	 */
	public static void merge(JSONObject dest, JSONObject src){
		if(dest==null||src==null)return;
		Iterator itr = src.keys();
		while(itr.hasNext()){
			String key = itr.next().toString();
			Object value = src.opt(key);
			// opt gives null only for a missing key; a JSON null is the JSONObject.NULL sentinel
			// and is still copied.
			if(value==null)continue;
			try {
			    dest.put(key, value);
			} catch (JSONException e) {
			    // do nothing
            }
		}
	}

	/**
	 * A null array gives an empty list; the cast to T is unchecked, so a wrong T shows up only
	 * later, as a ClassCastException when the caller reads an element.
	 */
	public static <T> List<T> JsonArrayToList(JSONArray array) {
		List<T> list = new ArrayList<T>();
		if(array==null)return list;
		for(int i=0;i<array.length();i++) {
			try {
				Object obj = array.get(i);
				if(obj!=null) {
					list.add((T)obj);
				}
			} catch (JSONException e) {
			}
		}
		return list;
	}

	/**
	 * Each list element becomes one array entry, in list order.
	 */
	public static <T> JSONArray listToJsonArray(List<T> strs) {
		JSONArray array = new JSONArray(strs);
		return array;
	}

}
