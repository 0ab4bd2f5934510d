/*
 * Keeps a process-wide registry from operation code to Operate in one static SparseArray. Every
 * add overload ends in a put by code, so a later registration for the same code replaces the
 * earlier one. getAuthBean returns null for an unregistered code, and clear empties the registry.
 */
package com.daldaro.aspectlibrary.authority.entity;

import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.cfg.Level;
import com.daldaro.aspectlibrary.authority.cfg.roles.Role;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

public class OperateCollection {

    private static SparseArray<Operate> authBeanMap = new SparseArray<>();

    public static void addAuthBean(int code, Operate operate){
        authBeanMap.put(code, operate);
    }

    public static void addAuthBean(AuthBeanWrapper wrapper){
        // The wrapper goes through ObjectsCompat.requireNonNull before each field is read and put.
        int code = ObjectsCompat.requireNonNull(wrapper).code;
        Operate authBean = ObjectsCompat.requireNonNull(wrapper).authBean;

        authBeanMap.put(code, authBean);
    }

    /**
     *
     * @param code 操作唯一标记
     * @param uLevel 用户级别
     * @param desc 角色
     */
    public static void addAuthBean(int code, Level uLevel,
                                   RoleSet<Role> desc) {
        Operate bean;

        // Reuses an existing Operate so its profiles survive, and only level and roles are
        // overwritten. For code 7 already holding profiles P, the result keeps P with the new
        // level and roles.
        if (authBeanMap.get(code) != null) {
            bean = authBeanMap.get(code);
        } else {
            bean = new Operate(code);
        }
        bean.setLevel(uLevel);
        bean.setRoles(desc);
        // The put stores a newly created Operate; for an existing one it just replaces the entry
        // with the same object.
        addAuthBean(code, bean);
    }

    public static void clear(){
        authBeanMap.clear();
    }

    @Nullable
    public static Operate getAuthBean(int code) {
        return authBeanMap.get(code);
    }

    /* ----------------------------------------------------------------------- */
    /**
     * <p>封装操作码与对应的Operate</p>
     */
    public static class AuthBeanWrapper {
        private final int code;
        private final Operate authBean;
        public AuthBeanWrapper(int code, Operate authBean) {
            this.code = code;
            this.authBean = authBean;
        }
    }

}
