/*
 * HashSet of roles that adds membership checks by role id rather than by equals and hashCode.
 */
package com.daldaro.aspectlibrary.authority.entity;

import com.daldaro.aspectlibrary.authority.cfg.roles.Role;

import java.util.HashSet;

public class RoleSet<T extends Role> extends HashSet<T> {
    /**
     * Takes T, so it overloads rather than overrides HashSet.contains(Object), and a call with an
     * Object argument still uses hash lookup. It scans a snapshot array and matches on getId, or
     * on a null element when o is null.
     */
    public boolean contains(T o) {
        Role[] roles = this.toArray(new Role[0]);
        int n = super.size();
        int i;
        if (o != null) {
            for(i = 0; i < n; ++i) {
                if (o.getId() == roles[i].getId()) {
                    return true;
                }
            }
        } else {
            for(i = 0; i < n; ++i) {
                if (roles[i] == null) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * Linear scan comparing each element's getId with roleId.
     */
    public boolean containsId(int roleId) {
        Object[] items = this.toArray();
        int n = super.size();

        for(int i = 0; i < n; ++i) {
            if (roleId == ((Role)items[i]).getId()) {
                return true;
            }
        }

        return false;
    }
}
