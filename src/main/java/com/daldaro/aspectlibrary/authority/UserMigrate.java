/*
 * Moves a user object stored under an old preference key: migrate checks that the object exists,
 * hands it to the subclass's replace, then removes the old key. Exceptions are caught and logged.
 * Because clear runs only after replace returns, a failed replace leaves the old entry in place.
 */
package com.daldaro.aspectlibrary.authority;

import androidx.annotation.NonNull;

import com.daldaro.aspectlibrary.util.Util;
import com.daldaro.commlibrary.preferences.SavePreferences;

/**
 * 用户信息迁移基类，不同app之间用户信息迁移
 */
public abstract class UserMigrate<User> {

    private static final String TAG = "UserMigrate";

    /**
     * 老版本用户信息存储key
     */
    protected abstract String key();

    /**
     * 替换新用户
     *
     * @param old 原版本用户信息
     */
    protected abstract void replace(@NonNull User old);

    /**
     * 清除原版本用户信息
     */
    protected void clear() {
        SavePreferences.removeData(key());
    }

    /**
     * 是否存在
     */
    protected boolean exists() {
        return getUser() != null;
    }

    /**
     * 获取原版本用户信息
     */
    protected User getUser() {
        // Returns null when nothing is stored under key(), which makes exists() false.
        Object object = SavePreferences.getObject(key());
        if (object != null) {
            return (User) object;

        }
        return null;
    }

    /**
     * 执行迁移
     */
    public void migrate() {
        try {
            // 读取原版本用户信息
            if (exists()) {
                // getUser is read a second time here, so the preference is loaded twice per
                // migration.
                replace(getUser());
                // 清除原版本用户信息
                clear();
            } else {
                // 迁移提示（未发现老版本用户信息）
                Util.e(TAG,"user information migrate failure: 未发现旧版用户信息...");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Util.e(TAG,"user information migrate failure:"+e.getMessage());
        }
    }
}
