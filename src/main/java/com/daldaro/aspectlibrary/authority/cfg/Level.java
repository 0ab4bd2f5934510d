/*
 * Deprecated four-step user level with ids 0 to 3, each equal to its ordinal. get searches
 * values() linearly and returns null for an unknown id. Parceling writes the id first and desc
 * after it.
 */
package com.daldaro.aspectlibrary.authority.cfg;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public enum Level implements Parcelable {
    VISITOR(0, "未登录级别"),               //未登录用户
    CUSTOMER(1, "登录级别"),             //注册用户
    AUTHENTICATION(2, "v1认证级别"),//认证用户
    AUTHENTICATION_V2(3, "v2认证级别");//认证用户

    private final int id;
    private final String desc;

    Level(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public static Level get(int id) {
        for (Level item: values()) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // desc is written and CREATOR reads past it; only the int is used.
        dest.writeString(this.desc);
    }

    public static final Parcelable.Creator<Level> CREATOR = new Parcelable.Creator<Level>() {
        @Override
        public Level createFromParcel(Parcel source) {
            Level values[] = values();
            // Indexes values() by the id read back, which is correct only because each id equals
            // its ordinal. An id outside 0–3 throws ArrayIndexOutOfBoundsException instead of
            // returning null as get does.
            Level level = values[source.readInt()];
            source.readString();
            return level;
        }

        @Override
        public Level[] newArray(int size) {
            return new Level[size];
        }
    };
}
