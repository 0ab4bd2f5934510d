/*
 * Provides role helpers that depend on the current site. They read the stored user's role through
 * a fresh AbstractUserControl, and SiteUtil.matchCurSite picks which per-site role table answers.
 * AbstractUserControl.getRole falls back to defaultRole here when no user is stored, so every role
 * read gives the current site's default for a logged-out user.
 */
package com.daldaro.aspectlibrary.authority.cfg.roles;

import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.authority.entity.RoleSet;
import com.daldaro.aspectlibrary.util.SiteUtil;
import com.daldaro.commlibrary.CollectionUtils;

public class RoleUtils {

    /**
     *是否包含当前角色
     */
    public static boolean containCurrentRole(@Nullable RoleSet<Role> roleSet){
        // Returns false for an empty set before any stored user is read.
        if (CollectionUtils.isEmpty(roleSet)){
            return false;
        }
        AbstractUserControl control=new AbstractUserControl();
        // With no stored user this is the site's default role, so a set containing that default
        // role matches a logged-out user.
        Role role = control.getRole();
        if (role == null ){
            return false;
        }
        for (Role innerRole : roleSet) {
            // Roles are matched by id only, not by identity or compareTo. So roles from different
            // site tables that share an id also match: a set holding AllinRoles.visitor (id 0)
            // matches RalradorRoles.registeredUser (id 0).
            boolean match =innerRole != null && innerRole.getId() == role.getId();
            if (match){
                return true;
            }
        }
        return false;
    }

    /**
     * 依据当前使用的站点，获取默认的角色
     */
    public static Role defaultRole(){
        // Only the method for the site SiteUtil reports as current is used, and it decides which
        // table's default is returned.
        return SiteUtil.matchCurSite(new SiteUtil.Matcher<Role>() {
            @Override
            public Role matchAllinSite() {
                return AllinRoles.defaultRole();
            }

            @Override
            public Role matchYdSite() {
                return YidingRoles.defaultRole();
            }

            @Override
            public Role matchTocSite() {
                return TocuredtRoles.defaultRole();
            }

            @Override
            public Role matchMedSite() {
                return RalradorRoles.defaultRole();
            }

            @Override
            public Role matchTaldaNorPatientSite() {
                return TaldaNorPatientRoles.defaultRole();
            }
        });
    }

    /**
     * 依据当前使用的站点，判断角色是否是医生角色
     * @return 是否是医生角色
     */
    public static boolean matchDoctorRole() {
        // Each branch reads the stored role afresh; a logged-out user is checked with the site's
        // default role.
        return SiteUtil.matchCurSite(new SiteUtil.Matcher<Boolean>() {
            @Override
            public Boolean matchAllinSite() {

                return AllinRoles.matchDoctorRole(new AbstractUserControl().getRole());
            }

            @Override
            public Boolean matchYdSite() {
                return YidingRoles.matchDoctorRole(new AbstractUserControl().getRole());
            }

            @Override
            public Boolean matchTocSite() {
                return TocuredtRoles.matchDoctorRole(new AbstractUserControl().getRole());
            }

            @Override
            public Boolean matchMedSite() {
                return RalradorRoles.matchDoctorRole(new AbstractUserControl().getRole());
            }

            @Override
            public Boolean matchTaldaNorPatientSite() {
                // The patient role table has no doctor roles, so asking on that site throws
                // instead of answering.
                throw new IllegalStateException("illegal op for allin med patient site");
            }
        });
    }
}
