/*
 * Stores and reads the current user as a serialized string under one preferences key, and derives
 * login, auth level, role, profiles and id from it. Every getter deserializes the stored string
 * afresh through getUser(Class), so an instance holds no state beyond its serializer. A fresh
 * instance, as RoleUtils creates on each call, therefore sees the latest setUser or clearUser.
 * When no user can be read, the getters fall back to fixed values: the default auth state,
 * Level.VISITOR, an empty profile set, the site's default role or an empty id.
 */
package com.daldaro.aspectlibrary.authority.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;

import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.certification.CertificationUtils;
import com.daldaro.aspectlibrary.authority.cfg.profiles.Profile;
import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.authority.cfg.roles.RoleUtils;
import com.daldaro.aspectlibrary.authority.entity.AbstractUser;
import com.daldaro.aspectlibrary.authority.serializer.AbstractSerializer;
import com.daldaro.aspectlibrary.authority.serializer.JsonSerializer;
import com.daldaro.commlibrary.preferences.SavePreferences;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public class AbstractUserControl {

    public static final String TAG = "AbstractUserControl";

    /**
     * Converts between AbstractUser and the stored string; the no-argument constructor uses
     * JsonSerializer.
     */
    private final AbstractSerializer serializer;

    public AbstractUserControl() {
        this(new JsonSerializer());
    }

    public AbstractUserControl(AbstractSerializer serializer){
        this.serializer = serializer;
    }

    /**
     * Removes the single key that setUser writes and getUser reads; AuthorityUtil.logout does only
     * this.
     */
    public final void clearUser(){
        SavePreferences.removeData("user_3000");
    }

    /**
     * 获取个人认证状态
     * @return
     */
    public int getAuthState(){
        AbstractUser user = getUser();
        if(user!=null){
            return user.getAuthState();
        }
        return CertificationUtils.defaultValue();
    }

    /**
     * 获取个人认证等级
     * @return
     */
    public Level getLevel() {
        AbstractUser user = getUser();
        if(user!=null){
            return user.getLevel();
        }

        return Level.VISITOR;
    }

    /**
     * 获取专业规则
     * @return
     */
    public Set<Profile> getProfiles() {
        AbstractUser user = getUser();
        if(user!=null){
            return user.getProfiles();
        }

        return Collections.emptySet();
    }

    /**
     * 获取个人角色
     * @return
     */
    public Role getRole() {
        // Calls RoleUtils.defaultRole when no user can be read, so a logged-out user gets the
        // current site's default role rather than null.
        AbstractUser user = getUser();
        if(user!=null){
            return user.getRole();
        }

        return RoleUtils.defaultRole();
    }

    /**
     * 获取缓存中的用户信息
     * @param cls
     * @param <U>
     * @return
     */
    public final <U extends AbstractUser> U getUser(Class<U> cls) {
        // Any failure while reading or deserializing, such as unparsable stored text, is printed
        // and returned as null, so callers treat it the same as having no user.
        try {
            String json= SavePreferences.getString("user_3000");
            return  serializer.deserializeUser(json,cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取用户ID
     * @return
     */
    public String getUserId() {
        AbstractUser user = getUser();
        if(user!=null){
            return user.getUserId();
        }
        return "";
    }

    /**
     * 是否认证
     * @return
     */
    public boolean isAuth() {
        AbstractUser user = getUser();

        // Only Level.AUTHENTICATION counts here; Level.AUTHENTICATION_V2 is checked separately by
        // isV2Auth.
        return (user != null && user.getLevel()== Level.AUTHENTICATION);

    }

    /**
     * 是否登录
     * @return
     */
    public boolean isOnline() {
        AbstractUser user = getUser();

        // A user counts as online only when the level id is strictly above the VISITOR level's id,
        // so a stored user at visitor level still counts as offline.
        return (user != null && user.getLevel().getId() > Level.VISITOR.getId());
    }

    /**
     * 是否是认证考试人员
     * @return
     */
    public boolean isV2Auth() {
        AbstractUser user = getUser();

        return (user != null && user.getLevel() == Level.AUTHENTICATION_V2);
    }

    /**
     * 对用户进行一次 Function 操作
     * @param f
     * @param <R>
     * @return
     */
    @Nullable
    public <R> R mapNullableUser(@NonNull Function<AbstractUser,R> f) {
        // Throws on a null function even when no user is stored, before the preferences are read.
        Objects.requireNonNull(f);
        AbstractUser user = getUser();

        if (user != null) {
            // The function's own result may be null, which callers cannot tell apart from having
            // no user.
            return f.apply(user);
        }

        return null;
    }

    /**
     * 将用户保存
     * @param info
     * @param <U>
     * @throws Exception
     */
    public final <U extends AbstractUser> void setUser(U info) throws Exception {
       // If serialization throws, the exception propagates before anything is written, so the
       // previously stored user stays in place.
       String json= serializer.serialize(info);
       SavePreferences.setData("user_3000",json);
    }

    /**
     * 获取用户信息
     * @return
     */
    public AbstractUser getUser() {
        // Reads the user as the base AbstractUser type; every convenience getter in this class
        // goes through here.
        return getUser(AbstractUser.class);
    }
}
