/*
 * Describes what one operation code requires: a user level, a set of roles and a set of profiles,
 * any of which may be null. Every constructor delegates to the four-argument one, passing null for
 * whatever it does not take, and OperateCollection stores the results by code.
 */
package com.daldaro.aspectlibrary.authority.entity;

import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.profiles.Profile;
import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.HashSet;

/**
 * 权限校验封装类
 */
public class Operate {

    private int code;
    private Level level;
    private HashSet<Profile> profiles;
    private RoleSet<Role> roles;

    /**
     * Leaves level, roles and profiles all null, so the operation carries only its code.
     */
    public Operate(int code) {
        this(code, null, null, null);
    }

    /**
     * A single role picks this overload over the varargs one; both wrap the roles through
     * ObjectsCompat.getRoleSet.
     */
    public Operate(int code, Level level, Role role) {
        this(code, level, ObjectsCompat.getRoleSet(role));
    }

    public Operate(int code, Level level, Role... roles) {
        this(code, level, ObjectsCompat.getRoleSet(roles));
    }

    public Operate(int code, Level level, RoleSet<Role> roles) {
        this(code, level, roles, null);
    }

    /**
     * Profiles-only form: roles stay null.
     */
    public Operate(int code, Level level, HashSet<Profile> profiles) {
        this(code, level, null, profiles);
    }

    public Operate(int code, Level level,
                   RoleSet<Role> roles, HashSet<Profile> profiles) {
        this.code = code;
        this.level = level;
        this.roles = roles;
        this.profiles = profiles;
    }

    public int getCode() {
        return code;
    }

    public Level getLevel() {
        return level;
    }

    public HashSet<Profile> getProfiles() {
        return profiles;
    }

    public RoleSet<Role> getRoles() {
        return roles;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setProfiles(HashSet<Profile> profiles) {
        this.profiles = profiles;
    }

    public void setRoles(RoleSet<Role> roles) {
        this.roles = roles;
    }
}
