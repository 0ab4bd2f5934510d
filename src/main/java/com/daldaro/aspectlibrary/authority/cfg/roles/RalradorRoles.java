/*
 * Holds the role table for the site that RoleUtils reaches through matchMedSite. getRole turns a
 * stored id back into its shared instance. Two helpers group the roles: the manufacturer, dealer
 * and medical organization roles, and the two doctor roles.
 */
package com.daldaro.aspectlibrary.authority.cfg.roles;

import androidx.annotation.Nullable;

/**
 * Role table for the Ralrador site, where ids differ from the other sites: visitor is 5 here, not
 * 0.
 */
public class RalradorRoles {

    public static Role visitor =new Role(5,"游客");
    /**
     * 普通用户
     */
    public static Role registeredUser =new Role(0,"普通用户");
    /**
     * 医务人员
     */
    public static Role medicalStaff =new Role(1,"医务人员");
    /**
     * 生产厂家
     */
    public static Role manufacturer =new Role(2,"生产厂家");
    /**
     * 渠道/经销商
     */
    public static Role dealer =new Role(3,"渠道/经销商");
    /**
     * 医学组织
     */
    public static Role medicalOrganization =new Role(4,"医学组织");
    /**
     * 执业医师
     */
    public static Role practicingPhysician =new Role(11,"执业医师");

    /**
     * Returns the visitor role with id 5; RoleUtils.defaultRole uses it when the current site is
     * the med site.
     */
    public static Role defaultRole(){
        return visitor;
    }

    /**
     * Ids 0 to 5 and 11 each map to their own role.
     */
    public static Role getRole(int type){
        Role role ;
        switch (type){
            case 0:
                role = registeredUser;
                break;
            case 1:
                role = medicalStaff;
                break;
            case 2:
                role = manufacturer;
                break;
            case 3:
                role = dealer;
                break;
            case 4:
                role = medicalOrganization;
                break;
            case 5:
                role = visitor;
                break;
            case 11:
                role = practicingPhysician;
                break;
            // Any other id falls back to registeredUser (id 0), not to visitor; for example
            // getRole(7) gives registeredUser, while getRole(5) gives visitor.
            default:
                role=registeredUser;
                break;
        }
        return role;
    }

    // 生产厂家，经销商/渠道，医学组织
    public static boolean isManufacturersRole(Role role) {
        // A null role returns false before compareTo is reached; the three roles compared are ids
        // 2, 3 and 4.
        return role != null && (manufacturer.compareTo(role) == 0 ||
                dealer.compareTo(role) == 0 || medicalOrganization.compareTo(role) == 0);
    }

    /**
     * 是否是医生角色
     * @param role
     * @return
     */
    public static Boolean matchDoctorRole(@Nullable Role role) {
        //医学人员 执业医生
        return role != null && (medicalStaff.compareTo(role) ==0 || practicingPhysician.compareTo(role) ==0);
    }
}
