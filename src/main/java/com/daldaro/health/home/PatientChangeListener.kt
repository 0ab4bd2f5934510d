/*
 * After a successful user change, clears the activity's isScrollView flag, then calls
 * getPatientDetails to reload.
 */
package com.daldaro.health.home

import com.daldaro.health.mine.dialog.ChangeUserListener

class PatientChangeListener(val activity:HomeMainActivity):ChangeUserListener{
    override fun changeUserSuccessListener(patientId:String,patientType:Int) {
      activity.isScrollView = false
      activity.getPatientDetails()
    }

}
