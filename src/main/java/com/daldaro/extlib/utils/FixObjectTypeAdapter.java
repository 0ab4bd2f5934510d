package com.daldaro.extlib.utils;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.c;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.k;
import com.google.gson.m.a_2;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.b_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 重写了Gson TypeAdapters中的ObjectTypeAdapter，避免Gson反序列化时数据类型转成double的问题。
 */
public final class FixObjectTypeAdapter extends k<Object> {
    /**
     * Handles only values declared as Object; other types get the default adapters, because
     * returning null passes them on.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> k<T> create(c gson, a_2<T> type) {
            if (type.getRawType() == Object.class) {
                return (k<T>) new FixObjectTypeAdapter(gson);
            } else {
                return null;
            }
        }
    };

    private final c gson;

    public FixObjectTypeAdapter(c gson) {
        this.gson = gson;
    }

    @Override
    public Object read(com.google.gson.stream.a_2 in) throws IOException {
        JsonToken token = in.A();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                in.a();
                while (in.m()) {
                    list.add(read(in));
                }
                in.j();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<String, Object>();
                in.c();
                while (in.m()) {
                    map.put(in.u(), read(in));
                }
                in.k();
                return map;
            case STRING:
                return in.y();
            case NUMBER:
                //无小数点时按整数解析
                String value = in.y();
                // Only a dot marks a fraction, so exponent forms like "1e5" fall through and fail
                // in the integer parse.
                if (value.contains(".")) {
                    return Double.valueOf(value);
                }
                try {
                    // Integer is tried first and Long only when it overflows, e.g. "3000000000"
                    // becomes a Long.
                    return Integer.valueOf(value);
                } catch (Exception e) {
                    return Long.valueOf(value);
                }
            case BOOLEAN:
                return in.q();
            case NULL:
                in.w();
                return null;
            default:
                throw new IllegalStateException();
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(b_2 out, Object value) throws IOException {
        if (value == null) {
            out.q();
            return;
        }

        k typeAdapter = gson.n(value.getClass());
        // An Object-typed value resolves back to this adapter, so it is written as an empty object
        // to prevent endless recursion.
        if (typeAdapter instanceof FixObjectTypeAdapter) {
            out.f();
            out.k();
            return;
        }

        // Other runtime types are handed to their own registered adapter.
        typeAdapter.write(out, value);
    }
}
