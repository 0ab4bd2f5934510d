/*
 * Holds one profile requirement as an id and a name. Profiles sort by id alone, so two profiles
 * with the same id compare as 0 whatever their names. @Keep stops shrinking from removing or
 * renaming the class or its fields.
 */
package com.daldaro.aspectlibrary.authority.cfg.profiles;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A piece of the user's profile that an operation may require (name, hospital, title...).
 */
@Keep
public class Profile implements Comparable<Profile>, Serializable {

    @Keep private int id;
    @Keep private String name;

    public Profile(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Profile o) {
        return Integer.compare(id, o.id);
    }

    @Override
    public String toString() {
        return "Profile{id=" + id + ", name='" + name + "'}";
    }
}
