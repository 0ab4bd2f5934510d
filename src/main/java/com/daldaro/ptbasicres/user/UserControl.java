/*
 * Process-wide access point to the logged-in user, backed by SavePreferences rather than stored in
 * memory. Each getUser call builds a new User from the saved customer id and the decrypted mobile
 * number. logout removes only the customer id. mapNullableUser applies a caller function to the
 * current user without needing java.util.function.
 */
package com.daldaro.ptbasicres.user;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.basicres.tracelog.util.PrivacyUtils;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.extlib.constans.Const;

import java.util.Objects;
import java.util.Optional;

/**
 * 用户控制类
 *
 * @Description: 用户信息控制或操作类
 */
public class UserControl {

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this class, and
     * class initialization makes that creation happen once.
     */
    private static class InstanceHolder {
        private static final UserControl INSTANCE = new UserControl();
    }

    public static UserControl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UserControl() {
    }

    public void setUser(User user) throws Exception {
    }

    public User getUser() {
        // A fresh object every call, so edits to the returned User are not saved anywhere.
        User returnUser = new User();
        returnUser.setId(SavePreferences.getString("customerId"));
        // The mobile number is kept encrypted in preferences and decrypted through PrivacyUtils on
        // each read.
        returnUser.setMobile(PrivacyUtils.decryptInfo(SavePreferences.getString(Const.USER_MOBILE)));

        return returnUser;
    }

    /**
     * 获取当前用户的id，如果用户为空，返回“”
     */
    public String getUserId() {
        User curUser = getUser();
        if (null != curUser)
            return curUser.getId();
        else
            return "";
    }

    /**
     * 获取缓存的微信名称
     */
    public String getWechatName() {
        return SavePreferences.getString(Const.USER_WECHAT);
    }

    public void logout() {
        // Only the customer id is removed; the stored mobile and wechat name stay in preferences.
        SavePreferences.removeData("customerId");
    }

    /**
     * 解决直接使用Optional.ofNullable API兼容问题
     */
    @Nullable
    public <V> V mapNullableUser(@NonNull Function<User, V> function) {
        Objects.requireNonNull(function);
        User user = getUser();
        // Optional exists only from API 24. Older devices take the explicit null check, and both
        // paths return null for a null user or a null function result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.ofNullable(user).map(u -> function.apply(u)).orElse(null);
        } else if (null != user) {
            return function.apply(user);
        }
        return null;
    }

    /**
     * java的Function在API 24开始才有
     */
    public interface Function<T, R> {
        R apply(@NonNull T t);
    }
}
