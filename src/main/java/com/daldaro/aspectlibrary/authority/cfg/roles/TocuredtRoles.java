/*
 * Holds a role table with four roles: visitor 0, registeredUser 5, doctor 6 and
 * practicingPhysician 11. Visitor is the default role. matchDoctorRole accepts only the last two
 * roles.
 */
package com.daldaro.aspectlibrary.authority.cfg.roles;

import androidx.annotation.Nullable;

public class TocuredtRoles {
    public static Role visitor =new Role(0,"游客");
    /**
     * 普通用户
     */
    public static Role registeredUser =new Role(5,"普通用户");
    /**
     * 认证医生
     */
    public static Role doctor =new Role(6,"认证医师");
    /**
     * 执业医生
     */
    public static Role practicingPhysician =new Role(11,"执业医师");

    /**
     * Returned when no user is stored on this site, via RoleUtils.defaultRole.
     */
    public static Role defaultRole(){
        return visitor;
    }

    /**
     * Only ids 0, 5, 6 and 11 map to their own role.
     */
    public static Role getRole(int type){
        Role role ;
        switch (type){
            case 0:
                role = visitor;
                break;
            case 5:
                role = registeredUser;
                break;
            case 6:
                role = doctor;
                break;
            case 11:
                role = practicingPhysician;
                break;
            // Any other id falls back to registeredUser, not visitor; for example getRole(1) gives
            // registeredUser.
            default:
                role=registeredUser;
                break;
        }
        return role;
    }

    /**
     * 是否是医生角色
     * @param role
     * @return
     */
    public static Boolean matchDoctorRole(@Nullable Role role) {
        //认证医生 执业医生
        return role != null && (doctor.compareTo(role) == 0 || practicingPhysician.compareTo(role) ==0);
    }
}
