/*
 * Holds the patient site's role table with two roles: visitor (id 0), which is the default, and
 * patient (id 2). getRole maps every id other than 0 to patient, so getRole(5) returns patient.
 */
package com.daldaro.aspectlibrary.authority.cfg.roles;

public class TaldaNorPatientRoles {

    public static Role visitor =new Role(0,"游客");
    public static Role patient =new Role(2,"患者");

    public static Role defaultRole(){
        return visitor;
    }

    public static Role getRole(int type) {
        Role role;
        switch (type) {
            case 0:
                role = visitor;
                break;
            case 2:
                role = patient;
                break;
            default:
                role = patient;
                break;
        }
        return role;
    }
}
