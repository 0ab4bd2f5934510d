/*
 * Holds a role table with eight roles: visitor 0, registeredUser 5, certifiedDoctor 6, trainee 7,
 * teacher 8, onDutyDoctor 9, student 10 and practicingPhysician 11. Visitor is the default for a
 * logged-out user. matchDoctorRole accepts onDutyDoctor, certifiedDoctor and practicingPhysician.
 */
package com.daldaro.aspectlibrary.authority.cfg.roles;

import androidx.annotation.Nullable;

public class YidingRoles {

    /**
     * Ids 1 to 4 are not used in this table.
     */
    public static Role visitor =new Role(0,"游客");
    /**
     *普通用户
     */
    public static Role registeredUser =new Role(5,"普通用户");
    /**
     * 住培学员
     */
    public static Role trainee =new Role(7,"住培学员");
    /**
     * 带教老师
     */
    public static Role teacher =new Role(8,"带教老师");
    /**
     * 在职医生
     */
    public static Role onDutyDoctor =new Role(9,"在职医生");
    /**
     * 在校学生
     */
    public static Role student =new Role(10,"在校学生");
    /**
     * 认证医生
     */
    public static Role certifiedDoctor =new Role(6,"认证医生");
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
     * Ids 0 and 5 to 11 each map to their own role.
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
                role = certifiedDoctor;
                break;
            case 7:
                role = trainee;
                break;
            case 8:
                role = teacher;
                break;
            case 9:
                role = onDutyDoctor;
                break;
            case 10:
                role = student;
                break;
            case 11:
                role = practicingPhysician;
                break;
            // Any other id, such as 1 to 4, falls back to registeredUser, not visitor; for example
            // getRole(3) gives registeredUser.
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
        //执业医师 认证医生 在职医生
        return role != null && (onDutyDoctor.compareTo(role) == 0 || certifiedDoctor.compareTo(role) ==0
                || practicingPhysician.compareTo(role) == 0);
    }
}
