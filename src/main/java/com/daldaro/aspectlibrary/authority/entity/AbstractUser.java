/*
 * Holds the current user's identity and authorization data (level, role, profiles, auth state, id,
 * name, title and role id) as a plain bean with getters and setters. The constructor gives every
 * field except userMedicalTitle and roleId a default, so those two start null, as their @Nullable
 * getters warn. @Keep on the class and fields keeps them from being stripped or renamed by code
 * shrinking.
 */
package com.daldaro.aspectlibrary.authority.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.certification.CertificationUtils;
import com.daldaro.aspectlibrary.authority.cfg.profiles.Profile;
import com.daldaro.aspectlibrary.authority.cfg.profiles.ProfileUtils;
import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.authority.cfg.roles.RoleUtils;

import java.util.Set;

@Keep
public class AbstractUser {
    @Deprecated
    @Keep protected Level level;
    @Deprecated
    @Keep protected Role role;
    @Keep protected Set<Profile> profiles;
    @Keep protected int authState;
    @Keep protected String userId;
    @Keep protected String userName;
    @Keep protected String userMedicalTitle;
    @Keep protected String roleId;

    public AbstractUser() {
        setDefaultValue();
    }

    /**
     * A new user starts as an anonymous visitor: empty id and name, Level.VISITOR, and the default
     * certification state, role and profile set supplied by the cfg utilities.
     */
    private void setDefaultValue(){
        userId = "";
        userName = "";
        level = Level.VISITOR;
        authState = CertificationUtils.defaultValue();
        role = RoleUtils.defaultRole();
        // The same EMPTY_PROFILES object is assigned to every new user, so change profiles with
        // setProfiles instead of editing the set that getProfiles returns.
        profiles = ProfileUtils.EMPTY_PROFILES;
    }

    public int getAuthState() {
        return authState;
    }

    @Deprecated
    public Level getLevel() {
        return level;
    }

    public Set<Profile> getProfiles() {
        return profiles;
    }

    @Deprecated
    public Role getRole() {
        return role;
    }

    @Nullable
    public String getRoleId() {
        return roleId;
    }

    public String getUserId() {
        return userId;
    }

    @Nullable
    public String getUserMedicalTitle() {
        return userMedicalTitle;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    @Deprecated
    public void setLevel(Level level) {
        this.level = level;
    }

    public void setProfiles(Set<Profile> profiles) {
        this.profiles = profiles;
    }

    @Deprecated
    public void setRole(Role role) {
        this.role = role;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMedicalTitle(String userMedicalTitle) {
        this.userMedicalTitle = userMedicalTitle;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
