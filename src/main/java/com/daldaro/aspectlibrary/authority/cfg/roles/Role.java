/*
 * Holds a role as an id and a name, ordered by id alone. For example, a role with id 2 sorts
 * before one with id 5, and equal ids compare as 0 even when the names differ.
 */
package com.daldaro.aspectlibrary.authority.cfg.roles;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A user role of a site: an id (ordered, see RoleSet and RoleInvalidator) and a display name.
 */
@Keep
public class Role implements Comparable<Role>, Serializable {

    @Keep private int id;
    @Keep private String name;

    public Role(int id, String name) {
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
    public int compareTo(Role o) {
        return Integer.compare(id, o.id);
    }

    @Override
    public String toString() {
        return "Role{id=" + id + ", name='" + name + "'}";
    }
}
