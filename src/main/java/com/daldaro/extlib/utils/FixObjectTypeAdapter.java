/*
 * Gson adapter for values declared as plain Object; it keeps JSON numbers as Integer, Long or
 * Double instead of always Double. read builds nested ArrayList and LinkedTreeMap structures
 * recursively from the token stream, while write hands each value to the adapter for its runtime
 * class. FACTORY supplies an instance only for the raw type Object, so it takes effect once
 * registered on a GsonBuilder.
 */
package com.daldaro.extlib.utils;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 重写了Gson TypeAdapters中的ObjectTypeAdapter，避免Gson反序列化时数据类型转成double的问题。
 */
public final class FixObjectTypeAdapter extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for every other type lets Gson move on to its other factories.
            if (type.getRawType() == Object.class) {
                return (TypeAdapter<T>) new FixObjectTypeAdapter(gson);
            } else {
                return null;
            }
        }
    };

    private final Gson gson;

    public FixObjectTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                // LinkedTreeMap keeps keys in the order they appear in the JSON.
                Map<String, Object> map = new LinkedTreeMap<String, Object>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                //无小数点时按整数解析
                String value = in.nextString();
                // Only a dot marks a fraction here; exponent forms like "1e5" and integers beyond
                // long range fall back to Double below.
                if (value.contains(".")) {
                    return Double.valueOf(value);
                }
                try {
                    // The narrowest type that holds the value is returned: "42" gives an Integer,
                    // and "3000000000" overflows int and gives a Long.
                    return Integer.valueOf(value);
                } catch (Exception e) {
                    try {
                        return Long.valueOf(value);
                    } catch (NumberFormatException ex) {
                        return Double.valueOf(value);
                    }
                }
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // The only tokens left are END_ARRAY, END_OBJECT, NAME and END_DOCUMENT, and none
                // of them can start a value.
                throw new IllegalStateException();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // If the runtime class is exactly Object, Gson resolves back to this adapter; writing {}
        // instead stops the recursion.
        TypeAdapter typeAdapter = gson.getAdapter(value.getClass());
        if (typeAdapter instanceof FixObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }

        typeAdapter.write(out, value);
    }
}
