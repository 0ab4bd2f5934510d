/*
 * Callback contract for reporting the patient id once a user has been added.
 */
package com.daldaro.scanner

interface OnAddUserListener{

    fun onAddUserSuccessListener(patientId:String)
}
