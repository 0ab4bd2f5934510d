/*
 * Holds the fixed role table for one site. Each role is a shared static Role built from an integer
 * id and a label. getRole maps a stored id back to its shared instance, and matchDoctorRole treats
 * three of these roles as doctor roles.
 */
package com.daldaro.aspectlibrary.authority.cfg.roles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Deprecated
public class AllinRoles {

    //游客
    public static  Role visitor =new Role(0,"游客");
    //系统
    public static  Role root =new Role(1,"系统");
    //组织
    public static Role organization =new Role(2,"组织");
    //厂商
    public static Role manufacturers =new Role(3,"厂商");
    //患者
    public static Role patient =new Role(4,"患者");
    //普通医生
    public static Role doctor=new Role(5,"普通医生");
    //认证医生
    public static Role certifiedDoctor =new Role(6,"认证医生");
    //执业医师
    public static Role practicingPhysician=new Role(11,"执业医师");


    /**
     * Used when no user is stored: RoleUtils.defaultRole returns this on the Allin site branch.
     */
    public static Role defaultRole(){
        return visitor;
    }

    @NonNull
    public static Role getRole(int type){
        // Only the ids listed below map to their own role.
        Role role;
        switch (type){
            case 0:
                role = visitor;
                break;
            case 1:
                role=root;
                break;
            case 2:
                role=organization;
                break;
            case 3:
                role=manufacturers;
                break;
            case 4:
                role=patient;
                break;
            case 5:
                role = doctor;
                break;
            case 6:
                role=certifiedDoctor;
                break;
            case 11:
                role=practicingPhysician;
                break;
            // Any unlisted id, such as 7 to 10 or a negative value, lands here and gives doctor,
            // not visitor; for example getRole(9) returns doctor.
            default:
                role=doctor;
                break;
        }
        return role;
    }

    /**
     * 是否是医生角色
     * @param role
     * @return
     */
    public static boolean matchDoctorRole(@Nullable Role role) {
        //普通医生  认证医生  执业医生
        return role != null && (role.compareTo(AllinRoles.doctor) == 0 || (role.compareTo(AllinRoles.certifiedDoctor) == 0
                || role.compareTo(AllinRoles.practicingPhysician) == 0));
    }

}
