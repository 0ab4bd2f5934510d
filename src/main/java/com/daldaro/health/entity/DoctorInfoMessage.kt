/*
 * Carries one doctor record that Gson reads from JSON by the serialized names; every field is
 * nullable, so absent keys stay null.
 */
package com.daldaro.health.entity

import com.google.gson.annotations.SerializedName

data class DoctorInfoMessage(
    @SerializedName("doctorId")val doctorId:Long?,
    @SerializedName("doctorName")val doctorName:String?,
    @SerializedName("hospitalId")val hospitalId:Int?,
    @SerializedName("hospitalName")val hospitalName:String?,
    @SerializedName("medicalTitle")val medicalTitle:String?,
    @SerializedName("profilePicture")val profilePicture:String?,
    @SerializedName("folderId")val folderId:String?,
    @SerializedName("organizationId")val organizationId: String?,
    @SerializedName("groupUuidId")val groupUuidId:String?,
    @SerializedName("isBind")val isBind:Int?

)
